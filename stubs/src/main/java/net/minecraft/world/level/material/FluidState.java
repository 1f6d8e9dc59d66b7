// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.material;

import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Passes each query to its fluid; unlike the game's class, it has no height, shape or ticking.
 */
public final class FluidState extends StateHolder<Fluid, FluidState> {
	public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) {
		super(owner, values);
	}

	public Fluid getType() {
		return owner;
	}

	public boolean isSource() {
		return owner.isSource(this);
	}

	public boolean isEmpty() {
		return owner == Fluids.EMPTY;
	}

	public int getAmount() {
		return owner.getAmount(this);
	}

	public boolean is(TagKey<Fluid> tag) {
		return owner.is(tag);
	}

	public boolean is(Fluid fluid) {
		return owner == fluid;
	}

	public BlockState createLegacyBlock() {
		return owner.legacyBlock(this);
	}
}
