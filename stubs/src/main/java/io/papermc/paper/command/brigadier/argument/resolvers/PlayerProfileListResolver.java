// Stand-in for the Paper server (see README.md): resolves a parsed player argument to profiles.
package io.papermc.paper.command.brigadier.argument.resolvers;

import com.destroystokyo.paper.profile.PlayerProfile;
import io.papermc.paper.command.brigadier.CommandSourceStack;
import java.util.Collection;

@FunctionalInterface
public interface PlayerProfileListResolver {
    Collection<PlayerProfile> resolve(CommandSourceStack source);
}
