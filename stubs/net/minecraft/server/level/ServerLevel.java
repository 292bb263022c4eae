// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;

public class ServerLevel {
    public final Map<BlockPos, Blocks.Block> blocks = new HashMap<>();
    private final List<ServerPlayer> players;
    public ServerLevel(List<ServerPlayer> players) { this.players = players; }
    public boolean m_46859_(BlockPos pos) { return !blocks.containsKey(pos); }
    public Blocks.Block m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, new Blocks.Block("air")); }

    public void m_6263_(ServerPlayer except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Every player hears it, the excepted one too and at any distance, unlike Minecraft.
        players.forEach(p -> System.out.println(p.m_6302_() + " hears " + sound.location()));
    }

    public void m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
}
