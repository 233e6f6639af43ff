// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.item.Item;

/** Keeps the item models and block state mappers the mod registers (host readers). */
public class ModelLoader {
    private static final Map<Item, Map<Integer, ModelResourceLocation>> ITEM_MODELS = new LinkedHashMap<Item, Map<Integer, ModelResourceLocation>>();
    private static final Map<Block, IStateMapper> STATE_MAPPERS = new LinkedHashMap<Block, IStateMapper>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        Map<Integer, ModelResourceLocation> m = ITEM_MODELS.get(item);
        if (m == null) ITEM_MODELS.put(item, m = new HashMap<Integer, ModelResourceLocation>());
        m.put(metadata, model);
    }

    public static void setCustomStateMapper(Block block, IStateMapper mapper) { STATE_MAPPERS.put(block, mapper); }

    /** Host: the model set for an item and metadata, or null. */
    public static ModelResourceLocation getModel(Item item, int metadata) {
        Map<Integer, ModelResourceLocation> m = ITEM_MODELS.get(item);
        return m == null ? null : m.get(metadata);
    }

    /** Host: every item given a model, in registration order. */
    public static Map<Item, Map<Integer, ModelResourceLocation>> getItemModels() { return ITEM_MODELS; }

    /** Host: the state mapper set for a block, or null. */
    public static IStateMapper getStateMapper(Block block) { return STATE_MAPPERS.get(block); }
}
