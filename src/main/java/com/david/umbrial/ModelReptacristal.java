package com.david.umbrial;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Reptacristal: salamandra de seis patas con las tres fases de postura. */
@SideOnly(Side.CLIENT)
public class ModelReptacristal extends ModelBase
{
    private final ModelRenderer body, head, mandL, mandR, tail, tailTip;
    private final ModelRenderer[] legs = new ModelRenderer[6];
    /** cresta dorsal: [0]=central alta, [1..5]=menores */
    private final ModelRenderer[] spines = new ModelRenderer[6];

    public ModelReptacristal()
    {
        field_78090_t = 64;
        field_78089_u = 64;

        body = new ModelRenderer(this, 0, 0);
        body.func_78789_a(-5F, -3F, -6F, 10, 6, 12);
        body.func_78793_a(0F, 18F, 0F);

        // cabeza estrecha (anfibio alargado) con mandíbula
        head = new ModelRenderer(this, 0, 18);
        head.func_78789_a(-3F, -2.5F, -5F, 6, 5, 5);
        head.func_78793_a(0F, 18.5F, -5.5F);
        mandL = new ModelRenderer(this, 24, 18);
        mandL.func_78789_a(-0.5F, 0F, -3F, 1, 1, 3);
        mandL.func_78793_a(1.5F, 1F, -4.5F);
        mandR = new ModelRenderer(this, 24, 18);
        mandR.func_78789_a(-0.5F, 0F, -3F, 1, 1, 3);
        mandR.func_78793_a(-1.5F, 1F, -4.5F);
        head.func_78792_a(mandL);
        head.func_78792_a(mandR);

        // cola larga
        tail = new ModelRenderer(this, 24, 24);
        tail.func_78789_a(-2F, -2F, 0F, 4, 4, 5);
        tail.func_78793_a(0F, 18.5F, 5.5F);
        tailTip = new ModelRenderer(this, 44, 24);
        tailTip.func_78789_a(-1.5F, -1.5F, 0F, 3, 3, 6);
        tailTip.func_78793_a(0F, 0F, 5F);
        tail.func_78792_a(tailTip);

        // seis patas ABIERTAS a los lados
        for (int i = 0; i < 6; i++)
        {
            ModelRenderer p = new ModelRenderer(this, 34, 18);
            boolean izq = (i >= 3);
            p.func_78789_a(izq ? 0F : -9F, -1.5F, -1.5F, 9, 3, 3);
            // colocar la articulación pegada al cuerpo, alternando posición a lo largo
            float z = -3.5F + (i % 3) * 3.5F;
            p.func_78793_a(izq ? 4F : -4F, 20F, z);
            legs[i] = p;
        }
        // cresta: una central más larga + 5 menores
        spines[0] = espina(true, 0F, -0.5F);
        spines[1] = espina(false, 3F, -4F);
        spines[2] = espina(false, -3F, -4F);
        spines[3] = espina(false, 3F, 2.5F);
        spines[4] = espina(false, -3F, 2.5F);
        spines[5] = espina(false, 0F, 4.5F);
        // todas cuelgan del cuerpo
        for (ModelRenderer s : spines) body.func_78792_a(s);
    }

