// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.client.event;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted before a block overlay (fire, water, suffocating block) is drawn over the view; cancel to replace it. */
public class RenderBlockOverlayEvent extends Event {
    public enum OverlayType { FIRE, BLOCK, WATER }

    private final EntityPlayer player;
    private final OverlayType overlayType;

    public RenderBlockOverlayEvent(EntityPlayer player, float renderPartialTicks, OverlayType type, IBlockState block, BlockPos pos) {
        this.player = player; this.overlayType = type;
    }

    @Override public boolean isCancelable() { return true; }
    public EntityPlayer getPlayer() { return player; }
    public OverlayType getOverlayType() { return overlayType; }
}
