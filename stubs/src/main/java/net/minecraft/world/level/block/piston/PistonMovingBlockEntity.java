// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block.piston;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** The moving piston's record of the block it moves; the stand-in does not animate it. */
public class PistonMovingBlockEntity extends BlockEntity {
	/**
	 * None of these fields is saved or loaded in this stub, while Minecraft stores the moved
	 * state, direction, progress and both flags.
	 */
	private BlockState movedState = Blocks.AIR.defaultBlockState();
	private Direction direction = Direction.NORTH;
	private boolean extending;
	private boolean isSourcePiston;
	// Read and written by the mod's mixin.
	private float progress;
	private float progressO;

	public PistonMovingBlockEntity(BlockPos pos, BlockState state) {
		super(BlockEntityType.PISTON, pos, state);
	}

	public PistonMovingBlockEntity(BlockPos pos, BlockState state, BlockState movedState, Direction direction, boolean extending, boolean isSourcePiston) {
		this(pos, state);
		this.movedState = movedState;
		this.direction = direction;
		this.extending = extending;
		this.isSourcePiston = isSourcePiston;
	}

	public BlockState getMovedState() {
		return movedState;
	}

	public Direction getDirection() {
		return direction;
	}

	/** The way the block travels: the piston's facing when pushing, the other way when pulling. */
	public Direction getMovementDirection() {
		return extending ? direction : direction.getOpposite();
	}

	public boolean isSourcePiston() {
		return isSourcePiston;
	}
}
