// Stand-in for the server's console: loads the mod as the server would, then runs typed lines.
package host;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import me.GARVAVIO.gunchallenge.gunchallenge.HuntersRotation;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;

public class Console {
    public final MinecraftServer server = new MinecraftServer();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Console() {
        MinecraftForge.EVENT_BUS = new MinecraftForge();
        String lang = "/assets/" + HuntersRotation.class.getAnnotation(Mod.class).value() + "/lang/en_us.json";
        Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(Console.class.getResourceAsStream(lang), StandardCharsets.UTF_8), Component.LANG.getClass()));
        new HuntersRotation();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        for (int x = -64; x <= 64; x++) {
            for (int z = -64; z <= 64; z++) server.level.blocks.put(new BlockPos(x, 63, z), new Blocks.Block("stone"));
        }
    }

    public static void main(String[] args) { new BufferedReader(new InputStreamReader(System.in)).lines().forEach(new Console()::run); }
    public ServerPlayer player(String name) { return server.m_6846_().m_11314_().stream().filter(p -> p.m_6302_().equals(name)).findFirst().orElseThrow(); }

    public void run(String line) {
        String[] words = line.split(" ");
        var bus = MinecraftForge.EVENT_BUS;
        switch (words[0]) {
            case "join" -> {
                var player = new ServerPlayer(server, words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                server.m_6846_().m_11314_().add(player);
                bus.post(new PlayerEvent.PlayerLoggedInEvent(player));
            }
            case "hold" -> player(words[1]).m_21008_(InteractionHand.MAIN_HAND, new ItemStack(words[2]));
            case "hit" -> {
                var player = player(words[1]);
                var attack = new LivingAttackEvent(player, Float.parseFloat(words[2]));
                bus.post(attack);
                // Health drops by the full amount, with no armor, invulnerability time or death,
                // all of which Minecraft applies.
                if (!attack.canceled) player.m_21153_(player.m_21223_() - attack.getAmount());
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
                    server.m_6846_().m_11314_().forEach(ServerPlayer::tick);
                    bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
                }
            }
            case "list" -> {
                server.m_6846_().m_11314_().forEach(System.out::println);
                var scoreboard = server.m_129896_();
                System.out.println("teams " + scoreboard.teams.values() + " objectives " + scoreboard.objectives.values() + " sidebar " + scoreboard.slots.get(1));
            }
            default -> {
                // Only a leading slash runs a line as the console; Minecraft's server console
                // takes commands without one.
                ServerPlayer player = line.startsWith("/") ? null : player(words[0]);
                var source = new CommandSourceStack(player, server, player == null ? 4 : player.permission);
                try {
                    dispatcher.execute(line.substring(line.indexOf('/') + 1), source);
                } catch (RuntimeException e) {
                    source.m_288197_(() -> Component.m_237113_("§c" + e.getMessage()), false);
                }
            }
        }
    }
}
