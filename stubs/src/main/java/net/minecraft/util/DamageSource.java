// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * A kind of damage: its type name, the entity that dealt it directly (immediate source) and the one
 * responsible (true source), and the flags the mod reads.
 */
public class DamageSource {
    /** Host: common sources without an entity. */
    public static final DamageSource ON_FIRE = new DamageSource("onFire").setFireDamage();
    public static final DamageSource FALL = new DamageSource("fall");

    private final String type;
    private Entity immediate, responsible;
    private boolean projectile, fire, magic;

    /** Host: a source of the given type name without entities. */
    public DamageSource(String type) { this.type = type; }

    /** Host: a source dealt by {@code immediate} on behalf of {@code responsible}. */
    public DamageSource(String type, Entity immediate, Entity responsible) {
        this(type);
        this.immediate = immediate;
        this.responsible = responsible;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) { return new DamageSource("mob", mob, mob); }
    public static DamageSource func_92087_a(Entity e) { return new DamageSource("thorns", e, e).setMagicDamage(); }
    public static DamageSource func_76354_b(Entity direct, Entity indirect) {
        return new DamageSource("indirectMagic", direct, indirect).setMagicDamage();
    }
    /** Host: a player's melee hit. */
    public static DamageSource causePlayerDamage(Entity player) { return new DamageSource("player", player, player); }
    /** Host: an arrow shot by {@code shooter} (may be null). */
    public static DamageSource causeArrowDamage(Entity arrow, Entity shooter) {
        return new DamageSource("arrow", arrow, shooter).setProjectile();
    }

    public String func_76355_l() { return type; }
    public Entity func_76364_f() { return immediate; }
    public Entity func_76346_g() { return responsible; }
    public boolean func_76352_a() { return projectile; }
    public boolean func_76347_k() { return fire; }
    public boolean func_82725_o() { return magic; }

    /** Host: flag setters, returning this. */
    public DamageSource setProjectile() { projectile = true; return this; }
    public DamageSource setFireDamage() { fire = true; return this; }
    public DamageSource setMagicDamage() { magic = true; return this; }

    @Override public String toString() { return "DamageSource[" + type + "]"; }
}
