// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.item;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Spawn egg: the entity id is kept in the stack's EntityTag.id; used on a block it spawns that entity. */
public class ItemMonsterPlacer extends Item {
    /** applyEntityIdToItemStack */
    public static void func_185078_a(ItemStack stack, ResourceLocation id) {
        NBTTagCompound tag = stack.getOrCreateTag();
        NBTTagCompound entityTag = tag.func_74775_l("EntityTag");
        entityTag.setString("id", id.toString());
        tag.func_74782_a("EntityTag", entityTag);
    }

    /** Host (getNamedIdFrom): the entity id of the egg, or null. */
    @Nullable
    public static ResourceLocation getNamedIdFrom(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_74764_b("EntityTag")) return null;
        String id = tag.func_74775_l("EntityTag").getString("id");
        return id.isEmpty() ? null : new ResourceLocation(id);
    }

    /** "item.monsterPlacer.name" + " " + "entity.&lt;entry name&gt;.name", translated. */
    @Override
    public String func_77653_i(ItemStack stack) {
        String s = translate(getUnlocalizedName() + ".name").trim();
        ResourceLocation id = getNamedIdFrom(stack);
        EntityEntry entry = id == null ? null : ForgeRegistries.ENTITIES.getValue(id);
        if (entry != null) s = s + " " + translate("entity." + entry.getName() + ".name");
        return s;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
                                          EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        ResourceLocation id = getNamedIdFrom(stack);
        if (id == null) return EnumActionResult.FAIL;
        // Unlike Minecraft's spawn egg, this stub makes no canPlayerEdit check and does not set a
        // clicked mob spawner to the egg's entity; it always spawns beside the clicked face.
        if (world.field_72995_K) return EnumActionResult.SUCCESS;
        BlockPos p = pos.func_177972_a(facing);
        Entity e = EntityList.func_188429_b(id, world);
        if (e == null) return EnumActionResult.FAIL;
        // Unlike Minecraft, the stub gives the new entity neither the stack's custom name nor the
        // rest of its EntityTag data.
        e.func_70012_b(p.func_177958_n() + 0.5D, p.func_177956_o(), p.func_177952_p() + 0.5D, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
        if (e instanceof EntityLiving) ((EntityLiving) e).func_180482_a(world.func_175649_E(new BlockPos(e)), null);
        world.func_72838_d(e);
        if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }
}
