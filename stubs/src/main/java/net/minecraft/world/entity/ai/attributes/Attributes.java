// Stand-in: the attributes read here.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    BLOCK_INTERACTION_RANGE
}
