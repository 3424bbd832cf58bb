// Stand-in for the Paper server (see README.md): how a display is moved, turned and scaled.
package org.bukkit.util;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public record Transformation(Vector3f getTranslation, Quaternionf getLeftRotation, Vector3f getScale, Quaternionf getRightRotation) {}
