// Stand-in for the Paper server (see README.md): an attribute of a living entity.
package org.bukkit.attribute;

public enum Attribute { MAX_HEALTH }
