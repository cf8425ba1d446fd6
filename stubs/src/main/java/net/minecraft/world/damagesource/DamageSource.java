// Stand-in: a hit's damage type and its origin.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;

public record DamageSource(Holder<DamageType> typeHolder, Object directEntity, Object causingEntity, Object sourcePosition) {
}
