// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_230896_, MinecraftServer m_81377_, int permission) {
    public boolean m_6761_(int level) { return permission >= level; }

    /**
     * Ignores broadcast, which Minecraft uses to notify operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        if (m_230896_ != null) m_230896_.m_213846_(message.get());
        else System.out.println("Server: " + message.get());
    }
}
