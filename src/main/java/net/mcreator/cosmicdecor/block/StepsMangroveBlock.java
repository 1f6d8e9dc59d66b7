/*
 * Defines a mangrove step block, a stair-like block whose outline is built from 4-pixel
 * (quarter-block) steps. Its state holds a horizontal FACING, one of six FORM values (straight,
 * inner corner and outer corner, each also upside down) and a WATERLOGGED flag. The constructor
 * sets the material properties and a default state. An instance field then builds one VoxelShape
 * per state through makeShapes, and getShape only looks that shape up. Placement sets FACING
 * opposite to the player's look direction, FORM to straight and WATERLOGGED from the water at the
 * spot; rotate and mirror change only FACING, and while waterlogged the block reports still water,
 * blocks skylight and reschedules water ticks on neighbour updates.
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
 * Implementing SimpleWaterloggedBlock gives the default bucket handling, which toggles the
 * WATERLOGGED flag declared below.
 */
public class StepsMangroveBlock extends Block implements SimpleWaterloggedBlock {

    /**
     * Values of the "form" state property. Each value's serialized name is the lowercase string
     * passed in, and block state files and commands use that name; toString returns the same
     * string. The _FLIPPED variants hang from the top of the block instead of rising from the
     * floor.
     */
    public enum FormProperty implements StringRepresentable {
        STEPS_INNER("steps_inner"),
        STEPS_OUTER("steps_outer"),
        STEPS_STRAIGHT("steps_straight"),
        STEPS_INNER_FLIPPED("steps_inner_flipped"),
        STEPS_OUTER_FLIPPED("steps_outer_flipped"),
        STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");
        private final String name;

        FormProperty(String string) {
            name = string;
        }

        public String getSerializedName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Reuses the vanilla horizontal facing property, so only NORTH, EAST, SOUTH and WEST occur.
     * makeShapes relies on this by treating every value other than NORTH, EAST and WEST as SOUTH.
     */
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * Six forms times four facings times two waterlogged values gives 48 block states in all.
     */
    public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);

    /**
     * speedFactor 1.2 makes entities move 20% faster across the block, and jumpFactor 1.2 raises
     * jumps from it by the same factor. Strength 1.8 is the hardness and 4 is the explosion
     * resistance. noOcclusion stops the block from hiding neighbouring faces, which its partial
     * shape would otherwise wrongly cause. A note block resting on it plays the iron xylophone
     * sound.
     */
    public StepsMangroveBlock(BlockBehaviour.Properties properties) {

        super(properties
                .sound(SoundType.WOOD)
                .strength(1.8f, 4f)
                .speedFactor(1.2f)
                .jumpFactor(1.2f)
                .noOcclusion()
                .isRedstoneConductor((bs, br, bp) -> false)
                .instrument(NoteBlockInstrument.IRON_XYLOPHONE)
        );
        // The three properties already exist here because Block's constructor calls
        // createBlockStateDefinition; setValue on a property that was not registered would throw.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
    }

    /**
     * Instance field initializers run after super(...) returns and before the rest of the
     * constructor body, so stateDefinition is complete when this table is built. getShape then
     * indexes the table instead of rebuilding the Shapes.or unions on every call.
     */
    private final Function<BlockState, VoxelShape> shapes = makeShapes();

