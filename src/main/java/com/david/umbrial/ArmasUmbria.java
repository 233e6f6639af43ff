package com.david.umbrial;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * ARMAS UMBRÍAS: espadas y arcos de luz y sombra, y el equipo crepuscular
 * que cambia según el turno día/noche.
 */
public class ArmasUmbria {

    /** Nivel de luz a partir del cual la espada de sombra ralentiza a quien la empuña. */
    public static final int LUZ_QUE_RALENTIZA = 13;

    /** Vida (HP) que recupera la espada de sombra al golpear. */
    public static final float VIDA_ROBADA = 1.0F;
    /**
     * Vida (HP) que recupera la espada crepuscular al golpear de noche.
     */
    public static final float VIDA_ROBADA_CREP = 2.0F;

    /**
     * Destello crepuscular: daño que reciben de día los monstruos cercanos
     * al blanco de la espada crepuscular.
     */
    public static final float DANO_DESTELLO = 4.0F;

    /* =======================================================
       ESPADA (luz y sombra, un solo ítem configurable)
       ======================================================= */

    /**
     * Luz: ciega al blanco 3 segundos. Sombra: cura al atacante al herir.
     */
    public static class Espada extends ItemSword {
        private final boolean luz;
        private final String nombre;
        private final TextFormatting color;
        private final String descripcion;

        public Espada(String registryName, String nombre, ToolMaterial material,
                      boolean luz, TextFormatting color, String descripcion) {
            super(material);
            setRegistryName("umbrial", registryName);
            func_77655_b("umbrial." + registryName);
            this.luz = luz;
            this.nombre = nombre;
            this.color = color;
            this.descripcion = descripcion;
        }

