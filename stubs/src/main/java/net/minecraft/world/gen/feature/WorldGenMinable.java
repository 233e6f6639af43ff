// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world.gen.feature;

import com.google.common.base.Predicate;
import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * An ore vein: a chain of small balls along a random segment through the given place,
 * about {@code count} blocks in all, put only where the predicate accepts the block there.
 */
public class WorldGenMinable {
    private final IBlockState ore;
    private final int count;
    private final Predicate<IBlockState> target;

    public WorldGenMinable(IBlockState ore, int count, Predicate<IBlockState> target) {
        this.ore = ore;
        this.count = count;
        this.target = target;
    }

    public boolean func_180709_b(World world, Random rand, BlockPos pos) {
        double angle = rand.nextDouble() * Math.PI * 2.0;
        double half = count / 8.0;
        // The vein is centred on pos itself, whereas vanilla WorldGenMinable centres it 8 blocks
        // further along x and z.
        double ax = pos.func_177958_n() + 0.5 - Math.cos(angle) * half, bx = pos.func_177958_n() + 0.5 + Math.cos(angle) * half;
        double az = pos.func_177952_p() + 0.5 - Math.sin(angle) * half, bz = pos.func_177952_p() + 0.5 + Math.sin(angle) * half;
        // The ends are shifted in y by -1 to +1 here, whereas vanilla shifts them by -2 to 0.
        double ay = pos.func_177956_o() + rand.nextInt(3) - 1 + 0.5, by = pos.func_177956_o() + rand.nextInt(3) - 1 + 0.5;
        boolean placed = false;
        for (int i = 0; i < count; i++) {
            double f = count <= 1 ? 0.5 : (double) i / (count - 1);
            double cx = ax + (bx - ax) * f, cy = ay + (by - ay) * f, cz = az + (bz - az) * f;
            double r = (0.5 + Math.sin(Math.PI * f) * (count / 16.0 + rand.nextDouble() * count / 16.0)) ;
            int x0 = (int) Math.floor(cx - r), x1 = (int) Math.floor(cx + r);
            int y0 = Math.max(0, (int) Math.floor(cy - r)), y1 = Math.min(255, (int) Math.floor(cy + r));
            int z0 = (int) Math.floor(cz - r), z1 = (int) Math.floor(cz + r);
            for (int x = x0; x <= x1; x++) {
                for (int y = y0; y <= y1; y++) {
                    for (int z = z0; z <= z1; z++) {
                        double dx = x + 0.5 - cx, dy = y + 0.5 - cy, dz = z + 0.5 - cz;
                        if (dx * dx + dy * dy + dz * dz > r * r) continue;
                        BlockPos p = new BlockPos(x, y, z);
                        if (target.apply(world.func_180495_p(p))) {
                            world.func_180501_a(p, ore, 2);
                            placed = true;
                        }
                    }
                }
            }
        }
        // Reports whether any block changed, whereas vanilla generate returns true regardless.
        return placed;
    }
}
