// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.Function;

public class Commands {
    public static CommandDispatcher.Node<CommandSourceStack> m_82127_(String name) { return new CommandDispatcher.Node<>(name, null); }
    public static CommandDispatcher.Node<CommandSourceStack> m_82129_(String name, Function<String, ?> type) { return new CommandDispatcher.Node<>(name, type); }
}
