// Stand-in: the sound categories used here.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