    /**
     * A chain of ternaries on FORM picks INNER, OUTER, INNER_FLIPPED, OUTER_FLIPPED,
     * STRAIGHT_FLIPPED, and otherwise STRAIGHT; each branch then switches on FACING. The box
     * arguments are pixel coordinates from 0 to 16 in the order minX, minY, minZ, maxX, maxY,
     * maxZ, and every step edge falls on a multiple of 4.
     */
    private Function<BlockState, VoxelShape> makeShapes() {
        // The lambda reads only FORM and FACING. WATERLOGGED is passed to getShapeForEachState as
        // a property to ignore, so a wet block and a dry block share the same shape.
        return getShapeForEachState(blockstate -> blockstate.getValue(FORM) == FormProperty.STEPS_INNER
                        ?
                        switch ((Direction) blockstate.getValue(FACING)) {
                            // Inner corner, NORTH: the lower half (y 0–8) fills the whole
                            // footprint. Full-height walls run along the south edge (z 12–16) and
                            // the east edge (x 12–16). Treads at y 12 and y 8 step down toward the
                            // north-west quarter, which stays at height 8.
                            case NORTH -> Shapes.or(
                                    box(8, 0, 12, 16, 8, 16),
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
                                    box(8, 8, 0, 12, 12, 8)

                            );
                            case EAST -> Shapes.or(
                                    box(0, 0, 8, 4, 8, 16),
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
                                    box(8, 8, 8, 16, 12, 12)
                            );
                            case WEST -> Shapes.or(
                                    box(12, 0, 0, 16, 8, 8),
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
                                    box(0, 8, 4, 8, 12, 8)
                            );
                            // This default branch also catches any non-horizontal direction, which
                            // FACING never holds.
                            default -> Shapes.or(//SOUTH
                                    box(0, 0, 0, 8, 8, 4),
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
                                    box(4, 8, 8, 8, 12, 16)
                            );
                        }
                        : blockstate.getValue(FORM) == FormProperty.STEPS_OUTER
                        ?
                        switch ((Direction) blockstate.getValue(FACING)) {
                            // Outer corner, NORTH: only the south-east column (x 12–16, z 12–16)
                            // reaches full height. Heights then fall by 4 pixels per ring outward,
                            // for example 12 at x 8–12, z 8–12, down to 4 along the north and west
                            // edges.
                            case NORTH -> Shapes.or(
                                    box(12, 0, 12, 16, 16, 16),
                                    box(12, 0, 8, 16, 12, 12),
                                    box(8, 0, 8, 12, 12, 12),
                                    box(8, 0, 12, 12, 12, 16),
                                    box(4, 0, 4, 16, 8, 8),
                                    box(0, 0, 0, 16, 4, 4),
                                    box(0, 0, 4, 4, 4, 16),
                                    box(4, 0, 8, 8, 8, 16)
                            );
                            case EAST -> Shapes.or(
                                    box(0, 0, 12, 4, 16, 16),
                                    box(4, 0, 12, 8, 12, 16),
                                    box(4, 0, 8, 8, 12, 12),
                                    box(0, 0, 8, 4, 12, 12),
                                    box(8, 0, 4, 12, 8, 16),
                                    box(12, 0, 0, 16, 4, 16),
                                    box(0, 0, 0, 12, 4, 4),
                                    box(0, 0, 4, 8, 8, 8)
                            );
                            case WEST -> Shapes.or(
                                    box(12, 0, 0, 16, 16, 4),
                                    box(8, 0, 0, 12, 12, 4),
                                    box(8, 0, 4, 12, 12, 8),
                                    box(12, 0, 4, 16, 12, 8),
                                    box(4, 0, 0, 8, 8, 12),
                                    box(0, 0, 0, 4, 4, 16),
                                    box(4, 0, 12, 16, 4, 16),
                                    box(8, 0, 8, 16, 8, 12)
                            );
                            default -> Shapes.or(//SOUTH
                                    box(0, 0, 0, 4, 16, 4),
                                    box(0, 0, 4, 4, 12, 8),
                                    box(4, 0, 4, 8, 12, 8),
                                    box(4, 0, 0, 8, 12, 4),
                                    box(0, 0, 8, 12, 8, 12),
                                    box(0, 0, 12, 16, 4, 16),
                                    box(12, 0, 0, 16, 4, 12),
                                    box(8, 0, 0, 12, 8, 8)
                            );
                        }

                        : blockstate.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED
                        ?
                        switch ((Direction) blockstate.getValue(FACING)) {
                            // Inner corner flipped, NORTH: the inner NORTH shape turned upside
                            // down. The band y 8–16 is solid everywhere, and the steps hang
                            // downward, reaching the floor along the south edge and the east edge.
                            case NORTH -> Shapes.or(
                                    box(8, 8, 12, 16, 16, 16),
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
                                    box(8, 4, 0, 12, 8, 8)

                            );
                            case EAST -> Shapes.or(
                                    box(0, 8, 8, 4, 16, 16),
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
                                    box(8, 4, 8, 16, 8, 12)
                            );
                            case WEST -> Shapes.or(
                                    box(12, 8, 0, 16, 16, 8),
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
                                    box(0, 4, 4, 8, 8, 8)
                            );
                            default -> Shapes.or(//SOUTH
                                    box(0, 8, 0, 8, 16, 4),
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
                                    box(4, 4, 8, 8, 8, 16)
                            );
                        }
                        : blockstate.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED
                        ?
                        switch ((Direction) blockstate.getValue(FACING)) {
                            // Outer corner flipped, NORTH: the south-east column is full height,
                            // and the undersides rise in 4-pixel rings, reaching y 12 along the
                            // north and west edges.
                            case NORTH -> Shapes.or(
                                    box(12, 0, 12, 16, 16, 16),
                                    box(12, 4, 8, 16, 16, 12),
                                    box(8, 4, 8, 12, 16, 12),
                                    box(8, 4, 12, 12, 16, 16),
                                    box(4, 8, 4, 16, 16, 8),
                                    box(0, 12, 0, 16, 16, 4),
                                    box(0, 12, 4, 4, 16, 16),
                                    box(4, 8, 8, 8, 16, 16)
                            );
                            case EAST -> Shapes.or(
                                    box(0, 0, 12, 4, 16, 16),
                                    box(4, 4, 12, 8, 16, 16),
                                    box(4, 4, 8, 8, 16, 12),
                                    box(0, 4, 8, 4, 16, 12),
                                    box(8, 8, 4, 12, 16, 16),
                                    box(12, 12, 0, 16, 16, 16),
                                    box(0, 12, 0, 12, 16, 4),
                                    box(0, 8, 4, 8, 16, 8)
                            );
                            case WEST -> Shapes.or(
                                    box(12, 0, 0, 16, 16, 4),
                                    box(8, 4, 0, 12, 16, 4),
                                    box(8, 4, 4, 12, 16, 8),
                                    box(12, 4, 4, 16, 16, 8),
                                    box(4, 8, 0, 8, 16, 12),
                                    box(0, 12, 0, 4, 16, 16),
                                    box(4, 12, 12, 16, 16, 16),
                                    box(8, 8, 8, 16, 16, 12)
                            );
                            default -> Shapes.or(//SOUTH
                                    box(0, 0, 0, 4, 16, 4),
                                    box(0, 4, 4, 4, 16, 8),
                                    box(4, 4, 4, 8, 16, 8),
                                    box(4, 4, 0, 8, 16, 4),
                                    box(0, 8, 8, 12, 16, 12),
                                    box(0, 12, 12, 16, 16, 16),
                                    box(12, 12, 0, 16, 16, 12),
                                    box(8, 8, 0, 12, 16, 8)
                            );
                        }
                        : blockstate.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED

                        ?
                        switch ((Direction) blockstate.getValue(FACING)) {
                            // Straight flipped, NORTH: every 4-pixel slice along z reaches the
                            // ceiling. Their bottoms sit at 0, 4, 8 and 12 going from the south
                            // edge northward, so the underside forms the staircase.
                            case NORTH -> Shapes.or(
                                    box(0, 0, 12, 16, 16, 16),
                                    box(0, 4, 8, 16, 16, 12),
                                    box(0, 8, 4, 16, 16, 8),
                                    box(0, 12, 0, 16, 16, 4)
                            );
                            case EAST -> Shapes.or(
                                    box(0, 0, 0, 4, 16, 16),
                                    box(4, 4, 0, 8, 16, 16),
                                    box(8, 8, 0, 12, 16, 16),
                                    box(12, 12, 0, 16, 16, 16)
                            );
                            case WEST -> Shapes.or(
                                    box(12, 0, 0, 16, 16, 16),
                                    box(8, 4, 0, 12, 16, 16),
                                    box(4, 8, 0, 8, 16, 16),
                                    box(0, 12, 0, 4, 16, 16)
                            );
                            default -> Shapes.or(//SOUTH
                                    box(0, 0, 0, 16, 16, 4),
                                    box(0, 4, 4, 16, 16, 8),
                                    box(0, 8, 8, 16, 16, 12),
                                    box(0, 12, 12, 16, 16, 16)
                            );
                        }
                        : switch ((Direction) blockstate.getValue(FACING)) {
                            // Straight, NORTH, also used for any FORM not matched above: heights
                            // are 16, 12, 8 and 4 from z 12–16 down to z 0–4. A player looking
                            // south places this state, so the lowest step is on the player's side.
                            case NORTH -> Shapes.or(
                                    box(0, 0, 12, 16, 16, 16),
                                    box(0, 0, 8, 16, 12, 12),
                                    box(0, 0, 4, 16, 8, 8),
                                    box(0, 0, 0, 16, 4, 4)
                            );
                            case EAST -> Shapes.or(
                                    box(0, 0, 0, 4, 16, 16),
                                    box(4, 0, 0, 8, 12, 16),
                                    box(8, 0, 0, 12, 8, 16),
                                    box(12, 0, 0, 16, 4, 16)
                            );
                            case WEST -> Shapes.or(
                                    box(12, 0, 0, 16, 16, 16),
                                    box(8, 0, 0, 12, 12, 16),
                                    box(4, 0, 0, 8, 8, 16),
                                    box(0, 0, 0, 4, 4, 16)
                            );
                            default -> Shapes.or(//SOUTH
                                    box(0, 0, 0, 16, 16, 4),
                                    box(0, 0, 4, 16, 12, 8),
                                    box(0, 0, 8, 16, 8, 12),
                                    box(0, 0, 12, 16, 4, 16)
                            );
                        }, WATERLOGGED
        );
    }

