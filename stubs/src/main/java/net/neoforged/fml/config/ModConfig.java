// Stand-in: a mod's config and its file.
package net.neoforged.fml.config;

import java.nio.file.Path;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(ModConfig.Type type, ModConfigSpec spec, String modId) {
    public enum Type { COMMON }

    public ModConfigSpec getSpec() {
        return spec;
    }

    /**
     * Loads once; NeoForge also reloads on file edits.
     */
    public void load(Path configFolder) {
        spec.load(configFolder.resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
