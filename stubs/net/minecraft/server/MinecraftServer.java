// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.Scoreboard;

public class MinecraftServer {
    public record PlayerList(List<ServerPlayer> m_11314_) {}
    private final Scoreboard scoreboard = new Scoreboard();
    private final PlayerList players = new PlayerList(new ArrayList<>());
    public final ServerLevel level = new ServerLevel(players.m_11314_());

    public Scoreboard m_129896_() { return scoreboard; }
    public PlayerList m_6846_() { return players; }
}
