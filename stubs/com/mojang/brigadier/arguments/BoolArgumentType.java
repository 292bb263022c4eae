// Stand-in for Brigadier's BoolArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.Function;

public class BoolArgumentType implements Function<String, Boolean> {
    public static BoolArgumentType bool() { return new BoolArgumentType(); }
    public static boolean getBool(CommandDispatcher.Context<?> context, String name) { return (Boolean) context.arguments().get(name); }

    public Boolean apply(String word) {
        // Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
        if (!word.matches("true|false")) throw new IllegalArgumentException("Expected true or false, found " + word);
        return word.equals("true");
    }
}
