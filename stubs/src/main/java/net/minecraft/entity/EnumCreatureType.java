// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.entity;

import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAmbientCreature;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityWaterMob;

/** The kinds of natural spawns, with the class they spawn and their cap. */
public enum EnumCreatureType {
    MONSTER(IMob.class, 70), CREATURE(EntityAnimal.class, 10), AMBIENT(EntityAmbientCreature.class, 15), WATER_CREATURE(EntityWaterMob.class, 5);

    private final Class<?> creatureClass;
    private final int maxNumberOfCreature;

    EnumCreatureType(Class<?> creatureClass, int max) {
        this.creatureClass = creatureClass;
        this.maxNumberOfCreature = max;
    }

    public Class<?> getCreatureClass() { return creatureClass; }
    public int getMaxNumberOfCreature() { return maxNumberOfCreature; }
}
