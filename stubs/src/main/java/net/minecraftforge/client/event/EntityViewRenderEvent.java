// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.client.event;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Events about the view of the camera entity: the block state at its eyes and the fog. */
public class EntityViewRenderEvent extends Event {
    private final IBlockState state;

    public EntityViewRenderEvent(EntityRenderer renderer, Entity entity, IBlockState state, double renderPartialTicks) {
        this.state = state;
    }

    public IBlockState getState() { return state; }

    /** Fog density; used only when a handler cancels the event. */
    public static class FogDensity extends EntityViewRenderEvent {
        private float density;

        public FogDensity(EntityRenderer renderer, Entity entity, IBlockState state, double partialTicks, float density) {
            super(renderer, entity, state, partialTicks);
            this.density = density;
        }

        @Override public boolean isCancelable() { return true; }
        public float getDensity() { return density; }
        public void setDensity(float density) { this.density = density; }
    }

    /** Fog colour; handlers change it. */
    public static class FogColors extends EntityViewRenderEvent {
        private float red, green, blue;

        public FogColors(EntityRenderer renderer, Entity entity, IBlockState state, double partialTicks,
                float red, float green, float blue) {
            super(renderer, entity, state, partialTicks);
            this.red = red; this.green = green; this.blue = blue;
        }

        public float getRed() { return red; }
        public float getGreen() { return green; }
        public float getBlue() { return blue; }
        public void setRed(float v) { red = v; }
        public void setGreen(float v) { green = v; }
        public void setBlue(float v) { blue = v; }
    }
}
