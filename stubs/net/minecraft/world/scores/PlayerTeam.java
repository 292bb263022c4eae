// Stand-in for Minecraft's PlayerTeam.
package net.minecraft.world.scores;

import java.util.*;

public class PlayerTeam {
    public final String name;
    public final Set<String> members = new LinkedHashSet<>();
    public Team.Visibility nameTags;
    public Team.CollisionRule collisions;
    public PlayerTeam(String name) { this.name = name; }
    public void m_83346_(Team.Visibility nameTags) { this.nameTags = nameTags; }
    public void m_83344_(Team.CollisionRule collisions) { this.collisions = collisions; }
    public String toString() { return name + members + " name tags " + nameTags + ", collisions " + collisions; }
}
