// Stand-in for the game client, and the start.
package net.minecraft.client;

import static com.mojang.blaze3d.platform.InputConstants.KEY_P;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback.EVENT;
import static net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK;

import com.mojang.brigadier.CommandDispatcher;
import java.util.HashMap;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Minecraft {
    private static Minecraft instance;
    public Player player = new Player();
    public Level level = new Level();
    public GameMode gameMode = new GameMode();
    private static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();

    public static Minecraft getInstance() {
        return instance;
    }

    public static void main(String[] args) throws Exception {
        load();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) instance.tick(in.nextLine());
        for (int i = 0; i < 20; i++) instance.tick("");
    }

    public static Minecraft load() throws Exception {
        KeyMapping.ALL.clear();
        END_CLIENT_TICK.clear();
        EVENT.clear();
        instance = new Minecraft();
        Scanner json = new Scanner(Minecraft.class.getResourceAsStream("/fabric.mod.json"));
        while (json.findWithinHorizon("\"(main|client)\\W+([\\w.]+)", 0) != null) {
            Object mod = Class.forName(json.match().group(2)).getConstructor().newInstance();
            if (mod instanceof ModInitializer main) main.onInitialize();
            if (mod instanceof ClientModInitializer client) client.onInitializeClient();
        }
        EVENT.forEach(callback -> callback.register(dispatcher, null));
        System.out.println("loaded: key " + KeyMapping.ALL + ", tick listeners " + END_CLIENT_TICK.size()
                + ", commands " + dispatcher.commands.keySet());
        return instance;
    }

    public void tick(String line) throws Exception {
        // Sleeping 50 ms matches one game tick at 20 per second.
        Thread.sleep(50);
        if (line.equals("p")) {
            KeyMapping.click(KEY_P);
        } else if (line.startsWith("/")) {
            // The source is null here, where the game passes a real client command source.
            dispatcher.execute(line.substring(1), null);
        } else if (!line.isEmpty()) {
            Scanner words = new Scanner(line.toUpperCase());
            level.put(new BlockPos(words.nextInt(), words.nextInt(), words.nextInt()),
                    new BlockState(Blocks.valueOf(words.next()), Direction.valueOf(words.next())));
        }
        END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this));
    }

    public static class Player {
        public BlockPos blockPosition() {
            // Always the origin in this stub, unlike the game, which gives the player's own block.
            return new BlockPos(0, 0, 0);
        }

        public void sendSystemMessage(Component message) {
            System.out.println("chat: " + message.text());
        }
    }

    public static class Level extends HashMap<BlockPos, BlockState> {
        public BlockState getBlockState(BlockPos pos) {
            return getOrDefault(pos, new BlockState(Blocks.AIR, null));
        }
    }

    public static class GameMode {
        /**
         * Only prints here; the game sends the use to the server and returns a result.
         */
        public void useItemOn(Player player, InteractionHand hand, BlockHitResult hit) {
            System.out.println("use " + hand + " " + hit);
        }
    }
}
