// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** The vanilla sounds the mod names, each with its minecraft: id. */
public class SoundEvents {
    public static final SoundEvent field_187525_aO = s("entity.enderdragon.growl");
    public static final SoundEvent field_187529_aS = s("entity.endermen.ambient");
    public static final SoundEvent field_187530_aT = s("entity.endermen.death");
    public static final SoundEvent field_187531_aU = s("entity.endermen.hurt");
    public static final SoundEvent field_187534_aX = s("entity.endermen.teleport");
    public static final SoundEvent field_187539_bB = s("entity.generic.explode");
    public static final SoundEvent field_187561_bM = s("block.glass.break");
    public static final SoundEvent field_187565_bO = s("block.glass.hit");
    public static final SoundEvent field_187595_bc = s("entity.enderpearl.throw");
    public static final SoundEvent field_187599_cE = s("entity.irongolem.death");
    public static final SoundEvent field_187602_cF = s("entity.irongolem.hurt");
    public static final SoundEvent field_187615_H = s("item.bottle.fill");
    public static final SoundEvent field_187637_bq = s("entity.firework.twinkle");
    public static final SoundEvent field_187674_a = s("ambient.cave");
    public static final SoundEvent field_187679_dF = s("block.note.bass");
    public static final SoundEvent field_187716_o = s("item.armor.equip_diamond");
    public static final SoundEvent field_187722_q = s("item.armor.equip_gold");
    public static final SoundEvent field_187742_x = s("entity.bat.death");
    public static final SoundEvent field_187743_y = s("entity.bat.hurt");
    public static final SoundEvent field_187793_eY = s("entity.silverfish.ambient");
    public static final SoundEvent field_187795_eZ = s("entity.silverfish.death");
    public static final SoundEvent field_187810_eg = s("block.portal.ambient");
    public static final SoundEvent field_187814_ei = s("block.portal.trigger");
    public static final SoundEvent field_187820_el = s("entity.rabbit.death");
    public static final SoundEvent field_187822_em = s("entity.rabbit.hurt");
    public static final SoundEvent field_187823_fN = s("entity.spider.step");
    public static final SoundEvent field_187849_gA = s("entity.wither.death");
    public static final SoundEvent field_187851_gB = s("entity.wither.hurt");
    public static final SoundEvent field_187852_fb = s("entity.silverfish.step");
    public static final SoundEvent field_187909_gi = s("ui.button.click");
    public static final SoundEvent field_187925_gy = s("entity.wither.ambient");
    public static final SoundEvent field_193807_ew = s("block.note.bell");
    public static final SoundEvent field_193808_ex = s("block.note.chime");

    /**
     * A new, unregistered SoundEvent is built for each id, unlike vanilla, which looks each one up
     * in the sound registry and fails if it is not registered.
     */
    private static SoundEvent s(String id) { return new SoundEvent(new ResourceLocation("minecraft", id)); }
}
