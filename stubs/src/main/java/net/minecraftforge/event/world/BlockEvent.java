// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.event.world;

import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
    private final World world;
    private final BlockPos pos;
    private final IBlockState state;

    public BlockEvent(World world, BlockPos pos, IBlockState state) {
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    public World getWorld() { return world; }

    public BlockPos getPos() { return pos; }

    public IBlockState getState() { return state; }

    /** A player is about to break a block; canceled means it stays. */
    public static class BreakEvent extends BlockEvent {
        private final EntityPlayer player;

        /**
         * No experience value is kept, whereas Forge's BreakEvent computes the XP to drop and
         * exposes it.
         */
        public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
            super(world, pos, state);
            this.player = player;
        }

        public EntityPlayer getPlayer() { return player; }

        @Override
        public boolean isCancelable() { return true; }
    }

    /** A block's drops, before they are spawned; handlers may change the list and the chance. */
    public static class HarvestDropsEvent extends BlockEvent {
        private float dropChance;
        private final List<ItemStack> drops;
        private final EntityPlayer harvester;
        private final boolean isSilkTouching;

        /**
         * fortuneLevel is ignored, whereas Forge keeps it for getFortuneLevel, and the drop chance
         * has no setter, unlike Forge's setDropChance.
         */
        public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, int fortuneLevel, float dropChance,
                                 List<ItemStack> drops, EntityPlayer harvester, boolean isSilkTouching) {
            super(world, pos, state);
            this.dropChance = dropChance;
            this.drops = drops;
            this.harvester = harvester;
            this.isSilkTouching = isSilkTouching;
        }

        public List<ItemStack> getDrops() { return drops; }

        public boolean isSilkTouching() { return isSilkTouching; }

        public float getDropChance() { return dropChance; }

        public EntityPlayer getHarvester() { return harvester; }
    }
}
