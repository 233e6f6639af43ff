// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event bus: handlers are @SubscribeEvent methods with one parameter; an event reaches every handler whose
 * parameter type it is an instance of (for a GenericEvent, also whose parameter's type argument is the
 * event's generic type), in registration order. Exceptions thrown by handlers propagate to the poster.
 */
public class EventBus {
    private static final class Handler {
        final Object owner; // null for static methods
        final Method method;
        final Class<?> type;
        final Class<?> generic; // null: any
        final boolean receiveCanceled;

        Handler(Object owner, Method m) {
            this.owner = owner;
            this.method = m;
            this.type = m.getParameterTypes()[0];
            Type t = m.getGenericParameterTypes()[0];
            Class<?> g = null;
            if (t instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(type)) {
                Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (a instanceof Class) g = (Class<?>) a;
                else if (a instanceof ParameterizedType) g = (Class<?>) ((ParameterizedType) a).getRawType();
            }
            this.generic = g;
            this.receiveCanceled = m.getAnnotation(SubscribeEvent.class).receiveCanceled();
            m.setAccessible(true);
        }
    }

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();
    private final Set<Object> targets = Collections.newSetFromMap(new IdentityHashMap<>());

    /** A Class registers its static @SubscribeEvent methods; any other object its instance methods. */
    public void register(Object target) {
        if (targets.contains(target)) return;
        boolean isClass = target instanceof Class;
        Class<?> c = isClass ? (Class<?>) target : target.getClass();
        List<Handler> found = new ArrayList<>();
        for (Class<?> k = c; k != null && k != Object.class; k = isClass ? null : k.getSuperclass()) {
            Method[] ms = k.getDeclaredMethods();
            Arrays.sort(ms, Comparator.comparing(Method::getName));
            for (Method m : ms) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
                found.add(new Handler(isClass ? null : target, m));
            }
        }
        targets.add(target);
        handlers.addAll(found);
    }

    /** Calls every matching handler; returns whether the event ended canceled. */
    public boolean post(Event event) {
        Class<?> generic = event instanceof GenericEvent ? ((GenericEvent<?>) event).getGenericType() : null;
        for (Handler h : handlers) {
            if (!h.type.isInstance(event)) continue;
            if (h.generic != null && h.generic != generic) continue;
            if (event.isCanceled() && !h.receiveCanceled) continue;
            try {
                h.method.invoke(h.owner, event);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException) throw (RuntimeException) t;
                if (t instanceof Error) throw (Error) t;
                throw new RuntimeException(t);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
