// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.inventory;

/** The hands and the four armour slots; index is the place within its type (armour: feet 0 .. head 3). */
public enum EntityEquipmentSlot {
    MAINHAND(0), OFFHAND(1),
    FEET(0), LEGS(1),
    CHEST(2), HEAD(3);

    private final int index;

    EntityEquipmentSlot(int index) {
        this.index = index;
    }

    public int getIndex() { return index; }
}
