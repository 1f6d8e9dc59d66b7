/*
 * Defines a glass lamp block that lights and drops when it receives redstone power, plus a handler
 * for falling-block entities that carry it. Power from a neighbour update or at placement lights
 * the lamp and sets GRAVITY, and a scheduled tick then moves it down one cell per tick until the
 * block below supports it, where it rests lit. A resting lit lamp switches off when it loses
 * power. Powering one lamp also lights unlit lamps of the same block beside it horizontally. The
 * nested handler tracks each lit, moving falling-block entity's power by UUID across ticks, stops
 * it as an unlit block when power newly appears, and turns it off once it lands.
 */
package net.mcreator.cosmicdecor.block;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class DropLampOrangeBlock extends Block implements SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    /**
     * True only while a lit lamp is moving down cell by cell on scheduled ticks; a lit lamp with
     * GRAVITY false is resting.
     */
    public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

    public DropLampOrangeBlock(BlockBehaviour.Properties properties) {
        // Light level is 15 while LIT and 0 otherwise; marking it as a non-conductor stops
        // redstone power passing through the lamp into blocks beyond it.
        super(properties
                .sound(SoundType.GLASS)
                .strength(0.3f)
                .noOcclusion()
                .isRedstoneConductor((blockState, blockGetter, blockPos) -> false)
                .lightLevel(state -> state.getValue(LIT) ? 15 : 0));

        // A new lamp starts unlit, resting and dry.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, false));
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The visual shape is empty, while the selection and collision shapes below stay a full
        // cube.
        return Shapes.empty();
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // The super call must run first so the base builder is set up before the three lamp
        // properties are added.
        builder.add(LIT, GRAVITY, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Fluids.WATER is the source fluid, so placing into flowing water does not waterlog the
        // lamp.
        boolean fluidWater = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;

        return this.defaultBlockState()
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, fluidWater);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
        if (state.getValue(WATERLOGGED)) {
            // Waterlogged lamps schedule a water tick so the contained water can spread after a
            // neighbour changes.
            scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        }
        return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);

        if (level.isClientSide) {
            return;
        }

        // A moving lamp written into a new cell by tick arrives here lit and with GRAVITY, so its
        // next step is scheduled.
        if (state.getValue(LIT) && state.getValue(GRAVITY)) {
            level.scheduleTick(pos, this, 1);
        } else if (!state.getValue(LIT) && !oldState.is(this) && level.hasNeighborSignal(pos)) {
            turnOnAndStartFalling(level, pos, state);
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
        super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);

        if (level.isClientSide) {
            return;
        }

        // True when any of the six adjacent blocks sends power into this cell.
        boolean powered = level.hasNeighborSignal(pos);

        // Losing power turns off only a resting lit lamp; a moving lamp keeps going.
        if (!powered) {
            if (state.getValue(LIT) && !state.getValue(GRAVITY)) {
                turnOff(level, pos, state);
            }
            return;
        }

        // A powered neighbour update from a block other than a lamp that reaches a moving lamp
        // stops it and turns it off where it is.
        if (state.getValue(GRAVITY) && neighborBlock != this) {
            turnOff(level, pos, state);
            return;
        }

        // A resting lamp that is still supported stays lit through lightAndStay; otherwise it is
        // set moving and its first fall step is scheduled.
        turnOnAndStartFalling(level, pos, state);
        // Lighting spreads only one step here: a neighbour lit this way spreads further only if
        // its own neighbour update sees power.
        propagatePowerToAdjacent(level, pos);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Ticks that reach a lamp already stopped or switched off do nothing.
        if (!state.getValue(LIT) || !state.getValue(GRAVITY)) {
            return;
        }

        // Traced case: a lamp at y=64 over air with stone at y=62 moves to y=63 on one tick; on
        // the next tick the stone supports it, so it rests lit at y=63.
        if (!canFallFrom(level, pos)) {
            lightAndStay(level, pos, state);
            return;
        }

        BlockPos below = pos.below();

        if (canPlaceLampAt(level, below)) {
            // Waterlogging is worked out again for the target cell rather than carried over from
            // the old one.
            boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;

            BlockState movingState = state
                    .setValue(WATERLOGGED, waterlogged)
                    .setValue(LIT, true)
                    .setValue(GRAVITY, true);

            // The lamp is written below before the old cell is cleared, and the next step is
            // scheduled at the new cell, so the lamp keeps falling one cell per tick.
            level.setBlock(below, movingState, Block.UPDATE_ALL);
            level.removeBlock(pos, false);
            level.scheduleTick(below, movingState.getBlock(), 1);
        } else {
            // The cell below neither supports the lamp's centre nor is free to enter, so the lamp
            // stops lit where it is.
            lightAndStay(level, pos, state);
        }
    }

    private static void turnOnAndStartFalling(Level level, BlockPos pos, BlockState state) {
        if (!canFallFrom(level, pos)) {
            lightAndStay(level, pos, state);
            return;
        }

        // The current waterlogged flag is kept unchanged, because the lamp does not move here.
        boolean waterlogged = state.getValue(WATERLOGGED);

        BlockState litState = state
                .setValue(LIT, true)
                .setValue(GRAVITY, true)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, litState, Block.UPDATE_ALL);
        level.scheduleTick(pos, litState.getBlock(), 1);
    }

    private static void turnOff(Level level, BlockPos pos, BlockState state) {
        // A lamp that is already waterlogged stays so, and a source-water cell makes it
        // waterlogged.
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState offState = state
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, offState, Block.UPDATE_ALL);
    }

    private static boolean canFallFrom(Level level, BlockPos pos) {
        BlockPos belowPos = pos.below();
        // The lamp may fall whenever the block below cannot hold something centred on its top
        // face, for example air.
        return !Block.canSupportCenter(level, belowPos, Direction.UP);
    }

    private static boolean canPlaceLampAt(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);

        // Blocks.WATER matches water blocks of any level; blocks with no collision, such as those
        // counted here, are simply overwritten when the lamp moves in.
        return state.isAir()
                || state.is(Blocks.WATER)
                || state.getCollisionShape(level, pos).isEmpty();
    }

    private static boolean isPoweredAround(Level level, BlockPos pos) {
        // Covers power reaching the given cell or any of its six neighbours, which gives the
        // falling-entity check a wider reach than hasNeighborSignal alone.
        return level.hasNeighborSignal(pos)
                || level.hasNeighborSignal(pos.above())
                || level.hasNeighborSignal(pos.below())
                || level.hasNeighborSignal(pos.north())
                || level.hasNeighborSignal(pos.south())
                || level.hasNeighborSignal(pos.east())
                || level.hasNeighborSignal(pos.west());
    }

    private static void stopFallingKeepLit(Level level, BlockPos pos, BlockState state) {
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState litStayState = state
                .setValue(LIT, true)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, litStayState, Block.UPDATE_ALL);
    }

    private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
        // Any waterlogging the lamp already had is kept, and a source-water cell adds it.
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState litStayState = state
                .setValue(LIT, true)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, litStayState, Block.UPDATE_ALL);
    }

    private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
        Block blockType = level.getBlockState(pos).getBlock();

        // Only the four horizontal neighbours are lit; lamps above or below are left alone.
        for (Direction dir : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
            BlockPos adjacentPos = pos.relative(dir);
            BlockState adjacentState = level.getBlockState(adjacentPos);

            // Only lamps of the exact same block as the powered one are lit.
            if (adjacentState.getBlock() != blockType) {
                continue;
            }

            // Skipping lit lamps means an already moving or resting lit neighbour is not
            // restarted.
            if (adjacentState.getValue(LIT)) {
                continue;
            }

            if (canFallFrom(level, adjacentPos)) {
                turnOnAndStartFalling(level, adjacentPos, adjacentState);
            } else {
                lightAndStay(level, adjacentPos, adjacentState);
            }
        }
    }

    /**
     * Registered on the event bus for the cosmicdecor mod id so it runs after every entity tick.
     */
    @EventBusSubscriber(modid = "cosmicdecor")
    public static class FallingDropLampHandler {
        /**
         * Maps a falling entity's UUID to whether it was powered on its previous tick, so a rising
         * edge from unpowered to powered can be detected.
         */
        private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

        @SubscribeEvent
        public static void onFallingLampTick(EntityTickEvent.Post event) {
            if (!(event.getEntity() instanceof FallingBlockEntity falling)) {
                return;
            }

            if (!(falling.level() instanceof ServerLevel level)) {
                return;
            }

            BlockState fallingState = falling.getBlockState();

            // Drops any stored entry when the entity no longer carries this lamp.
            if (!(fallingState.getBlock() instanceof DropLampOrangeBlock)) {
                WAS_POWERED.remove(falling.getUUID());
                return;
            }

            // Unlit or resting lamp states are not tracked.
            if (!fallingState.getValue(LIT) || !fallingState.getValue(GRAVITY)) {
                WAS_POWERED.remove(falling.getUUID());
                return;
            }

            UUID id = falling.getUUID();
            BlockPos pos = falling.blockPosition();
            boolean poweredNow = isPoweredAround(level, pos);
            // On first sight the previous value equals the current one, so an entity spawning
            // already powered never counts as a rising edge.
            boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

            /*
                Если падающий блок получил сигнал в воздухе,
                он останавливается и ставится на месте выключенным.
            */
            if (falling.tickCount > 3 && poweredNow && !poweredBefore) {
                placeOffLampForMidairStop(level, pos, fallingState);
                WAS_POWERED.remove(id);
                // The entity is discarded even when no cell could take the lamp.
                falling.discard();
                return;
            }

            WAS_POWERED.put(id, poweredNow);

            // After the entity's own tick has landed it, the placed lamp is found nearby and
            // switched off.
            if (falling.onGround()) {
                turnLandedLampOff(level, pos, fallingState);
                WAS_POWERED.remove(id);
            }
        }

        private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
            BlockPos placePos = pos;

            // When the entity's own cell is blocked, the cell directly above is tried once.
            if (!canPlaceLampAt(level, placePos)) {
                placePos = pos.above();
            }

            if (!canPlaceLampAt(level, placePos)) {
                // If neither cell is free, nothing is placed.
                return;
            }

            boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;

            BlockState offState = fallingState
                    .setValue(LIT, false)
                    .setValue(GRAVITY, false)
                    .setValue(WATERLOGGED, waterlogged);

            level.setBlock(placePos, offState, Block.UPDATE_ALL);
        }

        private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
            // The cells are checked in this order: the entity's cell, then below, then above, and
            // only the first lamp found is switched off.
            BlockPos[] possiblePositions = new BlockPos[]{
                    pos,
                    pos.below(),
                    pos.above()
            };

            for (BlockPos checkPos : possiblePositions) {
                BlockState checkState = level.getBlockState(checkPos);

                if (!(checkState.getBlock() instanceof DropLampOrangeBlock)) {
                    continue;
                }

                boolean waterlogged = level.getFluidState(checkPos).getType() == Fluids.WATER
                        || checkState.getValue(WATERLOGGED);

                BlockState offState = checkState
                        .setValue(LIT, false)
                        .setValue(GRAVITY, false)
                        .setValue(WATERLOGGED, waterlogged);

                level.setBlock(checkPos, offState, Block.UPDATE_ALL);
                return;
            }
        }
    }
}
