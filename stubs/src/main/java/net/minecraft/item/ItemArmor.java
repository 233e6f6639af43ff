// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

/** An armour piece for one slot, with its material's durability. */
public class ItemArmor extends Item {
    public final EntityEquipmentSlot armorType;
    private final ArmorMaterial material;

    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.material = material;
        this.armorType = slot;
        func_77625_d(1);
        func_77656_e(material.getDurability(slot));
    }

    public ArmorMaterial getArmorMaterial() { return material; }
    /** Host: the slot the piece is worn in. */
    public EntityEquipmentSlot getEquipmentSlot() { return armorType; }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        ItemStack mat = material.getRepairItemStack();
        return !mat.func_190926_b() && mat.func_77973_b() == repair.func_77973_b();
    }

    /** Armour material (EnumHelper.addArmorMaterial makes them). */
    public static class ArmorMaterial {
        private static final int[] DURABILITY_PER_SLOT = {13, 15, 16, 11};
        private final String name, textureName;
        private final int durability;
        private ItemStack repairMaterial = ItemStack.field_190927_a;

        public ArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts,
                             int enchantability, SoundEvent soundEvent, float toughness) {
            this.name = name;
            this.textureName = textureName;
            this.durability = durability;
        }

        public String getName() { return textureName; }
        public int getDurability(EntityEquipmentSlot slot) { return DURABILITY_PER_SLOT[slot.getIndex()] * durability; }
        public ItemStack getRepairItemStack() { return repairMaterial; }
        /** Forge: the stack that repairs armour of this material. */
        public ArmorMaterial setRepairItem(ItemStack stack) { repairMaterial = stack; return this; }
        @Override public String toString() { return name; }
    }
}
