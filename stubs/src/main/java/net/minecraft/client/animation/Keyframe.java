// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.animation;

import org.joml.Vector3f;

/** A target value at a time (seconds), and how to get there from the keyframe before. */
public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
