/*
 * Defines the Umbrial tool items: four plain tools with a fixed name and a one-line coloured
 * tooltip, and four Crep tools whose behaviour depends on a day/night phase kept per stack by
 * ArmasUmbria.Ciclo. Every constructor registers its item through config, and the Crep ones also
 * go through configCrep. On each inventory tick a Crep tool calls fase to sync its phase. Mining
 * speed, the hoe's area tilling and the tooltip then read that phase through esNoche. The three
 * materials set the base numbers that the Crep speed multipliers scale.
 */
package com.david.umbrial;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Herramientas del Umbrial.
 *
 * Las normales no cambian. Las del CREP cambian con la fase del mundo: ver
 * {@link ArmasUmbria.Ciclo}.
 */
public class HerramientasUmbria {

    /**
     * Harvest level 3, 850 uses, efficiency 10.0, 2.5 extra damage and enchantability 22: the
     * fastest and most enchantable of the three, and the least durable.
     */
    public static final Item.ToolMaterial MAT_LUZ = EnumHelper.addToolMaterial(
            "UMBRIAL_LUZ", 3, 850, 10.0F, 2.5F, 22);
    /**
     * Gives up speed (7.0) and enchantability (12) in exchange for 2200 uses and 3.5 damage.
     */
    public static final Item.ToolMaterial MAT_SOMBRA = EnumHelper.addToolMaterial(
            "UMBRIAL_SOMBRA", 3, 2200, 7.0F, 3.5F, 12);
    /**
     * Has the most uses (3200) and the most damage (4.0). Its efficiency of 9.0 is the base that
     * the Crep pickaxe and shovel multiply when built with it.
     */
    public static final Item.ToolMaterial MAT_CREP = EnumHelper.addToolMaterial(
            "UMBRIAL_CREP", 3, 3200, 9.0F, 4.0F, 20);

    /**
     * Called by every constructor right after super. It sets the registry name in the "umbrial"
     * namespace, a translation key of the form "umbrial.<registryName>" and the mod's creative
     * tab, so the registry name "x" gives the key "umbrial.x".
     */
    private static void config(Item item, String registryName) {
        item.setRegistryName("umbrial", registryName);
        item.func_77655_b("umbrial." + registryName);
        item.func_77637_a(ModTab.TAB);
    }

    /** Línea de descripción en un color para el tooltip. */
    private static void tooltip(List<String> tooltip, TextFormatting color, String descripcion) {
        // TextFormatting's string form is a formatting code, so prefixing it colours the whole
        // line. Each call adds exactly one line.
        tooltip.add(color + descripcion);
    }

    // ---------------------------------------------------------------------------------
    // Herramientas normales, sin cambios con la fase.
    // ---------------------------------------------------------------------------------

    public static class Pico extends ItemPickaxe {
        /**
         * Fixed text returned as the display name for every stack, whatever data the stack
         * carries.
         */
        private final String nombre;
        private final TextFormatting color;
        private final String descripcion;

        /**
         * Pala and Azada follow the same order: the material goes to the vanilla tool, then
         * config, then the three text fields. Hacha differs only in also taking damage and speed.
         */
        public Pico(String registryName, String nombre, Item.ToolMaterial material,
                TextFormatting color, String descripcion) {
            super(material);
            config(this, registryName);
            this.nombre = nombre;
            this.color = color;
            this.descripcion = descripcion;
        }

        @Override
        public String func_77653_i(ItemStack stack) {
            return nombre;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
            tooltip(tooltip, color, descripcion);
        }
    }

    public static class Pala extends ItemSpade {
        private final String nombre;
        private final TextFormatting color;
        private final String descripcion;

        public Pala(String registryName, String nombre, Item.ToolMaterial material,
                TextFormatting color, String descripcion) {
            super(material);
            config(this, registryName);
            this.nombre = nombre;
            this.color = color;
            this.descripcion = descripcion;
        }

        @Override
        public String func_77653_i(ItemStack stack) {
            return nombre;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
            tooltip(tooltip, color, descripcion);
        }
    }

    public static class Hacha extends ItemAxe {
        private final String nombre;
        private final TextFormatting color;
        private final String descripcion;

        public Hacha(String registryName, String nombre, Item.ToolMaterial material,
                float dano, float velocidad, TextFormatting color, String descripcion) {
            // dano and velocidad are passed unchanged to ItemAxe's constructor, so each axe picks
            // its own attack damage and speed apart from the material.
            super(material, dano, velocidad);
            config(this, registryName);
            this.nombre = nombre;
            this.color = color;
            this.descripcion = descripcion;
        }

        @Override
        public String func_77653_i(ItemStack stack) {
            return nombre;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
            tooltip(tooltip, color, descripcion);
        }
    }

    public static class Azada extends ItemHoe {
        private final String nombre;
        private final TextFormatting color;
        private final String descripcion;

