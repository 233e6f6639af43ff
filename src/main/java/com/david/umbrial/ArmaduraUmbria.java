package com.david.umbrial;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * ARMADURA UMBRÍA: materiales de armadura de luz, sombra y crepuscular,
 * y sus piezas.
 */
public class ArmaduraUmbria {

    /* =======================================================
       MATERIALES
       ======================================================= */

    /** Luz: durabilidad media y encanto alto, sin dureza. */
    public static final ItemArmor.ArmorMaterial MAT_LUZ = EnumHelper.addArmorMaterial(
            "UMBRIAL_LUZ", "umbrial:armadura_luz", 28,
            new int[]{2, 5, 7, 3}, 22,
            SoundEvents.field_187722_q, 0.0F);

    /** Sombra: algo más bruta pero menos encantadora. */
    public static final ItemArmor.ArmorMaterial MAT_SOMBRA = EnumHelper.addArmorMaterial(
            "UMBRIAL_SOMBRA", "umbrial:armadura_sombra", 36,
            new int[]{3, 6, 8, 3}, 12,
            SoundEvents.field_187716_o, 2.0F);

    /**
     * Crepuscular: el equipo mítico, con la mayor durabilidad y dureza.
     */
    public static final ItemArmor.ArmorMaterial MAT_CREP = EnumHelper.addArmorMaterial(
            "UMBRIAL_CREP", "umbrial:armadura_crepuscular_dia", 42,
            new int[]{3, 6, 8, 3}, 20,
            SoundEvents.field_187716_o, 3.0F);

    /* =======================================================
       ÍTEMS
       ======================================================= */

    /** Pieza de armadura con nombre fijo y una línea de conjunto en el tooltip. */
    public static class Pieza extends ItemArmor {
        private final String nombre;
        private final TextFormatting color;
        private final String conjunto;

        public Pieza(String registryName, String nombre, ArmorMaterial material,
                     EntityEquipmentSlot ranura, TextFormatting color, String conjunto) {
            super(material, 0, ranura);
            setRegistryName("umbrial", registryName);
            func_77655_b("umbrial." + registryName);
            this.nombre = nombre;
            this.color = color;
            this.conjunto = conjunto;
        }

        @Override
        public String func_77653_i(ItemStack stack) { return nombre; }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, @Nullable World world,
                                 List<String> tooltip, ITooltipFlag flag) {
            tooltip.add(color + conjunto);
        }
    }

    /**
     * PIEZA CREPUSCULAR: sigue el ciclo día/noche (ver ArmasUmbria.Ciclo),
     * guarda el turno en la NBT y cambia su textura según él.
     */
    public static class PiezaCrep extends ItemArmor {
        private final String nombre;
        private final EntityEquipmentSlot ranura;
        private final String dia, noche;

        public PiezaCrep(String registryName, String nombre, EntityEquipmentSlot ranura,
                         String dia, String noche) {
            super(MAT_CREP, 0, ranura);
            setRegistryName("umbrial", registryName);
            func_77655_b("umbrial." + registryName);
            this.nombre = nombre;
            this.ranura = ranura;
            this.dia = dia;
            this.noche = noche;
            ArmasUmbria.Ciclo.propiedadNoche(this); // propiedad de modelo día/noche
        }

        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entidad,
                                 int slot, boolean seleccionada) {
            super.func_77663_a(stack, world, entidad, slot, seleccionada);
            if (ArmasUmbria.Ciclo.sincronizar(stack, world, entidad)
                    && ranura == EntityEquipmentSlot.HEAD && entidad instanceof EntityPlayer
                    && ((EntityPlayer) entidad).func_184582_a(EntityEquipmentSlot.HEAD) == stack) {
                // Sólo avisa el casco, y sólo estando puesto, para no repetir
                // el aviso por cada pieza del inventario
                ArmasUmbria.Ciclo.avisar(entidad, ArmasUmbria.Ciclo.esNoche(stack));
            }
        }

        /** La textura según el turno guardado en la NBT. */
        @Nullable
        @Override
        public String getArmorTexture(ItemStack stack, Entity entidad, EntityEquipmentSlot ranuraModelo, String tipo) {
            boolean noche = ArmasUmbria.Ciclo.esNoche(stack);
            int capa = ranuraModelo == EntityEquipmentSlot.LEGS ? 2 : 1;
            return "umbrial:textures/models/armor/armadura_crepuscular_"
                    + (noche ? "noche" : "dia") + "_layer_" + capa + ".png";
        }

        /** Cambiar de turno NO reequipa (sólo cambiar de ranura o de ítem). */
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
            ArmasUmbria.Ciclo.tooltip(tooltip, stack, dia, noche);
            tooltip.add(TextFormatting.DARK_PURPLE + Txt.t("Conjunto completo:"));
            tooltip.add(TextFormatting.GOLD + Txt.t("  D{i}a: Regeneraci{o}n y aura solar que quema a los no-muertos"));
            tooltip.add(TextFormatting.AQUA + Txt.t("  Noche: Fuerza y devuelve los golpes cuerpo a cuerpo"));
        }
    }
}
