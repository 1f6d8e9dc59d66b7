// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity;

import net.minecraft.tags.FluidTags;

public interface SpawnPlacementTypes {
	SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
	SpawnPlacementType IN_WATER = (level, pos, type) -> level.getFluidState(pos).is(FluidTags.WATER);
	SpawnPlacementType IN_LAVA = (level, pos, type) -> level.getFluidState(pos).is(FluidTags.LAVA);
	SpawnPlacementType ON_GROUND = (level, pos, type) -> !level.getBlockState(pos.below()).getCollisionShape(level, pos.below()).isEmpty() && level.getBlockState(pos).getCollisionShape(level, pos).isEmpty();
}
