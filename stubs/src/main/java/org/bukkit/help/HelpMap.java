// Stand-in for the Paper server (see README.md): the server's help topics by name; the first topic of a name stays.
package org.bukkit.help;

import java.util.LinkedHashMap;
import java.util.Map;

public class HelpMap {
    private final Map<String, HelpTopic> topics = new LinkedHashMap<>();

    public void addTopic(HelpTopic topic) { topics.putIfAbsent(topic.getName(), topic); }

    public HelpTopic getHelpTopic(String name) { return topics.get(name); }
}
