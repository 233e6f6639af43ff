// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.*;

/** Marks client-only members. The stand-in strips nothing: it only records the side. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.PACKAGE})
public @interface SideOnly {
    Side value();
}
