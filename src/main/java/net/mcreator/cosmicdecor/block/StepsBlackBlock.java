/*
 * Defines a decorative staircase block that can hold water. It faces one of the four horizontal
 * directions and takes one of six forms: straight, inner corner or outer corner, each either
 * upright or flipped upside down. Its block state holds facing, form and waterlogging. The outline
 * for every state is built once, when the block is constructed, and later calls only look it up.
 * Placement sets the facing and the waterlogging. Rotation and mirroring only turn the facing. A
 * waterlogged block reports water as its fluid and keeps that water ticking when neighbors change.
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Implementing SimpleWaterloggedBlock lets buckets add and remove water through the standard
 * WATERLOGGED flag declared below, which getFluidState and updateShape read.
 */
public class StepsBlackBlock extends Block implements SimpleWaterloggedBlock {

    /**
     * This is the shared horizontal facing property, so its only values are NORTH, SOUTH, EAST and
     * WEST. Each shape switch below relies on that: its default branch stands for SOUTH alone.
     */
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * States store this under the key "form", with values taken from FormProperty's serialized
     * names. Changing one of those strings changes what saved states and block models must use.
     */
    public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);

    /**
     * Field initializers run after the Block constructor has built stateDefinition, and makeShapes
     * needs that definition to visit every state. The finished table is built once per block
     * instance.
     */
    private final Function<BlockState, VoxelShape> shapes = makeShapes();

    /**
     * The builder calls below write into the caller's properties, so any of these settings the
     * caller already gave is overwritten here.
     */
    public StepsBlackBlock(BlockBehaviour.Properties properties) {
        // Hardness is 0.8 and blast resistance 15. Speed and jump factors above 1 make entities
        // move faster and jump higher on it. noOcclusion is set because the block does not fill
        // its cube, and the block never conducts redstone.
        super(properties
                .strength(0.8f, 15.0f)
                .speedFactor(1.2f)
                .jumpFactor(1.2f)
                .noOcclusion()
                .isRedstoneConductor((bs, br, bp) -> false)
                .instrument(NoteBlockInstrument.IRON_XYLOPHONE)
           );

        // default
        registerDefaultState(stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(FORM, FormProperty.STEPS_STRAIGHT)
                .setValue(WATERLOGGED, false));
    }

    /**
     * getShapeForEachState calls the lambda once per state and caches the result. Because
     * WATERLOGGED is passed as ignored, both waterlogged variants share one shape, leaving 4
     * facings × 6 forms = 24 distinct shapes.
     */
    private Function<BlockState, VoxelShape> makeShapes() {
        // the shape does not depend on waterlogging
        Property[] props = new Property[]{WATERLOGGED};
        return this.getShapeForEachState(s -> {
            // box coordinates are sixteenths of a block, ordered minX, minY, minZ, maxX, maxY,
            // maxZ, and Shapes.or merges the boxes into one shape. An inner form fills the whole
            // lower half (y 0 to 8) and adds steps above it along two adjacent edges.
            if (s.getValue(FORM) == FormProperty.STEPS_INNER) {
                // Each facing lists its own boxes rather than rotating one list, so editing one
                // orientation means editing the other three to match.
                switch (s.getValue(FACING)) {
                    // With EAST, the full-height wall runs along the west edge (x 0 to 4) and the
                    // south edge (z 12 to 16). The top then steps down toward the north-east
                    // quarter, which stays at half height.
                    case EAST:
                        return Shapes.or(box(0, 0, 8, 4, 8, 16),
                                box(4, 0, 8, 8, 8, 16),
                                box(0, 0, 0, 4, 8, 8),
                                box(4, 0, 0, 8, 8, 8),
                                box(8, 0, 0, 16, 8, 8),
                                box(8, 0, 8, 12, 8, 16),
                                box(12, 0, 8, 16, 8, 16),
                                box(0, 8, 8, 4, 16, 16),
                                box(0, 8, 0, 4, 16, 8),
                                box(4, 12, 12, 8, 16, 16),
                                box(4, 8, 8, 8, 12, 16),
                                box(4, 8, 0, 8, 12, 8),
                                box(8, 8, 12, 16, 16, 16),
                                box(8, 8, 8, 16, 12, 12));
                    case WEST:
                        return Shapes.or(box(12, 0, 0, 16, 8, 8),
                                box(8, 0, 0, 12, 8, 8),
                                box(12, 0, 8, 16, 8, 16),
                                box(8, 0, 8, 12, 8, 16),
                                box(0, 0, 8, 8, 8, 16),
                                box(4, 0, 0, 8, 8, 8),
                                box(0, 0, 0, 4, 8, 8),
                                box(12, 8, 0, 16, 16, 8),
                                box(12, 8, 8, 16, 16, 16),
                                box(8, 12, 0, 12, 16, 4),
                                box(8, 8, 0, 12, 12, 8),
                                box(8, 8, 8, 12, 12, 16),
                                box(0, 8, 0, 8, 16, 4),
                                box(0, 8, 4, 8, 12, 8));
                    case NORTH:
                        return Shapes.or(box(8, 0, 12, 16, 8, 16),
                                box(8, 0, 8, 16, 8, 12),
                                box(0, 0, 12, 8, 8, 16),
                                box(0, 0, 8, 8, 8, 12),
                                box(0, 0, 0, 8, 8, 8),
                                box(8, 0, 4, 16, 8, 8),
                                box(8, 0, 0, 16, 8, 4),
                                box(8, 8, 12, 16, 16, 16),
                                box(0, 8, 12, 8, 16, 16),
                                box(12, 12, 8, 16, 16, 12),
                                box(8, 8, 8, 16, 12, 12),
                                box(0, 8, 8, 8, 12, 12),
                                box(12, 8, 0, 16, 16, 8),
                                box(8, 8, 0, 12, 12, 8));
                    // Reached only by SOUTH, the one horizontal facing not matched above.
                    default:
                        return Shapes.or(box(0, 0, 0, 8, 8, 4),
                                box(0, 0, 4, 8, 8, 8),
                                box(8, 0, 0, 16, 8, 4),
                                box(8, 0, 4, 16, 8, 8),
                                box(8, 0, 8, 16, 8, 16),
                                box(0, 0, 8, 8, 8, 12),
                                box(0, 0, 12, 8, 8, 16),
                                box(0, 8, 0, 8, 16, 4),
                                box(8, 8, 0, 16, 16, 4),
                                box(0, 12, 4, 4, 16, 8),
                                box(0, 8, 4, 8, 12, 8),
                                box(8, 8, 4, 16, 12, 8),
                                box(0, 8, 8, 4, 16, 16),
                                box(4, 8, 8, 8, 12, 16));
                }
            } else if (s.getValue(FORM) == FormProperty.STEPS_OUTER) {
                // An outer form has a single full-height post in one corner, surrounded by
                // L-shaped rings that fall 4 pixels at a time. It has no full lower half.
                switch (s.getValue(FACING)) {
                    case EAST:
                        // With EAST, the post stands at x 0 to 4, z 12 to 16. The rings around it
                        // are 12, 8 and 4 high, and only the 4-high strips reach the north and
                        // east edges.
                        return Shapes.or(box(0, 0, 12, 4, 16, 16),
                                box(4, 0, 12, 8, 12, 16),
                                box(4, 0, 8, 8, 12, 12),
                                box(0, 0, 8, 4, 12, 12),
                                box(8, 0, 4, 12, 8, 16),
                                box(12, 0, 0, 16, 4, 16),
                                box(0, 0, 0, 12, 4, 4),
                                box(0, 0, 4, 8, 8, 8));
                    case WEST:
                        return Shapes.or(box(12, 0, 0, 16, 16, 4),
                                box(8, 0, 0, 12, 12, 4),
                                box(8, 0, 4, 12, 12, 8),
                                box(12, 0, 4, 16, 12, 8),
                                box(4, 0, 0, 8, 8, 12),
                                box(0, 0, 0, 4, 4, 16),
                                box(4, 0, 12, 16, 4, 16),
                                box(8, 0, 8, 16, 8, 12));
                    case NORTH:
                        return Shapes.or(box(12, 0, 12, 16, 16, 16),
                                box(12, 0, 8, 16, 12, 12),
                                box(8, 0, 8, 12, 12, 12),
                                box(8, 0, 12, 12, 12, 16),
                                box(4, 0, 4, 16, 8, 8),
                                box(0, 0, 0, 16, 4, 4),
                                box(0, 0, 4, 4, 4, 16),
                                box(4, 0, 8, 8, 8, 16));
                    // Reached only by SOUTH; the post sits in the north-west corner at x 0 to 4, z
                    // 0 to 4.
                    default:
                        return Shapes.or(box(0, 0, 0, 4, 16, 4),
                                box(0, 0, 4, 4, 12, 8),
                                box(4, 0, 4, 8, 12, 8),
                                box(4, 0, 0, 8, 12, 4),
                                box(0, 0, 8, 12, 8, 12),
                                box(0, 0, 12, 16, 4, 16),
                                box(12, 0, 0, 16, 4, 12),
                                box(8, 0, 0, 12, 8, 8));
                }
            } else if (s.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
                // Each flipped form is its upright form mirrored top to bottom: a box spanning y a
                // to b becomes 16−b to 16−a. For example, the inner EAST step at y 12 to 16
                // appears here at y 0 to 4, and the full half moves to the top.
                switch (s.getValue(FACING)) {
                    case EAST:
                        return Shapes.or(box(0, 8, 8, 4, 16, 16),
                                box(4, 8, 8, 8, 16, 16),
                                box(0, 8, 0, 4, 16, 8),
                                box(4, 8, 0, 8, 16, 8),
                                box(8, 8, 0, 16, 16, 8),
                                box(8, 8, 8, 12, 16, 16),
                                box(12, 8, 8, 16, 16, 16),
                                box(0, 0, 8, 4, 8, 16),
                                box(0, 0, 0, 4, 8, 8),
                                box(4, 0, 12, 8, 4, 16),
                                box(4, 4, 8, 8, 8, 16),
                                box(4, 4, 0, 8, 8, 8),
                                box(8, 0, 12, 16, 8, 16),
                                box(8, 4, 8, 16, 8, 12));
                    case WEST:
                        return Shapes.or(box(12, 8, 0, 16, 16, 8),
                                box(8, 8, 0, 12, 16, 8),
                                box(12, 8, 8, 16, 16, 16),
                                box(8, 8, 8, 12, 16, 16),
                                box(0, 8, 8, 8, 16, 16),
                                box(4, 8, 0, 8, 16, 8),
                                box(0, 8, 0, 4, 16, 8),
                                box(12, 0, 0, 16, 8, 8),
                                box(12, 0, 8, 16, 8, 16),
                                box(8, 0, 0, 12, 4, 4),
                                box(8, 4, 0, 12, 8, 8),
                                box(8, 4, 8, 12, 8, 16),
                                box(0, 0, 0, 8, 8, 4),
                                box(0, 4, 4, 8, 8, 8));
                    case NORTH:
                        return Shapes.or(box(8, 8, 12, 16, 16, 16),
                                box(8, 8, 8, 16, 16, 12),
                                box(0, 8, 12, 8, 16, 16),
                                box(0, 8, 8, 8, 16, 12),
                                box(0, 8, 0, 8, 16, 8),
                                box(8, 8, 4, 16, 16, 8),
                                box(8, 8, 0, 16, 16, 4),
                                box(8, 0, 12, 16, 8, 16),
                                box(0, 0, 12, 8, 8, 16),
                                box(12, 0, 8, 16, 4, 12),
                                box(8, 4, 8, 16, 8, 12),
                                box(0, 4, 8, 8, 8, 12),
                                box(12, 0, 0, 16, 8, 8),
                                box(8, 4, 0, 12, 8, 8));
                    // Reached only by SOUTH, mirroring the upright inner SOUTH list vertically.
                    default:
                        return Shapes.or(box(0, 8, 0, 8, 16, 4),
                                box(0, 8, 4, 8, 16, 8),
                                box(8, 8, 0, 16, 16, 4),
                                box(8, 8, 4, 16, 16, 8),
                                box(8, 8, 8, 16, 16, 16),
                                box(0, 8, 8, 8, 16, 12),
                                box(0, 8, 12, 8, 16, 16),
                                box(0, 0, 0, 8, 8, 4),
                                box(8, 0, 0, 16, 8, 4),
                                box(0, 0, 4, 4, 4, 8),
                                box(0, 4, 4, 8, 8, 8),
                                box(8, 4, 4, 16, 8, 8),
                                box(0, 0, 8, 4, 8, 16),
                                box(4, 4, 8, 8, 8, 16));
                }
            } else if (s.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
                // The same vertical mirror applied to the outer lists. The corner post stays full
                // height, while the rings now hang from the top, for example 0–12 becomes 4–16.
                switch (s.getValue(FACING)) {
                    case EAST:
                        return Shapes.or(box(0, 0, 12, 4, 16, 16),
                                box(4, 4, 12, 8, 16, 16),
                                box(4, 4, 8, 8, 16, 12),
                                box(0, 4, 8, 4, 16, 12),
                                box(8, 8, 4, 12, 16, 16),
                                box(12, 12, 0, 16, 16, 16),
                                box(0, 12, 0, 12, 16, 4),
                                box(0, 8, 4, 8, 16, 8));
                    case WEST:
                        return Shapes.or(box(12, 0, 0, 16, 16, 4),
                                box(8, 4, 0, 12, 16, 4),
                                box(8, 4, 4, 12, 16, 8),
                                box(12, 4, 4, 16, 16, 8),
                                box(4, 8, 0, 8, 16, 12),
                                box(0, 12, 0, 4, 16, 16),
                                box(4, 12, 12, 16, 16, 16),
                                box(8, 8, 8, 16, 16, 12));
                    case NORTH:
                        return Shapes.or(box(12, 0, 12, 16, 16, 16),
                                box(12, 4, 8, 16, 16, 12),
                                box(8, 4, 8, 12, 16, 12),
                                box(8, 4, 12, 12, 16, 16),
                                box(4, 8, 4, 16, 16, 8),
                                box(0, 12, 0, 16, 16, 4),
                                box(0, 12, 4, 4, 16, 16),
                                box(4, 8, 8, 8, 16, 16));
                    default:
                        // Reached only by SOUTH.
                        return Shapes.or(box(0, 0, 0, 4, 16, 4),
                                box(0, 4, 4, 4, 16, 8),
                                box(4, 4, 4, 8, 16, 8),
                                box(4, 4, 0, 8, 16, 4),
                                box(0, 8, 8, 12, 16, 12),
                                box(0, 12, 12, 16, 16, 16),
                                box(12, 12, 0, 16, 16, 12),
                                box(8, 8, 0, 12, 16, 8));
                }
            } else if (s.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
                // Straight flipped keeps the back column full height. The other three slabs hang
                // from the top, reaching down to y 4, 8 and 12 as they approach the facing side.
                switch (s.getValue(FACING)) {
                    case EAST:
                        return Shapes.or(box(0, 0, 0, 4, 16, 16),
                                box(4, 4, 0, 8, 16, 16),
                                box(8, 8, 0, 12, 16, 16),
                                box(12, 12, 0, 16, 16, 16));
                    case WEST:
                        return Shapes.or(box(12, 0, 0, 16, 16, 16),
                                box(8, 4, 0, 12, 16, 16),
                                box(4, 8, 0, 8, 16, 16),
                                box(0, 12, 0, 4, 16, 16));
                    case NORTH:
                        return Shapes.or(box(0, 0, 12, 16, 16, 16),
                                box(0, 4, 8, 16, 16, 12),
                                box(0, 8, 4, 16, 16, 8),
                                box(0, 12, 0, 16, 16, 4));
                    // Reached only by SOUTH.
                    default:
                        return Shapes.or(box(0, 0, 0, 16, 16, 4),
                                box(0, 4, 4, 16, 16, 8),
                                box(0, 8, 8, 16, 16, 12),
                                box(0, 12, 12, 16, 16, 16));
                }
            } else {
                // The final else handles STEPS_STRAIGHT, the only form not tested above.
                switch (s.getValue(FACING)) {
                    case EAST:
                        // Four 4-pixel slabs, 16, 12, 8 and 4 high from west to east, so the low
                        // end points toward FACING. The NORTH list below likewise rises toward the
                        // south.
                        return Shapes.or(box(0, 0, 0, 4, 16, 16),
                                box(4, 0, 0, 8, 12, 16),
                                box(8, 0, 0, 12, 8, 16),
                                box(12, 0, 0, 16, 4, 16));
                    case WEST:
                        return Shapes.or(box(12, 0, 0, 16, 16, 16),
                                box(8, 0, 0, 12, 12, 16),
                                box(4, 0, 0, 8, 8, 16),
                                box(0, 0, 0, 4, 4, 16));
                    case NORTH:
                        return Shapes.or(box(0, 0, 12, 16, 16, 16),
                                box(0, 0, 8, 16, 12, 12),
                                box(0, 0, 4, 16, 8, 8),
                                box(0, 0, 0, 16, 4, 4));
                    // Reached only by SOUTH: tall at z 0, low at z 16.
                    default:
                        return Shapes.or(box(0, 0, 0, 16, 16, 4),
                                box(0, 0, 4, 16, 12, 8),
                                box(0, 0, 8, 16, 8, 12),
                                box(0, 0, 12, 16, 4, 16));
                }
            }
        }, props);
    }

    /**
     * A lookup in the precomputed table. World, position and context are ignored, so the result
     * depends only on facing and form.
     */
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world,
                               BlockPos pos, CollisionContext context) {
        return shapes.apply(state);
    }

    /**
     * A dry state has an empty fluid state from the inherited getFluidState, so skylight passes
     * down. A waterlogged state reports water and stops it.
     */
    @Override
    public boolean propagatesSkylightDown(BlockState state) {
        return state.getFluidState().isEmpty();
    }

    /**
     * Both methods use the same test: a dry block dims light by 0 and a waterlogged one by 1.
     * Changing propagatesSkylightDown changes both.
     */
    @Override
    public int getLightBlock(BlockState state) {
        return this.propagatesSkylightDown(state) ? 0 : 1;
    }

    /**
     * Every state reports an empty visual shape, whatever its form and facing; getShape alone
     * carries the step geometry.
     */
    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world,
                                     BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Every property used by the default state, by placement and by the shape table must be
        // added here, because setValue on a property the state lacks throws.
        builder.add(FACING, FORM, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Only water whose fluid type is exactly Fluids.WATER, a source block, counts. Flowing
        // water has a different type, so placing the block into it leaves WATERLOGGED false.
        boolean isWater = context.getLevel().getFluidState(context.getClickedPos())
                .getType() == Fluids.WATER;
        // The facing is the opposite of the placer's view. A player looking north gets SOUTH, and
        // the straight shape then descends south, toward the player. The form always starts as
        // STEPS_STRAIGHT, and nothing in this class changes it later.
        return super.getStateForPlacement(context)
                .setValue(FACING, context.getHorizontalDirection().getOpposite())
                .setValue(FORM, FormProperty.STEPS_STRAIGHT)
                .setValue(WATERLOGGED, isWater);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        // Only the facing turns; for example, CLOCKWISE_90 maps NORTH to EAST. Form and
        // waterlogging stay as they were.
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        // The mirror becomes a rotation of the facing. A mirror across the facing's own axis gives
        // a half turn, so FRONT_BACK takes EAST to WEST, while facings on the other axis stay put.
        // The form itself is not mirrored.
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged state reports a still (not falling) water source. Otherwise the inherited
        // fluid state is used.
        return state.getValue(WATERLOGGED)
                ? Fluids.WATER.getSource(false)
                : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, LevelReader world,
                                  ScheduledTickAccess scheduledTickAccess, BlockPos currentPos,
                                  Direction facing, BlockPos facingPos,
                                  BlockState facingState, RandomSource random) {
        // Whenever a neighbor changes, a waterlogged block schedules a water tick at its own
        // position after water's usual delay, so the contained water can flow into newly opened
        // space. Dry blocks skip this.
        if (state.getValue(WATERLOGGED)) {
            scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER,
                    Fluids.WATER.getTickDelay(world));
        }
        // Form and facing are left to the inherited update, so a neighbor change never switches
        // the form.
        return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
    }

    /**
     * The values of FORM. getSerializedName supplies the string stored in block states and matched
     * by models, and toString returns the same text so debug output shows it too.
     */
    public enum FormProperty implements StringRepresentable {
        /**
         * Inner corner: full lower half with steps along two adjacent edges.
         */
        STEPS_INNER("steps_inner"),
        /**
         * Outer corner: one full-height corner post with rings stepping down around it.
         */
        STEPS_OUTER("steps_outer"),
        STEPS_STRAIGHT("steps_straight"),
        /**
         * The three flipped values are the three forms above turned upside down.
         */
        STEPS_INNER_FLIPPED("steps_inner_flipped"),
        STEPS_OUTER_FLIPPED("steps_outer_flipped"),
        STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");

        /**
         * The state value string; it must stay in step with the names models and saved worlds use.
         */
        private final String name;

        private FormProperty(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
