// Stand-in: an aim that hits a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos pos) implements HitResult {
    public BlockPos getBlockPos() {
        return pos;
    }
}
