// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla effects the mod names, registered in ForgeRegistries.POTIONS under minecraft: ids. */
public class MobEffects {
    public static final Potion field_76424_c = reg("speed", false, 0x7DAFC6, "moveSpeed");
    public static final Potion field_76421_d = reg("slowness", true, 0x5A6C81, "moveSlowdown");
    public static final Potion field_76420_g = reg("strength", false, 0x932423, "damageBoost");
    public static final Potion field_76430_j = reg("jump_boost", false, 0x22FF4C, "jump");
    public static final Potion field_76428_l = reg("regeneration", false, 0xCD5CAB, "regeneration");
    public static final Potion field_76429_m = reg("resistance", false, 0x99453A, "resistance");
    public static final Potion field_76426_n = reg("fire_resistance", false, 0xE49A3A, "fireResistance");
    public static final Potion field_76427_o = reg("water_breathing", false, 0x2E5299, "waterBreathing");
    public static final Potion field_76441_p = reg("invisibility", false, 0x7F8392, "invisibility");
    public static final Potion field_76440_q = reg("blindness", true, 0x1F1F23, "blindness");
    public static final Potion field_76439_r = reg("night_vision", false, 0x1F1FA1, "nightVision");
    public static final Potion field_76437_t = reg("weakness", true, 0x484D48, "weakness");
    public static final Potion field_82731_v = reg("wither", true, 0x352A27, "wither");
    public static final Potion field_76444_x = reg("absorption", false, 0x2552A5, "absorption");
    public static final Potion field_188423_x = reg("glowing", false, 0x94A061, "glowing");

    private static Potion reg(String id, boolean bad, int color, String name) {
        // Only harmfulness, colour and name are set, unlike vanilla registration, which also gives
        // effects such as speed, slowness, strength and weakness attribute modifiers.
        Potion p = new Potion(bad, color).setPotionName("effect." + name);
        p.setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.POTIONS.register(p);
        return p;
    }
}
