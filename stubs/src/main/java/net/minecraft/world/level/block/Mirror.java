// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	public Rotation getRotation(Direction facing) {
		Direction.Axis axis = facing.getAxis();
		return (this != LEFT_RIGHT || axis != Direction.Axis.Z) && (this != FRONT_BACK || axis != Direction.Axis.X) ? Rotation.NONE : Rotation.CLOCKWISE_180;
	}

	public Direction mirror(Direction facing) {
		if (this == FRONT_BACK && facing.getAxis() == Direction.Axis.X || this == LEFT_RIGHT && facing.getAxis() == Direction.Axis.Z)
			return facing.getOpposite();
		return facing;
	}
}
