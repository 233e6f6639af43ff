/*
 * Adds decorative crystals to the standard biped model: three on top of the head and one on each
 * arm. They are attached as children, so they follow whatever head and arm rotations the biped
 * applies.
 */
package com.david.umbrial;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelGuardianUmbrio extends ModelBiped {

    public ModelGuardianUmbrio() {
        // Uses no box inflation and no y offset, with a 64x32 texture.
        super(0.0F, 0.0F, 64, 32);
        // cristales en la cabeza
        field_78116_c.func_78792_a(cristal(56, 16, 2, 6, 2, 0F, -8F, 0F, 0F, 0F));
        // The side crystals sit 2.2 units to either side and roll outward by ±0.4 rad.
        field_78116_c.func_78792_a(cristal(56, 24, 2, 4, 2, -2.2F, -8F, 0.5F, 0F, -0.4F));
        field_78116_c.func_78792_a(cristal(56, 24, 2, 4, 2, 2.2F, -8F, 0.5F, 0F, 0.4F));
        // cristales en los hombros
        field_178723_h.func_78792_a(cristal(56, 24, 2, 4, 2, -0.5F, -2F, 0F, 0F, -0.45F));
        field_178724_i.func_78792_a(cristal(56, 24, 2, 4, 2, 0.5F, -2F, 0F, 0F, 0.45F));
    }

    private ModelRenderer cristal(int us, int vs, int sx, int sy, int sz,
            float ox, float oy, float oz, float rotX, float rotZ) {
        ModelRenderer c = new ModelRenderer(this, us, vs);
        // The box is centred on the pivot in x and z and rises sy units above it, so a pivot at y
        // -8 stands the crystal on top of the biped head.
        c.func_78789_a(-sx / 2F, -sy, -sz / 2F, sx, sy, sz);
        c.func_78793_a(ox, oy, oz);
        c.field_78795_f = rotX;
        c.field_78808_h = rotZ;
        return c;
    }
}
