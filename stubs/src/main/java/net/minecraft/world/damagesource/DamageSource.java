// Stand-in: a hit's damage type and its origin.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public record DamageSource(Holder<DamageType> typeHolder, Player directEntity, Player causingEntity, Vec3 sourcePosition) {
}
