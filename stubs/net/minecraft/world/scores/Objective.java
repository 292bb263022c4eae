// Stand-in for Minecraft's Objective.
package net.minecraft.world.scores;

import java.util.Map;
import net.minecraft.network.chat.Component;

public record Objective(String name, Component displayName, Map<String, Scoreboard.Score> scores) {}