    private ModelRenderer espina(boolean grande, float x, float z)
    {
        ModelRenderer s;
        if (grande)
        {
            s = new ModelRenderer(this, 10, 30);
            s.func_78789_a(-1.5F, -9F, -1.5F, 3, 9, 3);
        }
        else
        {
            s = new ModelRenderer(this, 0, 30);
            s.func_78789_a(-1F, -6F, -1F, 2, 6, 2);
        }
        s.func_78793_a(x, -2.5F, z);
        return s;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                       float netHeadYaw, float headPitch, float scale)
    {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        body.func_78785_a(scale);
        head.func_78785_a(scale);
        tail.func_78785_a(scale);
        for (ModelRenderer p : legs) p.func_78785_a(scale);
    }

    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks,
                                  float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
    {
        final float RAD = 0.017453292F;
        int fase = entity instanceof EntityReptacristal ? ((EntityReptacristal) entity).getFase() : 0;

        head.field_78796_g = netHeadYaw * RAD * 0.6F;
        head.field_78795_f = headPitch * RAD * 0.6F + (fase == 2 ? 0.7F : 0F); // cabeza gacha acechando

        // seis patas abiertas: z = apertura (rotación Z), y = giro adelante/atrás (rotación Y).
        // Las patas levantan y bajan según su desfase.
        float base = 0.6F;
        float[] z = {-base, -base * 0.8F, -base * 0.6F, base, base * 0.8F, base * 0.6F};
        float[] y = { 0.55F, 0.1F, -0.4F, -0.55F, -0.1F, 0.4F}; // giro base de cada pata
        // desfase de cada pata en el paso
        float[] desfase = {0F, (float) Math.PI, (float) Math.PI / 2F, (float) Math.PI, 0F, 1.5F * (float) Math.PI};

        for (int i = 0; i < 6; i++)
        {
            float lado = (i < 3) ? 1F : -1F;
            float zi = z[i], yi = y[i];
            if (fase == 2) zi *= 0.35F;                 // agachado: patas recogidas

            float paso = MathHelper.func_76134_b(limbSwing * 1.3324F + desfase[i]);
            float vaiven = -(paso * 0.4F * limbSwingAmount);    // adelanto/retroceso de la pata
            float alza = Math.abs(MathHelper.func_76126_a(limbSwing * 0.6662F + desfase[i]) * 0.5F) * limbSwingAmount; // levantar

            legs[i].field_78808_h = zi + (i < 3 ? -alza : alza); // se abren un poco al levantarse
            legs[i].field_78796_g = yi + vaiven * lado;
            if (fase == 1) legs[i].field_78808_h += (i < 3 ? 1 : -1) * MathHelper.func_76126_a(ageInTicks * 2.2F + i) * 0.06F; // temblor adrenalina
        }

        // mandíbula: leve vaivén; se abre al atacar y tiembla en la fase 1
        float abre = 0.1F + MathHelper.func_76126_a(ageInTicks * 0.15F) * 0.05F;
        if (field_78095_p > 0F) abre = 0.7F * MathHelper.func_76126_a(field_78095_p * (float) Math.PI);
        else if (fase == 1) abre = 0.35F + MathHelper.func_76126_a(ageInTicks * 1.6F) * 0.25F;
        mandL.field_78796_g = -abre;
        mandR.field_78796_g = abre;

        // cresta nerviosa: se erizan y tiemblan según la fase
        float resp = MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.04F;
        for (int i = 0; i < 6; i++)
        {
            // la central y la trasera quedan rectas; el resto se abren hacia los lados
            float lado = (i == 0 || i == 5) ? 0F : (i % 2 == 1 ? 1F : -1F); // abanico lateral de las medias
            float abrir = 0.22F + resp;
            if (fase == 1) abrir = 0.65F + MathHelper.func_76126_a(ageInTicks * 1.8F + i) * 0.06F; // erectas
            else if (fase == 2) abrir = -0.05F;                                            // planas
            spines[i].field_78808_h = lado * abrir;
            spines[i].field_78795_f = (i == 0 ? -0.05F : (i <= 2 ? -0.35F : 0.15F)) * (fase == 1 ? 1.6F : 1F);
        }

        // cola: alta recta (vigilia), barrida rápida (nervioso), baja (acechando)
        float alta = (fase == 1) ? -1.0F : (fase == 2 ? 0.5F : -0.45F);
        tail.field_78795_f = alta + MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.05F;
        tail.field_78796_g = MathHelper.func_76126_a(ageInTicks * ((fase == 1) ? 1.4F : 0.12F)) * ((fase == 1) ? 0.12F : 0.25F);
        tailTip.field_78795_f = (fase == 1) ? -0.5F : -0.25F + MathHelper.func_76126_a(ageInTicks * 0.13F) * 0.08F;

        // temblor de la FASE 1: vibración rápida del torso y la cabeza,
        // desplazando en X su punto de rotación.
        float tem = (fase == 1) ? MathHelper.func_76126_a(ageInTicks * 2.6F) * 0.35F : 0F;
        body.field_78800_c = tem;
        head.field_78800_c = tem;

        // altura por fase; la cabeza sigue al cuerpo
        body.field_78797_d = (fase == 2) ? 19F : (fase == 1) ? 17.2F : 18F;
        head.field_78797_d = body.field_78797_d + 0.5F;
    }
}
