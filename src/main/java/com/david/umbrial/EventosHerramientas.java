/*
 * Implements the tool powers from two Forge block events. alRomper edits a harvest's drop list in
 * place, choosing the edit from the held tool and ArmasUmbria.Ciclo.esNoche on its stack. It
 * duplicates logs or ripe crops, swaps ore drops for furnace results and adds shards.
 * alRomperBloque collects extra positions, either a vein or tree from conectados or a 3x3 plane
 * from area3x3, and breaks each one through the player's field_71134_c. The static enCadena flag
 * stops those breaks from starting chains of their own.
 */
package com.david.umbrial;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockLog;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

/** Poderes pasivos de las herramientas umbrías:
 *  - Hacha Crepuscular de día: tala árboles enteros por cadena de troncos.
 *  - Pico de Luz y Pico Crepuscular de día: funden los minerales.
 *  - Pico de Sombra y Pico Crepuscular de noche: a veces sueltan esquirlas extra. */
@Mod.EventBusSubscriber(modid = "umbrial")
public class EventosHerramientas {

    /** Cortocircuito: los rompebloques se ejecutan sobre vecinos —sin esto,
     *  cada bloque roto volvería a desencadenar otro pico. */
    private static boolean enCadena = false;

    /**
     * Caps the extra positions per break at 8 for a vein and 64 for a tree; the origin block is
     * not counted.
     */
    private static final int MAX_VETA = 8;
    private static final int MAX_TRONCOS = 64;

    @SubscribeEvent
    public static void alRomper(BlockEvent.HarvestDropsEvent event) {
        EntityPlayer jugador = event.getHarvester();
        // Breaks with no harvester, or made while field_72995_K is true, keep their drops
        // unchanged.
        if (jugador == null || event.getWorld().field_72995_K) return;
        ItemStack mano = jugador.func_184614_ca();
        if (mano.func_190926_b()) return;
        Item herramienta = mano.func_77973_b();
        List<ItemStack> drops = event.getDrops();
        // Day or night is read from the held stack, not from the block's position.
        boolean noche = ArmasUmbria.Ciclo.esNoche(mano);

        // De noche, el Hacha Crepuscular duplica los troncos y la Azada
        // Crepuscular las cosechas maduras.
        if (herramienta == ModItems.HACHA_CREP && noche
                && esTronco(event.getState())) {
            duplicar(drops);
        } else if (herramienta == ModItems.AZADA_CREP && noche
                && event.getState().func_177230_c() instanceof BlockCrops
                && ((BlockCrops) event.getState().func_177230_c())
                .func_185525_y(event.getState())) {
            duplicar(drops);
        }

        // El Pico de Luz, y el Crepuscular de día, funden los minerales
        // si no hay Toque de Seda.
        if ((herramienta == ModItems.PICO_LUZ
                || (herramienta == ModItems.PICO_CREP && !noche))
                && !event.isSilkTouching()
                && esMenaFundible(event.getState())) {
            // Each drop becomes a copy of its furnace result, multiplied by the drop's size: a
            // result of 1 and a drop of 2 give 2. Copying leaves the looked-up stack unchanged,
            // and drops with no result stay as they are.
            for (int i = 0; i < drops.size(); i++) {
                ItemStack drop = drops.get(i);
                ItemStack fundido = FurnaceRecipes.func_77602_a().func_151395_a(drop);
                if (!fundido.func_190926_b()) {
                    ItemStack nuevo = fundido.func_77946_l();
                    nuevo.func_190920_e(nuevo.func_190916_E() * drop.func_190916_E());
                    drops.set(i, nuevo);
                }
            }
        }
        // El Pico de Sombra, y el Crepuscular de noche, sin Toque de Seda:
        // cada esquirla soltada tiene un 50% de soltar otra igual.
        if ((herramienta == ModItems.PICO_SOMBRA
                || (herramienta == ModItems.PICO_CREP && noche))
                && !event.isSilkTouching()) {
            // n is fixed before the loop, so appended shards never roll again. Each shard stack
            // adds at most one stack of size 1, whatever its own size.
            int n = drops.size();
            for (int i = 0; i < n; i++) {
                Item drop = drops.get(i).func_77973_b();
                if ((drop == ModItems.ESQUIRLA_LUZ
                        || drop == ModItems.ESQUIRLA_SOMBRA)
                        && event.getWorld().field_73012_v.nextBoolean()) {
                    drops.add(new ItemStack(drop, 1));
                }
            }
        }
    }

