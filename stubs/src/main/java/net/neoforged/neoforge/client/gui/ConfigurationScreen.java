// Stand-in: a mod's config values, labelled through its lang file.
package net.neoforged.neoforge.client.gui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    /**
     * Parent dropped; NeoForge's screen returns to it on close.
     */
    public ConfigurationScreen(ModContainer mod, Screen parent) {
        this.mod = mod;
    }

    @Override
    public String render() {
        // Reads the lang JSON itself rather than the game's loaded language.
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
                ConfigurationScreen.class.getResourceAsStream("/assets/" + mod.modId() + "/lang/en_us.json"))).getAsJsonObject();
        StringBuilder text = new StringBuilder();
        for (ModConfig config : mod.configs()) {
            for (ModConfigSpec.ConfigValue<?> value : config.getSpec().values()) {
                text.append(lang.get(value.translation).getAsString()).append(": ").append(value.get()).append('\n');
            }
        }
        return text.toString();
    }
}
