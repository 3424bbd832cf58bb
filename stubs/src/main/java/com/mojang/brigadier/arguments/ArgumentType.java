// Stand-in for the Paper server (see README.md): parses one word of a command line into an argument's value.
package com.mojang.brigadier.arguments;

@FunctionalInterface
public interface ArgumentType<T> {
    T parse(String word);
}
