// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public record Block(String name) {
        public boolean m_60713_(Block block) { return equals(block); }
    }

    public static final Block f_50375_ = new Block("f_50375_");
}
