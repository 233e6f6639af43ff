// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** The client: a singleton holding world, player, screen and the (inert) render/sound/resource services. */
public class Minecraft {
    /** Host: window size and the GUI scale the screens are sized with (854x480 at scale 2 = 427x240). */
    public static final int DISPLAY_WIDTH = 854, DISPLAY_HEIGHT = 480, GUI_SCALE = 2;
    private static Minecraft instance;

    public World field_71441_e;
    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();
    public EntityRenderer field_71460_t = new EntityRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final SoundHandler soundHandler = new SoundHandler();
    private final RenderItem renderItem = new RenderItem();
    private final RenderManager renderManager = new RenderManager(textureManager);
    private boolean paused;
    /** Reads assets/&lt;domain&gt;/&lt;path&gt; from the classpath. */
    private final IResourceManager resourceManager = new IResourceManager() {
        @Override public IResource func_110536_a(ResourceLocation loc) throws IOException {
            String name = "assets/" + loc.func_110624_b() + "/" + loc.getPath();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            final InputStream in = (cl != null ? cl : Minecraft.class.getClassLoader()).getResourceAsStream(name);
            if (in == null) throw new FileNotFoundException(name);
            return new IResource() {
                @Override public InputStream func_110527_b() { return in; }
                @Override public void close() throws IOException { in.close(); }
            };
        }
    };

    public static Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public IResourceManager func_110442_L() { return resourceManager; }
    public TextureManager func_110434_K() { return textureManager; }
    public SoundHandler func_147118_V() { return soundHandler; }
    public RenderItem func_175599_af() { return renderItem; }
    /** Host: the render manager the entity renderers are made with. */
    public RenderManager getRenderManager() { return renderManager; }

    /** Paused when the host says so or when the open screen pauses the game. */
    public boolean func_147113_T() { return paused || (field_71462_r != null && field_71462_r.func_73868_f()); }
    /** Host: pause or resume the game. */
    public void setGamePaused(boolean p) { paused = p; }
    /** Host: put a world in (null leaves it). */
    public void setWorld(World w) { field_71441_e = w; }
    /** Host: put a player in (and its world). */
    public void setPlayer(EntityPlayerSP p) {
        field_71439_g = p;
        if (p != null) field_71441_e = p.field_70170_p;
    }

    /** Opens a screen (sized, mc set, initGui) or closes the current one with null (onGuiClosed). */
    public void func_147108_a(GuiScreen screen) {
        GuiScreen old = field_71462_r;
        if (old != null && old != screen) old.func_146281_b();
        field_71462_r = screen;
        if (screen != null) screen.setWorldAndResolution(this, DISPLAY_WIDTH / GUI_SCALE, DISPLAY_HEIGHT / GUI_SCALE);
    }

    /** Host: one client tick: ClientTickEvent START then END on the event bus. */
    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Host: block state at the current player's eyes. */
    public IBlockState stateAtEyes() { return field_71441_e.func_180495_p(eyePos()); }

    private BlockPos eyePos() {
        EntityPlayerSP p = field_71439_g;
        return new BlockPos(p.field_70165_t, p.field_70163_u + (double) p.func_70047_e(), p.field_70161_v);
    }

    /** Host: posts FogColors for the player, starting from the world provider's fog colour; returns the event as handlers left it. */
    public EntityViewRenderEvent.FogColors fogColors() {
        Vec3d c = field_71441_e.field_73011_w.func_76562_b(0.0F, 1.0F);
        EntityViewRenderEvent.FogColors e = new EntityViewRenderEvent.FogColors(field_71460_t, field_71439_g, stateAtEyes(),
                1.0D, (float) c.field_72450_a, (float) c.field_72448_b, (float) c.field_72449_c);
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }

    /** Host: posts FogDensity (start 0.1) for the player; a handler's density counts only if it canceled the event. */
    public EntityViewRenderEvent.FogDensity fogDensity() {
        EntityViewRenderEvent.FogDensity e = new EntityViewRenderEvent.FogDensity(field_71460_t, field_71439_g, stateAtEyes(), 1.0D, 0.1F);
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }

    /** Host: posts RenderBlockOverlayEvent of the given type for the player's eye block; canceled = overlay replaced. */
    public RenderBlockOverlayEvent renderOverlay(RenderBlockOverlayEvent.OverlayType type) {
        BlockPos pos = eyePos();
        RenderBlockOverlayEvent e = new RenderBlockOverlayEvent(field_71439_g, 1.0F, type, field_71441_e.func_180495_p(pos), pos);
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }

    /** Host: as a frame does: the WATER overlay event when the player's eyes are in water material, else null. */
    public RenderBlockOverlayEvent renderOverlay() {
        return stateAtEyes().func_185904_a() == Material.field_151586_h ? renderOverlay(RenderBlockOverlayEvent.OverlayType.WATER) : null;
    }
}
