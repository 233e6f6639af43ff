// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.WorldServer;

/** A server-side player; breaks and uses through its interaction manager. */
public class EntityPlayerMP extends EntityPlayer {
    /** interactionManager */
    public final PlayerInteractionManager field_71134_c;
    /** Host: the boss bars this player is shown. */
    public final List<BossInfoServer> bossBars = new ArrayList<>();

    /** Host constructor. */
    public EntityPlayerMP(WorldServer world, String name) {
        super(world, name);
        field_71134_c = new PlayerInteractionManager(world);
        field_71134_c.player = this;
    }

    /** Host: right click on a block face (see PlayerInteractionManager.useItemOnBlock). */
    public EnumActionResult useItemOnBlock(BlockPos pos, EnumFacing face, EnumHand hand) {
        return field_71134_c.useItemOnBlock(pos, face, hand);
    }
}
