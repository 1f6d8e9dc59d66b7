/*
 * Defines a decorative waterloggable stair block whose outline is a union of boxes measured in
 * sixteenths of a block, chosen by its horizontal FACING and one of six FORM values. The
 * constructor registers the default state, and a state-to-shape function is built once per
 * instance, so getShape only looks shapes up. Placement sets FACING opposite to the player's view,
 * FORM to the straight form and WATERLOGGED from the fluid at the clicked position. WATERLOGGED
 * links getFluidState, the two light methods and updateShape, which keeps scheduling water ticks
 * while the block holds water.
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

public class StepsredBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * Reused from HorizontalDirectionalBlock, so FACING only takes the four horizontal values, and
     * every default branch in makeShapes is therefore the SOUTH case.
     */
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * The strings this property accepts are the serialized names of FormProperty's six constants.
     */
    public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);
    /**
     * Field initializers run after Block's constructor has built stateDefinition, which
     * getShapeForEachState needs to walk every state.
     */
    private final Function<BlockState, VoxelShape> shapes = makeShapes();

    public StepsredBlock(BlockBehaviour.Properties properties) {
        // Hardness 0.8 with blast resistance 15; speed and jump factors above 1 make entities move
        // faster and jump higher on the block. noOcclusion keeps neighbouring faces rendered
        // through the gaps between steps.
        super(properties.strength(0.8f, 15f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion()
                .isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
        // Every property set here must already be registered by createBlockStateDefinition, or
        // setValue fails.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
    }

    /**
     * The lambda runs once per FACING and FORM combination; WATERLOGGED is passed as an ignored
     * property, so wet and dry states share one cached shape.
     */
    private Function<BlockState, VoxelShape> makeShapes() {
        return getShapeForEachState(state -> {
            // Inner forms fill the whole lower half (y 0 to 8) and build the steps above it within
            // the top half.
            if (state.getValue(FORM) == FormProperty.STEPS_INNER) {
                return switch (state.getValue(FACING)) {
                    // For NORTH the top half is full along z 12 to 16 and only partly filled
                    // toward z 0, so the high side faces south.
                    case NORTH -> Shapes.or(box(8, 0, 12, 16, 8, 16), box(8, 0, 8, 16, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 0, 8, 8, 8, 12), box(0, 0, 0, 8, 8, 8), box(8, 0, 4, 16, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 8, 12, 16, 16, 16),
                            box(0, 8, 12, 8, 16, 16), box(12, 12, 8, 16, 16, 12), box(8, 8, 8, 16, 12, 12), box(0, 8, 8, 8, 12, 12), box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 12, 8));
                    case EAST -> Shapes.or(box(0, 0, 8, 4, 8, 16), box(4, 0, 8, 8, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 0, 8, 8, 8), box(8, 0, 0, 16, 8, 8), box(8, 0, 8, 12, 8, 16), box(12, 0, 8, 16, 8, 16), box(0, 8, 8, 4, 16, 16),
                            box(0, 8, 0, 4, 16, 8), box(4, 12, 12, 8, 16, 16), box(4, 8, 8, 8, 12, 16), box(4, 8, 0, 8, 12, 8), box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 12, 12));
                    case WEST -> Shapes.or(box(12, 0, 0, 16, 8, 8), box(8, 0, 0, 12, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 8, 12, 8, 16), box(0, 0, 8, 8, 8, 16), box(4, 0, 0, 8, 8, 8), box(0, 0, 0, 4, 8, 8), box(12, 8, 0, 16, 16, 8),
                            box(12, 8, 8, 16, 16, 16), box(8, 12, 0, 12, 16, 4), box(8, 8, 0, 12, 12, 8), box(8, 8, 8, 12, 12, 16), box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 12, 8));
                    default -> Shapes.or(box(0, 0, 0, 8, 8, 4), box(0, 0, 4, 8, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 0, 4, 16, 8, 8), box(8, 0, 8, 16, 8, 16), box(0, 0, 8, 8, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 8, 0, 8, 16, 4),
                            box(8, 8, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 8), box(0, 8, 4, 8, 12, 8), box(8, 8, 4, 16, 12, 8), box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 12, 16));
                };
            } else if (state.getValue(FORM) == FormProperty.STEPS_OUTER) {
                // Outer forms keep one full-height 4x4 column in a corner, here at x 12 to 16, z
                // 12 to 16, with lower steps falling away toward the opposite corner down to a
                // 4-high rim.
                return switch (state.getValue(FACING)) {
                    case NORTH -> Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 0, 8, 16, 12, 12), box(8, 0, 8, 12, 12, 12), box(8, 0, 12, 12, 12, 16), box(4, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4), box(0, 0, 4, 4, 4, 16), box(4, 0, 8, 8, 8, 16));
                    case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 0, 12, 8, 12, 16), box(4, 0, 8, 8, 12, 12), box(0, 0, 8, 4, 12, 12), box(8, 0, 4, 12, 8, 16), box(12, 0, 0, 16, 4, 16), box(0, 0, 0, 12, 4, 4),
                            box(0, 0, 4, 8, 8, 8));
                    case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 0, 0, 12, 12, 4), box(8, 0, 4, 12, 12, 8), box(12, 0, 4, 16, 12, 8), box(4, 0, 0, 8, 8, 12), box(0, 0, 0, 4, 4, 16), box(4, 0, 12, 16, 4, 16),
                            box(8, 0, 8, 16, 8, 12));
                    default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 0, 4, 4, 12, 8), box(4, 0, 4, 8, 12, 8), box(4, 0, 0, 8, 12, 4), box(0, 0, 8, 12, 8, 12), box(0, 0, 12, 16, 4, 16), box(12, 0, 0, 16, 4, 12),
                            box(8, 0, 0, 12, 8, 8));
                };
            } else if (state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
                return switch (state.getValue(FACING)) {
                    case NORTH -> Shapes.or(box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12), box(0, 8, 12, 8, 16, 16), box(0, 8, 8, 8, 16, 12), box(0, 8, 0, 8, 16, 8), box(8, 8, 4, 16, 16, 8), box(8, 8, 0, 16, 16, 4),
                            box(8, 0, 12, 16, 8, 16), box(0, 0, 12, 8, 8, 16), box(12, 0, 8, 16, 4, 12), box(8, 4, 8, 16, 8, 12), box(0, 4, 8, 8, 8, 12), box(12, 0, 0, 16, 8, 8), box(8, 4, 0, 12, 8, 8));
                    case EAST -> Shapes.or(box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 8, 0, 8, 16, 8), box(8, 8, 0, 16, 16, 8), box(8, 8, 8, 12, 16, 16), box(12, 8, 8, 16, 16, 16),
                            box(0, 0, 8, 4, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 12, 8, 4, 16), box(4, 4, 8, 8, 8, 16), box(4, 4, 0, 8, 8, 8), box(8, 0, 12, 16, 8, 16), box(8, 4, 8, 16, 8, 12));
                    case WEST -> Shapes.or(box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 8, 8, 12, 16, 16), box(0, 8, 8, 8, 16, 16), box(4, 8, 0, 8, 16, 8), box(0, 8, 0, 4, 16, 8),
                            box(12, 0, 0, 16, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 0, 12, 4, 4), box(8, 4, 0, 12, 8, 8), box(8, 4, 8, 12, 8, 16), box(0, 0, 0, 8, 8, 4), box(0, 4, 4, 8, 8, 8));
                    default -> Shapes.or(box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 8, 4, 16, 16, 8), box(8, 8, 8, 16, 16, 16), box(0, 8, 8, 8, 16, 12), box(0, 8, 12, 8, 16, 16),
                            box(0, 0, 0, 8, 8, 4), box(8, 0, 0, 16, 8, 4), box(0, 0, 4, 4, 4, 8), box(0, 4, 4, 8, 8, 8), box(8, 4, 4, 16, 8, 8), box(0, 0, 8, 4, 8, 16), box(4, 4, 8, 8, 8, 16));
                };
            } else if (state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
                // The full-height corner column is kept, while the surrounding boxes start at y 4,
                // 8 or 12 and reach up to 16, so the steps hang from the top.
                return switch (state.getValue(FACING)) {
                    case NORTH -> Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 4, 8, 16, 16, 12), box(8, 4, 8, 12, 16, 12), box(8, 4, 12, 12, 16, 16), box(4, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 16),
                            box(4, 8, 8, 8, 16, 16));
                    case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 4, 12, 8, 16, 16), box(4, 4, 8, 8, 16, 12), box(0, 4, 8, 4, 16, 12), box(8, 8, 4, 12, 16, 16), box(12, 12, 0, 16, 16, 16), box(0, 12, 0, 12, 16, 4),
                            box(0, 8, 4, 8, 16, 8));
                    case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 4, 0, 12, 16, 4), box(8, 4, 4, 12, 16, 8), box(12, 4, 4, 16, 16, 8), box(4, 8, 0, 8, 16, 12), box(0, 12, 0, 4, 16, 16), box(4, 12, 12, 16, 16, 16),
                            box(8, 8, 8, 16, 16, 12));
                    default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 4, 4, 4, 16, 8), box(4, 4, 4, 8, 16, 8), box(4, 4, 0, 8, 16, 4), box(0, 8, 8, 12, 16, 12), box(0, 12, 12, 16, 16, 16), box(12, 12, 0, 16, 16, 12),
                            box(8, 8, 0, 12, 16, 8));
                };
            } else if (state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
                return switch (state.getValue(FACING)) {
                    // Each slab spans the full width; the bottom edges sit at y 0, 4, 8 and 12 as
                    // z goes from 16 down to 0.
                    case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 4, 8, 16, 16, 12), box(0, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4));
                    case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 4, 0, 8, 16, 16), box(8, 8, 0, 12, 16, 16), box(12, 12, 0, 16, 16, 16));
                    case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 4, 0, 12, 16, 16), box(4, 8, 0, 8, 16, 16), box(0, 12, 0, 4, 16, 16));
                    default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 4, 4, 16, 16, 8), box(0, 8, 8, 16, 16, 12), box(0, 12, 12, 16, 16, 16));
                };
            } else {
                return switch (state.getValue(FACING)) {
                    // Four slabs whose tops fall by 4 per step: z 12 to 16 is 16 high, z 8 to 12
                    // is 12, z 4 to 8 is 8 and z 0 to 4 is 4.
                    case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 0, 8, 16, 12, 12), box(0, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4));
                    case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 0, 0, 8, 12, 16), box(8, 0, 0, 12, 8, 16), box(12, 0, 0, 16, 4, 16));
                    case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 0, 0, 12, 12, 16), box(4, 0, 0, 8, 8, 16), box(0, 0, 0, 4, 4, 16));
                    default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 0, 4, 16, 12, 8), box(0, 0, 8, 16, 8, 12), box(0, 0, 12, 16, 4, 16));
                };
            }
        }, WATERLOGGED);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Lookup into the precomputed function; the world, position and context are not consulted,
        // so the same state always gives the same shape.
        return shapes.apply(state);
    }

    @Override
    public boolean propagatesSkylightDown(BlockState state) {
        // True only when the state carries no fluid, which in this class means WATERLOGGED is
        // false.
        return state.getFluidState().isEmpty();
    }

    @Override
    public int getLightBlock(BlockState state) {
        // A dry block blocks no light (0); a waterlogged one dims light passing through by 1.
        return propagatesSkylightDown(state) ? 0 : 1;
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Always empty, whatever the form or facing.
        return Shapes.empty();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING, FORM and WATERLOGGED are added here; removing one would break the default state
        // in the constructor and every setValue on it.
        super.createBlockStateDefinition(builder);
        builder.add(FACING, FORM, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // getType() is compared with the still-water fluid, so only a water source at the clicked
        // spot makes the block waterlogged; flowing water gives false.
        boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        // Opposite of the player's facing: someone looking north places a block with FACING south.
        // FORM is always reset to straight here, and no method in this class picks another form
        // later.
        return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        // Only FACING turns; FORM stays as it was.
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        // The mirror is turned into a rotation relative to the current facing, so FACING is
        // flipped or left as it is, and FORM stays unchanged.
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // Waterlogged states report a still (non-falling) water source, which is what
        // propagatesSkylightDown and getLightBlock test.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState,
            RandomSource random) {
        // Scheduling a water tick on every neighbour update lets the held water spread into nearby
        // space. The state itself is still returned unchanged by the super call.
        if (state.getValue(WATERLOGGED))
            scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
    }

    /**
     * Each constant's string is the value stored for the form property, so renaming one changes
     * which saved states and model keys match it.
     */
    public enum FormProperty implements StringRepresentable {
        STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"), STEPS_OUTER_FLIPPED("steps_outer_flipped"),
        STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");

        private final String name;

        FormProperty(String name) {
            this.name = name;
        }

        /**
         * Returns the same lowercase name as toString, which is the form the property values must
         * take.
         */
        @Override
        public String getSerializedName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
