// Stand-in: a mod's config values, loaded from TOML with NightConfig.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public record ModConfigSpec(List<ConfigValue<?>> values) {
    // Writes what is missing or breaks its definition back with its default.
    public void load(Path file) {
        file.toAbsolutePath().getParent().toFile().mkdirs();
        try (CommentedFileConfig toml = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
            toml.load();
            for (ConfigValue<?> value : values) {
                if (!value.validator.test(toml.get(value.path))) toml.set(value.path, value.defaultValue);
                toml.setComment(value.path, value.comment);
                value.value = toml.get(value.path);
            }
            toml.save();
        }
    }

    /**
     * No push or pop here, so every path sits at the top level of the file.
     */
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";
        private String translation;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder translation(String key) {
            translation = key;
            return this;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return define(new DoubleValue(), path, defaultValue, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return define(new BooleanValue(), path, defaultValue, o -> o instanceof Boolean);
        }

        /**
         * newElementSupplier is ignored here; NeoForge's config screen uses it to add list
         * elements.
         */
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue,
                Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            return define(new ConfigValue<>(), path, defaultValue, o -> o instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        private <V extends ConfigValue<?>> V define(V value, String path, Object defaultValue, Predicate<Object> validator) {
            value.path = path;
            value.defaultValue = defaultValue;
            value.validator = validator;
            value.comment = comment;
            value.translation = translation;
            comment = "";
            translation = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        String path;
        public String translation;
        String comment;
        Object defaultValue;
        Predicate<Object> validator;
        Object value;

        @SuppressWarnings("unchecked")
        public T get() {
            // Gives null before any load here, where NeoForge throws an IllegalStateException.
            return (T) value;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        @Override
        public Double get() {
            return ((Number) value).doubleValue();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}
