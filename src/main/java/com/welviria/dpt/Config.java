/*
 * Defines a NeoForge config spec with a damage amount, a glass-bleeding toggle and a list of block
 * entries, and copies their values into static fields when the config loads. isPainBlock tests a
 * block state against the copied list, where each entry is a bracketed keyword, a #tag or a block
 * id, and may be negated with a leading '!'. onLoad must run for this spec before the list holds
 * any entries; until then the list is empty and isPainBlock returns false for every block.
 */
package com.welviria.dpt;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Config
{

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Values outside 0.0 to 20.0 are rejected by the spec; the default is 1.0.
     */
    private static final ModConfigSpec.DoubleValue DAMAGE_AMOUNT = BUILDER
            .comment("How much damage (in half hearts) the player takes per second.")
            .translation("dpt.configuration.damageAmount")
            .defineInRange("damageAmount", 1.0, 0.0, 20.0);

    private static final ModConfigSpec.BooleanValue ENABLE_GLASS_BLEEDING = BUILDER
            .comment("Whether punching glass with an empty hand causes Wither.")
            .translation("dpt.configuration.enableGlassBleeding")
            .define("enableGlassBleeding", true);

    /**
     * The validator accepts any String, so entries are only interpreted later, in isPainBlock.
     */
    private static final ModConfigSpec.ConfigValue<List<? extends String>> PAIN_BLOCKS = BUILDER
            .comment(
                    "MASTER LIST of blocks that hurt to punch. Add or remove entries as you see fit.",
                    "Special keywords: [requires_tool], [indestructible], [requires_pickaxe], [requires_axe], etc.",
                    "Block Tags: #minecraft:logs, #minecraft:planks",
                    "Specific Blocks: minecraft:stone, minecraft:bedrock",
                    "Use '!' to negate an entry, e.g., !minecraft:dirt"
            )
            .translation("dpt.configuration.painBlocks")
            .defineList("painBlocks", List.of("[requires_tool]", "[indestructible]", "#minecraft:logs", "#minecraft:planks"), () -> "", obj -> obj instanceof String);

    /**
     * Static fields initialize in textual order, so SPEC must be built after all three values are
     * defined on BUILDER.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * These public copies keep their defaults until onLoad runs, so code reading them before
     * loading sees 1.0 and true.
     */
    public static double damageAmount = 1.0;
    public static boolean enableGlassBleeding = true;
    private static List<? extends String> painBlocks = new ArrayList<>();

    // Registered on the mod event bus by main.
    public static void onLoad(ModConfigEvent event)
    {
        // Comparing by identity makes the handler ignore load events for any other spec.
        if (event.getConfig().getSpec() == SPEC) {
            damageAmount = DAMAGE_AMOUNT.get();
            enableGlassBleeding = ENABLE_GLASS_BLEEDING.get();
            painBlocks = PAIN_BLOCKS.get();
        }
    }

    // A block is a pain block if any entry matches it; a matching negated entry overrides all others.
    public static boolean isPainBlock(BlockState state, @Nullable BlockGetter level, @Nullable BlockPos pos) {
        if (painBlocks == null || painBlocks.isEmpty()) return false;

        // blockId is null when the holder has no registry key; tag and id entries are then
        // skipped, while keyword entries still apply.
        ResourceLocation blockId = state.getBlockHolder().unwrapKey().map(k -> k.location()).orElse(null);
        boolean isPainFound = false;

        for (String entry : painBlocks) {
            if (entry == null || entry.isEmpty()) continue;

            boolean isNegated = entry.startsWith("!");
            String cleanEntry = isNegated ? entry.substring(1) : entry;
            boolean match = false;

            switch (cleanEntry) {
                case "[requires_tool]":
                    match = state.requiresCorrectToolForDrops();
                    break;
                case "[indestructible]":
                    // Requires both level and pos; without them this keyword never matches.
                    match = level != null && pos != null && state.getDestroySpeed(level, pos) < 0;
                    break;
                case "[requires_pickaxe]":
                    match = state.is(net.minecraft.tags.BlockTags.MINEABLE_WITH_PICKAXE);
                    break;
                case "[requires_axe]":
                    match = state.is(net.minecraft.tags.BlockTags.MINEABLE_WITH_AXE);
                    break;
                case "[requires_shovel]":
                    match = state.is(net.minecraft.tags.BlockTags.MINEABLE_WITH_SHOVEL);
                    break;
                case "[requires_hoe]":
                    match = state.is(net.minecraft.tags.BlockTags.MINEABLE_WITH_HOE);
                    break;
                default:
                    // Inside a switch, continue moves on to the next list entry.
                    if (blockId == null) continue;
                    if (cleanEntry.startsWith("#")) {
                        ResourceLocation tagId = ResourceLocation.tryParse(cleanEntry.substring(1));
                        match = tagId != null && state.getTags().anyMatch(t -> t.location().equals(tagId));
                    } else {
                        ResourceLocation entryId = ResourceLocation.tryParse(cleanEntry);
                        match = entryId != null && blockId.equals(entryId);
                    }
                    break;
            }

            if (match) {
                // A matching negated entry wins at whatever position it appears; for example, with
                // ["#minecraft:logs", "!minecraft:oak_log"] an oak log first sets isPainFound,
                // then the second entry returns false.
                if (isNegated) return false;
                isPainFound = true;
            }
        }
        return isPainFound;
    }
}
