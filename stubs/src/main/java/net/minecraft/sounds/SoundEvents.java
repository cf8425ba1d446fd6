// Stand-in: the sounds played here.
package net.minecraft.sounds;

public enum SoundEvents {
    GLASS_BREAK
}
