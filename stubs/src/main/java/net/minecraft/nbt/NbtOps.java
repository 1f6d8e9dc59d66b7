// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;

/** The NBT data format. */
public class NbtOps implements DynamicOps<Tag> {
	/**
	 * Has no conversions here, unlike the game's NbtOps; CompoundTag.CODEC only checks for it.
	 */
	public static final NbtOps INSTANCE = new NbtOps();

	protected NbtOps() {
	}
}
