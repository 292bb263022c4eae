/*
 * Runs the Hunters Rotation mod end to end through a scripted Console: each test feeds typed lines
 * (joins, held items, hits, ticks and commands), then checks the printed output, the scoreboard
 * and each player's state. JUnit builds a new instance for each test, so every test gets a fresh
 * Console, server, event bus and stone floor at height 63. Most tests call round first, which
 * joins three players in a fixed order that hunter counts through.
 */
package me.GARVAVIO.gunchallenge.gunchallenge;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import host.Console;
import java.io.*;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Scoreboard;
import org.junit.Test;

public class HuntersRotationTest {
    private final Console console = new Console();
    /**
     * The live player list, so players who join later appear here in join order.
     */
    private final List<ServerPlayer> players = console.server.m_6846_().m_11314_();
    private final Scoreboard scoreboard = console.server.m_129896_();

    /**
     * Points System.out at a fresh buffer, so the result holds only what these lines print.
     */
    private String run(String... lines) {
        var out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, UTF_8));
        for (String line : lines) console.run(line);
        return out.toString(UTF_8);
    }

    private String round(String... lines) {
        // alice and bob join with permission 2 and carol with 0; the setup output is dropped.
        run("join alice 2", "join bob 2", "join carol", "hold alice sword", "hold bob bow", "hold carol apple");
        return run(lines);
    }

    /**
     * Steps around the join order from whoever's action bar names HUNTER, so with a hunter at
     * index 2 and step 1 this gives (2+1)%3 = 0; it throws if no bar names HUNTER.
     */
    private ServerPlayer hunter(int step) {
        var hunter = players.stream().filter(p -> p.actionBar.toString().contains("HUNTER")).findFirst().get();
        return players.get((players.indexOf(hunter) + step) % 3);
    }

    @Test
    public void joinShowsTheWelcome() {
        String text = run("join alice");
        assertTrue(text.contains("Welcome to §6§lHunters Rotation") && !text.contains("hr."));
    }

    @Test
    public void helpListsTheCommands() {
        assertTrue(run("/hr help").matches("(?s).*/hr start.*/hr stop.*/hr teleport.*"));
    }

    @Test
    public void teleportOffKeepsPlayersInPlace() {
        String text = round("alice /hr teleport false", "alice /hr start 10 20");
        assertTrue(text.contains("OFF") && !text.contains("teleported"));
    }

    @Test
    public void startPutsEveryoneInTheRoundTwiceButNotWhenRefused() {
        round("/hr start 10 20");
        // Five refusals, each echoed as a red line: carol (permission 0) twice, the arguments 0
        // and 3, and maybe; five separators split into six parts.
        assertEquals(6, run("carol /hr help", "carol /hr start 10 20", "alice /hr start 0 20", "alice /hr start 10 3", "alice /hr teleport maybe").split(": §c").length);
        assertTrue(scoreboard.teams.isEmpty());
        // bob drops to 15 health before the restart, and the checks below show he is back at 20.
        run("alice /hr stop", "hit bob 5", "alice /hr start 10 20");
        assertEquals("[hr_hidden_names[alice, bob, carol] name tags NEVER, collisions NEVER] deaths", scoreboard.teams.values() + " " + scoreboard.slots.get(1).name());
        for (ServerPlayer p : players) {
            assertEquals("SURVIVAL 20.0 64.0", p.gameMode + " " + p.m_21223_() + " " + p.m_20186_());
            // Spawns lie within 20 blocks of the origin on x and z, on top of the floor at 63.
            assertTrue(Math.abs(p.m_20185_()) < 20 && Math.abs(p.m_20189_()) < 20);
        }
        // A start during a running round still reports started.
        assertTrue(run("alice /hr start 10 20").contains("started"));
    }

    @Test
    public void countdownShowsTimeRolesAndWarning() {
        round("alice /hr start 10 20", "tick 100");
        for (ServerPlayer p : players) {
            boolean hunter = p == hunter(0);
            // The hunter has f_19600_ at amplifier 1, everyone else f_19619_ at 0.
            assertEquals(hunter ? 1 : 0, p.effects.get(hunter ? "f_19600_" : "f_19619_").amplifier());
            assertTrue(hunter || p.actionBar.toString().contains("SURVIVE"));
            assertEquals("5 0.5", p.xpBar.level() + " " + p.xpBar.progress());
        }
        // At 150 ticks in, every bar warns of the swap.
        run("tick 50");
        players.forEach(p -> assertTrue(p.actionBar.toString().contains("Swap")));
    }

    @Test
    public void swapPassesItemsAndRoleOneStep() {
        // One tick first, so a hunter shows before next is read.
        round("alice /hr start 10 20", "tick");
        ServerPlayer next = hunter(1);
        assertTrue(run("tick 200").contains("note_block.bass"));
        assertEquals(next, hunter(0));
        // sword, bow, apple become bow, apple, sword: each player now holds what the next player
        // in join order held.
        assertEquals("[bow, apple, sword]", players.stream().map(p -> p.m_21205_().item()).toList().toString());
    }

    @Test
    public void onlyALethalHitInARoundIsCancelledAndCounted() {
        round("hit alice 30");
        // Outside a round the hit lands in full: 20 - 30 = -10.
        assertEquals(-10, players.get(0).m_21223_(), 0);
        run("alice /hr start 10 20", "tick");
        String other = hunter(1).m_6302_();
        run("hit " + hunter(0).m_6302_() + " 30", "hit " + other + " 5");
        // Start heals everyone to 20; the lethal 30 leaves the hunter at 20 and the 5 takes the
        // other to 15, so 35.
        assertEquals(35, hunter(0).m_21223_() + hunter(1).m_21223_(), 0);
        assertTrue(run("hit " + other + " 30").contains("pling"));
        // The lethal hit is undone to 20 health and adds one to that player's deaths score.
        assertEquals("20.0 1", hunter(1).m_21223_() + " " + scoreboard.m_83477_("deaths").scores().get(other));
    }

    @Test
    public void stopEndsTheRound() {
        round("alice /hr start 10 20", "tick 5", "alice /hr stop");
        assertEquals("{} {} {}", scoreboard.teams + " " + scoreboard.objectives + " " + scoreboard.slots);
        players.forEach(p -> assertEquals("CREATIVE 0 0.0 {}", p.gameMode + " " + p.xpBar.level() + " " + p.xpBar.progress() + " " + p.effects));
    }

    @Test
    public void excludedBlockIsNeverStoodOn() {
        var blocks = console.server.level.blocks;
        // Turns the whole floor into f_50375_, then lays stone three blocks above each tile, at
        // 66.
        blocks.replaceAll((pos, block) -> Blocks.f_50375_);
        List.copyOf(blocks.keySet()).forEach(pos -> blocks.put(pos.m_7494_().m_7494_().m_7494_(), new Blocks.Block("stone")));
        round("alice /hr start 10 20");
        // Everyone stands on the raised stone, never on the f_50375_ floor.
        players.forEach(p -> assertEquals(67, p.m_20186_(), 0));
    }

    @Test
    public void lonePlayerKeepsRoleAndItem() {
        run("join alice 2", "hold alice sword", "alice /hr start 10 20");
        // With one player no swap happens, so no bass sound plays by tick 201.
        assertFalse(run("tick 201").contains("bass"));
        assertEquals("sword", hunter(0).m_21205_().item());
    }
}
