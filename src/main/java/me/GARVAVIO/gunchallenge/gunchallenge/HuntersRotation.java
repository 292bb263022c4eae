/*
 * Runs a timed rotation challenge on a Forge server. Operators start and stop it with the hr
 * command tree. While it is active, a server-tick handler counts ticks toward a swap interval. All
 * handlers share instance fields: the tick counter, the interval, the radius, a centre taken from
 * the starting player, the hunter's UUID and the teleport switch. Each full interval shifts
 * main-hand items one place along the player list, passes the hunter role to the next player and
 * relocates everyone around the centre. An attack handler shields the hunter and turns lethal hits
 * on others into a counted death plus relocation.
 */
package me.GARVAVIO.gunchallenge.gunchallenge;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetExperiencePacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(HuntersRotation.MODID)
public class HuntersRotation {
    public static final String MODID = "hunters_rotation";
    /**
     * Start creates this team if needed and sets its visibility and collision rules to NEVER; stop
     * removes it.
     */
    private static final String TEAM_NAME = "hr_hidden_names";

    /**
     * Ticks elapsed in the current interval; start, stop and each rotation reset it to zero.
     */
    private int timer = 0;
    /**
     * The default 200 is 10 seconds at 20 ticks per second; start overwrites it with seconds * 20.
     */
    private int swapTimeTicks = 200;
    /**
     * Half-width of the square teleport area around centerPos; the start command only accepts
     * values of 5 or more.
     */
    private int currentRadius = 20;
    private boolean active = false;
    /**
     * Stays null until start picks a hunter, and stays null if start ran with nobody online, so
     * then no player counts as hunter.
     */
    private UUID hunterUUID = null;
    /**
     * Set only by the start command, from the executing player's position; while it is null,
     * teleportSafe returns at once.
     */
    private BlockPos centerPos = null;
    private final Random random = new Random();
    private boolean teleportEnabled = true;

