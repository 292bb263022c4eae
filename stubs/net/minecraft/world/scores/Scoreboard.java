// Stand-in for Minecraft's Scoreboard.
package net.minecraft.world.scores;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
    public static class Score extends AtomicInteger {
        public void m_83392_() { incrementAndGet(); }
    }

    public final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
    public final Map<String, Objective> objectives = new LinkedHashMap<>();
    public final Map<Integer, Objective> slots = new HashMap<>();

    public PlayerTeam m_83489_(String name) { return teams.get(name); }

    public PlayerTeam m_83492_(String name) {
        if (teams.putIfAbsent(name, new PlayerTeam(name)) != null) throw new IllegalArgumentException(name + " exists");
        return teams.get(name);
    }

    /**
     * Keeps the player in any earlier team; Minecraft removes it from that team first.
     */
    public void m_6546_(String player, PlayerTeam team) { team.members.add(player); }
    public void m_83475_(PlayerTeam team) { teams.remove(team.name); }
    public Objective m_83477_(String name) { return objectives.get(name); }

    public Objective m_83436_(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType) {
        if (objectives.putIfAbsent(name, new Objective(name, displayName, new LinkedHashMap<>())) != null) throw new IllegalArgumentException(name + " exists");
        return objectives.get(name);
    }

    public void m_83502_(Objective objective) {
        objectives.remove(objective.name());
        slots.values().remove(objective);
    }

    public Score m_83471_(String player, Objective objective) { return objective.scores().computeIfAbsent(player, p -> new Score()); }
    public void m_7136_(int slot, Objective objective) { slots.put(slot, objective); }
}
