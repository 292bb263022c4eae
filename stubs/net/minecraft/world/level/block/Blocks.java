// Stand-in for Minecraft's Blocks: blocks by name, each its own block state.
package net.minecraft.world.level.block;

public class Blocks {
    public record Block(String name) {
        public boolean m_60713_(Block block) {
            return equals(block);
        }
    }

    public static final Block f_50375_ = new Block("f_50375_");
}