        public Azada(String registryName, String nombre, Item.ToolMaterial material,
                TextFormatting color, String descripcion) {
            super(material);
            config(this, registryName);
            this.nombre = nombre;
            this.color = color;
            this.descripcion = descripcion;
        }

        @Override
        public String func_77653_i(ItemStack stack) {
            return nombre;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
            tooltip(tooltip, color, descripcion);
        }
    }

    // ---------------------------------------------------------------------------------
    // El CICLO DÍA/NOCHE del CREP.
    // ---------------------------------------------------------------------------------

    /** Sincroniza la fase del item y, si cambió y está en la mano, avisa al jugador. */
    private static void fase(ItemStack stack, World world, Entity entidad, boolean seleccionada) {
        // Order matters. sincronizar is the left operand, so it runs on every tick for every stack
        // in the inventory, and only the notice depends on seleccionada. With the operands
        // swapped, stacks outside the selected slot would never sync.
        if (ArmasUmbria.Ciclo.sincronizar(stack, world, entidad) && seleccionada) {
            // esNoche is read after sincronizar has run, so the notice reports the phase the stack
            // has just moved to.
            ArmasUmbria.Ciclo.avisar(entidad, ArmasUmbria.Ciclo.esNoche(stack));
        }
    }

    /** Registro común de las herramientas del CREP más su propiedad de noche. */
    private static void configCrep(Item item, String registryName) {
        config(item, registryName);
        // Only the four Crep constructors call this helper; the plain tools use config alone.
        ArmasUmbria.Ciclo.propiedadNoche(item);
    }

    /**
     * The name is fixed. dia and noche are the two tooltip texts, handed to Ciclo.tooltip together
     * with the stack.
     */
    public static class PicoCrep extends ItemPickaxe {
        private final String nombre;
        private final String dia;
        private final String noche;

        public PicoCrep(String registryName, String nombre, Item.ToolMaterial material,
                String dia, String noche) {
            super(material);
            configCrep(this, registryName);
            this.nombre = nombre;
            this.dia = dia;
            this.noche = noche;
        }

        // DE DÍA mina un 30% más rápido sobre lo que ya le sirve; de noche, normal.
        @Override
        public float func_150893_a(ItemStack stack, IBlockState state) {
            float v = super.func_150893_a(stack, state);
            // v is above 1.0 only for blocks the material is effective on, because the vanilla
            // base returns 1.0 otherwise, so other blocks are never sped up. With the Crep
            // material's 9.0, a stack gives 11.7 by day and 9.0 at night.
            return v > 1.0F && !ArmasUmbria.Ciclo.esNoche(stack) ? v * 1.3F : v;
        }

        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean seleccionada) {
            // super runs first so the vanilla per-tick behaviour is kept, then the phase sync
            // follows. This method runs on each tick while the stack sits in an entity's
            // inventory.
            super.func_77663_a(stack, world, entity, slot, seleccionada);
            fase(stack, world, entity, seleccionada);
        }

        // La animación solo se rehace si la herramienta cambia (por no repetir con la fase).
        @Override
        public boolean shouldCauseReequipAnimation(ItemStack viejo, ItemStack nuevo, boolean ranuraCambio) {
            // Comparing items rather than stacks means a stack whose data changed but whose item
            // stayed the same is not re-equipped. Moving to another hotbar slot still replays the
            // animation through ranuraCambio.
            return ranuraCambio || viejo.func_77973_b() != nuevo.func_77973_b();
        }

        @Override
        public boolean shouldCauseBlockBreakReset(ItemStack viejo, ItemStack nuevo) {
            // The same item comparison applies to mining progress: a phase change does not reset a
            // block half broken, while switching to a different item does.
            return viejo.func_77973_b() != nuevo.func_77973_b();
        }

