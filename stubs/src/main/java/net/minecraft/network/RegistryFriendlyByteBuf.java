// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.network;

/** The buffer that play payloads are written to; the stand-in delivers payloads in-process and writes none. */
public class RegistryFriendlyByteBuf {
}
