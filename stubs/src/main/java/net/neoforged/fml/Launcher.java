// Stand-in, the host: loads a mod as NeoForge does, then plays one player from commands on stdin.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Launcher {
    private final IEventBus modBus = BusBuilder.builder().build();
    private final Path configFolder;
    public final ModContainer container;
    public final ServerPlayer player = new ServerPlayer(new Level());

    public Launcher(String modClass, Path configFolder) throws ReflectiveOperationException {
        this.configFolder = configFolder;
        Class<?> type = Class.forName(modClass);
        container = new ModContainer(type.getAnnotation(Mod.class).value(), new ArrayList<>(), new HashMap<>());
        type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        loadConfigs();
    }

    public void loadConfigs() {
        for (ModConfig config : container.configs()) {
            config.load(configFolder);
            // Posts the same plain event on every load; NeoForge posts ModConfigEvent.Loading
            // first and ModConfigEvent.Reloading after.
            modBus.post(new ModConfigEvent(config));
        }
    }

    public void run(String command) {
        String[] words = command.trim().split("\\s+");
        switch (words[0]) {
            case "place" -> player.level().setBlockAndUpdate(pos(words), BlockState.valueOf(words[4].toUpperCase()));
            case "hold" -> player.mainHandItem = ItemStack.valueOf(words[1].toUpperCase());
            case "look" -> player.aim = pos(words);
            case "punch" -> {
                player.aim = pos(words);
                player.swinging = true;
                // One LeftClickBlock per punch, with no face or action; NeoForge fires it with an
                // action such as START or ABORT.
                NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, player.aim));
            }
            case "release" -> player.swinging = false;
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    player.level().tick();
                    // Only the Post phase is posted; NeoForge posts PlayerTickEvent.Pre before
                    // each Post.
                    NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
                }
            }
            case "config" -> System.out.print(((IConfigScreenFactory) container.extensionPoints().get(IConfigScreenFactory.class))
                    .createScreen(container, null).render());
            default -> System.out.println("unknown command: " + command);
        }
    }

    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher(args[0], Path.of("config"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (!line.isBlank()) launcher.run(line);
        }
    }
}
