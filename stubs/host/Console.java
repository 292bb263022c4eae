// Stand-in for the dedicated server's console: loads the mod as the server would, then runs the lines a person types.
package host;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import me.GARVAVIO.gunchallenge.gunchallenge.HuntersRotation;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetExperiencePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;

public class Console {
    public final MinecraftServer server = new MinecraftServer();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Console() throws IOException {
        MinecraftForge.EVENT_BUS = new MinecraftForge.EventBus();
        String modId = HuntersRotation.class.getAnnotation(Mod.class).value();
        try (Reader lang = new InputStreamReader(Console.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Component.LANG.putAll(new Gson().fromJson(lang, Component.LANG.getClass()));
        }
        new HuntersRotation();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        for (int x = -64; x <= 64; x++) {
            for (int z = -64; z <= 64; z++) server.level.blocks.put(new BlockPos(x, 63, z), new Blocks.Block("stone"));
        }
    }

    public static void main(String[] args) throws IOException {
        Console console = new Console();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(console::run);
    }

    public List<ServerPlayer> players() {
        return server.m_6846_().m_11314_();
    }

    public ServerPlayer player(String name) {
        return players().stream().filter(p -> p.m_6302_().equals(name)).findFirst().orElseThrow();
    }

    public void run(String line) {
        String[] words = line.trim().split(" ");
        switch (words[0]) {
            case "join" -> {
                ServerPlayer player = new ServerPlayer(server, words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                players().add(player);
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            }
            case "hold" -> player(words[1]).m_21008_(InteractionHand.MAIN_HAND, new ItemStack(words[2]));
            case "hit" -> {
                ServerPlayer player = player(words[1]);
                LivingAttackEvent attack = new LivingAttackEvent(player, Float.parseFloat(words[2]));
                MinecraftForge.EVENT_BUS.post(attack);
                if (!attack.isCanceled()) player.m_21153_(player.m_21223_() - attack.getAmount());
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
                    players().forEach(p -> p.effects.values().removeIf(e -> --e.duration <= 0));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
                }
            }
            case "list" -> {
                for (ServerPlayer p : players()) {
                    BlockPos pos = p.m_20183_();
                    ClientboundSetExperiencePacket xp = p.f_8906_.last;
                    System.out.printf("%s %s health %s at %d %d %d holding %s xp %d %s bar '%s' effects %s%n", p.m_6302_(), p.gameMode, p.m_21223_(),
                            pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), p.m_21205_().item(), xp.level(), xp.progress(), p.actionBar, p.effects.values());
                }
                Scoreboard scoreboard = server.m_129896_();
                scoreboard.teams.values().forEach(t -> System.out.println("team " + t));
                scoreboard.objectives.values().forEach(o -> System.out.println("objective " + o.name() + " '" + o.displayName() + "' " + o.scores()));
                System.out.println("sidebar " + (scoreboard.slots.containsKey(1) ? scoreboard.slots.get(1).name() : "none"));
            }
            default -> {
                boolean console = line.startsWith("/");
                CommandSourceStack source = console ? new CommandSourceStack(null, server, 4) : new CommandSourceStack(player(words[0]), server, player(words[0]).permission);
                String command = console ? line.substring(1) : line.substring(words[0].length()).trim().substring(1);
                try {
                    dispatcher.execute(command, source);
                } catch (RuntimeException e) {
                    source.m_288197_(() -> Component.m_237113_("§c" + e.getMessage()), false);
                }
            }
        }
    }
}
