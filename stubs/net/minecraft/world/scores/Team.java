// Stand-in for Minecraft's Team.
package net.minecraft.world.scores;

public class Team {
    public enum Visibility { NEVER }
    public enum CollisionRule { NEVER }
}
