// Stand-in: the registry keys used here.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class Registries {
    /**
     * Null parent here; Minecraft's registry keys sit under root.
     */
    public static final ResourceKey<DamageType> DAMAGE_TYPE = new ResourceKey<>(null, ResourceLocation.fromNamespaceAndPath("minecraft", "damage_type"));
}
