// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.passive;

import java.util.List;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * An animal that breeds: fed its breeding item (isBreedingItem) at age 0 it falls in love for 600
 * ticks; two animals of the same class in love within 8 blocks make a child (createChild), which
 * starts at age -24000, and both parents wait 6000 ticks.
 */
public abstract class EntityAnimal extends EntityAgeable {
    protected int inLove;

    public EntityAnimal(World world) { super(world); }

    /**
     * Always false here, so feeding never starts love; vanilla accepts wheat.
     */
    public boolean func_70877_b(ItemStack stack) { return false; }

    @Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Unlike vanilla, feeding a child its breeding item does not make it grow.
        if (!stack.func_190926_b() && func_70877_b(stack) && growingAge == 0 && inLove <= 0) {
            if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
            setInLove(player);
            return true;
        }
        return super.func_184645_a(player, hand);
    }

    public void setInLove(EntityPlayer player) {
        inLove = 600;
    }
    public boolean isInLove() { return inLove > 0; }
    public void resetInLove() { inLove = 0; }

    public boolean canMateWith(EntityAnimal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (growingAge != 0) inLove = 0;
        if (inLove > 0) {
            inLove--;
            if (field_70170_p != null && !field_70170_p.field_72995_K) {
                // The stub mates at once with the first partner in range, whereas in vanilla
                // EntityAIMate finds the partner and walks to it.
                List<EntityAnimal> near = field_70170_p.func_72872_a(EntityAnimal.class, func_174813_aQ().func_186662_g(8.0D));
                for (EntityAnimal o : near) if (canMateWith(o)) { spawnBaby(o); break; }
            }
        }
    }

    /** Host: the two parents make their child. */
    public void spawnBaby(EntityAnimal other) {
        EntityAgeable child = func_90011_a(other);
        setGrowingAge(6000);
        other.setGrowingAge(6000);
        resetInLove();
        other.resetInLove();
        if (child != null) {
            child.setGrowingAge(-24000);
            child.func_70012_b(field_70165_t, field_70163_u, field_70161_v, 0.0F, 0.0F);
            field_70170_p.func_72838_d(child);
        }
    }

    @Override
    public boolean func_70097_a(DamageSource src, float amount) {
        inLove = 0;
        return super.func_70097_a(src, amount);
    }

    @Override public int func_70627_aG() { return 120; }

    @Override
    public void func_70014_b(NBTTagCompound n) {
        super.func_70014_b(n);
        n.func_74768_a("InLove", inLove);
    }

    @Override
    public void func_70037_a(NBTTagCompound n) {
        super.func_70037_a(n);
        inLove = n.func_74762_e("InLove");
    }
}
