// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/** A thrown entity drawn as its item's sprite (host: the item is kept). */
public class RenderSnowball<T extends Entity> extends Render<T> {
    private static final ResourceLocation BLOCKS_ATLAS = new ResourceLocation("textures/atlas/blocks.png");
    public final Item item;

    public RenderSnowball(RenderManager renderManager, Item item, RenderItem itemRenderer) {
        super(renderManager);
        this.item = item;
    }

    @Override protected ResourceLocation func_110775_a(T entity) { return BLOCKS_ATLAS; }
}
