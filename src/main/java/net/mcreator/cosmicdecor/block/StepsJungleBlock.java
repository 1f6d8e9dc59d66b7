/*
 * Defines a decorative wooden staircase block with six step forms (straight, inner corner and
 * outer corner, each also upside down), four horizontal facings and a waterlogged flag. When the
 * block is built, it works out one voxel shape for each facing and form pair and keeps them in a
 * lookup function that getShape reads, so the shape never depends on waterlogging. Placement takes
 * its facing from the player, always picks the straight form, and waterlogs only in source water.
 * Rotation and mirroring change only the facing, while the waterlogged flag drives fluid state,
 * skylight, light blocking and water ticks on neighbour updates.
 */
package net.mcreator.cosmicdecor.block;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Implementing SimpleWaterloggedBlock lets buckets fill and drain the block through the shared
 * WATERLOGGED property declared below, which this class also reads for fluid state and light.
 */
public class StepsJungleBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * Reuses the horizontal FACING property, so only north, east, south and west are ever stored;
     * the switch statements below rely on that.
     */
    public static final EnumProperty<Direction> FACING= HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * Six values from FormProperty; with four facings and two waterlogged values the block has 48
     * states.
     */
    public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);
    /**
     * Field initializers run after the Block super constructor, which has already built
     * stateDefinition through createBlockStateDefinition, so makeShapes can walk every state here;
     * a static field could not use this.stateDefinition.
     */
    private final Function<BlockState, VoxelShape> shapes=makeShapes();
    public StepsJungleBlock(BlockBehaviour.Properties properties) {
        // Strength sets hardness 1.8 and explosion resistance 4.0, and the 1.2 speed and jump
        // factors speed up and raise jumps for entities standing on it. noOcclusion keeps
        // neighbouring faces rendered behind the partial shape, and the block never conducts
        // redstone.
        super(properties.sound(SoundType.WOOD).strength(1.8F, 4.0F).speedFactor(1.2F).jumpFactor(1.2F).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
        // Every property added in createBlockStateDefinition must be given here; setValue on a
        // property the definition lacks throws IllegalArgumentException.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
    }
    /**
     * getShapeForEachState runs the lambda once per distinct combination of the non-ignored
     * properties, and passing WATERLOGGED as ignored lets the dry and waterlogged states share one
     * shape, giving 24 computed shapes. Each Block.box takes min and max x, y, z in sixteenths of
     * a block, and Shapes.or unions the boxes.
     */
    private Function<BlockState, VoxelShape> makeShapes() {
        return this.getShapeForEachState((state) -> {
            VoxelShape shape;
            // Inner corner: the bottom half (y 0 to 8) fills the whole footprint, and the upper
            // half steps along two sides. For NORTH, the strip z 12 to 16 and the column x 12 to
            // 16, z 0 to 8 reach full height, while the remaining upper boxes stop at y 12 or y
            // 16.
            if (state.getValue(FORM) == FormProperty.STEPS_INNER) {
                switch ((Direction) state.getValue(FACING)) {
                    case NORTH:
                        shape = Shapes.or(
                                Block.box(8,0,12,16,8,16),
                                Block.box(8,0,8,16,8,12),
                                Block.box(0,0,12,8,8,16),
                                Block.box(0,0,8,8,8,12),
                                Block.box(0,0,0,8,8,8),
                                Block.box(8,0,4,16,8,8),
                                Block.box(8,0,0,16,8,4),
                                Block.box(8,8,12,16,16,16),
                                Block.box(0,8,12,8,16,16),
                                Block.box(12,12,8,16,16,12),
                                Block.box(8,8,8,16,12,12),
                                Block.box(0,8,8,8,12,12),
                                Block.box(12,8,0,16,16,8),
                                Block.box(8,8,0,12,12,8));
                        break;
                    case EAST:
                        shape = Shapes.or(
                                Block.box(0,0,8,4,8,16),
                                Block.box(4,0,8,8,8,16),
                                Block.box(0,0,0,4,8,8),
                                Block.box(4,0,0,8,8,8),
                                Block.box(8,0,0,16,8,8),
                                Block.box(8,0,8,12,8,16),
                                Block.box(12,0,8,16,8,16),
                                Block.box(0,8,8,4,16,16),
                                Block.box(0,8,0,4,16,8),
                                Block.box(4,12,12,8,16,16),
                                Block.box(4,8,8,8,12,16),
                                Block.box(4,8,0,8,12,8),
                                Block.box(8,8,12,16,16,16),
                                Block.box(8,8,8,16,12,12));
                        break;
                    case WEST:
                        shape = Shapes.or(
                                Block.box(12,0,0,16,8,8),
                                Block.box(8,0,0,12,8,8),
                                Block.box(12,0,8,16,8,16),
                                Block.box(8,0,8,12,8,16),
                                Block.box(0,0,8,8,8,16),
                                Block.box(4,0,0,8,8,8),
                                Block.box(0,0,0,4,8,8),
                                Block.box(12,8,0,16,16,8),
                                Block.box(12,8,8,16,16,16),
                                Block.box(8,12,0,12,16,4),
                                Block.box(8,8,0,12,12,8),
                                Block.box(8,8,8,12,12,16),
                                Block.box(0,8,0,8,16,4),
                                Block.box(0,8,4,8,12,8));
                        break;
                    case SOUTH:
                    // SOUTH shares the default label, which also satisfies Java's
                    // definite-assignment rule so shape is set on every path before it is
                    // returned.
                    default:
                        shape = Shapes.or(
                                Block.box(0,0,0,8,8,4),
                                Block.box(0,0,4,8,8,8),
                                Block.box(8,0,0,16,8,4),
                                Block.box(8,0,4,16,8,8),
                                Block.box(8,0,8,16,8,16),
                                Block.box(0,0,8,8,8,12),
                                Block.box(0,0,12,8,8,16),
                                Block.box(0,8,0,8,16,4),
                                Block.box(8,8,0,16,16,4),
                                Block.box(0,12,4,4,16,8),
                                Block.box(0,8,4,8,12,8),
                                Block.box(8,8,4,16,12,8),
                                Block.box(0,8,8,4,16,16),
                                Block.box(4,8,8,8,12,16));
                        break;
                }
            } else if (state.getValue(FORM) == FormProperty.STEPS_OUTER) {
                switch ((Direction) state.getValue(FACING)) {
                    case NORTH:
                        shape = Shapes.or(
                                Block.box(12,0,12,16,16,16),
                                Block.box(12,0,8,16,12,12),
                                Block.box(8,0,8,12,12,12),
                                Block.box(8,0,12,12,12,16),
                                Block.box(4,0,4,16,8,8),
                                Block.box(0,0,0,16,4,4),
                                Block.box(0,0,4,4,4,16),
                                Block.box(4,0,8,8,8,16));
                        break;
                    case EAST:
                        shape = Shapes.or(
                                Block.box(0,0,12,4,16,16),
                                Block.box(4,0,12,8,12,16),
                                Block.box(4,0,8,8,12,12),
                                Block.box(0,0,8,4,12,12),
                                Block.box(8,0,4,12,8,16),
                                Block.box(12,0,0,16,4,16),
                                Block.box(0,0,4,8,8,8),
                                Block.box(0,0,0,12,4,4));
                        break;
                    case WEST:
                        shape = Shapes.or(
                                Block.box(12,0,0,16,16,4),
                                Block.box(8,0,0,12,12,4),
                                Block.box(12,0,4,16,12,8),
                                Block.box(8,0,4,12,12,8),
                                Block.box(4,0,0,8,8,12),
                                Block.box(8,0,8,16,8,12),
                                Block.box(0,0,0,4,4,16),
                                Block.box(4,0,12,16,4,16));
                        break;
                    case SOUTH:
                    default:
                        shape = Shapes.or(
                                Block.box(0,0,0,4,16,4),
                                Block.box(0,0,4,4,12,8),
                                Block.box(4,0,4,8,12,8),
                                Block.box(4,0,0,8,12,4),
                                Block.box(0,0,8,12,8,12),
                                Block.box(0,0,12,16,4,16),
                                Block.box(12,0,0,16,4,12),
                                Block.box(8,0,0,12,8,8));
                        break;
                }
            } else if (state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
                switch ((Direction) state.getValue(FACING)) {
                    case NORTH:
                        shape = Shapes.or(
                                Block.box(8,8,12,16,16,16),
                                Block.box(8,8,8,16,16,12),
                                Block.box(0,8,12,8,16,16),
                                Block.box(0,8,8,8,16,12),
                                Block.box(0,8,0,8,16,8),
                                Block.box(8,8,4,16,16,8),
                                Block.box(8,8,0,16,16,4),
                                Block.box(8,0,12,16,8,16),
                                Block.box(0,0,12,8,8,16),
                                Block.box(12,0,8,16,4,12),
                                Block.box(8,4,8,16,8,12),
                                Block.box(0,4,8,8,8,12),
                                Block.box(12,0,0,16,8,8),
                                Block.box(8,4,0,12,8,8));
                        break;
                    case EAST:
                        shape = Shapes.or(
                                Block.box(0,8,8,4,16,16),
                                Block.box(4,8,8,8,16,16),
                                Block.box(0,8,0,4,16,8),
                                Block.box(4,8,0,8,16,8),
                                Block.box(8,8,0,16,16,8),
                                Block.box(8,8,8,12,16,16),
                                Block.box(12,8,8,16,16,16),
                                Block.box(0,0,8,4,8,16),
                                Block.box(0,0,0,4,8,8),
                                Block.box(4,0,12,8,4,16),
                                Block.box(4,4,8,8,8,16),
                                Block.box(4,4,0,8,8,8),
                                Block.box(8,0,12,16,8,16),
                                Block.box(8,4,8,16,8,12));
                        break;
                    case WEST:
                        shape = Shapes.or(
                                Block.box(12,8,0,16,16,8),
                                Block.box(8,8,0,12,16,8),
                                Block.box(12,8,8,16,16,16),
                                Block.box(8,8,8,12,16,16),
                                Block.box(0,8,8,8,16,16),
                                Block.box(4,8,0,8,16,8),
                                Block.box(0,8,0,4,16,8),
                                Block.box(12,0,0,16,8,8),
                                Block.box(12,0,8,16,8,16),
                                Block.box(8,0,0,12,4,4),
                                Block.box(8,4,0,12,8,8),
                                Block.box(8,4,8,12,8,16),
                                Block.box(0,0,0,8,8,4),
                                Block.box(0,4,4,8,8,8));
                        break;
                    case SOUTH:
                    default:
                        shape = Shapes.or(
                                Block.box(0,8,0,8,16,4),
                                Block.box(0,8,4,8,16,8),
                                Block.box(8,8,0,16,16,4),
                                Block.box(8,8,4,16,16,8),
                                Block.box(8,8,8,16,16,16),
                                Block.box(0,8,8,8,16,12),
                                Block.box(0,8,12,8,16,16),
                                Block.box(0,0,0,8,8,4),
                                Block.box(8,0,0,16,8,4),
                                Block.box(0,0,4,4,4,8),
                                Block.box(0,4,4,8,8,8),
                                Block.box(8,4,4,16,8,8),
                                Block.box(0,0,8,4,8,16),
                                Block.box(4,4,8,8,8,16));
                        break;
                }
            } else if (state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
                switch ((Direction) state.getValue(FACING)) {
                    case NORTH:
                        shape = Shapes.or(
                                Block.box(12,0,12,16,16,16),
                                Block.box(12,4,8,16,16,12),
                                Block.box(8,4,8,12,16,12),
                                Block.box(8,4,12,12,16,16),
                                Block.box(4,8,4,16,16,8),
                                Block.box(0,12,0,16,16,4),
                                Block.box(0,12,4,4,16,16),
                                Block.box(4,8,8,8,16,16));
                        break;
                    case EAST:
                        shape = Shapes.or(
                                Block.box(0,0,12,4,16,16),
                                Block.box(4,4,12,8,16,16),
                                Block.box(4,4,8,8,16,12),
                                Block.box(0,4,8,4,16,12),
                                Block.box(8,8,4,12,16,16),
                                Block.box(12,12,0,16,16,16),
                                Block.box(0,12,0,12,16,4),
                                Block.box(0,8,4,8,16,8));
                        break;
                    case WEST:
                        shape = Shapes.or(
                                Block.box(12,0,0,16,16,4),
                                Block.box(8,4,0,12,16,4),
                                Block.box(8,4,4,12,16,8),
                                Block.box(12,4,4,16,16,8),
                                Block.box(4,8,0,8,16,12),
                                Block.box(0,12,0,4,16,16),
                                Block.box(4,12,12,16,16,16),
                                Block.box(8,8,8,16,16,12));
                        break;
                    case SOUTH:
                    default:
                        shape = Shapes.or(
                                Block.box(0,0,0,4,16,4),
                                Block.box(0,4,4,4,16,8),
                                Block.box(4,4,4,8,16,8),
                                Block.box(4,4,0,8,16,4),
                                Block.box(0,8,8,12,16,12),
                                Block.box(0,12,12,16,16,16),
                                Block.box(12,12,0,16,16,12),
                                Block.box(8,8,0,12,16,8));
                        break;
                }
            } else if (state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
                switch ((Direction) state.getValue(FACING)) {
                    case NORTH:
                        shape = Shapes.or(
                                Block.box(0,0,12,16,16,16),
                                Block.box(0,4,8,16,16,12),
                                Block.box(0,8,4,16,16,8),
                                Block.box(0,12,0,16,16,4));
                        break;
                    case EAST:
                        shape = Shapes.or(
                                Block.box(0,0,0,4,16,16),
                                Block.box(4,4,0,8,16,16),
                                Block.box(8,8,0,12,16,16),
                                Block.box(12,12,0,16,16,16));
                        break;
                    case WEST:
                        shape = Shapes.or(
                                Block.box(12,0,0,16,16,16),
                                Block.box(8,4,0,12,16,16),
                                Block.box(4,8,0,8,16,16),
                                Block.box(0,12,0,4,16,16));
                        break;
                    case SOUTH:
                    default:
                        shape = Shapes.or(
                                Block.box(0,0,0,16,16,4),
                                Block.box(0,4,4,16,16,8),
                                Block.box(0,8,8,16,16,12),
                                Block.box(0,12,12,16,16,16));
                        break;
                }
            } else {
                switch ((Direction) state.getValue(FACING)) {
                    case NORTH:
                        // For NORTH, height grows by 4 for every 4 pixels of z: z 0 to 4 is 4 high
                        // and z 12 to 16 is full height. A player looking north places the block
                        // facing SOUTH, whose tallest slice is z 0 to 4, so the steps climb away
                        // from the player.
                        shape = Shapes.or(
                                Block.box(0,0,12,16,16,16),
                                Block.box(0,0,8,16,12,12),
                                Block.box(0,0,4,16,8,8),
                                Block.box(0,0,0,16,4,4));
                        break;
                    case EAST:
                        shape = Shapes.or(
                                Block.box(0,0,0,4,16,16),
                                Block.box(4,0,0,8,12,16),
                                Block.box(8,0,0,12,8,16),
                                Block.box(12,0,0,16,4,16));
                        break;
                    case WEST:
                        shape = Shapes.or(
                                Block.box(12,0,0,16,16,16),
                                Block.box(8,0,0,12,12,16),
                                Block.box(4,0,0,8,8,16),
                                Block.box(0,0,0,4,4,16));
                        break;
                    case SOUTH:
                    default:
                        shape = Shapes.or(
                                Block.box(0,0,0,16,16,4),
                                Block.box(0,0,4,16,12,8),
                                Block.box(0,0,8,16,8,12),
                                Block.box(0,0,12,16,4,16));
                        break;
                }
            }
            return shape;
        }, WATERLOGGED);
    }
    public VoxelShape getShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Looks up the shape computed in makeShapes, so each call is a table lookup. World,
        // position and collision context play no part in the result.
        return this.shapes.apply(blockstate);
    }
    @Override
    public boolean propagatesSkylightDown(BlockState state) {
        // The fluid state is empty only when WATERLOGGED is false (see getFluidState), so skylight
        // passes straight down through dry steps but not through waterlogged ones.
        return state.getFluidState().isEmpty();
    }
    @Override
    public int getLightBlock(BlockState state){
        // Dry steps block no light and waterlogged steps block one level, matching the skylight
        // rule above.
        return propagatesSkylightDown(state) ? 0 : 1;
    }
    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Returns an empty visual shape for every state, whatever its form or facing.
        return Shapes.empty();
    }
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // All three properties must be added here for the default state in the constructor and the
        // shape table to work; the Block super method adds none of its own.
        builder.add(FACING, FORM, WATERLOGGED);
    }
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Fluids.WATER is the source-water type, and flowing water has its own type, so placing
        // into flowing water gives a dry block.
        boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        // Facing is the opposite of the player's horizontal look direction, and the form is always
        // reset to straight whatever the neighbours are. Super returns the default state, which
        // then has all three values overwritten.
        return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
    }
    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        // Only FACING turns, for example CLOCKWISE_90 maps NORTH to EAST. FORM and WATERLOGGED
        // carry over, and the cached shape for the new facing is used.
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }
    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        // Mirror.getRotation gives CLOCKWISE_180 when the mirror's axis matches the facing's axis
        // and NONE otherwise. So FRONT_BACK turns EAST into WEST but leaves NORTH as it is, and
        // FORM is never changed.
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }
    /**
     * Values of the "form" block state property; the serialized names are the lower-case strings
     * used for this property in saved states and block-state model files.
     */
    public enum FormProperty implements StringRepresentable {

        STEPS_INNER("steps_inner"),
        STEPS_OUTER("steps_outer"),
        STEPS_STRAIGHT("steps_straight"),
        STEPS_INNER_FLIPPED("steps_inner_flipped"),
        STEPS_OUTER_FLIPPED("steps_outer_flipped"),
        STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");
        private final String name;
        private FormProperty(String name) {
            this.name = name;
        }
        @Override
        public String getSerializedName() {
            return this.name;
        }
        /**
         * Returns the same lower-case name as getSerializedName, so logs and debug output match
         * the stored value.
         */
        public String toString() {
            return this.name;
        }

    }
    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged block reports a still, non-falling water source (getSource(false));
        // otherwise the Block default, an empty fluid, is used.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
        // Scheduling a water tick at this position with water's own delay lets the contained water
        // spread into a neighbour that has just changed. Dry states schedule nothing.
        if (state.getValue(WATERLOGGED)) {
            scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        }
        // The Block default returns the state unchanged, so neighbour changes never alter FORM or
        // FACING; corner forms are not chosen from adjacent steps.
        return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
    }
}
