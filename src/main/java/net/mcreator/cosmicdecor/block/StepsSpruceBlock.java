/*
 * A waterloggable decorative step block whose state combines a horizontal FACING, one of six FORM
 * variants and a WATERLOGGED flag. The field initializer builds one stepped voxel shape for each
 * FACING/FORM pair, and getShape only looks that shape up. Placement sets FACING from the player's
 * view, always chooses the straight form and waterlogs the block when placed into a water source.
 * Afterwards only rotate and mirror change FACING, and no method in this class changes FORM. The
 * fluid methods report water and schedule water ticks while WATERLOGGED is true.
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Implementing SimpleWaterloggedBlock, together with the WATERLOGGED property, lets buckets fill
 * and drain the block. The overrides below keep the fluid state, light and ticking in step with
 * that flag.
 */
public class StepsSpruceBlock extends Block implements SimpleWaterloggedBlock {

    /**
     * Reuses the horizontal facing property, so only NORTH, SOUTH, EAST and WEST occur; each shape
     * switch handles SOUTH through its default branch.
     */
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * The six values come from FormProperty, and each one is written to block states under its
     * serialized name.
     */
    public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", StepsSpruceBlock.FormProperty.class);

    // Shapes cached per FACING/FORM combination; WATERLOGGED does not affect the shape.
    private final Function<BlockState, VoxelShape> shapes = makeShapes();

