// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** Navigation without path finding: nothing sets a path, so there is none to follow. */
public class PathNavigate {
    public PathNavigate(EntityLiving entity, World world) { }

    /** clearPath */
    public void func_75499_g() { }
}
