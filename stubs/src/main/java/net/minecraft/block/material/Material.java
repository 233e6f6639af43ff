// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.block.material;

/** What a block is made of, with the flags the game reads. */
public class Material {
    //                                                 solid  liquid replace moves  transl tool
    public static final Material AIR = new Material(false, false, true, false, true, false);
    public static final Material field_151577_b = new Material(true, false, false, true, false, false); // GRASS
    public static final Material field_151578_c = new Material(true, false, false, true, false, false); // GROUND
    public static final Material field_151575_d = new Material(true, false, false, true, false, false); // WOOD
    public static final Material field_151576_e = new Material(true, false, false, true, false, true);  // ROCK
    public static final Material field_151586_h = new Material(false, true, true, false, true, false);  // WATER
    public static final Material LAVA = new Material(false, true, true, false, true, false);
    public static final Material field_151584_j = new Material(true, false, false, true, true, false);  // LEAVES
    public static final Material field_151585_k = new Material(false, false, false, false, true, false); // PLANTS
    public static final Material field_151592_s = new Material(true, false, false, true, true, false);  // GLASS
    public static final Material field_151567_E = new Material(false, false, false, false, true, false); // PORTAL
    /** Host: cobweb (solid, does not block movement, needs a tool). */
    public static final Material WEB = new Material(true, false, false, false, false, true);
    /** Host: ladders and other thin fittings. */
    public static final Material CIRCUITS = new Material(false, false, false, false, true, false);
    /** Host: carpets. */
    public static final Material CARPET = new Material(false, false, false, false, true, false);

    private final boolean liquid, replaceable, blocksMovement, translucent, requiresTool;

    public Material(boolean solid, boolean liquid, boolean replaceable, boolean blocksMovement,
                    boolean translucent, boolean requiresTool) {
        this.liquid = liquid;
        this.replaceable = replaceable;
        this.blocksMovement = blocksMovement;
        this.translucent = translucent;
        this.requiresTool = requiresTool;
    }

    public boolean func_76222_j() { return replaceable; }
    public boolean func_76224_d() { return liquid; }
    public boolean func_76230_c() { return blocksMovement; }

    /** Host: blocks movement and does not let light through. */
    public boolean isOpaque() { return !translucent && blocksMovement; }

    /** Host: any hand may harvest it. */
    public boolean isToolNotRequired() { return !requiresTool; }
}