        @Override
        public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase atacante) {
            boolean r = super.func_77644_a(stack, target, atacante);
            if (!atacante.field_70170_p.field_72995_K) {
                if (luz) target.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 60, 0));
                else atacante.func_70691_i(VIDA_ROBADA);
            }
            return r;
        }

        /**
         * La espada de sombra empuñada en un lugar con luz de al menos
         * LUZ_QUE_RALENTIZA ralentiza a su portador (comprobado cada segundo).
         */
        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity,
                                 int slot, boolean seleccionada) {
            super.func_77663_a(stack, world, entity, slot, seleccionada);
            if (!luz && seleccionada && !world.field_72995_K && entity instanceof EntityLivingBase
                    && entity.field_70173_aa % 20 == 0
                    && world.func_175699_k(entity.func_180425_c()) >= LUZ_QUE_RALENTIZA) {
                ((EntityLivingBase) entity).func_70690_d(
                        new PotionEffect(MobEffects.field_76421_d, 30, 0, true, false));
            }
        }

        @Override
        public String func_77653_i(ItemStack stack) { return nombre; }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, @Nullable World world,
                                 List<String> tooltip, ITooltipFlag flag) {
            tooltip.add(color + descripcion);
        }
    }

    /* =======================================================
       ARCO (luz y sombra)
       ======================================================= */

    /**
     * Arco normal que sólo cambia NOMBRE, durabilidad y CÓMO SE REPARA:
     * el de luz con LINGOTE_LUZ y el de sombra con LINGOTE_SOMBRA.
     */
    public static class Arco extends ItemBow {
        private final boolean luz;
        private final String nombre;
        private final TextFormatting color;
        private final String descripcion;

        public Arco(String registryName, String nombre, int durabilidad,
                    boolean luz, TextFormatting color, String descripcion) {
            setRegistryName("umbrial", registryName);
            func_77655_b("umbrial." + registryName);
            this.func_77656_e(durabilidad);
            this.luz = luz;
            this.nombre = nombre;
            this.color = color;
            this.descripcion = descripcion;
        }

        @Override
        public boolean func_82789_a(ItemStack reparar, ItemStack material) {
            return material.func_77973_b() == (luz ? ModItems.LINGOTE_LUZ : ModItems.LINGOTE_SOMBRA);
        }

        @Override
        public String func_77653_i(ItemStack stack) { return nombre; }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, @Nullable World world,
                                 List<String> tooltip, ITooltipFlag flag) {
            tooltip.add(color + descripcion);
        }
    }

    /* =======================================================
       PIEZAS DEL EQUIPO CREPUSCULAR (propiedad "noche": se
       pintan y se leen según el turno guardado, día o noche)
       ======================================================= */

    /** Lógica común del ciclo día/noche del equipo crepuscular. */
    public static class Ciclo {
        public static final String NBT_NOCHE = "umbrial_noche";

        /**
         * Fuera de la Umbría manda el reloj del mundo: es de día antes del
         * tick 12500 y desde el 23500 de cada día de 24000 ticks. En la
         * Umbría es de día dentro de las zonas de luz.
         */
        public static boolean esDeDia(World world, BlockPos pos) {
            if (world.field_73011_w.getDimension() == DimensionUmbria.DIM_ID) {
                return DimensionUmbria.esZonaDeLuz(world, pos.func_177958_n(), pos.func_177952_p());
            }
            long t = world.func_72820_D() % 24000L;
            return t < 12500L || t >= 23500L;
        }

        public static boolean esNoche(ItemStack stack) {
            return stack.func_77942_o() && stack.func_77978_p().func_74767_n(NBT_NOCHE);
        }

        /**
         * Resincroniza la NBT con el turno actual (ver {@link #esDeDia}),
         * sólo en server y cada medio segundo: devuelve true si el turno CAMBIÓ.
         */
        public static boolean sincronizar(ItemStack stack, World world, Entity dueno) {
            if (world.field_72995_K || dueno.field_70173_aa % 10 != 0) return false;
            boolean noche = !esDeDia(world, dueno.func_180425_c());
            if (noche == esNoche(stack)) return false;
            if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74757_a(NBT_NOCHE, noche);
            return true;
        }

        /** Aviso a la action bar cuando amanece o cae la noche. */
        public static void avisar(Entity dueno, boolean noche) {
            if (dueno instanceof EntityPlayer) {
                ((EntityPlayer) dueno).func_146105_b(new TextComponentString(noche
                        ? TextFormatting.AQUA + Txt.t("Cae la noche: tu equipo despierta su poder de sombra")
                        : TextFormatting.GOLD + Txt.t("Amanece: tu equipo despierta su poder de luz")), true);
            }
        }

        /** Variante de modelo según la NBT (propiedad "noche": 0 = día, 1 = noche). */
        public static void propiedadNoche(Item item) {
            item.func_185043_a(new net.minecraft.util.ResourceLocation("umbrial", "noche"),
                    new IItemPropertyGetter() {
                        @Override
                        public float func_185085_a(ItemStack stack, @Nullable net.minecraft.world.World world,
                                                   @Nullable net.minecraft.entity.EntityLivingBase entidad) {
                            return esNoche(stack) ? 1.0F : 0.0F;
                        }
                    });
        }

        /** Tooltip común: el turno activo se resalta y el otro se muestra en gris. */
        public static void tooltip(List<String> tooltip, ItemStack stack, String dia, String noche) {
            boolean n = esNoche(stack);
            tooltip.add(TextFormatting.LIGHT_PURPLE + Txt.t("Equipo Crepuscular"));
            tooltip.add((n ? TextFormatting.DARK_GRAY.toString() : TextFormatting.GOLD.toString() + TextFormatting.BOLD)
                    + Txt.t("D{i}a: ") + dia);
            tooltip.add((n ? TextFormatting.AQUA.toString() + TextFormatting.BOLD : TextFormatting.DARK_GRAY.toString())
                    + "Noche: " + noche);
        }
    }

    /**
     * ESPADA CREPUSCULAR.
     *
     * <p>DÍA: prende fuego al blanco y el destello daña y quema a los
     * monstruos cercanos. NOCHE: cura al atacante y debilita al blanco.
     */
    public static class EspadaCrep extends ItemSword {
        private final String nombre;
        private final String dia, noche;

        public EspadaCrep(String registryName, String nombre, ToolMaterial material,
                          String dia, String noche) {
            super(material);
            setRegistryName("umbrial", registryName);
            func_77655_b("umbrial." + registryName);
            this.nombre = nombre;
            this.dia = dia;
            this.noche = noche;
            Ciclo.propiedadNoche(this);
        }

        @Override
        public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase atacante) {
            boolean r = super.func_77644_a(stack, target, atacante);
            World mundo = atacante.field_70170_p;
            if (mundo.field_72995_K) return r;
            if (Ciclo.esNoche(stack)) {
                atacante.func_70691_i(VIDA_ROBADA_CREP);
                target.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 80, 0)); // 4s de debilidad
            } else {
                target.func_70015_d(5); // el blanco arde 5 segundos
                // EL DESTELLO: sólo daña a los monstruos cercanos, nunca al
                // blanco ni al atacante
                for (EntityLivingBase otro : mundo.func_72872_a(EntityLivingBase.class,
                        target.func_174813_aQ().func_72314_b(3.0D, 1.5D, 3.0D))) {
                    if (otro != target && otro != atacante && otro instanceof IMob) {
                        otro.func_70097_a(DamageSource.func_76354_b(atacante, atacante), DANO_DESTELLO);
                        otro.func_70015_d(3);
                    }
                }
            }
            return r;
        }

        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean seleccionada) {
            super.func_77663_a(stack, world, entity, slot, seleccionada);
            if (Ciclo.sincronizar(stack, world, entity) && seleccionada) {
                Ciclo.avisar(entity, Ciclo.esNoche(stack));
            }
        }

        /** Cambiar entre el turno día y el de noche no reequipa en la mano. */
        @Override
        public boolean shouldCauseReequipAnimation(ItemStack viejo, ItemStack nuevo, boolean ranuraCambio) {
            return ranuraCambio || viejo.func_77973_b() != nuevo.func_77973_b();
        }

        @Override
        public String func_77653_i(ItemStack stack) { return nombre; }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, @Nullable World world,
                                 List<String> tooltip, ITooltipFlag flag) {
            Ciclo.tooltip(tooltip, stack, dia, noche);
        }
    }

    /**
     * ARCO CREPUSCULAR: arco que sigue el ciclo día/noche y se repara con
     * LINGOTE_CREP.
     */
    public static class ArcoCrep extends ItemBow {
        private final String nombre;
        private final String dia, noche;

        public ArcoCrep(String registryName, String nombre, int durabilidad,
                        String dia, String noche) {
            setRegistryName("umbrial", registryName);
            func_77655_b("umbrial." + registryName);
            this.func_77656_e(durabilidad);
            this.nombre = nombre;
            this.dia = dia;
            this.noche = noche;
            Ciclo.propiedadNoche(this);
        }

        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean seleccionada) {
            super.func_77663_a(stack, world, entity, slot, seleccionada);
            if (Ciclo.sincronizar(stack, world, entity) && seleccionada) {
                Ciclo.avisar(entity, Ciclo.esNoche(stack));
            }
        }

        @Override
        public boolean shouldCauseReequipAnimation(ItemStack viejo, ItemStack nuevo, boolean ranuraCambio) {
            return ranuraCambio || viejo.func_77973_b() != nuevo.func_77973_b();
        }

        @Override
        public boolean func_82789_a(ItemStack reparar, ItemStack material) {
            return material.func_77973_b() == ModItems.LINGOTE_CREP;
        }

        @Override
        public String func_77653_i(ItemStack stack) { return nombre; }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, @Nullable World world,
                                 List<String> tooltip, ITooltipFlag flag) {
            Ciclo.tooltip(tooltip, stack, dia, noche);
        }
    }
}
