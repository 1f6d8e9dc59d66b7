// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

/** Where the view is: at the eyes of the entity it follows. */
public class Camera {
	private BlockGetter level;
	private Entity entity;
	private Vec3 position = Vec3.ZERO;

	public void setup(BlockGetter level, Entity entity, boolean detached, boolean mirrored, float partialTick) {
		this.level = level;
		this.entity = entity;
		// The detached and mirrored flags are ignored, so the view stays at the eyes; the game
		// moves a detached camera back from the entity.
		this.position = entity.getEyePosition(partialTick);
	}

	public Vec3 getPosition() {
		return position;
	}

	public BlockPos getBlockPosition() {
		return BlockPos.containing(position.x, position.y, position.z);
	}

	/** Water or lava at the eyes gives their fog; otherwise none. */
	public FogType getFluidInCamera() {
		if (level == null)
			return FogType.NONE;
		FluidState fluid = level.getFluidState(getBlockPosition());
		if (fluid.is(FluidTags.WATER))
			return FogType.WATER;
		if (fluid.is(FluidTags.LAVA))
			return FogType.LAVA;
		return FogType.NONE;
	}
}
