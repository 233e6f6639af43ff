// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

/** A boss bar shown to a set of players. */
public class BossInfoServer extends BossInfo {
    private final List<EntityPlayerMP> players = new ArrayList<>();

    public BossInfoServer(ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
        super(name, color, overlay);
    }

    public void func_186760_a(EntityPlayerMP player) {
        if (!players.contains(player)) {
            players.add(player);
            player.bossBars.add(this);
        }
    }

    public void func_186761_b(EntityPlayerMP player) {
        players.remove(player);
        player.bossBars.remove(this);
    }
}
