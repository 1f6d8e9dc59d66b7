// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.damagesource;

/**
 * The game's record also holds scaling, effects and a death message type.
 */
public record DamageType(String msgId, float exhaustion) {
}
