/*
 * Turns one block into a tall door panel whose state pairs a horizontal FACING with a ten-value
 * ANIM step. Placement faces the door back at the player, the outline is a thin upright panel, and
 * collision vanishes only at the open steps. AgedChiseledDoorBlockAPProcedure decides whether the
 * door survives, and updateShape replaces it with air once that check fails. Right-clicks go to
 * AgedChiseledDoorOnBlockRightclickedProcedure, updates from neighbours that are not doors go to
 * MasterDoorSyncProcedure, and each procedure is given only the position.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.procedures.AgedChiseledDoorBlockAPProcedure;
import net.mcreator.cosmicdecor.procedures.AgedChiseledDoorOnBlockRightclickedProcedure;
import net.mcreator.cosmicdecor.procedures.MasterDoorSyncProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A two-block-tall door held in one block. The procedures find ANIM by its name "anim" and
 * compare its serialized names, so the colour variants only extend this class.
 */
public class AgedChiseledDoorBlock extends Block {
	/**
	 * Only horizontal directions are allowed, so getShape only has to tell the Z axis (north,
	 * south) from the X axis (east, west).
	 */
	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final EnumProperty<AnimProperty> ANIM = EnumProperty.create("anim", AnimProperty.class);

	public AgedChiseledDoorBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.WOOD).strength(3F).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.BASS));
		// Both properties need defaults here, because placement sets only FACING and leaves ANIM
		// at STEP0, so a new door is always shut.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(ANIM, AnimProperty.STEP0));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// The colour variants inherit this method, so they get both properties too.
		builder.add(FACING, ANIM);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The door faces back toward the player: a player looking north places a door whose FACING
		// is south.
		return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	/**
	 * North or south gives x 0 to 16 at z 6.5 to 9.5, and east or west swaps the two ranges. The
	 * same outline is used for collision while the door is shut or moving.
	 */
	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// A 3 pixel thick panel, 32 pixels high, across the block.
		return state.getValue(FACING).getAxis() == Direction.Axis.Z ? box(0, 0, 6.5, 16, 32, 9.5) : box(6.5, 0, 0, 9.5, 32, 16);
	}

	/**
	 * A door part way through its animation, such as at STEP2 or STEP02, still blocks entities
	 * with the full panel outline.
	 */
	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Only the fully open steps let entities through.
		return state.getValue(ANIM) == AnimProperty.STEP4 || state.getValue(ANIM) == AnimProperty.STEP04 ? Shapes.empty() : getShape(state, world, pos, context);
	}

	@Override
	protected boolean canSurvive(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
		// Only a LevelAccessor can be passed to the procedure. Other readers fall back to Block's
		// default rule, which lets the block stay.
		if (worldIn instanceof LevelAccessor world) {
			int x = pos.getX();
			int y = pos.getY();
			int z = pos.getZ();
			return AgedChiseledDoorBlockAPProcedure.execute(world, x, y, z);
		}
		return super.canSurvive(blockstate, worldIn, pos);
	}

	@Override
	protected BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos,
			BlockState facingState, RandomSource random) {
		// Returning air here removes the door on the first shape update where canSurvive is false.
		return !state.canSurvive(world, currentPos) ? Blocks.AIR.defaultBlockState() : super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	@Override
	protected void neighborChanged(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, Orientation orientation, boolean moving) {
		super.neighborChanged(blockstate, world, pos, neighborBlock, orientation, moving);
		// A partner door's own animation steps are no cause to sync; a change of power is.
		if (!(neighborBlock instanceof AgedChiseledDoorBlock))
			MasterDoorSyncProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// SUCCESS is returned whatever the procedure does, so the click always counts as handled.
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		AgedChiseledDoorOnBlockRightclickedProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		return InteractionResult.SUCCESS;
	}

	/**
	 * Backs ANIM, and EnumProperty takes the state values from getSerializedName.
	 */
	public enum AnimProperty implements StringRepresentable {
		/**
		 * Two sets of the same five steps: step0 to step4 and step00 to step04. Step 0 is shut and
		 * step 4 is open. The serialized names are stored in worlds.
		 */
		STEP0("step0"), STEP1("step1"), STEP2("step2"), STEP3("step3"), STEP4("step4"), STEP00("step00"), STEP01("step01"), STEP02("step02"), STEP03("step03"), STEP04("step04");

		private final String name;

		AnimProperty(String name) {
			this.name = name;
		}

		/**
		 * These strings become the value names in block states, so they must stay unique and
		 * lowercase.
		 */
		public String getSerializedName() {
			return name;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
