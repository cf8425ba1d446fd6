package com.welviria.dpt;

import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.slf4j.Logger;

// This annotation tells NeoForge this class is our mod's entry point.
@Mod("dpt")
public class main
{
        // The Mod ID.
        public static final String MODID = "dpt";

        private static final Logger LOGGER = LogUtils.getLogger();

        // This is our custom damage type key.
        public static final ResourceKey<DamageType> PUNCHED_THAT = ResourceKey.create(
                Registries.DAMAGE_TYPE,
                ResourceLocation.fromNamespaceAndPath(MODID, "punched_that")
        );

        // Per-player state for mining pain blocks and for tracking swings.
        // The event handlers below will add to and remove from these.
        private final Map<UUID, Long> lastPainBlockDamageTime = new HashMap<>();
        private final Map<UUID, BlockPos> miningPainBlock = new HashMap<>();
        /**
         * Holds the players whose arm was swinging at the end of their previous tick.
         */
        private final Set<UUID> previouslySwinging = new HashSet<>();

        // The constructor is where we register ourselves to the event bus.
        public main(IEventBus modEventBus, ModContainer modContainer)
        {
                // --- Register Config, Config Screen, and its Event Handler ---
                modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

                // Subscribe the config load handler to the mod event bus.
                modEventBus.addListener(Config::onLoad);

                if (FMLEnvironment.dist.isClient()) modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);

                // --- Register our Game Event Handlers ---
                // We listen for interaction and player tick events on the main game event bus.
                NeoForge.EVENT_BUS.addListener(this::onLeftClickBlock);
                NeoForge.EVENT_BUS.addListener(this::onPlayerTick);

                LOGGER.info("DONT PUNCH THAT: Fully initialized and ready to cause pain.");
        }

        /**
         * This event fires when a player starts attacking a block.
         * Used to detect the initial click on a "pain block".
         */
        private void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event)
        {
                // We only care about server-side player interactions.
                if (event.getEntity() instanceof ServerPlayer player) {
                        if (player.level().isClientSide()) return;

                        BlockPos pos = event.getPos();
                        BlockState state = player.level().getBlockState(pos);
                        ItemStack tool = player.getMainHandItem();

                        // Check if it's a pain block, and if our empty hand/tool will cause the pain.
                        if (Config.isPainBlock(state, player.level(), pos) && !tool.isCorrectToolForDrops(state)) {
                                // If we aren't already tracking this block, start tracking it.
                                if (!pos.equals(miningPainBlock.get(player.getUUID()))) {
                                        miningPainBlock.put(player.getUUID(), pos);
                                        // Reset the damage timer so the player can get hurt immediately on the next tick.
                                        lastPainBlockDamageTime.remove(player.getUUID());
                                }
                        }
                }
        }

        /**
         * This event fires at the end of every player's tick.
         * Handles continuous pain damage and glass bleeding.
         */
        private void onPlayerTick(PlayerTickEvent.Post event)
        {
                if (event.getEntity() instanceof ServerPlayer player) {
                        if (player.level().isClientSide()) return;

                        UUID playerUUID = player.getUUID();
                        Level level = player.level();

                        // --- Continuous Damage Logic ---
                        // Check if we are tracking a block for this player.
                        BlockPos targetBlock = miningPainBlock.get(playerUUID);
                        if (targetBlock != null) {
                                boolean stillMiningTarget = false;
                                // Once a block is tracked, only the swing and the aim are checked
                                // here. The held tool and the pain list are not checked again.
                                if (player.swinging) {
                                        // The ray ignores fluids and uses block reach, matching
                                        // what the player could target.
                                        HitResult hitResult = player.pick(player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE), 0.0F, false);
                                        if (hitResult instanceof BlockHitResult blockHit && targetBlock.equals(blockHit.getBlockPos())) {
                                                stillMiningTarget = true;
                                                long currentTime = level.getGameTime();
                                                Long lastDmgTime = lastPainBlockDamageTime.get(playerUUID);

                                                // No timestamp means tracking just started or was
                                                // reset, so damage lands on the first tick without
                                                // waiting.
                                                if (lastDmgTime == null) {
                                                        applyPainDamage(player);
                                                        lastPainBlockDamageTime.put(playerUUID, currentTime);
                                                } else if (currentTime - lastDmgTime >= 20) {
                                                        applyPainDamage(player);
                                                        lastPainBlockDamageTime.put(playerUUID, currentTime);
                                                }
                                        }
                                }
                                // Stopping the swing or looking away drops both entries, so the
                                // next click on any pain block starts over with immediate damage.
                                if (!stillMiningTarget) {
                                        miningPainBlock.remove(playerUUID);
                                        lastPainBlockDamageTime.remove(playerUUID);
                                }
                        }

                        // --- Glass Bleeding Logic ---
                        boolean isCurrentlySwinging = player.swinging;
                        boolean wasSwinging = previouslySwinging.contains(playerUUID);
                        // Acts only on the tick a swing starts, so one punch applies Wither once
                        // rather than on every tick the arm is moving.
                        if (isCurrentlySwinging && !wasSwinging) {
                                // Use the attribute value for block reach
                                double reach = player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE);
                                HitResult hitResult = player.pick(reach, 0.0F, false);
                                if (hitResult instanceof BlockHitResult blockHit) {
                                        BlockPos pos = blockHit.getBlockPos();
                                        BlockState state = player.level().getBlockState(pos);
                                        ItemStack tool = player.getMainHandItem();

                                        // Unlike pain blocks, this needs an empty main hand. Any
                                        // held item, even a wrong tool, prevents it.
                                        if (Config.enableGlassBleeding && state.is(BlockTags.IMPERMEABLE) && tool.isEmpty()) {
                                                // 100 ticks is five seconds of Wither at amplifier
                                                // 0, which is level I.
                                                player.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 0));
                                                player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                                                        SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 0.4F, 2.0F);
                                        }
                                }
                        }
                        // Updated after the check so the next tick compares against this tick's
                        // swing state.
                        if (isCurrentlySwinging) previouslySwinging.add(playerUUID);
                        else previouslySwinging.remove(playerUUID);
                }
        }

        /**
         * Helper method to apply the actual damage to the player.
         */
        private void applyPainDamage(ServerPlayer player) {
                // A configured 0 is treated as the default 1.0, so a tracked pain block always
                // hurts.
                float damage = (float) (Config.damageAmount > 0 ? Config.damageAmount : 1.0);
                // Captured before hurt so the restore below can undo the knockback that hurt
                // applies.
                Vec3 velocity = player.getDeltaMovement();

                // Both lookups throw if the punched_that damage type is missing from the registry.
                // No attacking entity, direct entity or position is attached.
                DamageSource customSource = new DamageSource(
                        player.level().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(PUNCHED_THAT),
                        null, null, null
                );

                player.hurt(customSource, damage);
                // Restore velocity so the damage causes no knockback.
                player.setDeltaMovement(velocity);
        }
}
