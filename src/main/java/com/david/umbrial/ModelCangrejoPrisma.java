/*
 * Builds and animates a crab model on the client. The constructor creates every box through caja
 * and attaches each pincer half to its arm and each lower leg segment to its upper one, so drawing
 * a parent also draws its children. Each render call first poses the parts through
 * setRotationAngles. It then draws either the whole crab or, when soloBrillo is set, only the
 * plate, crest, eyes and arms with their pincers. The pose depends on walk values, age ticks, and
 * whether the entity is an EntityCangrejoPrisma reporting isEnfadado.
 */
package com.david.umbrial;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Cangrejo prismático: caparazón de cristal y pinzas.
 * Flag soloBrillo: solo placa/cresta/ojos/brazos con pinzas (capa brillante).
 */
@SideOnly(Side.CLIENT)
public class ModelCangrejoPrisma extends ModelBase {

    /**
     * Public and read on every render call, so whoever sets it chooses between the full pass and
     * the glow-layer pass; it stays set until changed.
     */
    public boolean soloBrillo;
    private final ModelRenderer cuerpo;
    private final ModelRenderer placa;
    private final ModelRenderer cresta;
    private final ModelRenderer talloI, ojoI, talloD, ojoD;
    private final ModelRenderer brazoI, pinzaIa, pinzaIb, brazoD, pinzaDa, pinzaDb;
    /**
     * Three legs per side, indexed 0 to 2 along z by zPatas; each upper segment in pataI or pataD
     * owns the lower segment at the same index as its child.
     */
    private final ModelRenderer[] pataI = new ModelRenderer[3];
    private final ModelRenderer[] pataIinf = new ModelRenderer[3];
    private final ModelRenderer[] pataD = new ModelRenderer[3];
    private final ModelRenderer[] pataDinf = new ModelRenderer[3];

    public ModelCangrejoPrisma() {
        field_78090_t = 64;
        field_78089_u = 64;

        // caja arguments are texture u and v, box corner, box size, pivot, and mirror; the body
        // box spans y -2.5 to 0.5 around pivot 21.
        cuerpo = caja(0, 0, -5F, -2.5F, -3.5F, 10, 3, 7, 0F, 21F, 0F, false);
        placa = caja(0, 11, -4F, -1F, -2.5F, 8, 1, 5, 0F, 18.5F, 0F, false);
        cresta = caja(0, 18, -1F, -1F, -2F, 2, 1, 4, 0F, 17.5F, 0F, false);

        talloI = caja(36, 0, -0.5F, -2F, -0.5F, 1, 2, 1, 2.5F, 18.5F, -3F, false);
        ojoI = caja(36, 4, -1F, -1.5F, -1F, 2, 2, 2, 2.5F, 16.5F, -3F, false);
        talloD = caja(36, 0, -0.5F, -2F, -0.5F, 1, 2, 1, -2.5F, 18.5F, -3F, true);
        ojoD = caja(36, 4, -1F, -1.5F, -1F, 2, 2, 2, -2.5F, 16.5F, -3F, true);

        brazoI = caja(46, 0, -1F, -1F, -3F, 2, 2, 3, 4.5F, 20F, -3.5F, false);
        // The pincer halves pivot at z -3 from the arm pivot, which is the front end of the arm
        // box (z -3 to 0). The two halves share texture 46,6 and differ only in box x offset (-2
        // vs 0) and mirroring, so they sit side by side and close against each other.
        pinzaIa = caja(46, 6, -2F, -1.5F, -4F, 2, 3, 4, 0F, 0F, -3F, false);
        pinzaIb = caja(46, 6, 0F, -1.5F, -4F, 2, 3, 4, 0F, 0F, -3F, true);
        brazoI.func_78792_a(pinzaIa);
        brazoI.func_78792_a(pinzaIb);

        brazoD = caja(46, 0, -1F, -1F, -3F, 2, 2, 3, -4.5F, 20F, -3.5F, true);
        pinzaDa = caja(46, 6, -2F, -1.5F, -4F, 2, 3, 4, 0F, 0F, -3F, true);
        pinzaDb = caja(46, 6, 0F, -1.5F, -4F, 2, 3, 4, 0F, 0F, -3F, false);
        brazoD.func_78792_a(pinzaDa);
        brazoD.func_78792_a(pinzaDb);

        float[] zPatas = {-2F, 0.5F, 3F};
        for (int i = 0; i < 3; i++) {
            // The left upper segment pivots at x 5 and extends 3 units outward; the right one
            // mirrors this with box x -3 and pivot -5.
            pataI[i] = caja(0, 24, 0F, -0.5F, -0.5F, 3, 1, 1, 5F, 21F, zPatas[i], false);
            // The lower segment pivots at x 3, the outer tip of the upper segment, and hangs 3
            // units down from there.
            pataIinf[i] = caja(10, 24, -0.5F, 0F, -0.5F, 1, 3, 1, 3F, 0F, 0F, false);
            pataI[i].func_78792_a(pataIinf[i]);
            pataD[i] = caja(0, 24, -3F, -0.5F, -0.5F, 3, 1, 1, -5F, 21F, zPatas[i], true);
            pataDinf[i] = caja(10, 24, -0.5F, 0F, -0.5F, 1, 3, 1, -3F, 0F, 0F, true);
            pataD[i].func_78792_a(pataDinf[i]);
            // These ±0.35 rad bends are set only here; setRotationAngles never writes the lower
            // segments, so they keep this bend and simply follow their upper segment.
            pataIinf[i].field_78808_h = -0.35F;
            pataDinf[i].field_78808_h = 0.35F;
        }
    }

