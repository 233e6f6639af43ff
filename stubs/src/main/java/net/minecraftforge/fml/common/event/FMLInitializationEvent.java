// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fml.common.event;

/** Given to the @Mod class's init @Mod.EventHandler, after pre-init. */
public class FMLInitializationEvent {}
