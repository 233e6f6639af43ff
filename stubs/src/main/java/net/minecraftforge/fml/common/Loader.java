// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fml.common;

import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.*;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.jar.*;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Host loader: finds the mod's classes under package com.david on the classpath, registers its
 * @Mod.EventBusSubscriber classes, makes the @Mod instance, posts the registry events and calls the
 * lifecycle @Mod.EventHandler methods and loads the mod's JSON recipes, as Forge 1.12.2 does. Loads
 * once per JVM.
 */
public class Loader {
    private static final String ROOT = "com/david/";
    private static boolean loaded;
    private static Object modInstance;

    public static boolean isLoaded() { return loaded; }

    public static synchronized void load(Side asSide) {
        if (loaded) return;
        loaded = true;
        for (String v : new String[]{"Blocks", "Items", "MobEffects", "PotionTypes", "Biomes", "SoundEvents"}) {
            try { // the vanilla constants register themselves first, as the game's bootstrap does
                Class.forName("net.minecraft.init." + v, true, loader());
            } catch (ClassNotFoundException e) {
                // not part of this stand-in
            }
        }
        Class<?> modClass = null;
        for (String name : scan()) {
            Class<?> c;
            try {
                c = Class.forName(name, false, loader());
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (c.isAnnotationPresent(Mod.class)) modClass = c;
                // The annotation's modid is ignored here, so every subscriber class under
                // com.david is registered whatever mod it names; Forge registers a subscriber only
                // for the mod whose modid it matches.
                if (sub != null && Arrays.asList(sub.value()).contains(asSide)) MinecraftForge.EVENT_BUS.register(c);
            } catch (LinkageError | ClassNotFoundException e) {
                System.err.println("[Loader] skipping " + name + ": " + e);
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class found under com.david on the classpath");
        try {
            Constructor<?> k = modClass.getDeclaredConstructor();
            k.setAccessible(true);
            modInstance = k.newInstance();
            for (Field f : modClass.getDeclaredFields())
                if (f.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, modInstance);
                }
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // Only these four registry events are posted, so a mod's handlers for potions, biomes,
        // recipes or any other registry never run here, unlike Forge, which fires a Register event
        // for every registry.
        register("blocks", ForgeRegistries.BLOCKS);
        register("items", ForgeRegistries.ITEMS);
        register("potiontypes", ForgeRegistries.POTION_TYPES);
        register("entities", ForgeRegistries.ENTITIES);
        callEventHandlers(new FMLPreInitializationEvent());
        callEventHandlers(new FMLInitializationEvent());
        loadRecipes(modClass.getAnnotation(Mod.class).modid());
        if (asSide == Side.CLIENT) {
            Object e;
            try {
                e = Class.forName("net.minecraftforge.client.event.ModelRegistryEvent", true, loader()).getConstructor().newInstance();
            } catch (InvocationTargetException x) {
                throw rethrow(x.getCause());
            } catch (ReflectiveOperationException x) {
                e = null;
                System.err.println("[Loader] no ModelRegistryEvent: " + x);
            }
            if (e != null) MinecraftForge.EVENT_BUS.post((Event) e);
        }
    }

    private static <T> void register(String name, IForgeRegistry<T> registry) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", name), registry));
    }

    /** The JSON recipes in assets/<modid>/recipes/ on the classpath, registered as <modid>:<file name>. */
    private static void loadRecipes(String modid) {
        String dir = "assets/" + modid + "/recipes/";
        Set<String> files = new TreeSet<>();
        try {
            for (URL u : Collections.list(loader().getResources(dir))) {
                if ("file".equals(u.getProtocol())) {
                    String[] fs = new File(u.toURI()).list();
                    if (fs != null) files.addAll(Arrays.asList(fs));
                } else if ("jar".equals(u.getProtocol())) {
                    try (JarFile jar = new JarFile(new File(((JarURLConnection) u.openConnection()).getJarFileURL().toURI()))) {
                        for (JarEntry e : Collections.list(jar.entries()))
                            if (e.getName().startsWith(dir)) files.add(e.getName().substring(dir.length()));
                    }
                }
            }
            for (String f : files) {
                // Only .json files lying directly in the recipes folder are read, and each is
                // parsed as a shaped recipe; Forge also walks subfolders and picks the recipe kind
                // from the file's type field.
                if (!f.endsWith(".json") || f.contains("/")) continue;
                try (InputStream in = loader().getResourceAsStream(dir + f)) {
                    ShapedRecipes r = ShapedRecipes.fromJson(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                    r.setRegistryName(new ResourceLocation(modid, f.substring(0, f.length() - 5)));
                    ForgeRegistries.RECIPES.register(r);
                }
            }
        } catch (Exception e) {
            // One bad recipe file stops the whole load here, whereas Forge logs the parsing error
            // and goes on with the next file.
            throw new IllegalStateException("Can't load the recipes in " + dir, e);
        }
    }

    /** Host: calls the @Mod class's @Mod.EventHandler methods whose parameter type is the event's class. */
    public static void callEventHandlers(Object event) {
        if (modInstance == null) return;
        Method[] ms = modInstance.getClass().getDeclaredMethods();
        Arrays.sort(ms, Comparator.comparing(Method::getName));
        for (Method m : ms) {
            if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1
                    || m.getParameterTypes()[0] != event.getClass()) continue;
            try {
                m.setAccessible(true);
                m.invoke(Modifier.isStatic(m.getModifiers()) ? null : modInstance, event);
            } catch (InvocationTargetException e) {
                throw rethrow(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static ClassLoader loader() {
        ClassLoader l = Thread.currentThread().getContextClassLoader();
        return l != null ? l : Loader.class.getClassLoader();
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    /** Names of the classes under com.david in the directories and jars of the classpath (sorted). */
    static Set<String> scan() {
        Set<String> names = new TreeSet<>();
        Set<File> seen = new HashSet<>();
        Deque<File> todo = new ArrayDeque<>();
        for (String p : System.getProperty("java.class.path", "").split(File.pathSeparator))
            if (!p.isEmpty()) todo.add(new File(p));
        try { // also what the class loader serves (e.g. a manifest-only classpath jar)
            for (URL u : Collections.list(loader().getResources(ROOT))) {
                if ("file".equals(u.getProtocol())) todo.add(new File(u.toURI()).getParentFile().getParentFile());
                else if ("jar".equals(u.getProtocol()))
                    todo.add(new File(((JarURLConnection) u.openConnection()).getJarFileURL().toURI()));
            }
        } catch (Exception e) {
            System.err.println("[Loader] class loader scan: " + e);
        }
        while (!todo.isEmpty()) {
            File f = todo.poll().getAbsoluteFile();
            if (!seen.add(f) || !f.exists()) continue;
            if (f.isDirectory()) walk(new File(f, ROOT), ROOT, names);
            else if (f.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(f)) {
                    for (JarEntry e : Collections.list(jar.entries())) add(e.getName(), names);
                    Manifest mf = jar.getManifest();
                    String cp = mf == null ? null : mf.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
                    if (cp != null)
                        for (String s : cp.trim().split("\\s+")) {
                            try {
                                todo.add(new File(new URL(f.toURI().toURL(), s).toURI()));
                            } catch (Exception x) {
                                // not a file
                            }
                        }
                } catch (IOException e) {
                    System.err.println("[Loader] can't read " + f + ": " + e);
                }
            }
        }
        return names;
    }

    private static void walk(File dir, String prefix, Set<String> names) {
        File[] fs = dir.listFiles();
        if (fs == null) return;
        for (File f : fs) {
            if (f.isDirectory()) walk(f, prefix + f.getName() + "/", names);
            else add(prefix + f.getName(), names);
        }
    }

    private static void add(String path, Set<String> names) {
        if (path.startsWith(ROOT) && path.endsWith(".class") && !path.endsWith("module-info.class") && !path.endsWith("package-info.class"))
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
    }
}
