// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
    public record Context<S>(S getSource, Map<String, Object> arguments) {}

    public static class Node<S> {
        final String name;
        final Function<String, ?> type;
        final List<Node<S>> children = new ArrayList<>();
        Predicate<S> requirement = s -> true;
        ToIntFunction<Context<S>> command;

        public Node(String name, Function<String, ?> type) {
            this.name = name;
            this.type = type;
        }

        public Node<S> requires(Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }

        public Node<S> then(Node<S> child) {
            children.add(child);
            return this;
        }

        public Node<S> executes(ToIntFunction<Context<S>> command) {
            this.command = command;
            return this;
        }
    }

    private final Node<S> root = new Node<>(null, null);

    public void register(Node<S> node) { root.then(node); }

    public int execute(String input, S source) {
        var node = root;
        var arguments = new HashMap<String, Object>();
        for (String word : input.split(" ")) {
            // Takes the first fitting child in list order, unlike Brigadier, which prefers a
            // literal that matches the word.
            node = node.children.stream().filter(n -> (n.type != null || n.name.equals(word)) && n.requirement.test(source)).findFirst().orElse(null);
            if (node == null) break;
            if (node.type != null) arguments.put(node.name, node.type.apply(word));
        }
        // Throws an unchecked IllegalArgumentException, unlike Brigadier, which throws
        // CommandSyntaxException.
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown command: " + input);
        return node.command.applyAsInt(new Context<>(source, arguments));
    }
}
