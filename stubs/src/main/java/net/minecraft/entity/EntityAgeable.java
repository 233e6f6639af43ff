// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A creature with a growing age: negative is a child, positive a breeding cooldown. */
public abstract class EntityAgeable extends EntityCreature {
    protected int growingAge;

    public EntityAgeable(World world) { super(world); }

    /** createChild */
    public abstract EntityAgeable func_90011_a(EntityAgeable other);

    public void setGrowingAge(int age) { growingAge = age; }
    @Override public boolean func_70631_g_() { return growingAge < 0; }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (field_70170_p != null && !field_70170_p.field_72995_K) {
            if (growingAge < 0) growingAge++;
            else if (growingAge > 0) growingAge--;
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound n) {
        super.func_70014_b(n);
        n.func_74768_a("Age", growingAge);
    }

    @Override
    public void func_70037_a(NBTTagCompound n) {
        super.func_70037_a(n);
        growingAge = n.func_74762_e("Age");
    }
}
