// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The potion type of a stack, kept in its NBT under "Potion" as the type's registry name. */
public class PotionUtils {
    /** addPotionToItemStack: stores the type (EMPTY removes it); returns the same stack. */
    public static ItemStack func_185188_a(ItemStack stack, PotionType type) {
        if (type == PotionTypes.EMPTY) {
            if (stack.func_77978_p() != null) stack.func_77978_p().removeTag("Potion");
        } else {
            stack.getOrCreateTag().setString("Potion", String.valueOf(type.getRegistryName()));
        }
        return stack;
    }

    /** getPotionFromItem: the stack's potion type, EMPTY when none or unknown. */
    public static PotionType func_185191_c(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || tag.getString("Potion").isEmpty()) return PotionTypes.EMPTY;
        PotionType t = ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation(tag.getString("Potion")));
        return t == null ? PotionTypes.EMPTY : t;
    }

    /** Host: the effects of the stack's potion type. */
    public static List<PotionEffect> getEffectsFromStack(ItemStack stack) {
        return new ArrayList<>(func_185191_c(stack).getEffects());
    }
}
