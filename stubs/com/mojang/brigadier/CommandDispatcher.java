// Brigadier replacement: runs one-word commands, refuses unknown ones.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import java.util.Map;
import java.util.TreeMap;

public class CommandDispatcher<S> {
    public final Map<String, LiteralArgumentBuilder<S>> commands = new TreeMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.literal, command);
    }

    /**
     * Input must match a literal whole; otherwise this returns 0, where Brigadier throws.
     */
    public int execute(String input, S source) {
        if (!commands.containsKey(input)) {
            System.out.println("Unknown command: /" + input);
            return 0;
        }
        return commands.get(input).command.applyAsInt(source);
    }
}
