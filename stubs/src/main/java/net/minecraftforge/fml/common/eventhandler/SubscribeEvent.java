// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.*;

/** An event handler method: one parameter, the event type it receives. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    /** Whether the handler still runs once an earlier handler canceled the event. */
    boolean receiveCanceled() default false;
}
