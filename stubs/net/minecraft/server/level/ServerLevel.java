// Stand-in for Minecraft's ServerLevel: a map of the blocks that are not air, and the sounds its players hear.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;

public class ServerLevel {
    public final Map<BlockPos, Blocks.Block> blocks = new HashMap<>();
    private final List<ServerPlayer> players;

    public ServerLevel(List<ServerPlayer> players) {
        this.players = players;
    }

    public boolean m_46859_(BlockPos pos) {
        return !blocks.containsKey(pos);
    }

    public Blocks.Block m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, new Blocks.Block("air"));
    }

    public void m_6263_(ServerPlayer except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (ServerPlayer p : players) {
            double dx = p.m_20185_() - x, dy = p.m_20186_() - y, dz = p.m_20189_() - z;
            if (dx * dx + dy * dy + dz * dz <= 16 * 16) System.out.println(p.m_6302_() + " hears " + sound);
        }
    }

    public void m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }
}