    /**
     * The mirror flag is set before addBox because the box reads it when it builds its texture
     * mapping; setting it afterwards would leave the right-side parts unmirrored.
     */
    private ModelRenderer caja(int us, int vs, float x, float y, float z, int sx, int sy, int sz,
            float rx, float ry, float rz, boolean espejo) {
        ModelRenderer r = new ModelRenderer(this, us, vs);
        r.field_78809_i = espejo;
        r.func_78789_a(x, y, z, sx, sy, sz);
        r.func_78793_a(rx, ry, rz);
        return r;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scale) {
        // Posing before any draw lets both branches use the current frame's angles.
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        // The glow pass skips the body, stalks and legs; the pincers still draw because they are
        // children of the arms.
        if (soloBrillo) {
            placa.func_78785_a(scale);
            cresta.func_78785_a(scale);
            ojoI.func_78785_a(scale);
            ojoD.func_78785_a(scale);
            brazoI.func_78785_a(scale);
            brazoD.func_78785_a(scale);
            return;
        }

        cuerpo.func_78785_a(scale);
        placa.func_78785_a(scale);
        cresta.func_78785_a(scale);
        talloI.func_78785_a(scale);
        ojoI.func_78785_a(scale);
        talloD.func_78785_a(scale);
        ojoD.func_78785_a(scale);
        brazoI.func_78785_a(scale);
        brazoD.func_78785_a(scale);
        // Drawing each upper leg also draws its lower segment.
        for (int i = 0; i < 3; i++) {
            pataI[i].func_78785_a(scale);
            pataD[i].func_78785_a(scale);
        }
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scaleFactor, Entity entity) {
        // Any other entity type, including null, is treated as calm.
        boolean enfadado = entity instanceof EntityCangrejoPrisma && ((EntityCangrejoPrisma) entity).isEnfadado();
        // The walk weight is capped at 1: limbSwingAmount 0.3 gives 0.6, and 0.5 or more gives
        // full motion. At 0 the swing and lift vanish, leaving only the idle tremor.
        float mov = Math.min(1F, limbSwingAmount * 2F);
        // patas: vaivén lateral y alzado al andar, leve temblor en reposo
        for (int i = 0; i < 3; i++) {
            // fase escalonada por fila
            float fase = limbSwing * 1.6F + i * 2.1F;
            float vaiven = MathHelper.func_76134_b(fase) * 0.45F * mov;
            // Clamping the negative half of the sine to 0 lifts each leg during only half of its
            // cycle, by up to 0.7 rad.
            float alza = Math.max(0F, MathHelper.func_76126_a(fase)) * 0.7F * mov;
            float quieto = MathHelper.func_76126_a(ageInTicks * 0.09F + i) * 0.03F;
            // The base yaw (i-1)*0.35 fans the legs out: row 0 at -0.35, row 1 at 0, row 2 at
            // 0.35. The right side negates every term so the two sides mirror each other.
            pataI[i].field_78796_g = (i - 1) * 0.35F + vaiven + quieto;
            // There is a 0.1 rad resting tilt, and the lift subtracts from it, so a full lift
            // gives -0.6 on the left and 0.6 on the right.
            pataI[i].field_78808_h = -alza + 0.1F;
            pataD[i].field_78796_g = -(i - 1) * 0.35F - vaiven - quieto;
            pataD[i].field_78808_h = alza - 0.1F;
        }

        // pinzas: balanceo en reposo / abrir-cerrar rápido cuando está enfadado
        float abre;
        if (enfadado) {
            // When angry, both arms pitch up by 0.9 rad and yaw slightly inward.
            brazoI.field_78795_f = -0.9F;
            brazoD.field_78795_f = -0.9F;
            brazoI.field_78796_g = 0.15F;
            brazoD.field_78796_g = -0.15F;
            // The opening swings between 0 and 0.7 rad at a fast rate.
            abre = 0.35F + 0.35F * MathHelper.func_76126_a(ageInTicks * 0.9F);
        } else {
            // Pitch must be reset here because the angry branch leaves -0.9 on the same renderers.
            brazoI.field_78795_f = 0F;
            brazoD.field_78795_f = 0F;
            // balanceo lento en reposo
            brazoI.field_78796_g = 0.3F + MathHelper.func_76126_a(ageInTicks * 0.07F) * 0.1F;
            // The 1.7 rad phase offset keeps the right arm from swaying in step with the left.
            brazoD.field_78796_g = -0.3F - MathHelper.func_76126_a(ageInTicks * 0.07F + 1.7F) * 0.1F;
            // This is a product of two clamped sines, so the opening rests at 0.2 and only widens
            // while both sines are positive, up to 0.45.
            abre = 0.2F + 0.25F * Math.max(0F, MathHelper.func_76126_a(ageInTicks * 0.11F))
                    * Math.max(0F, MathHelper.func_76126_a(ageInTicks * 0.31F));
        }
        // The halves of each pair get opposite yaw so they open symmetrically; both claws share
        // the same value.
        pinzaIa.field_78796_g = abre;
        pinzaIb.field_78796_g = -abre;
        pinzaDa.field_78796_g = abre;
        pinzaDb.field_78796_g = -abre;

        // ojos: balanceo de ojos y tallos
        ojoI.field_78808_h = MathHelper.func_76126_a(ageInTicks * 0.15F) * 0.12F;
        ojoD.field_78808_h = MathHelper.func_76126_a(ageInTicks * 0.15F + 2F) * 0.12F;
        // The stalks copy the eye roll so each eye and its stalk tilt together; the right eye runs
        // 2 rad behind the left.
        talloI.field_78808_h = ojoI.field_78808_h;
        talloD.field_78808_h = ojoD.field_78808_h;
    }
}
