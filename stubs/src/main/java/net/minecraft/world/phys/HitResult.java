// Stand-in: what an aim hits; a plain one is a miss.
package net.minecraft.world.phys;

public interface HitResult {
}
