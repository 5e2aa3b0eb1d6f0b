/*
 * Presses, from a key or a client command, each stone button within three blocks that has an
 * observer directly behind it. Either trigger scans the cube around the player into a shared
 * queue. The end-of-tick handler drains that queue at a throttled pace and simulates a right-click
 * on each button.
 */
package lol.anth.breakerbot3000.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;

import java.util.LinkedList;
import java.util.Queue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.slf4j.LoggerFactory;

public class Breakerbot3000Client implements ClientModInitializer {

    private static KeyMapping PRESS_KEY;
    private long lastPressTime = 0L;
    private static final int COOLDOWN_MS = 50;

    private long lastActivation = 0L;
    /**
     * Minimum gap between accepted key activations: presses at 1000 ms and 1300 ms give one scan,
     * and a press at 1500 ms gives another because the check is >=.
     */
    private static final long KEY_COOLDOWN_MS = 500L;

    private static final String license1 = "© 2026 Jordan Pike. All rights reserved.";
    private static final String license2 = "Redistribution of this file is strictly prohibited and may violate applicable copyright laws.";
    private static final String license3 = "Download only from official sources: https://downloads.example/mod/breaker-bot-3000/";

    @Override
    public void onInitializeClient() {
        // Logs the three notice strings at warn level on each client start.
        LoggerFactory.getLogger("breakerbot").warn(license1);
        LoggerFactory.getLogger("breakerbot").warn(license2);
        LoggerFactory.getLogger("breakerbot").warn(license3);

        PRESS_KEY = KeyMappingHelper.registerKeyMapping(
                new KeyMapping(
                        "breaker bot 3000 - press",
                        InputConstants.Type.KEYSYM,
                        InputConstants.KEY_P,
                        KeyMapping.Category.MISC
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            // --- Keybind activation ---
            while (PRESS_KEY.consumeClick()) {
                long now = System.currentTimeMillis();
                if (now - lastActivation >= KEY_COOLDOWN_MS) {
                    lastActivation = now;
                    pressButtons(client);
                }
            }

            // --- Throttled button queue processing ---
            long now = System.currentTimeMillis();
            // now is fixed for the whole tick, so once a press sets nextPressTime 30 ms ahead the
            // loop ends; at most one position is handled per tick.
            while (!buttonQueue.isEmpty() && now >= nextPressTime) {
                BlockPos pos = buttonQueue.poll();
                // The position is already polled, so without a level it is dropped and the next
                // one is tried.
                if (client.level == null) continue;

                BlockState state = client.level.getBlockState(pos);
                // The block is re-read in case it changed since the scan; one with no facing is
                // skipped but still delays the next press.
                Direction face = getButtonFacing(state);
                if (face != null) simulateClick(client, pos, face);

                // Update next allowed press
                nextPressTime = now + BUTTON_DELAY_MS;
            }
        });

        ClientCommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess) -> registerCommand(dispatcher)
        );
    }

    private void registerCommand(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        // Runs the same scan as the key but skips its cooldown, then replies in chat when a player
        // exists.
        dispatcher.register(ClientCommands.literal("breakers")
                .executes(context -> {

                    Minecraft client = Minecraft.getInstance();
                    pressButtons(client);

                    if (client.player != null) {
                        client.player.sendSystemMessage(Component.literal("*booop*"));
                    }

                    return 1;
                })
        );
    }

    // --- Throttling fields ---
    private final Queue<BlockPos> buttonQueue = new LinkedList<>();
    private long nextPressTime = 0L;
    private static final long BUTTON_DELAY_MS = 30;

    // --- Button pressing logic ---
    private void pressButtons(Minecraft client) {
        if (client.player == null || client.level == null) return;

        // A new scan starts only once the previous batch is fully drained, so no position is
        // queued twice.
        if (buttonQueue.isEmpty()) {
            BlockPos center = client.player.blockPosition();

            // Scans a 7x7x7 cube of 343 positions: standing at (10, 64, 10) covers (7, 61, 7)
            // through (13, 67, 13).
            for (int x = -3; x <= 3; x++) {
                for (int y = -3; y <= 3; y++) {
                    for (int z = -3; z <= 3; z++) {
                        BlockPos pos = center.offset(x, y, z);
                        BlockState state = client.level.getBlockState(pos);

                        if (state.is(Blocks.STONE_BUTTON)) {
                            Direction face = getButtonFacing(state);
                            if (face != null) {
                                // The block checked is the neighbour opposite the facing
                                // direction.
                                BlockState behind = client.level.getBlockState(pos.relative(face.getOpposite()));
                                if (behind.is(Blocks.OBSERVER)) {
                                    buttonQueue.add(pos);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns FACING if present, else HORIZONTAL_FACING, else null for blocks with neither.
     */
    private Direction getButtonFacing(BlockState state) {
        if (state.hasProperty(BlockStateProperties.FACING)) {
            return state.getValue(BlockStateProperties.FACING);
        } else if (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
            return state.getValue(BlockStateProperties.HORIZONTAL_FACING);
        }
        return null;
    }

    private void simulateClick(Minecraft client,
                               BlockPos pos,
                               Direction face) {

        // Aims at the block centre on the given face, with the hit not inside the block, and sends
        // it as a main-hand use, like a right-click.
        Vec3 hitVec = Vec3.atCenterOf(pos);
        BlockHitResult hitResult = new BlockHitResult(
                hitVec,
                face,
                pos,
                false
        );

        if (client.gameMode != null) {
            client.gameMode.useItemOn(
                    client.player,
                    InteractionHand.MAIN_HAND,
                    hitResult
            );
        }
    }
}
