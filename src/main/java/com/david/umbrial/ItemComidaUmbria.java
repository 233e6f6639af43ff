package com.david.umbrial;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Comida del Umbrial: puede dejar EFECTOS y un recipiente vacío al consumirse.
 */
public class ItemComidaUmbria extends ItemFood {

    private final String nombre;
    private final TextFormatting color;
    private final String descripcion;
    private final List<PotionEffect> efectos = new ArrayList<>();

    /** Qué recipiente vacío deja al terminarse. NINGUNO = cómida a secas. */
    private enum Recipiente {
        NINGUNO, CUENCO, BOTELLA
    }

    private Recipiente recipiente = Recipiente.NINGUNO;

    public ItemComidaUmbria(String registryName, String nombre, int hambre, float saturacion,
                            boolean esCarne, TextFormatting color, String descripcion) {
        super(hambre, saturacion, esCarne);
        setRegistryName("umbrial", registryName);
        func_77655_b("umbrial." + registryName);
        func_77637_a(ModTab.TAB);
        this.nombre = nombre;
        this.color = color;
        this.descripcion = descripcion;
    }

    /** Añade un efecto al consumirse y la hace comestible sin hambre. Se puede encadenar varios. */
    public ItemComidaUmbria efecto(Potion pocion, int ticks, int nivel) {
        efectos.add(new PotionEffect(pocion, ticks, nivel));
        func_77848_i();
        return this;
    }

    /** Al terminarse deja un CUENCO vacío (sopas, estofados). */
    public ItemComidaUmbria conCuenco() {
        recipiente = Recipiente.CUENCO;
        func_77625_d(16);
        return this;
    }

    /** Al terminarse deja una BOTELLA vacía (jugos, frascos curativos). Mismo gesto de beber. */
    public ItemComidaUmbria comoBebida() {
        recipiente = Recipiente.BOTELLA;
        func_77625_d(16);
        return this;
    }

    @Override
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        super.func_77849_c(stack, world, player);
        if (!world.field_72995_K) {
            for (PotionEffect efecto : efectos) {
                player.func_70690_d(new PotionEffect(efecto));
            }
        }
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        // La botella se bebe; lo demás, se come.
        return recipiente == Recipiente.BOTELLA ? EnumAction.DRINK : EnumAction.EAT;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entidad) {
        ItemStack resto = super.func_77654_b(stack, world, entidad);
        if (recipiente != Recipiente.NINGUNO && entidad instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entidad;
            // En modo creativo no se deja recipiente.
            if (!player.field_71075_bZ.field_75098_d) {
                ItemStack vacio = new ItemStack(recipiente == Recipiente.CUENCO
                        ? Items.field_151054_z // cuenco
                        : Items.field_151069_bo); // botella de cristal vacía
                if (resto.func_190926_b()) {
                    return vacio;
                }
                // Quedan raciones: el vacío pasa al inventario, y si no cabe, al suelo.
                if (!player.field_71071_by.func_70441_a(vacio)) {
                    player.func_71019_a(vacio, false);
                }
            }
        }
        return resto;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return nombre;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        tooltip.add(color + descripcion);
    }
}
