// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraftforge.fml.common.event;

/** Given to the @Mod class's pre-init @Mod.EventHandler, after the registry events. */
public class FMLPreInitializationEvent {}
