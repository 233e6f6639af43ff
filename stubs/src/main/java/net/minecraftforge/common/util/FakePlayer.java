// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.common.util;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

/** A player that is not a person (machines acting as a player). */
public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(WorldServer world, String name) { super(world, name); }

    @Override
    public boolean canUseCommand(int level, String commandName) { return false; }
}
