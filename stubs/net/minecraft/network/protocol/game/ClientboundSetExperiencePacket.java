// Stand-in for Minecraft's ClientboundSetExperiencePacket: the XP bar a client is told to show.
package net.minecraft.network.protocol.game;

public record ClientboundSetExperiencePacket(float progress, int total, int level) {}
