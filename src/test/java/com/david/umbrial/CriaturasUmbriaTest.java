/*
 * Spawns peaceful Umbria creatures, or finds ones placed by chunk population, and drives them tick
 * by tick. It checks where they may spawn, how they breed and are caught, how they flock, flee and
 * perch, and what they drop. The static helpers here are shared with the hostile-creature tests.
 * Every test moves the single Juego player with jugador, which measures ground height in the
 * Overworld (mundo(0)), while creatures are placed in whichever world is passed. Dimension 77 is
 * Umbria and 0 is the Overworld.
 */
package com.david.umbrial;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import org.junit.jupiter.api.Test;

/** J19: las criaturas pacíficas de Umbría, en los ticks de su mundo. */
class CriaturasUmbriaTest {

    /** Crea la criatura por su id de registro y la pone en el suelo como la población. */
    @SuppressWarnings("unchecked")
    static <T extends EntityLiving> T criatura(String id, World w, double x, double z) {
        // The unchecked cast relies on the caller's T matching the class registered for the id.
        // Because of erasure, a mismatch fails only where the result is assigned as T.
        T e = (T) EntityList.func_188429_b(new ResourceLocation("umbrial", id), w);
        // y is the world's height for that column, so the creature starts on the surface, with
        // both angles at 0.
        e.func_70012_b(x, w.func_175672_r(new BlockPos(x, 0, z)).func_177956_o(), z, 0, 0);
        e.func_180482_a(w.func_175649_E(new BlockPos(e)), null);
        w.func_72838_d(e);
        return e;
    }

    /** Un jugador en el Overworld, de pie en (x, z). */
    static EntityPlayerMP jugador(double x, double z) {
        EntityPlayerMP p = Juego.jugador();
        // Ground height always comes from the Overworld, whatever world the player is currently
        // in.
        p.func_70634_a(x, Juego.mundo(0).func_175672_r(new BlockPos(x, 0, z)).func_177956_o(), z);
        return p;
    }

    static void ticks(World w, int n) {
        // The cast means any World that is not a WorldServer fails with ClassCastException.
        for (int i = 0; i < n; i++) ((WorldServer) w).tick();
    }

    /** Cuántos objetos del tipo hay tirados junto a la criatura. */
    static int suelto(World w, Entity e, Item item) {
        int n = 0;
        // Searches a box 3 blocks larger than the creature's on every side and adds up stack
        // sizes. Stacks of 2 and 1 count as 3.
        for (EntityItem i : w.func_72872_a(EntityItem.class, e.func_174813_aQ().func_186662_g(3)))
            if (i.getItem().func_77973_b() == item) n += i.getItem().func_190916_E();
        return n;
    }

    static void matar(EntityLiving e, EntityPlayerMP p) {
        e.func_70097_a(DamageSource.causePlayerDamage(p), 1000F);
    }

    /** Una x de la fila z = 0 de Umbría en zona de luz (o de sombra). */
    static int zona(World u, boolean luz) {
        int x = 0;
        while (DimensionUmbria.esZonaDeLuz(u, x, 0) != luz) x += 8;
        return x;
    }

    /** La primera criatura de la clase que puebla los chunks de Umbría alrededor de (0, 0). */
    static <T extends Entity> T poblada(Class<T> c) {
        WorldServer u = Juego.mundo(77);
        // Requests every chunk from -5 to 5 on both axes before searching the ±96 box. An empty
        // result fails with the class's simple name as the message.
        for (int cx = -5; cx <= 5; cx++) for (int cz = -5; cz <= 5; cz++) u.getChunk(cx, cz);
        List<T> l = u.func_72872_a(c, new net.minecraft.util.math.AxisAlignedBB(-96, 0, -96, 96, 256, 96));
        assertFalse(l.isEmpty(), c.getSimpleName());
        return l.get(0);
    }

    /** La mayor rapidez horizontal de la criatura en n ticks de su mundo. */
    static double rapidez(Entity e, int n) {
        double max = 0;
        for (int i = 0; i < n; i++) {
            ticks(e.field_70170_p, 1);
            // Keeps only the peak of the two horizontal components combined. For example, 0.06 and
            // 0.08 give 0.1.
            max = Math.max(max, Math.hypot(e.field_70159_w, e.field_70179_y));
        }
        return max;
    }

