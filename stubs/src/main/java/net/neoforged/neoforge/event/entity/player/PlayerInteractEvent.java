// Stand-in: a player's interaction with a block.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class PlayerInteractEvent extends Event {
    public static class LeftClickBlock extends PlayerInteractEvent {
        private final Player player;
        private final BlockPos pos;

        /**
         * No face, action or cancelling, unlike NeoForge's LeftClickBlock.
         */
        public LeftClickBlock(Player player, BlockPos pos) {
            this.player = player;
            this.pos = pos;
        }

        public Player getEntity() {
            return player;
        }

        public BlockPos getPos() {
            return pos;
        }
    }
}
