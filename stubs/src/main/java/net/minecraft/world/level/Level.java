// Stand-in: the server's world, its blocks and its clock.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private long gameTime;

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public void tick() {
        gameTime++;
    }

    public long getGameTime() {
        return gameTime;
    }

    /**
     * Fixed false; Minecraft's is true on client levels.
     */
    public boolean isClientSide() {
        return false;
    }

    public RegistryAccess registryAccess() {
        return new RegistryAccess();
    }

    /**
     * Prints only; Minecraft sends it to nearby players except the one passed.
     */
    public void playSound(Player player, double x, double y, double z, SoundEvents sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound + " " + source + " volume " + volume + " pitch " + pitch);
    }
}
