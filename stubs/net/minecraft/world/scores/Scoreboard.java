// Stand-in for Minecraft's Scoreboard: teams, objectives with their scores, and display slots (1 is the sidebar).
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
    public static class Score {
        public int value;

        public void m_83392_() {
            value++;
        }

        public String toString() {
            return String.valueOf(value);
        }
    }

    public final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
    public final Map<String, Objective> objectives = new LinkedHashMap<>();
    public final Map<Integer, Objective> slots = new HashMap<>();

    public PlayerTeam m_83489_(String name) {
        return teams.get(name);
    }

    public PlayerTeam m_83492_(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team named " + name + " already exists");
        PlayerTeam team = new PlayerTeam(name);
        teams.put(name, team);
        return team;
    }

    public void m_6546_(String player, PlayerTeam team) {
        team.members.add(player);
    }

    public void m_83475_(PlayerTeam team) {
        teams.remove(team.name);
    }

    public Objective m_83477_(String name) {
        return objectives.get(name);
    }

    public Objective m_83436_(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective named " + name + " already exists");
        Objective objective = new Objective(name, displayName, new LinkedHashMap<>());
        objectives.put(name, objective);
        return objective;
    }

    public void m_83502_(Objective objective) {
        objectives.remove(objective.name());
        slots.values().remove(objective);
    }

    public Score m_83471_(String player, Objective objective) {
        return objective.scores().computeIfAbsent(player, p -> new Score());
    }

    public void m_7136_(int slot, Objective objective) {
        slots.put(slot, objective);
    }
}