    /** Duplica todos los drops. */
    private static void duplicar(List<ItemStack> drops) {
        // Looping only to the starting size turns [log] into [log, log] instead of growing
        // forever.
        int n = drops.size();
        for (int i = 0; i < n; i++) drops.add(drops.get(i).func_77946_l());
    }

    /** ¿Es madera? BlockLog, BlockTroncoUmbrio o cualquier bloque
     *  registrado como "logWood". */
    private static boolean esTronco(IBlockState estado) {
        Block b = estado.func_177230_c();
        if (b instanceof BlockLog
                || b instanceof BlockTroncoUmbrio) return true;
        // Otherwise checks the Ore Dictionary through a stack built with the block's func_180651_a
        // metadata; an empty stack means it is not a log.
        ItemStack bloque = new ItemStack(b, 1, b.func_180651_a(estado));
        if (bloque.func_190926_b()) return false;
        for (int id : OreDictionary.getOreIDs(bloque)) {
            if (OreDictionary.getOreName(id).equals("logWood")) return true;
        }
        return false;
    }

    /**
     * A vein may start from a BlockMenaUmbria that has no "ore" dictionary name.
     */
    private static boolean esMena(IBlockState estado) {
        return estado.func_177230_c() instanceof BlockMenaUmbria || esMenaFundible(estado);
    }

    // ---------------------------------------------------------------------
    //  HERRAMIENTAS CREPUSCULARES: rotura de varios bloques a la vez.
    // ---------------------------------------------------------------------

    /** En el servidor, rompe bloques extra: el pico de noche la veta, el hacha
     *  de día el árbol y la pala de día un área 3x3. Cada bloque extra se rompe
     *  con la herramienta REAL (encantamientos, daño, experiencia). */
    @SubscribeEvent
    public static void alRomperBloque(BlockEvent.BreakEvent event) {
        if (enCadena || event.getWorld().field_72995_K) return;
        EntityPlayer jugador = event.getPlayer();
        // Only EntityPlayerMP players qualify, excluding a FakePlayer and any player whose
        // field_71075_bZ.field_75098_d is set.
        if (!(jugador instanceof EntityPlayerMP)
                || jugador instanceof FakePlayer
                || jugador.field_71075_bZ.field_75098_d) return;

        ItemStack mano = jugador.func_184614_ca();
        Item herramienta = mano.func_77973_b();
        if (herramienta != ModItems.PICO_CREP && herramienta != ModItems.PALA_CREP
                && herramienta != ModItems.HACHA_CREP) return;

        boolean noche = ArmasUmbria.Ciclo.esNoche(mano);
        World mundo = event.getWorld();
        BlockPos origen = event.getPos();
        IBlockState estado = event.getState();
        List<BlockPos> extra = new ArrayList<>();

        // At most one branch fills extra; the axe and shovel branches also need func_70093_af() to
        // be false.
        if (herramienta == ModItems.PICO_CREP && noche && esMena(estado)) {
            // De noche: la veta.
            extra = conectados(mundo, origen, estado, false, MAX_VETA);
        } else if (herramienta == ModItems.HACHA_CREP && !noche && !jugador.func_70093_af()
                && esTronco(estado)) {
            // De día: el árbol, desde el tronco roto hacia arriba.
            extra = conectados(mundo, origen, estado, true, MAX_TRONCOS);
        } else if (herramienta == ModItems.PALA_CREP && !noche && !jugador.func_70093_af()) {
            // De día: área 3x3 perpendicular a la cara golpeada.
            extra = area3x3(mundo, origen, jugador, mano);
        }
        if (extra.isEmpty()) return;

        // The flag is set before the first extra break and cleared in finally. Any BreakEvent
        // raised while the extra blocks break therefore returns at once, and an exception cannot
        // leave the flag set.
        enCadena = true;
        try {
            for (BlockPos q : extra) {
                // The held stack is re-read for each position. Once the hand is empty or holds
                // another item, for instance if the tool broke on the last block, the remaining
                // positions are left standing.
                ItemStack actual = jugador.func_184614_ca();
                if (actual.func_190926_b() || actual.func_77973_b() != herramienta) break;
                ((EntityPlayerMP) jugador).field_71134_c.func_180237_b(q);
            }
        } finally {
            enCadena = false;
        }
    }

