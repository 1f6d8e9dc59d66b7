// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public record ItemParticleOption(ParticleType<ItemParticleOption> getType, ItemStack stack) implements ParticleOptions {
	public ItemParticleOption(ParticleType<ItemParticleOption> type, net.minecraft.world.item.Item item) {
		this(type, new ItemStack(item));
	}
}
