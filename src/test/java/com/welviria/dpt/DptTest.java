/*
 * Exercises the mod through one shared launcher by sending it text commands and reading what the
 * game prints. Setup routes stdout and stderr into one buffer, starts the host and places four
 * blocks around the player, who stands at (0.5, 64, 0.5) with a reach of 4.5. Before each test the
 * config file is emptied and reloaded, the swing is released for a tick and the hand is emptied.
 * Every helper clears the buffer first, so an assertion sees only the output of its own batch.
 */
package com.welviria.dpt;

import static net.minecraft.world.level.block.state.BlockState.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Drives the mod through the launcher, built once: NeoForge.EVENT_BUS is static.
class DptTest {
    @TempDir
    static Path dir;
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static Launcher host;
    /**
     * Startup log plus the config file as first written, kept because run clears the buffer and
     * config overwrites the file.
     */
    static String start;

    @BeforeAll
    static void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        System.setErr(System.out);
        host = new Launcher("com.welviria.dpt.main", dir);
        start = out + Files.readString(dir.resolve("dpt-common.toml"));
        // Each block lies two blocks from the player's block along one axis, well inside the 4.5
        // reach: stone's nearest point is about 1.62 from the eyes.
        run("place 2 64 0 stone", "place 0 64 2 glass", "place -2 64 0 dirt", "place 0 64 -2 oak_log");
    }

    @BeforeEach
    void reset() throws Exception {
        // An empty file leaves every value missing, so the load writes all defaults back.
        config("");
        // The tick posts one player tick with the swing off, so a swing left from the last test
        // has ended before this one punches.
        run("release", "tick 1", "hold empty");
    }

    static String run(String... commands) {
        out.reset();
        for (String command : commands) host.run(command);
        return out.toString();
    }

    static int hurts(String... commands) {
        // Counts "hurt " as pieces minus one: a single hurt line splits into an empty head and the
        // rest, giving 1.
        return run(commands).split("hurt ", -1).length - 1;
    }

    static void config(String toml) throws Exception {
        Files.writeString(dir.resolve("dpt-common.toml"), toml);
        host.loadConfigs();
    }

    static boolean pain(BlockState state, String... entries) throws Exception {
        config("painBlocks = [\"" + String.join("\", \"", entries) + "\"]");
        // Position (9, 0, 0) holds air in the level, so any match comes from the state passed in;
        // level and position are given because rules such as [indestructible] need them.
        return Config.isPainBlock(state, host.player.level(), new BlockPos(9, 0, 0));
    }

    @Test
    void startRegistersTheConfigAndWritesItsDefaults() {
        assertSame(Config.SPEC, host.container.configs().get(0).getSpec());
        assertTrue(start.contains("Fully initialized"));
        assertTrue(start.contains("per second.\ndamageAmount = 1.0"));
    }

    @Test
    void configValuesReachThePunchesAndBrokenOnesFallBack() throws Exception {
        config("damageAmount = 2.5\nenableGlassBleeding = false\npainBlocks = [\"minecraft:glass\"]");
        assertTrue(run("punch 0 64 2", "tick 1").startsWith("hurt 2.5 by dpt:punched_that (dpt.punched_that)"));
        assertEquals(0, hurts("release", "tick 1", "punch 2 64 0", "tick 1"));
        config("damageAmount = 20.5\nenableGlassBleeding = \"yes\"\npainBlocks = [1]");
        // Each of the three values is rejected and reverts to its default, so stone matches the
        // default [requires_tool] rule even without a level.
        assertEquals(1.0, Config.damageAmount);
        assertTrue(Config.enableGlassBleeding);
        assertTrue(Config.isPainBlock(STONE, null, null));
    }

    @Test
    void painHurtsAtOnceThenEverySecondUntilReleaseOrLookingAway() throws Exception {
        assertEquals(1, hurts("punch 2 64 0", "tick 1"));
        assertEquals(0, hurts("tick 19"));
        // Hurts land 20 ticks apart: one on the punch tick, 19 quiet ticks, then one on the 20th.
        assertEquals(1, hurts("tick 1"));
        // Player.hurt adds 0.4 to vertical speed on each hit, so a zero here shows the push was
        // undone.
        assertEquals(0, host.player.getDeltaMovement().y());
        assertEquals(2, hurts("punch 0 64 -2", "tick 1", "release", "tick 1", "punch 0 64 -2", "tick 1"));
        assertEquals(1, hurts("look 0 64 2", "tick 1", "look 2 64 0", "tick 1", "punch 2 64 0", "tick 1"));
        // A wooden pickaxe suits stone's mineable tag, so no hurt comes over 45 ticks.
        assertEquals(0, hurts("release", "tick 1", "hold wooden_pickaxe", "punch 2 64 0", "tick 45"));
        config("damageAmount = 0.0");
        assertTrue(run("release", "tick 1", "hold stick", "punch 2 64 0", "tick 1").startsWith("hurt 1.0 "));
    }

    @Test
    void painListRules() throws Exception {
        assertFalse(pain(DIRT, "[requires_tool]") || pain(STONE, "[requires_axe]"));
        assertTrue(pain(STONE, "[requires_tool]") && pain(STONE, "[requires_pickaxe]") && pain(OAK_LOG, "[requires_axe]")
                && pain(DIRT, "[requires_shovel]") && pain(HAY_BLOCK, "[requires_hoe]") && pain(BEDROCK, "[indestructible]"));
        assertFalse(Config.isPainBlock(BEDROCK, host.player.level(), null) || Config.isPainBlock(BEDROCK, null, new BlockPos(9, 0, 0)));
        assertTrue(pain(OAK_PLANKS, "#minecraft:planks") && pain(DIRT, "dirt") && pain(STONE, "!minecraft:dirt", "[requires_tool]"));
        assertFalse(pain(OAK_LOG, "#minecraft:planks") || pain(STONE, "!minecraft:stone", "[requires_tool]")
                || pain(STONE, "[requires_tool]", "!minecraft:stone"));
        // Blank, malformed tag and invalid id entries do not stop the later stone entry from
        // matching.
        assertTrue(pain(STONE, "", "#Not A Tag", "Not A Block", "minecraft:stone"));
    }

    @Test
    void glassWithEmptyHandGivesWitherWhenASwingStarts() throws Exception {
        // Amplifier 0 prints as level 1; 100 ticks are five seconds at 20 ticks per second.
        assertEquals("effect WITHER level 1 for 100 ticks\nsound GLASS_BREAK PLAYERS volume 0.4 pitch 2.0\n", run("punch 0 64 2", "tick 1"));
        assertEquals("", run("tick 5"));
        assertEquals("", run("release", "tick 1", "hold stick", "punch 0 64 2", "tick 1"));
        // Turning to glass mid-swing gives nothing; the swing must start on the glass.
        assertEquals("", run("release", "tick 1", "hold empty", "punch -2 64 0", "tick 1", "look 0 64 2", "tick 1"));
        config("enableGlassBleeding = false");
        assertEquals("", run("release", "tick 1", "punch 0 64 2", "tick 1"));
    }

    @Test
    void configScreenShowsLabelledValues() {
        assertEquals("Damage Amount: 1.0\nEnable Glass Bleeding: true\n"
                + "Pain Blocks: [[requires_tool], [indestructible], #minecraft:logs, #minecraft:planks]\n", run("config"));
    }
}
