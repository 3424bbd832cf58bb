// Stand-in for the Paper server (see README.md): an entity that only displays something.
package org.bukkit.entity;

import org.bukkit.util.Transformation;

public class Display extends Entity {
    public enum Billboard { FIXED, VERTICAL }

    private Billboard billboard = Billboard.FIXED;
    /**
     * This is null until set, unlike Paper, where displays start with an identity transformation.
     */
    private Transformation transformation;
    private boolean visibleByDefault = true;

    protected Display(EntityType type) { super(type); }

    public Billboard getBillboard() { return billboard; }

    public void setBillboard(Billboard billboard) { this.billboard = billboard; }

    public Transformation getTransformation() { return transformation; }

    public void setTransformation(Transformation transformation) { this.transformation = transformation; }

    public boolean isVisibleByDefault() { return visibleByDefault; }

    public void setVisibleByDefault(boolean visible) { visibleByDefault = visible; }
}
