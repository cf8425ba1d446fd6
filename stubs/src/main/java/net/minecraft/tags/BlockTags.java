// Stand-in: the block tags used here.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public class BlockTags {
    public static final TagKey IMPERMEABLE = create("impermeable");
    public static final TagKey LOGS = create("logs");
    public static final TagKey PLANKS = create("planks");
    public static final TagKey MINEABLE_WITH_PICKAXE = create("mineable/pickaxe");
    public static final TagKey MINEABLE_WITH_AXE = create("mineable/axe");
    public static final TagKey MINEABLE_WITH_SHOVEL = create("mineable/shovel");
    public static final TagKey MINEABLE_WITH_HOE = create("mineable/hoe");

    /**
     * Keys hold only a location here; Minecraft's also name the block registry.
     */
    private static TagKey create(String name) {
        return new TagKey(ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
