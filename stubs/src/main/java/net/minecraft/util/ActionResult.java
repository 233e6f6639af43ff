// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util;

/** An outcome with the object it produced (e.g. the held stack after a right click). */
public class ActionResult<T> {
    private final EnumActionResult type;
    private final T result;

    public ActionResult(EnumActionResult type, T result) { this.type = type; this.result = result; }

    /** Host: the outcome. */
    public EnumActionResult getType() { return type; }
    /** Host: the object. */
    public T getResult() { return result; }
}
