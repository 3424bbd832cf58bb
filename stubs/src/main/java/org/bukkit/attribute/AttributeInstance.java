// Stand-in for the Paper server (see README.md): the value of an attribute on one entity.
package org.bukkit.attribute;

public record AttributeInstance(double getValue) {}
