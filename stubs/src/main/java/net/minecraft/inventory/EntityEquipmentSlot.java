// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.inventory;

/** The hands and the four armour slots; index is the place within its type (armour: feet 0 .. head 3). */
public enum EntityEquipmentSlot {
    MAINHAND(Type.HAND, 0, 0, "mainhand"), OFFHAND(Type.HAND, 1, 5, "offhand"),
    FEET(Type.ARMOR, 0, 1, "feet"), LEGS(Type.ARMOR, 1, 2, "legs"),
    CHEST(Type.ARMOR, 2, 3, "chest"), HEAD(Type.ARMOR, 3, 4, "head");

    private final Type type;
    private final int index, slotIndex;
    private final String name;

    EntityEquipmentSlot(Type type, int index, int slotIndex, String name) {
        this.type = type;
        this.index = index;
        this.slotIndex = slotIndex;
        this.name = name;
    }

    public Type getSlotType() { return type; }
    public int getIndex() { return index; }
    public int getSlotIndex() { return slotIndex; }
    public String getName() { return name; }

    public enum Type { HAND, ARMOR }
}
