// Stand-in: one player at a fixed spot; the host sets its item, aim and swing.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Player {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    public boolean swinging;
    public ItemStack mainHandItem = ItemStack.EMPTY;
    public BlockPos aim;

    public Player(Level level) {
        this.level = level;
    }

    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public ItemStack getMainHandItem() { return mainHandItem; }
    /**
     * Position is fixed at (0.5, 64, 0.5) here, unlike Minecraft, where it follows the player.
     */
    public double getX() { return 0.5; }
    public double getY() { return 64; }
    public double getZ() { return 0.5; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    /**
     * Every attribute reads 4.5 here; Minecraft looks up the player's value.
     */
    public double getAttributeValue(Attributes attribute) { return 4.5; }

    // The aimed block if it isn't air and lies within range of the eyes.
    public HitResult pick(double range, float partialTick, boolean includeFluids) {
        // Ignores partialTick and includeFluids and tests only the aimed block's nearest point,
        // where Minecraft casts a ray.
        if (aim == null || level.getBlockState(aim) == BlockState.AIR) return new HitResult() {};
        double dx = gap(getX(), aim.x()), dy = gap(getY() + 1.62, aim.y()), dz = gap(getZ(), aim.z());
        return dx * dx + dy * dy + dz * dz <= range * range ? new BlockHitResult(aim) : new HitResult() {};
    }

    private static double gap(double eye, int block) {
        return Math.max(block, Math.min(eye, block + 1)) - eye;
    }

    // A hit also pushes the player back.
    public boolean hurt(DamageSource source, float amount) {
        deltaMovement = new Vec3(deltaMovement.x(), deltaMovement.y() + 0.4, deltaMovement.z());
        System.out.println("hurt " + amount + " by " + source.typeHolder().key().location()
                + " (" + source.typeHolder().value().msgId() + ")");
        return true;
    }

    public boolean addEffect(MobEffectInstance effect) {
        System.out.println("effect " + effect.effect() + " level " + (effect.amplifier() + 1) + " for " + effect.duration() + " ticks");
        return true;
    }
}