    /** Búsqueda en anchura de bloques iguales (menas: 26 vecinos; troncos:
     *  además sin bajar del bloque de origen). */
    private static List<BlockPos> conectados(World mundo, BlockPos origen,
                                              IBlockState estado,
                                              boolean arbol, int max) {
        List<BlockPos> resultado = new ArrayList<>();
        Set<BlockPos> vistos = new HashSet<>();
        ArrayDeque<BlockPos> cola = new ArrayDeque<>();
        // The origin is marked as seen but never added, so only extra blocks are returned.
        vistos.add(origen);
        cola.add(origen);
        while (!cola.isEmpty() && resultado.size() < max) {
            BlockPos c = cola.poll();
            for (int dx = -1; dx <= 1 && resultado.size() < max; dx++)
                for (int dy = -1; dy <= 1 && resultado.size() < max; dy++)
                    for (int dz = -1; dz <= 1 && resultado.size() < max; dz++) {
                        BlockPos n = c.func_177982_a(dx, dy, dz);
                        // Each position is examined only once; the case dx=dy=dz=0 is the current
                        // block, already seen.
                        if (!vistos.add(n)) continue;
                        // Trees never go below the origin's y, so the stump under a mid-trunk
                        // break stays.
                        if (arbol && n.func_177956_o() < origen.func_177956_o()) continue;
                        IBlockState e = mundo.func_180495_p(n);
                        // Veins need the identical IBlockState, while trees accept any esTronco
                        // block. Example: breaking one of 12 touching ores gives 8 extra blocks, 9
                        // in total.
                        boolean igual = arbol ? esTronco(e) : (e == estado);
                        if (igual) {
                            resultado.add(n);
                            cola.add(n);
                        }
                    }
        }
        return resultado;
    }

    /** Área 3x3 perpendicular a la cara mirada, de bloques pala-cavables. */
    private static List<BlockPos> area3x3(World mundo, BlockPos origen,
                                           EntityPlayer jugador, ItemStack pala) {
        // The face comes from a 6.0 trace from the eyes along the look that hits the origin
        // block (func_174822_a is client-only). Otherwise the face stays UP, a horizontal layer.
        Vec3d ojos = new Vec3d(jugador.field_70165_t, jugador.field_70163_u + jugador.func_70047_e(), jugador.field_70161_v);
        Vec3d mira = jugador.func_70040_Z();
        RayTraceResult rt = mundo.func_147447_a(ojos, new Vec3d(ojos.field_72450_a + mira.field_72450_a * 6.0D,
                ojos.field_72448_b + mira.field_72448_b * 6.0D, ojos.field_72449_c + mira.field_72449_c * 6.0D), false, false, true);
        EnumFacing cara = EnumFacing.UP;
        if (rt != null && rt.field_72313_a == RayTraceResult.Type.BLOCK
                && origen.equals(rt.func_178782_a())) cara = rt.field_178784_b;

        List<BlockPos> resultado = new ArrayList<>();
        for (int a = -1; a <= 1; a++)
            for (int b = -1; b <= 1; b++) {
                if (a == 0 && b == 0) continue;
                BlockPos n;
                // The plane spans the two axes other than the face's axis: X varies y and z, Z
                // varies x and y, and Y varies x and z. Skipping the centre leaves up to 8
                // positions.
                switch (cara.func_176740_k()) {
                    case X: n = origen.func_177982_a(0, a, b); break;
                    case Z: n = origen.func_177982_a(a, b, 0); break;
                    default: n = origen.func_177982_a(a, 0, b); break;
                }
                IBlockState e = mundo.func_180495_p(n);
                // Drops a position when func_175623_d is true or the material's func_76224_d is
                // true. It also drops it when hardness is negative, when the shovel's
                // func_150997_a is at most 1.0, or when canHarvestBlock refuses the player.
                if (mundo.func_175623_d(n) || e.func_185904_a().func_76224_d()) continue;
                if (e.func_185887_b(mundo, n) < 0) continue;
                if (pala.func_150997_a(e) <= 1.0F) continue;
                if (!e.func_177230_c().canHarvestBlock(mundo, n, jugador)) continue;
                resultado.add(n);
            }
        return resultado;
    }

    /** ¿Es un mineral registrado como "ore..." en el Diccionario? */
    private static boolean esMenaFundible(
            IBlockState estado) {
        // Accepts any Ore Dictionary name starting with "ore" for the block's stack with
        // func_180651_a metadata; an empty stack is never an ore.
        ItemStack bloque = new ItemStack(estado.func_177230_c(), 1,
                estado.func_177230_c().func_180651_a(estado));
        if (bloque.func_190926_b()) return false;
        for (int id : OreDictionary.getOreIDs(bloque)) {
            if (OreDictionary.getOreName(id).startsWith("ore")) return true;
        }
        return false;
    }
}
