// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** Navigation of climbing mobs (climbing is done by isOnLadder in travel). */
public class PathNavigateClimber extends PathNavigate {
    public PathNavigateClimber(EntityLiving entity, World world) { super(entity, world); }
}
