// Stand-in: a few vanilla blocks with their real properties.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;

import static net.minecraft.tags.BlockTags.*;

/**
 * Tag lists are partial; vanilla gives these blocks more tags.
 */
public enum BlockState {
    AIR(false, 0F),
    STONE(true, 1.5F, MINEABLE_WITH_PICKAXE),
    BEDROCK(false, -1F),
    DIRT(false, 0.5F, MINEABLE_WITH_SHOVEL),
    OAK_LOG(false, 2F, LOGS, MINEABLE_WITH_AXE),
    OAK_PLANKS(false, 2F, PLANKS, MINEABLE_WITH_AXE),
    HAY_BLOCK(false, 0.5F, MINEABLE_WITH_HOE),
    GLASS(false, 0.3F, IMPERMEABLE);

    private final boolean requiresCorrectToolForDrops;
    private final float destroySpeed;
    private final List<TagKey> tags;

    BlockState(boolean requiresCorrectToolForDrops, float destroySpeed, TagKey... tags) {
        this.requiresCorrectToolForDrops = requiresCorrectToolForDrops;
        this.destroySpeed = destroySpeed;
        this.tags = List.of(tags);
    }

    public Holder<BlockState> getBlockHolder() {
        // New holder each call with a null registry; Minecraft returns the block's built-in
        // holder.
        return new Holder<>(new ResourceKey<>(null, ResourceLocation.fromNamespaceAndPath("minecraft", name().toLowerCase())), this);
    }

    public boolean requiresCorrectToolForDrops() {
        return requiresCorrectToolForDrops;
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return destroySpeed;
    }

    public boolean is(TagKey tag) {
        return tags.contains(tag);
    }

    public Stream<TagKey> getTags() {
        return tags.stream();
    }
}
