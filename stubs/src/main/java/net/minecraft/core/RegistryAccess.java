// Stand-in: damage types, read from data/<namespace>/damage_type/<path>.json.
package net.minecraft.core;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    /**
     * Returns itself here; Minecraft returns the registry for the key.
     */
    public RegistryAccess registryOrThrow(ResourceKey<DamageType> registry) {
        return this;
    }

    public Holder<DamageType> getHolderOrThrow(ResourceKey<DamageType> key) {
        InputStream in = RegistryAccess.class.getResourceAsStream(
                "/data/" + key.location().namespace() + "/" + key.registry().path() + "/" + key.location().path() + ".json");
        if (in == null) throw new IllegalStateException("Missing " + key);
        return new Holder<>(key, new Gson().fromJson(new InputStreamReader(in), DamageType.class));
    }
}
