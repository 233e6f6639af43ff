// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer.block.statemap;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

/** Maps block states to model locations. */
public interface IStateMapper {
    /** Host: the model location of a state. */
    ModelResourceLocation modelFor(IBlockState state);

    /** Host: the model location of every valid state of the block. */
    default Map<IBlockState, ModelResourceLocation> putStateModelLocations(Block block) {
        Map<IBlockState, ModelResourceLocation> m = new LinkedHashMap<IBlockState, ModelResourceLocation>();
        for (IBlockState s : block.getBlockState().getValidStates()) m.put(s, modelFor(s));
        return m;
    }
}
