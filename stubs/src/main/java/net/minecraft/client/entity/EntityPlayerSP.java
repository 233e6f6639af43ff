// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** The client's own player. */
public class EntityPlayerSP extends EntityPlayer {
    /** Host constructor. */
    public EntityPlayerSP(World world, String name) {
        super(world, name);
    }
}
