// Stand-in: the items a player can hold; a tool suits its mineable tag.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public enum ItemStack {
    EMPTY(null),
    STICK(null),
    WOODEN_PICKAXE(BlockTags.MINEABLE_WITH_PICKAXE),
    WOODEN_AXE(BlockTags.MINEABLE_WITH_AXE),
    WOODEN_SHOVEL(BlockTags.MINEABLE_WITH_SHOVEL),
    WOODEN_HOE(BlockTags.MINEABLE_WITH_HOE);

    private final TagKey mineable;

    ItemStack(TagKey mineable) {
        this.mineable = mineable;
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    /**
     * Only the mineable tag counts here; Minecraft also checks the tool's tier.
     */
    public boolean isCorrectToolForDrops(BlockState state) {
        return mineable != null && state.is(mineable);
    }
}
