// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.util;

/** Whether tooltips are shown in advanced form. */
public interface ITooltipFlag {
}