        @Override
        public String func_77653_i(ItemStack stack) {
            return nombre;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
            ArmasUmbria.Ciclo.tooltip(tooltip, stack, dia, noche);
        }
    }

    public static class PalaCrep extends ItemSpade {
        private final String nombre;
        private final String dia;
        private final String noche;

        public PalaCrep(String registryName, String nombre, Item.ToolMaterial material,
                String dia, String noche) {
            super(material);
            configCrep(this, registryName);
            this.nombre = nombre;
            this.dia = dia;
            this.noche = noche;
        }

        // DE NOCHE cava 2,2 veces más rápido sobre lo que ya le sirve; de día, normal.
        @Override
        public float func_150893_a(ItemStack stack, IBlockState state) {
            float v = super.func_150893_a(stack, state);
            // The inverse of the pickaxe. With the Crep material, an effective block at night
            // gives 9.0 × 2.2 = 19.8, and by day or on other blocks the value is returned as is.
            return v > 1.0F && ArmasUmbria.Ciclo.esNoche(stack) ? v * 2.2F : v;
        }

        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean seleccionada) {
            super.func_77663_a(stack, world, entity, slot, seleccionada);
            fase(stack, world, entity, seleccionada);
        }

        // La animación solo se rehace si la herramienta cambia (por no repetir con la fase).
        @Override
        public boolean shouldCauseReequipAnimation(ItemStack viejo, ItemStack nuevo, boolean ranuraCambio) {
            return ranuraCambio || viejo.func_77973_b() != nuevo.func_77973_b();
        }

        @Override
        public boolean shouldCauseBlockBreakReset(ItemStack viejo, ItemStack nuevo) {
            return viejo.func_77973_b() != nuevo.func_77973_b();
        }

        @Override
        public String func_77653_i(ItemStack stack) {
            return nombre;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
            ArmasUmbria.Ciclo.tooltip(tooltip, stack, dia, noche);
        }
    }

    /**
     * No speed override here, so the axe mines at the vanilla rate in both phases. The phase shows
     * only through the sync notice and the tooltip.
     */
    public static class HachaCrep extends ItemAxe {
        private final String nombre;
        private final String dia;
        private final String noche;

        public HachaCrep(String registryName, String nombre, Item.ToolMaterial material,
                float dano, float velocidad, String dia, String noche) {
            super(material, dano, velocidad);
            configCrep(this, registryName);
            this.nombre = nombre;
            this.dia = dia;
            this.noche = noche;
        }

        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean seleccionada) {
            super.func_77663_a(stack, world, entity, slot, seleccionada);
            fase(stack, world, entity, seleccionada);
        }

        // La animación solo se rehace si la herramienta cambia (por no repetir con la fase).
        @Override
        public boolean shouldCauseReequipAnimation(ItemStack viejo, ItemStack nuevo, boolean ranuraCambio) {
            return ranuraCambio || viejo.func_77973_b() != nuevo.func_77973_b();
        }

        @Override
        public boolean shouldCauseBlockBreakReset(ItemStack viejo, ItemStack nuevo) {
            return viejo.func_77973_b() != nuevo.func_77973_b();
        }

        @Override
        public String func_77653_i(ItemStack stack) {
            return nombre;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
            ArmasUmbria.Ciclo.tooltip(tooltip, stack, dia, noche);
        }
    }

    public static class AzadaCrep extends ItemHoe {
        private final String nombre;
        private final String dia;
        private final String noche;

        public AzadaCrep(String registryName, String nombre, Item.ToolMaterial material,
                String dia, String noche) {
            super(material);
            configCrep(this, registryName);
            this.nombre = nombre;
            this.dia = dia;
            this.noche = noche;
        }

        // DE DÍA, una pasada ara un área de 3x3 alrededor del bloque.
        @Override
        public EnumActionResult func_180614_a(EntityPlayer jugador, World mundo, BlockPos pos,
                EnumHand mano, EnumFacing cara, float hitX, float hitY, float hitZ) {
            // The clicked block is tilled first through the vanilla hoe. If that does not return
            // SUCCESS, for example on a block that can't be tilled, no neighbour is touched.
            EnumActionResult r = super.func_180614_a(jugador, mundo, pos, mano, cara, hitX, hitY, hitZ);
            // The held stack is fetched after the first till, and its phase decides whether the
            // 3x3 area applies.
            ItemStack herramienta = jugador.func_184586_b(mano);
            if (r == EnumActionResult.SUCCESS && !ArmasUmbria.Ciclo.esNoche(herramienta)) {
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        // Skips (0,0), which is already tilled, and visits the 8 neighbours at the
                        // same height. Each one is treated as if clicked on its top face.
                        if (dx != 0 || dz != 0) {
                            // Each neighbour goes through the vanilla hoe logic, which can wear
                            // the same stack again. The emptiness check stops the loop once the
                            // tool has broken partway through.
                            if (!herramienta.func_190926_b()) {
                                super.func_180614_a(jugador, mundo, pos.func_177982_a(dx, 0, dz), mano,
                                        EnumFacing.UP, hitX, hitY, hitZ);
                            }
                        }
                    }
                }
            }
            // Only the centre block's result is returned; neighbours that fail to till change
            // nothing in it.
            return r;
        }

        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean seleccionada) {
            super.func_77663_a(stack, world, entity, slot, seleccionada);
            fase(stack, world, entity, seleccionada);
        }

        // La animación solo se rehace si la herramienta cambia (por no repetir con la fase).
        @Override
        public boolean shouldCauseReequipAnimation(ItemStack viejo, ItemStack nuevo, boolean ranuraCambio) {
            return ranuraCambio || viejo.func_77973_b() != nuevo.func_77973_b();
        }

        @Override
        public String func_77653_i(ItemStack stack) {
            return nombre;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
            ArmasUmbria.Ciclo.tooltip(tooltip, stack, dia, noche);
        }
    }
}
