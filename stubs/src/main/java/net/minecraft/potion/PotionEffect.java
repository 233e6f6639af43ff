// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.potion;

/** An effect on an entity: potion, remaining ticks, amplifier (level - 1), ambient. */
public class PotionEffect {
    private final Potion potion;
    private int duration, amplifier;
    private boolean ambient;

    public PotionEffect(Potion potion, int duration) { this(potion, duration, 0); }
    public PotionEffect(Potion potion, int duration, int amplifier) { this(potion, duration, amplifier, false, true); }
    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
    }
    public PotionEffect(PotionEffect other) {
        this(other.potion, other.duration, other.amplifier, other.ambient, true);
    }

    public Potion getPotion() { return potion; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }

    /** Host: merges a new application: a higher amplifier wins; with the same one the longer duration. */
    public void combine(PotionEffect other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
        }
        ambient = other.ambient;
    }

    /** Host: one tick passes; true while time is left. */
    public boolean tick() {
        if (duration > 0) duration--;
        return duration > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PotionEffect)) return false;
        PotionEffect e = (PotionEffect) o;
        return potion == e.potion && duration == e.duration && amplifier == e.amplifier && ambient == e.ambient;
    }
    @Override public int hashCode() { return (potion == null ? 0 : potion.hashCode()) * 31 + duration * 7 + amplifier; }
    @Override public String toString() { return potion + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
