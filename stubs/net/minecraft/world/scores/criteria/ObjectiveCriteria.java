// Stand-in for Minecraft's ObjectiveCriteria.
package net.minecraft.world.scores.criteria;

public class ObjectiveCriteria {
    public enum RenderType { INTEGER }
    public static final ObjectiveCriteria f_83590_ = new ObjectiveCriteria();
}