    public HuntersRotation() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Looks up a sound by path under the minecraft namespace in the Forge sound registry.
     */
    private SoundEvent getSound(String name) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", name));
    }

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Sends the greeting on every login, whether or not a challenge is running.
        if (event.getEntity() instanceof ServerPlayer player) {
            player.m_213846_(Component.m_237113_("§8§m---------------------------------------"));
            player.m_213846_(Component.m_237115_("hr.welcome").m_130946_(" §6§lHunters Rotation"));
            player.m_213846_(Component.m_237115_("hr.use_help"));
            player.m_213846_(Component.m_237113_("§8§m---------------------------------------"));
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Builds the hr literal with four subcommands: help, teleport, start and stop; each
        // executor returns 1.
        dispatcher.register(Commands.m_82127_("hr").requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("help").executes(c -> {
                    CommandSourceStack s = c.getSource();
                    s.m_288197_(() -> Component.m_237113_("§8§m---------------------------------------"), false);
                    s.m_288197_(() -> Component.m_237113_("§6§lHunters Rotation §8» §7Commands:"), false);
                    s.m_288197_(() -> Component.m_237113_("§e/hr start <sec> <rad> §8- ").m_7220_(Component.m_237115_("hr.cmd.start")), false);
                    s.m_288197_(() -> Component.m_237113_("§e/hr stop            §8- ").m_7220_(Component.m_237115_("hr.cmd.stop")), false);
                    s.m_288197_(() -> Component.m_237113_("§e/hr teleport <t|f>  §8- ").m_7220_(Component.m_237115_("hr.cmd.tp")), false);
                    s.m_288197_(() -> Component.m_237113_("§8§m---------------------------------------"), false);
                    return 1;
                }))
                .then(Commands.m_82127_("teleport").then(Commands.m_82129_("active", BoolArgumentType.bool()).executes(c -> {
                    // Affects later teleports only; switching it off mid-game makes teleportSafe
                    // return at once.
                    teleportEnabled = BoolArgumentType.getBool(c, "active");
                    String color = teleportEnabled ? "§a" : "§c";
                    c.getSource().m_288197_(() -> Component.m_237113_("§7Teleport: ").m_130946_(color + (teleportEnabled ? "ON" : "OFF")), true);
                    return 1;
                })))
                .then(Commands.m_82127_("start").then(Commands.m_82129_("sec", IntegerArgumentType.integer(1))
                        .then(Commands.m_82129_("rad", IntegerArgumentType.integer(5)).executes(c -> {
                            // Start needs a player source; for a null source nothing changes, yet
                            // the command still returns 1.
                            ServerPlayer player = c.getSource().m_230896_();
                            if (player != null) {
                                // Centre and radius are set before startChallenge because its
                                // teleportSafe calls read them.
                                centerPos = player.m_20183_();
                                currentRadius = IntegerArgumentType.getInteger(c, "rad");
                                startChallenge(c.getSource().m_81377_(), IntegerArgumentType.getInteger(c, "sec"));
                                c.getSource().m_288197_(() -> Component.m_237115_("hr.started"), true);
                            }
                            return 1;
                        }))))
                .then(Commands.m_82127_("stop").executes(c -> {
                    stopChallenge(c.getSource().m_81377_());
                    c.getSource().m_288197_(() -> Component.m_237115_("hr.stopped"), true);
                    return 1;
                }))
        );
    }

    private void startChallenge(MinecraftServer server, int seconds) {
        // For example, 30 seconds becomes 600 ticks; the argument rule keeps sec at 1 or more.
        swapTimeTicks = seconds * 20;
        timer = 0;
        active = true;
        Scoreboard sb = server.m_129896_();
        PlayerTeam team = sb.m_83489_(TEAM_NAME);
        // Reuses an existing team of that name, so starting twice does not try to create a
        // duplicate.
        if (team == null) team = sb.m_83492_(TEAM_NAME);
        team.m_83346_(Team.Visibility.NEVER);
        team.m_83344_(Team.CollisionRule.NEVER);
        List<ServerPlayer> players = server.m_6846_().m_11314_();
        if (!players.isEmpty()) {
            // Picks the hunter at random from the online list.
            hunterUUID = players.get(random.nextInt(players.size())).m_20148_();
            for (ServerPlayer p : players) {
                p.m_143403_(GameType.SURVIVAL);
                p.m_21153_(20.0f);
                sb.m_6546_(p.m_6302_(), team);
                teleportSafe(p);
            }
        }
        // Runs after the players are placed; it creates the deaths objective only if it is
        // missing.
        setupScoreboard(server);
    }

    private void stopChallenge(MinecraftServer server) {
        active = false;
        timer = 0;
        Scoreboard sb = server.m_129896_();
        PlayerTeam team = sb.m_83489_(TEAM_NAME);
        // The null checks let stop run even when no challenge was started.
        if (team != null) sb.m_83475_(team);
        Objective obj = sb.m_83477_("deaths");
        if (obj != null) sb.m_83502_(obj);
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            // Clears the countdown fields that onTick writes, and sends a zeroed experience packet
            // so the client bar also empties.
            p.f_36078_ = 0;
            p.f_36080_ = 0;
            p.f_8906_.m_9829_(new ClientboundSetExperiencePacket(0, 0, 0));
            p.m_143403_(GameType.CREATIVE);
            p.m_21219_();
        }
    }

    private void teleportSafe(ServerPlayer player) {
        if (!teleportEnabled || centerPos == null) return;
        ServerLevel level = player.m_284548_();
        // Tries up to 50 random columns in the square of side 2 * radius around the centre; for
        // example, centre x 100 and radius 20 give x in [80, 120).
        for (int i = 0; i < 50; i++) {
            double nx = centerPos.m_123341_() + (random.nextDouble() * currentRadius * 2) - currentRadius;
            double nz = centerPos.m_123343_() + (random.nextDouble() * currentRadius * 2) - currentRadius;
            // Scans each column from 10 below to 14 above the centre height and takes the first Y
            // where both stacked positions pass m_46859_, while the block below fails it and is
            // not Blocks.f_50375_.
            for (int yOffset = -10; yOffset < 15; yOffset++) {
                // The (int) cast truncates toward zero, so negative coordinates move up: -3.7
                // becomes -3.
                BlockPos checkPos = new BlockPos((int)nx, centerPos.m_123342_() + yOffset, (int)nz);
                if (level.m_46859_(checkPos) && level.m_46859_(checkPos.m_7494_()) &&
                        !level.m_8055_(checkPos.m_7495_()).m_60713_(Blocks.f_50375_) &&
                        !level.m_46859_(checkPos.m_7495_())) {
                    // Adds 0.5 to land in the block's middle and keeps the player's current
                    // rotation.
                    player.m_8999_(level, checkPos.m_123341_() + 0.5, checkPos.m_123342_(), checkPos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
                    return;
                }
            }
        }
        // No safe spot found: move near the center at the current height
        player.m_8999_(level, centerPos.m_123341_() + random.nextDouble() * currentRadius, player.m_20186_(),
                centerPos.m_123343_() + random.nextDouble() * currentRadius, player.m_146908_(), player.m_146909_());
    }

    @SubscribeEvent
    public void onTick(TickEvent.ServerTickEvent event) {
        // Acts only in the END phase, so the counter advances once per server tick.
        if (!active || event.phase != TickEvent.Phase.END) return;
        timer++;
        List<ServerPlayer> players = event.getServer().m_6846_().m_11314_();
        // Whole seconds left, truncated: with an interval of 200 and timer 150, remaining is 2 and
        // progress is 0.25.
        int remaining = (swapTimeTicks - timer) / 20;
        float progress = 1.0f - ((float) timer / swapTimeTicks);
        for (ServerPlayer p : players) {
            // The XP bar shows the countdown until the next swap
            p.f_36078_ = Math.max(0, remaining);
            p.f_36080_ = Math.max(0f, progress);
            p.f_8906_.m_9829_(new ClientboundSetExperiencePacket(p.f_36080_, p.f_36079_, p.f_36078_));
            boolean isHunter = p.m_20148_().equals(hunterUUID);
            // The last 60 ticks of each interval; within them a click plays on every tick
            // divisible by 20.
            boolean isWarning = timer > (swapTimeTicks - 60);
            if (isWarning) {
                p.m_5661_(Component.m_237115_("hr.warning"), true);
                if (timer % 20 == 0) p.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), getSound("ui.button.click"), SoundSource.PLAYERS, 1.0f, 1.5f);
            } else {
                p.m_5661_(Component.m_237115_(isHunter ? "hr.hunter" : "hr.survive"), true);
            }
            if (isHunter) {
                // Each effect lasts 40 ticks and is reapplied every tick, so it lapses within 40
                // ticks once reapplication stops.
                p.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 1, false, false));
                // Particles spawn every fifth tick, at two per burst.
                if (timer % 5 == 0) p.m_284548_().m_8767_(ParticleTypes.f_123744_, p.m_20185_(), p.m_20186_() + 0.5, p.m_20189_(), 2, 0.1, 0.1, 0.1, 0.05);
            } else {
                p.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40, 0, false, false));
            }
        }
        // Checked after the display loop, so the final tick shows 0 seconds and empty progress
        // before the swap.
        if (timer >= swapTimeTicks) {
            timer = 0;
            performRotation(players);
        }
    }

    @SubscribeEvent
    public void onPlayerDamage(LivingAttackEvent event) {
        // Only players are handled, and only while a challenge is active.
        if (!active || !(event.getEntity() instanceof ServerPlayer victim)) return;
        if (hunterUUID != null && victim.m_20148_().equals(hunterUUID)) {
            // Every attack on the hunter is cancelled, whatever its amount.
            event.setCanceled(true);
        } else {
            // A lethal hit is cancelled and counted as a death instead
            if (victim.m_21223_() <= event.getAmount()) {
                event.setCanceled(true);
                victim.m_21153_(20.0f);
                Scoreboard sb = victim.f_8924_.m_129896_();
                Objective obj = sb.m_83477_("deaths");
                // The deaths score is increased only if the objective exists.
                if (obj != null) sb.m_83471_(victim.m_6302_(), obj).m_83392_();
                teleportSafe(victim);
                victim.m_9236_().m_6263_(null, victim.m_20185_(), victim.m_20186_(), victim.m_20189_(), getSound("block.note_block.pling"), SoundSource.PLAYERS, 1.0f, 2.0f);
            }
        }
    }

    private void setupScoreboard(MinecraftServer server) {
        Scoreboard sb = server.m_129896_();
        // Creates the objective only when it is missing, then passes it to m_7136_ with slot 1.
        if (sb.m_83477_("deaths") == null) {
            sb.m_83436_("deaths", ObjectiveCriteria.f_83590_, Component.m_237115_("hr.deaths"), ObjectiveCriteria.RenderType.INTEGER);
        }
        sb.m_7136_(1, sb.m_83477_("deaths"));
    }

    private void performRotation(List<ServerPlayer> players) {
        // With fewer than two players no items move, the hunter stays and nobody is teleported.
        if (players.size() < 2) return;
        // Copies the first stack before it is overwritten; with A, B and C holding 1, 2 and 3,
        // they end holding 2, 3 and 1.
        ItemStack first = players.get(0).m_21205_().m_41777_();
        for (int i = 0; i < players.size() - 1; i++) {
            players.get(i).m_21008_(InteractionHand.MAIN_HAND, players.get(i + 1).m_21205_().m_41777_());
        }
        players.get(players.size() - 1).m_21008_(InteractionHand.MAIN_HAND, first);
        for (int i = 0; i < players.size(); i++) {
            // The hunter role passes to the next player in list order and wraps at the end; if no
            // UUID matches, it stays unchanged.
            if (players.get(i).m_20148_().equals(hunterUUID)) {
                hunterUUID = players.get((i + 1) % players.size()).m_20148_();
                break;
            }
        }
        // Relocation happens after the items and role change, so a sound plays at each player's
        // new position.
        for (ServerPlayer p : players) {
            teleportSafe(p);
            p.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), getSound("block.note_block.bass"), SoundSource.PLAYERS, 1.0f, 0.5f);
        }
    }
}
