// Stand-in: the effects given here.
package net.minecraft.world.effect;

public enum MobEffects {
    WITHER
}
