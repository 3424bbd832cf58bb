// Stand-in for the Paper server (see README.md): a living entity (a pig when built plainly), with health, a leash and a gaze.
package org.bukkit.entity;

import io.papermc.paper.entity.Leashable;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.util.RayTraceResult;

public class LivingEntity extends Entity implements Leashable {
    private double health = 20;
    private Entity leashHolder;
    private Entity lookingAt;

    public LivingEntity() { this(EntityType.PIG); }

    protected LivingEntity(EntityType type) { super(type); }

    public double getHealth() { return health; }

    public void setHealth(double health) { this.health = health; }

    /** Only MAX_HEALTH exists here; it is 20. */
    public AttributeInstance getAttribute(Attribute attribute) { return new AttributeInstance(20); }

    public void lookAt(Entity entity) { lookingAt = entity; }

    /** The entity looked at, when it is still in the world and within maxDistance blocks. */
    public RayTraceResult rayTraceEntities(int maxDistance) {
        if (lookingAt == null || !lookingAt.isValid() || lookingAt.getLocation().distance(getLocation()) > maxDistance) return null;
        return new RayTraceResult(lookingAt);
    }

    public boolean isLeashed() { return leashHolder != null; }

    public Entity getLeashHolder() { return leashHolder; }

    public void setLeashHolder(Entity holder) { leashHolder = holder; }
}
