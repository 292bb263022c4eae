// Stand-in for Minecraft's Team: the rules a team can set.
package net.minecraft.world.scores;

public class Team {
    public enum Visibility { NEVER }

    public enum CollisionRule { NEVER }
}
