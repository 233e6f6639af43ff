// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai;

/** An AI task: mutex bits and the steps EntityAITasks calls (shouldExecute defaults to false). */
public abstract class EntityAIBase {
    private int mutexBits;

    public boolean func_75250_a() { return false; }
    public boolean func_75253_b() { return func_75250_a(); }
    public boolean isInterruptible() { return true; }
    public void func_75249_e() {}
    public void func_75251_c() {}
    public void func_75246_d() {}
    public void func_75248_a(int bits) { mutexBits = bits; }
    public int getMutexBits() { return mutexBits; }
}
