// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.renderer.block.statemap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

/** Maps block states to model locations. */
public interface IStateMapper {
    /** Host: the model location of a state. */
    ModelResourceLocation modelFor(IBlockState state);
}
