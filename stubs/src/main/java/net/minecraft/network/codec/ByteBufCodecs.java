// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.network.codec;

import net.minecraft.nbt.CompoundTag;

public interface ByteBufCodecs {
	/**
	 * Empty here; the game's codec writes and reads the tag.
	 */
	StreamCodec<Object, CompoundTag> COMPOUND_TAG = new StreamCodec<>() {
	};
}