    @Test
    void lumiciervoSeCriaConLaFlorDeLuzYApareceSoloEnHierbaUmbria() {
        EntityLumiciervo a = poblada(EntityLumiciervo.class);
        World u = a.field_70170_p;
        assertTrue(a.func_70601_bi());
        // The same creature passes the check on its natural ground and fails once the block
        // beneath it becomes TIERRA_UMBRIA.
        u.func_180501_a(new BlockPos(a).func_177977_b(), ModBlocks.TIERRA_UMBRIA.func_176223_P(), 2);
        assertFalse(a.func_70601_bi());
        EntityLumiciervo b = criatura("lumiciervo", u, a.field_70165_t + 1, a.field_70161_v);
        EntityPlayerMP p = jugador(0, 0);
        p.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModItems.ESQUIRLA_LUZ));
        // A light shard is refused. A stack of two flowers then feeds both deer, one flower each,
        // and leaves the hand empty.
        assertFalse(a.processInitialInteract(p, EnumHand.MAIN_HAND));
        p.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModBlocks.FLOR_LUZ, 2));
        assertTrue(a.processInitialInteract(p, EnumHand.MAIN_HAND) && b.processInitialInteract(p, EnumHand.MAIN_HAND));
        assertTrue(p.func_184614_ca().func_190926_b());
        // One tick later, exactly one deer within 2 blocks of a passes the filter.
        ticks(u, 1);
        assertEquals(1, u.func_72872_a(EntityLumiciervo.class, a.func_174813_aQ().func_186662_g(2)).stream()
                .filter(EntityLumiciervo::func_70631_g_).count());
    }

    @Test
    void lumiciervoSueltaCarneQueSaleCocinadaSiArde() {
        World w = Juego.mundo(0);
        EntityPlayerMP p = jugador(5000, 0);
        EntityLumiciervo crudo = criatura("lumiciervo", w, 5000, 5), asado = criatura("lumiciervo", w, 5010, 5);
        // Only asado gets func_70015_d(5) before both are killed with 1000 damage, and each must
        // drop only its own kind of meat.
        asado.func_70015_d(5);
        matar(crudo, p);
        matar(asado, p);
        assertTrue(suelto(w, crudo, ModItems.CARNE_LUMICIERVO) >= 1 && suelto(w, asado, ModItems.CARNE_LUMICIERVO_COCINADA) >= 1);
        assertEquals(0, suelto(w, crudo, ModItems.CARNE_LUMICIERVO_COCINADA) + suelto(w, asado, ModItems.CARNE_LUMICIERVO));
    }

    @Test
    void lumiernagaDeSuZonaSeAtrapaConUnFrascoYSueltaPolvo() {
        World u = Juego.mundo(77);
        EntityLumiernaga sombra = criatura("lumiernaga", u, zona(u, false) + 0.5, 0.5);
        assertTrue(sombra.esSombra());
        EntityPlayerMP p = jugador(0, 0);
        // Two bottles go into the hand. Catching the firefly uses one, adds one FRASCO_SOMBRA to
        // the inventory and sets the firefly's dead flag.
        p.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(Items.field_151069_bo, 2));
        assertTrue(sombra.processInitialInteract(p, EnumHand.MAIN_HAND));
        assertEquals(1, p.func_184614_ca().func_190916_E());
        assertEquals(1, p.field_71071_by.count(Item.func_150898_a(ModBlocks.FRASCO_SOMBRA)));
        assertTrue(sombra.field_70128_L);
        int polvo = 0;
        // Light dust is summed over twelve kills and only needs to be positive in total. Every
        // single kill must drop zero shadow dust.
        for (int i = 0; i < 12; i++) {
            EntityLumiernaga luz = criatura("lumiernaga", u, zona(u, true) + 0.5, 0.5);
            assertFalse(luz.esSombra());
            matar(luz, p);
            polvo += suelto(u, luz, ModItems.POLVO_LUZ);
            assertEquals(0, suelto(u, luz, ModItems.POLVO_SOMBRA));
        }
        assertTrue(polvo > 0);
    }

    @Test
    void lumiernagasParpadeanAlUnisonoYHuyenDelJugadorQueCorre() {
        World w = Juego.mundo(0);
        EntityLumiernaga a = criatura("lumiernaga", w, 6000, 0), b = criatura("lumiernaga", w, 6001, 0);
        for (EntityLumiernaga f : new EntityLumiernaga[] {a, b}) {
            // Rewrites each firefly's saved NBT to variant 0 with phases 0 and 35, half of a
            // 70-tick cycle apart, and loads it back.
            NBTTagCompound n = f.func_189511_e(new NBTTagCompound());
            n.func_74774_a("Variante", (byte) 0);
            n.func_74768_a("Fase", f == a ? 0 : 35);
            f.func_70020_e(n);
        }
        ticks(w, 300);
        // After 300 ticks both phases must match modulo 70. floorMod keeps negative phases within
        // 0..69.
        assertEquals(Math.floorMod(a.getFase(), 70), Math.floorMod(b.getFase(), 70));
        EntityPlayerMP p = jugador(a.field_70165_t, a.field_70161_v);
        p.func_189654_d(true);
        // The player is put one block below the firefly. Without sprinting its peak stays under
        // 0.07 over 20 ticks. After resetting to the same spot and sprinting, it must exceed 0.08
        // within 40 ticks.
        p.func_70634_a(a.field_70165_t, a.field_70163_u - 1, a.field_70161_v);
        assertTrue(rapidez(a, 20) < 0.07);
        p.func_70634_a(a.field_70165_t, a.field_70163_u - 1, a.field_70161_v);
        p.setSprinting(true);
        assertTrue(rapidez(a, 40) > 0.08);
    }
    @Test
    void lumiernagaDeLuzSePosaEnSuFlor() {
        World w = Juego.mundo(0);
        EntityLumiernaga f = criatura("lumiernaga", w, 6500.5, 0.5);
        f.setVariante(0);
        BlockPos suelo = w.func_175672_r(new BlockPos(6500, 0, 0));
        // Fills the 3×3 square around the surface block with light flowers.
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++) w.func_180501_a(suelo.func_177982_a(dx, 0, dz), ModBlocks.FLOR_LUZ.func_176223_P(), 2);
        // Allows up to 3000 ticks for the firefly to perch. The block at its own position must
        // then be FLOR_LUZ.
        for (int t = 0; t < 3000 && !f.esPosada(); t++) ticks(w, 1);
        assertTrue(f.esPosada());
        assertSame(ModBlocks.FLOR_LUZ, w.func_180495_p(new BlockPos(f)).func_177230_c());
    }

    @Test
    void pecesDeVidrioHuyenEnBancoAlHerirAUnoYSueltanSuEsquirla() {
        EntityPezVidrio pez = poblada(EntityPezVidrio.class);
        World u = pez.field_70170_p;
        // The school is every glass fish within 4 blocks of the first one found. get(1) requires
        // at least two.
        List<EntityPezVidrio> banco = u.func_72872_a(EntityPezVidrio.class, pez.func_174813_aQ().func_186662_g(4));
        EntityPezVidrio otro = banco.get(1);
        EntityPlayerMP p = jugador(0, 0);
        // Before any harm, the other fish stays under 0.11 and every fish is in water. A single
        // 1-point hit on pez must lift the other fish's peak speed above 0.12.
        assertTrue(rapidez(otro, 20) < 0.11);
        for (EntityPezVidrio e : banco) assertTrue(e.func_70090_H());
        pez.func_70097_a(DamageSource.causePlayerDamage(p), 1F);
        assertTrue(rapidez(otro, 20) > 0.12);
        matar(pez, p);
        assertTrue(suelto(u, pez, pez.esSombra() ? ModItems.ESQUIRLA_SOMBRA : ModItems.ESQUIRLA_LUZ) >= 1);
    }

    @Test
    void cangrejoPrismaViveEnLaOrillaYSeEnfadaConSuObjetivo() {
        EntityCangrejoPrisma c = poblada(EntityCangrejoPrisma.class);
        World u = c.field_70170_p;
        assertTrue(c.func_70601_bi());
        // In the Overworld at 7000.5 the crab fails the check until AGUA_CRISTALINA is placed two
        // blocks east and one below.
        EntityCangrejoPrisma seco = criatura("cangrejo_prisma", Juego.mundo(0), 7000.5, 0.5);
        assertFalse(seco.func_70601_bi());
        Juego.mundo(0).func_180501_a(new BlockPos(seco).func_177982_a(2, -1, 0), ModBlocks.AGUA_CRISTALINA.func_176223_P(), 2);
        assertTrue(seco.func_70601_bi());
        EntityPlayerMP p = jugador(0, 0);
        c.setAttackTarget(p);
        ticks(u, 8);
        // After 8 ticks with a target it must be angry, with giro exactly 0.
        assertTrue(c.isEnfadado() && c.giro == 0F);
        float vida = p.func_110143_aJ(); // el ataque cuerpo a cuerpo pellizca con su daño de ataque
        // The hit must succeed and lower the value saved in vida by exactly 2.
        assertTrue(c.func_70652_k(p) && p.func_110143_aJ() == vida - 2F);
        // Clearing the target calms it after one tick.
        c.setAttackTarget(null);
        ticks(u, 1);
        assertFalse(c.isEnfadado());
        // The zone is read at the crab's floored column before it dies, so the expected shard
        // matches where it lived.
        boolean luz = DimensionUmbria.esZonaDeLuz(u, (int) Math.floor(c.field_70165_t), (int) Math.floor(c.field_70161_v));
        matar(c, p);
        assertTrue(suelto(u, c, luz ? ModItems.ESQUIRLA_LUZ : ModItems.ESQUIRLA_SOMBRA) >= 1);
    }
}
