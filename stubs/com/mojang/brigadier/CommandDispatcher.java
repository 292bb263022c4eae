// Stand-in for Brigadier's CommandDispatcher: a tree of literal and argument nodes, walked word by word.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
    public record Context<S>(S getSource, Map<String, Object> arguments) {}

    public static class Node<S> {
        private final String name;
        private final Function<String, ?> type;
        private Predicate<S> requirement = s -> true;
        private final List<Node<S>> children = new ArrayList<>();
        private ToIntFunction<Context<S>> command;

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

    public void register(Node<S> node) {
        root.then(node);
    }

    public int execute(String input, S source) {
        Node<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.split(" ")) {
            node = node.children.stream().filter(n -> (n.type != null || n.name.equals(word)) && n.requirement.test(source))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown or incomplete command: " + input));
            if (node.type != null) arguments.put(node.name, node.type.apply(word));
        }
        if (node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return node.command.applyAsInt(new Context<>(source, arguments));
    }
}
