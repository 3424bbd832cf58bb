// Stand-in for the Paper server (see README.md): the argument types the server offers.
package io.papermc.paper.command.brigadier.argument;

import com.destroystokyo.paper.profile.PlayerProfile;
import com.mojang.brigadier.arguments.ArgumentType;
import io.papermc.paper.command.brigadier.argument.resolvers.PlayerProfileListResolver;
import java.util.List;
import org.bukkit.Bukkit;

public final class ArgumentTypes {
    private ArgumentTypes() {}

    /** A player's name; it resolves to that player's profile, or to none for a name never seen. */
    public static ArgumentType<PlayerProfileListResolver> playerProfiles() {
        return name -> source -> {
            PlayerProfile profile = Bukkit.createProfile(name);
            return profile.completeFromCache() ? List.of(profile) : List.of();
        };
    }
}
