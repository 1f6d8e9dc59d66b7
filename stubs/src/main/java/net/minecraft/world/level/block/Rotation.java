// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	public Direction rotate(Direction facing) {
		if (facing.getAxis() == Direction.Axis.Y)
			return facing;
		return switch (this) {
			case CLOCKWISE_90 -> facing.getClockWise();
			case CLOCKWISE_180 -> facing.getOpposite();
			case COUNTERCLOCKWISE_90 -> facing.getCounterClockWise();
			default -> facing;
		};
	}
}