    /**
     * Whatever properties the caller passes are overridden with wood sound, hardness 1.8, blast
     * resistance 4, and speed and jump factors of 1.2, which are above the usual 1.0. noOcclusion
     * keeps neighbouring faces drawn behind the partial shape.
     */
    public StepsSpruceBlock(BlockBehaviour.Properties properties) {
        super(properties.sound(SoundType.WOOD).strength(1.8f, 4f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
        // FACING, FORM and WATERLOGGED already exist here because the superclass constructor has
        // called createBlockStateDefinition; setting an unregistered property would throw.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
    }

    /**
     * Runs from a field initializer, after the superclass constructor has built the state
     * definition, so every state is available. getShapeForEachState computes one shape per state,
     * and passing WATERLOGGED tells it to ignore that property, so wet and dry states share a
     * shape. Box coordinates are in sixteenths of a block.
     */
    private Function<BlockState, VoxelShape> makeShapes() {
        return this.getShapeForEachState(s -> {
            VoxelShape base;
            // The inner corner form uses fourteen boxes. The boxes with y from 0 to 8 tile the
            // whole 16 by 16 footprint, so the lower half is solid, while the upper half holds the
            // stepped corner.
            if(s.getValue(FORM) == FormProperty.STEPS_INNER) {
                base = switch(s.getValue(FACING)) {
                  case EAST -> Shapes.or(box(0.0, 0.0, 8.0, 4.0, 8.0, 16.0), box(4.0, 0.0, 8.0, 8.0, 8.0, 16.0), box(0.0, 0.0, 0.0, 4.0, 8.0, 8.0), box(4.0, 0.0, 0.0, 8.0, 8.0, 8.0), box(8.0, 0.0, 0.0, 16.0, 8.0, 8.0), box(8.0, 0.0, 8.0, 12.0, 8.0, 16.0), box(12.0, 0.0, 8.0, 16.0, 8.0, 16.0), box(0.0, 8.0, 8.0, 4.0, 16.0, 16.0), box(0.0, 8.0, 0.0, 4.0, 16.0, 8.0), box(4.0, 12.0, 12.0, 8.0, 16.0, 16.0), box(4.0, 8.0, 8.0, 8.0, 12.0, 16.0), box(4.0, 8.0, 0.0, 8.0, 12.0, 8.0), box(8.0, 8.0, 12.0, 16.0, 16.0, 16.0), box(8.0, 8.0, 8.0, 16.0, 12.0, 12.0));
                  case WEST -> Shapes.or(box(12.0, 0.0, 0.0, 16.0, 8.0, 8.0), box(8.0, 0.0, 0.0, 12.0, 8.0, 8.0), box(12.0, 0.0, 8.0, 16.0, 8.0, 16.0), box(8.0, 0.0, 8.0, 12.0, 8.0, 16.0), box(0.0, 0.0, 8.0, 8.0, 8.0, 16.0), box(4.0, 0.0, 0.0, 8.0, 8.0, 8.0), box(0.0, 0.0, 0.0, 4.0, 8.0, 8.0), box(12.0, 8.0, 0.0, 16.0, 16.0, 8.0), box(12.0, 8.0, 8.0, 16.0, 16.0, 16.0), box(8.0, 12.0, 0.0, 12.0, 16.0, 4.0), box(8.0, 8.0, 0.0, 12.0, 12.0, 8.0), box(8.0, 8.0, 8.0, 12.0, 12.0, 16.0), box(0.0, 8.0, 0.0, 8.0, 16.0, 4.0), box(0.0, 8.0, 4.0, 8.0, 12.0, 8.0));
                  case NORTH -> Shapes.or(box(8.0, 0.0, 12.0, 16.0, 8.0, 16.0), box(0.0, 0.0, 12.0, 8.0, 8.0, 16.0), box(8.0, 0.0, 8.0, 16.0, 8.0, 12.0), box(0.0, 0.0, 8.0, 8.0, 8.0, 12.0), box(0.0, 0.0, 0.0, 8.0, 8.0, 8.0), box(8.0, 0.0, 4.0, 16.0, 8.0, 8.0), box(8.0, 0.0, 0.0, 16.0, 8.0, 4.0), box(8.0, 8.0, 12.0, 16.0, 16.0, 16.0), box(0.0, 8.0, 12.0, 8.0, 16.0, 16.0), box(12.0, 12.0, 8.0, 16.0, 16.0, 12.0), box(8.0, 8.0, 8.0, 16.0, 12.0, 12.0), box(0.0, 8.0, 8.0, 8.0, 12.0, 12.0), box(12.0, 8.0, 0.0, 16.0, 16.0, 8.0), box(8.0, 8.0, 0.0, 12.0, 12.0, 8.0));
                  default -> Shapes.or(box(0.0, 0.0, 0.0, 8.0, 8.0, 4.0), box(0.0, 0.0, 4.0, 8.0, 8.0, 8.0), box(8.0, 0.0, 0.0, 16.0, 8.0, 4.0), box(8.0, 0.0, 4.0, 16.0, 8.0, 8.0), box(8.0, 0.0, 8.0, 16.0, 8.0, 16.0), box(0.0, 0.0, 8.0, 8.0, 8.0, 12.0), box(0.0, 0.0, 12.0, 8.0, 8.0, 16.0), box(0.0, 8.0, 0.0, 8.0, 16.0, 4.0), box(8.0, 8.0, 0.0, 16.0, 16.0, 4.0), box(0.0, 12.0, 4.0, 4.0, 16.0, 8.0), box(0.0, 8.0, 4.0, 8.0, 12.0, 8.0), box(8.0, 8.0, 4.0, 16.0, 12.0, 8.0), box(0.0, 8.0, 8.0, 4.0, 16.0, 16.0), box(4.0, 8.0, 8.0, 8.0, 12.0, 16.0));
                };
            } else if(s.getValue(FORM) == FormProperty.STEPS_OUTER) {
                // The outer corner form uses eight boxes: a single 4 by 4 full-height column in
                // one corner, with lower steps spreading away from it.
                base = switch(s.getValue(FACING)) {
                  case EAST -> Shapes.or(box(0.0, 0.0, 12.0, 4.0, 16.0, 16.0), box(4.0, 0.0, 12.0, 8.0, 12.0, 16.0), box(4.0, 0.0, 8.0, 8.0, 12.0, 12.0), box(0.0, 0.0, 8.0, 4.0, 12.0, 12.0), box(8.0, 0.0, 4.0, 12.0, 8.0, 16.0), box(12.0, 0.0, 0.0, 16.0, 4.0, 16.0), box(0.0, 0.0, 0.0, 12.0, 4.0, 4.0), box(0.0, 0.0, 4.0, 8.0, 8.0, 8.0));
                  case WEST -> Shapes.or(box(12.0, 0.0, 0.0, 16.0, 16.0, 4.0), box(8.0, 0.0, 0.0, 12.0, 12.0, 4.0), box(8.0, 0.0, 4.0, 12.0, 12.0, 8.0), box(12.0, 0.0, 4.0, 16.0, 12.0, 8.0), box(4.0, 0.0, 0.0, 8.0, 8.0, 12.0), box(0.0, 0.0, 0.0, 4.0, 4.0, 16.0), box(4.0, 0.0, 12.0, 16.0, 4.0, 16.0), box(8.0, 0.0, 8.0, 16.0, 8.0, 12.0));
                  case NORTH -> Shapes.or(box(12.0, 0.0, 12.0, 16.0, 16.0, 16.0), box(12.0, 0.0, 8.0, 16.0, 12.0, 12.0), box(8.0, 0.0, 8.0, 12.0, 12.0, 12.0), box(8.0, 0.0, 12.0, 12.0, 12.0, 16.0), box(4.0, 0.0, 4.0, 16.0, 8.0, 8.0), box(0.0, 0.0, 0.0, 16.0, 4.0, 4.0), box(0.0, 0.0, 4.0, 4.0, 4.0, 16.0), box(4.0, 0.0, 8.0, 8.0, 8.0, 16.0));
                  default -> Shapes.or(box(0.0, 0.0, 0.0, 4.0, 16.0, 4.0), box(0.0, 0.0, 4.0, 4.0, 12.0, 8.0), box(4.0, 0.0, 4.0, 8.0, 12.0, 8.0), box(4.0, 0.0, 0.0, 8.0, 12.0, 4.0), box(0.0, 0.0, 8.0, 12.0, 8.0, 12.0), box(0.0, 0.0, 12.0, 16.0, 4.0, 16.0), box(12.0, 0.0, 0.0, 16.0, 4.0, 12.0), box(8.0, 0.0, 0.0, 12.0, 8.0, 8.0));
                };
            } else if(s.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
                // Mirrors STEPS_INNER vertically. The upper half from y 8 to 16 is solid, and the
                // steps hang beneath it.
                base = switch(s.getValue(FACING)) {
                  case EAST -> Shapes.or(box(0.0, 8.0, 8.0, 4.0, 16.0, 16.0), box(4.0, 8.0, 8.0, 8.0, 16.0, 16.0), box(0.0, 8.0, 0.0, 4.0, 16.0, 8.0), box(4.0, 8.0, 0.0, 8.0, 16.0, 8.0), box(8.0, 8.0, 0.0, 16.0, 16.0, 8.0), box(8.0, 8.0, 8.0, 12.0, 16.0, 16.0), box(12.0, 8.0, 8.0, 16.0, 16.0, 16.0), box(0.0, 0.0, 8.0, 4.0, 8.0, 16.0), box(0.0, 0.0, 0.0, 4.0, 8.0, 8.0), box(4.0, 0.0, 12.0, 8.0, 4.0, 16.0), box(4.0, 4.0, 8.0, 8.0, 8.0, 16.0), box(4.0, 4.0, 0.0, 8.0, 8.0, 8.0), box(8.0, 0.0, 12.0, 16.0, 8.0, 16.0), box(8.0, 4.0, 8.0, 16.0, 8.0, 12.0));
                  case WEST -> Shapes.or(box(12.0, 8.0, 0.0, 16.0, 16.0, 8.0), box(8.0, 8.0, 0.0, 12.0, 16.0, 8.0), box(12.0, 8.0, 8.0, 16.0, 16.0, 16.0), box(8.0, 8.0, 8.0, 12.0, 16.0, 16.0), box(0.0, 8.0, 8.0, 8.0, 16.0, 16.0), box(4.0, 8.0, 0.0, 8.0, 16.0, 8.0), box(0.0, 8.0, 0.0, 4.0, 16.0, 8.0), box(12.0, 0.0, 0.0, 16.0, 8.0, 8.0), box(12.0, 0.0, 8.0, 16.0, 8.0, 16.0), box(8.0, 0.0, 0.0, 12.0, 4.0, 4.0), box(8.0, 4.0, 0.0, 12.0, 8.0, 8.0), box(8.0, 4.0, 8.0, 12.0, 8.0, 16.0), box(0.0, 0.0, 0.0, 8.0, 8.0, 4.0), box(0.0, 4.0, 4.0, 8.0, 8.0, 8.0));
                  case NORTH -> Shapes.or(box(8.0, 8.0, 12.0, 16.0, 16.0, 16.0), box(8.0, 8.0, 8.0, 16.0, 16.0, 12.0), box(0.0, 8.0, 12.0, 8.0, 16.0, 16.0), box(0.0, 8.0, 8.0, 8.0, 16.0, 12.0), box(0.0, 8.0, 0.0, 8.0, 16.0, 8.0), box(8.0, 8.0, 4.0, 16.0, 16.0, 8.0), box(8.0, 8.0, 0.0, 16.0, 16.0, 4.0), box(8.0, 0.0, 12.0, 16.0, 8.0, 16.0), box(0.0, 0.0, 12.0, 8.0, 8.0, 16.0), box(12.0, 0.0, 8.0, 16.0, 4.0, 12.0), box(8.0, 4.0, 8.0, 16.0, 8.0, 12.0), box(0.0, 4.0, 8.0, 8.0, 8.0, 12.0), box(12.0, 0.0, 0.0, 16.0, 8.0, 8.0), box(8.0, 4.0, 0.0, 12.0, 8.0, 8.0));
                  default -> Shapes.or(box(0.0, 8.0, 0.0, 8.0, 16.0, 4.0), box(0.0, 8.0, 4.0, 8.0, 16.0, 8.0), box(8.0, 8.0, 0.0, 16.0, 16.0, 4.0), box(8.0, 8.0, 4.0, 16.0, 16.0, 8.0), box(8.0, 8.0, 8.0, 16.0, 16.0, 16.0), box(0.0, 8.0, 8.0, 8.0, 16.0, 12.0), box(0.0, 8.0, 12.0, 8.0, 16.0, 16.0), box(0.0, 0.0, 0.0, 8.0, 8.0, 4.0), box(8.0, 0.0, 0.0, 16.0, 8.0, 4.0), box(0.0, 0.0, 4.0, 4.0, 4.0, 8.0), box(0.0, 4.0, 4.0, 8.0, 8.0, 8.0), box(8.0, 4.0, 4.0, 16.0, 8.0, 8.0), box(0.0, 0.0, 8.0, 4.0, 8.0, 16.0), box(4.0, 4.0, 8.0, 8.0, 8.0, 16.0));
                };
            } else if(s.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
                // Vertical mirror of STEPS_OUTER: the steps hang down from the top, and only the
                // corner column reaches the floor.
                base = switch(s.getValue(FACING)) {
                  case EAST -> Shapes.or(box(0.0, 0.0, 12.0, 4.0, 16.0, 16.0), box(4.0, 4.0, 12.0, 8.0, 16.0, 16.0), box(4.0, 4.0, 8.0, 8.0, 16.0, 12.0), box(0.0, 4.0, 8.0, 4.0, 16.0, 12.0), box(8.0, 8.0, 4.0, 12.0, 16.0, 16.0), box(12.0, 12.0, 0.0, 16.0, 16.0, 16.0), box(0.0, 12.0, 0.0, 12.0, 16.0, 4.0), box(0.0, 8.0, 4.0, 8.0, 16.0, 8.0));
                  case WEST -> Shapes.or(box(12.0, 0.0, 0.0, 16.0, 16.0, 4.0), box(8.0, 4.0, 0.0, 12.0, 16.0, 4.0), box(8.0, 4.0, 4.0, 12.0, 16.0, 8.0), box(12.0, 4.0, 4.0, 16.0, 16.0, 8.0), box(4.0, 8.0, 0.0, 8.0, 16.0, 12.0), box(0.0, 12.0, 0.0, 4.0, 16.0, 16.0), box(4.0, 12.0, 12.0, 16.0, 16.0, 16.0), box(8.0, 8.0, 8.0, 16.0, 16.0, 12.0));
                  case NORTH -> Shapes.or(box(12.0, 0.0, 12.0, 16.0, 16.0, 16.0), box(12.0, 4.0, 8.0, 16.0, 16.0, 12.0), box(8.0, 4.0, 8.0, 12.0, 16.0, 12.0), box(8.0, 4.0, 12.0, 12.0, 16.0, 16.0), box(4.0, 8.0, 4.0, 16.0, 16.0, 8.0), box(0.0, 12.0, 0.0, 16.0, 16.0, 4.0), box(0.0, 12.0, 4.0, 4.0, 16.0, 16.0), box(4.0, 8.0, 8.0, 8.0, 16.0, 16.0));
                  default -> Shapes.or(box(0.0, 0.0, 0.0, 4.0, 16.0, 4.0), box(0.0, 4.0, 4.0, 4.0, 16.0, 8.0), box(4.0, 4.0, 4.0, 8.0, 16.0, 8.0), box(4.0, 4.0, 0.0, 8.0, 16.0, 4.0), box(0.0, 8.0, 8.0, 12.0, 16.0, 12.0), box(0.0, 12.0, 12.0, 16.0, 16.0, 16.0), box(12.0, 12.0, 0.0, 16.0, 16.0, 12.0), box(8.0, 8.0, 0.0, 12.0, 16.0, 8.0));
                };
            } else if(s.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
                // Upside-down straight steps. For EAST, the column at x 0 to 4 is full height, and
                // the next three hang from the top with bottoms at y 4, 8 and 12.
                base = switch(s.getValue(FACING)) {
                  case EAST -> Shapes.or(box(0.0, 0.0, 0.0, 4.0, 16.0, 16.0), box(4.0, 4.0, 0.0, 8.0, 16.0, 16.0), box(8.0, 8.0, 0.0, 12.0, 16.0, 16.0), box(12.0, 12.0, 0.0, 16.0, 16.0, 16.0));
                  case WEST -> Shapes.or(box(12.0, 0.0, 0.0, 16.0, 16.0, 16.0), box(8.0, 4.0, 0.0, 12.0, 16.0, 16.0), box(4.0, 8.0, 0.0, 8.0, 16.0, 16.0), box(0.0, 12.0, 0.0, 4.0, 16.0, 16.0));
                  case NORTH -> Shapes.or(box(0.0, 0.0, 12.0, 16.0, 16.0, 16.0), box(0.0, 4.0, 8.0, 16.0, 16.0, 12.0), box(0.0, 8.0, 4.0, 16.0, 16.0, 8.0), box(0.0, 12.0, 0.0, 16.0, 16.0, 4.0));
                  default -> Shapes.or(box(0.0, 0.0, 0.0, 16.0, 16.0, 4.0), box(0.0, 4.0, 4.0, 16.0, 16.0, 8.0), box(0.0, 8.0, 8.0, 16.0, 16.0, 12.0), box(0.0, 12.0, 12.0, 16.0, 16.0, 16.0));
                };
            } else {
                // STEPS_STRAIGHT lands in this final branch. For EAST, four 4-pixel slices along x
                // stand 16, 12, 8 and 4 high, so the block descends toward x 16.
                base = switch(s.getValue(FACING)) {
                  case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 0, 0, 8, 12, 16), box(8, 0, 0, 12, 8, 16), box(12, 0, 0, 16, 4, 16));
                  case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 0, 0, 12, 12, 16), box(4, 0, 0, 8, 8, 16), box(0, 0, 0, 4, 4, 16));
                  case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 0, 8, 16, 12, 12), box(0, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4));
                  default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 0, 4, 16, 12, 8), box(0, 0, 8, 16, 8, 12), box(0, 0, 12, 16, 4, 16));
                };
            }
            return base;
        }, WATERLOGGED);
    }


    /**
     * Returns the shape precomputed for this FACING/FORM pair. The world, position and context are
     * ignored, so every viewer gets the same shape.
     */
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return this.shapes.apply(state);
    }

    /**
     * getFluidState returns water only while WATERLOGGED is true, so sky light passes through
     * exactly when the block is dry.
     */
    @Override
    public boolean propagatesSkylightDown(BlockState state) {
        return state.getFluidState().isEmpty();
    }

    /**
     * A dry block blocks no light, while a waterlogged one removes one level, matching the
     * skylight rule above.
     */
    @Override
    public int getLightBlock(BlockState state) {
        return propagatesSkylightDown(state) ? 0 : 1;
    }

    /**
     * The visual shape is empty for every state, separate from the stepped outline that getShape
     * returns.
     */
    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    /**
     * The set of properties added here must match those set in the constructor's default state and
     * in getStateForPlacement.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FACING, FORM, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Only a source block has type Fluids.WATER. Placing into flowing water, whose type is the
        // flowing fluid, therefore gives a dry block.
        boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        // The block faces back toward the player: looking north places FACING SOUTH. FORM is
        // always reset to STEPS_STRAIGHT, whatever the neighbours are.
        return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, waterlogged);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        // Only FACING turns, and FORM is kept. A CLOCKWISE_90 rotation changes NORTH to EAST.
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        // The mirror becomes a rotation: a 180-degree turn when FACING lies along the mirrored
        // axis, and no change otherwise. For example, EAST becomes WEST under a mirror across that
        // axis, while NORTH stays NORTH.
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged block reports a still water source. The argument false means not falling,
        // which lets the water spread from here.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
        // After any neighbour change, a waterlogged block schedules a water tick, so nearby water
        // can flow into or out of freed space. The delay comes from water's own tick rate for this
        // level.
        if(state.getValue(WATERLOGGED))
            scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        // Defers to the superclass for the returned state, so neighbour changes never alter FACING
        // or FORM here.
        return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
    }

    /**
     * Supplies the values of the FORM property. The serialized names must be unique, lowercase
     * strings, because block states and commands refer to values by them.
     */
    public enum FormProperty implements StringRepresentable {
        /**
         * Three upright forms with flipped counterparts. makeShapes tests each value except
         * STEPS_STRAIGHT explicitly and uses STEPS_STRAIGHT as its fallback.
         */
        STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"), STEPS_OUTER_FLIPPED("steps_outer_flipped"), STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");

        private final String name;

        FormProperty(String name) {
            this.name = name;
        }

        /**
         * EnumProperty uses this string as the stored value of FORM, so renaming a constant's
         * string changes how saved states are read.
         */
        @Override
        public String getSerializedName() {
            return this.name;
        }

        /**
         * Returns the same lowercase name, so logs and debug output show the serialized form
         * rather than the constant name.
         */
        @Override
        public String toString() {
            return this.name;
        }
    }

}
