// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.Function;

public record IntegerArgumentType(int minimum) implements Function<String, Integer> {
    public static IntegerArgumentType integer(int minimum) { return new IntegerArgumentType(minimum); }
    public static int getInteger(CommandDispatcher.Context<?> context, String name) { return (Integer) context.arguments().get(name); }

    public Integer apply(String word) {
        // Bad words throw unchecked exceptions; Brigadier throws CommandSyntaxException.
        int value = Integer.parseInt(word);
        if (value < minimum) throw new IllegalArgumentException(value + " is below " + minimum);
        return value;
    }
}
