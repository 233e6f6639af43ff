// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

/**
 * A mob's task list. Each update a running task goes on while shouldContinueExecuting and no
 * running task of the same or better priority shares a mutex bit (else resetTask); an idle task
 * starts (startExecuting) when it may run and shouldExecute; then every running task updates.
 */
public class EntityAITasks {
    private static final class Entry {
        final int priority;
        final EntityAIBase task;
        boolean running;
        Entry(int p, EntityAIBase t) { priority = p; task = t; }
    }

    private final List<Entry> entries = new ArrayList<>();

    public void func_75776_a(int priority, EntityAIBase task) { entries.add(new Entry(priority, task)); }

    public void onUpdateTasks() {
        for (Entry e : new ArrayList<>(entries)) {
            if (e.running) {
                if (!canUse(e) || !e.task.func_75253_b()) {
                    e.running = false;
                    e.task.func_75251_c();
                }
            } else if (canUse(e) && e.task.func_75250_a()) {
                e.running = true;
                e.task.func_75249_e();
            }
        }
        for (Entry e : new ArrayList<>(entries)) if (e.running) e.task.func_75246_d();
    }

    private boolean canUse(Entry e) {
        for (Entry o : entries) {
            if (o == e || !o.running || (o.task.getMutexBits() & e.task.getMutexBits()) == 0) continue;
            if (e.priority >= o.priority || !o.task.isInterruptible()) return false;
        }
        return true;
    }
}