    /**
     * Block's default collision shape is built from getShape, so entities stand on these same
     * steps.
     */
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        return shapes.apply(state);
    }

    /**
     * Returns true only when the fluid state is empty, which getFluidState gives exactly when
     * WATERLOGGED is false. A dry block therefore lets skylight pass straight down through its
     * steps.
     */
    @Override
    public boolean propagatesSkylightDown(BlockState state) {
        return state.getFluidState().isEmpty();
    }

    /**
     * A dry block returns 0, so light passes unchanged. A waterlogged block returns 1, so light
     * loses one extra level passing through it.
     */
    @Override
    public int getLightBlock(BlockState state) {
        return propagatesSkylightDown(state) ? 0 : 1;
    }

    /**
     * The visual shape is empty for every form, while getShape still supplies the full step
     * outline.
     */
    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    /**
     * super runs first so that any properties the parent adds are kept. The three added here must
     * be the same objects read everywhere else in this class; otherwise getValue and setValue
     * throw IllegalArgumentException.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FACING, FORM, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The flag is true only when the fluid type at the target position is the WATER source.
        // Flowing water is a different fluid type, so placing the block into a current gives a dry
        // block.
        boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        // super returns the default state. FACING points back toward the player, so looking north
        // gives SOUTH. FORM is reset to straight, and none of this class's methods change FORM
        // afterward.
        return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        // Only FACING turns; for example, Rotation.CLOCKWISE_90 applied to NORTH gives EAST. FORM
        // stays as it is.
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        // The mirror is expressed as a rotation. Mirror.getRotation returns CLOCKWISE_180 when the
        // mirror flips the facing's axis and NONE otherwise. For example, LEFT_RIGHT on NORTH
        // gives SOUTH, while on EAST it leaves the state unchanged.
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged block reports a still water source (getSource(false), not falling);
        // otherwise the parent's fluid state is used.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
        // Whenever a neighbour changes while the block is waterlogged, a water tick is scheduled
        // here after water's own tick delay, so the contained water can flow into space that has
        // just opened.
        if (state.getValue(WATERLOGGED)) {
            scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        }
        // The parent handles the rest of the update; nothing here alters FACING or FORM in
        // response to neighbours.
        return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
    }
}
