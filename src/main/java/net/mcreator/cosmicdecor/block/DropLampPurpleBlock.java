/*
 * Lights when redstone power reaches it, then drops straight down one block per scheduled tick
 * until something below holds its centre. State is one of three LIT/GRAVITY pairs: unlit resting,
 * lit resting, or lit falling; onPlace, neighborChanged and tick move between them through the
 * static helpers. Powering a lamp also lights unlit lamps of this block on its four horizontal
 * sides. The nested handler watches falling block entities carrying a lit falling lamp, keeping
 * per-entity power in a UUID map to stop them mid-air on a rising edge or switch them off on
 * landing.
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

public class DropLampPurpleBlock extends Block implements SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    /**
     * True only while the lamp is moving down; every state the code sets pairs it with LIT true,
     * and tick ignores any other combination.
     */
    public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

    public DropLampPurpleBlock(BlockBehaviour.Properties properties) {
        // Light level follows LIT alone, 15 or 0, and the lamp never counts as a redstone
        // conductor, so power is not passed through it like a solid block.
        super(properties
            .sound(SoundType.GLASS)
            .strength(0.3f)
            .noOcclusion()
            .isRedstoneConductor((blockState, blockGetter, blockPos) -> false)
            .lightLevel(state -> state.getValue(LIT) ? 15 : 0)
        );

        registerDefaultState(
                this.stateDefinition.any()
                        .setValue(LIT, false)
                        .setValue(GRAVITY, false)
                        .setValue(WATERLOGGED, false)
        );
    }

    /**
     * Empty visual shape, while the outline and collision shapes below are a full cube.
     */
    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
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
        builder.add(LIT, GRAVITY, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Compares with the water source fluid, so placing into flowing water leaves the lamp not
        // waterlogged.
        boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        return this.defaultBlockState()
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(
            BlockState state,
            LevelReader world,
            ScheduledTickAccess scheduledTickAccess,
            BlockPos currentPos,
            Direction facing,
            BlockPos facingPos,
            BlockState facingState,
            RandomSource random
    ) {
        // Standard waterlogged handling: schedules a water tick so the held water keeps flowing
        // into neighbours.
        if (state.getValue(WATERLOGGED)) {
            scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        }

        return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);

        if (!level.isClientSide) {
            // A lamp arriving already lit and falling, such as one moved down by tick, gets its
            // next step scheduled one tick later.
            if (state.getValue(LIT) && state.getValue(GRAVITY)) {
                level.scheduleTick(pos, this, 1);
            } else if (!state.getValue(LIT) && !oldState.is(this) && level.hasNeighborSignal(pos)) {
                turnOnAndStartFalling(level, pos, state);
            }
        }
    }

    @Override
    protected void neighborChanged(
            BlockState state,
            Level level,
            BlockPos pos,
            Block neighborBlock,
            Orientation orientation,
            boolean movedByPiston
    ) {
        super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);

        if (level.isClientSide) return;

        boolean powered = level.hasNeighborSignal(pos);

        // Losing power turns off only a lit resting lamp; a falling lamp keeps moving.
        if (!powered) {
            if (state.getValue(LIT) && !state.getValue(GRAVITY)) {
                turnOff(level, pos, state);
            }
            return;
        }

        // Power seen while falling stops the lamp where it is, unlit. A lamp of the same block
        // beside it changing does not stop it.
        if (state.getValue(GRAVITY)) {
            if (neighborBlock != state.getBlock()) {
                turnOff(level, pos, state);
            }
        } else {
            // An unlit lamp lights and falls if unsupported; a lit resting lamp also goes through
            // here, staying put when supported but falling again if its support has gone.
            turnOnAndStartFalling(level, pos, state);
        }

        // Runs on every powered change, after this lamp has been updated, so neighbours are judged
        // against the block now at pos.
        propagatePowerToAdjacent(level, pos);
    }

    // A lit falling lamp moves itself one block down per scheduled tick until it is supported
    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Stale ticks on a lamp that has stopped or been turned off do nothing.
        if (!state.getValue(LIT) || !state.getValue(GRAVITY)) return;

        if (!canFallFrom(level, pos)) {
            lightAndStay(level, pos, state);
            return;
        }

        BlockPos below = pos.below();

        // Example: lamp at y 70, air at 69, stone at 68. The tick at 70 moves it to 69 and
        // schedules again; at 69 the stone holds its centre, so it stays lit there.
        if (canPlaceLampAt(level, below)) {
            // The water flag is taken from the destination, not carried from the old position.
            boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;

            BlockState newState = state
                    .setValue(WATERLOGGED, waterlogged)
                    .setValue(LIT, true)
                    .setValue(GRAVITY, true);

            // The lamp is written below before the old block is removed; removeBlock leaves the
            // fluid at pos, so a waterlogged lamp leaves its water behind.
            level.setBlock(below, newState, 3);
            level.removeBlock(pos, false);
            level.scheduleTick(below, newState.getBlock(), 1);
        } else {
            // Reached when nothing holds the centre below yet the space is still blocked, such as
            // a block with collision whose top cannot hold a centre post.
            lightAndStay(level, pos, state);
        }
    }

    /**
     * Does not move the lamp itself; it marks it lit and falling and the first move happens in
     * tick one game tick later.
     */
    private static void turnOnAndStartFalling(Level level, BlockPos pos, BlockState state) {
        if (!canFallFrom(level, pos)) {
            lightAndStay(level, pos, state);
            return;
        }

        boolean waterlogged = state.getValue(WATERLOGGED);

        BlockState newState = state
                .setValue(LIT, true)
                .setValue(GRAVITY, true)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, newState, 3);
        level.scheduleTick(pos, newState.getBlock(), 1);
    }

    private static void turnOff(Level level, BlockPos pos, BlockState state) {
        // The water flag can only be gained here, never cleared.
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState newState = state
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, newState, 3);
    }

    private static boolean canFallFrom(Level level, BlockPos pos) {
        BlockPos belowPos = pos.below();
        // canSupportCenter asks whether the top face below can hold a small centre post, as
        // lanterns need; with air below this returns true.
        return !Block.canSupportCenter(level, belowPos, Direction.UP);
    }

    private static boolean canPlaceLampAt(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);

        // Air, replaceable water, or any block with an empty collision shape counts as free;
        // whatever is there is overwritten by setBlock.
        return state.isAir()
                || (state.getFluidState().getType() == Fluids.WATER && state.canBeReplaced())
                || state.getCollisionShape(level, pos).isEmpty();
    }

    private static boolean isPoweredAround(Level level, BlockPos pos) {
        // Each hasNeighborSignal call checks power entering that position from its six sides, so a
        // source up to two steps away from pos counts.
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

        BlockState newState = state
                .setValue(LIT, true)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, newState, 3);
    }

    /**
     * Lit and resting; the water flag only ever gains here.
     */
    private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState newState = state
                .setValue(LIT, true)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, newState, 3);
    }

    private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
        Block blockType = level.getBlockState(pos).getBlock();

        for (Direction dir : new Direction[]{
                Direction.NORTH,
                Direction.SOUTH,
                Direction.EAST,
                Direction.WEST
        }) {
            BlockPos adjacentPos = pos.relative(dir);
            BlockState adjacentState = level.getBlockState(adjacentPos);

            // Only lamps of the same block as the one now at pos are affected.
            if (adjacentState.getBlock() != blockType) continue;
            // Already lit lamps are skipped, so two powered lamps do not relight each other back
            // and forth.
            if (adjacentState.getValue(LIT)) continue;

            if (canFallFrom(level, adjacentPos)) {
                turnOnAndStartFalling(level, adjacentPos, adjacentState);
            } else {
                lightAndStay(level, adjacentPos, adjacentState);
            }
        }
    }

    /**
     * Registered on the event bus for the cosmicdecor mod id, so the static subscriber runs for
     * every entity tick.
     */
    @EventBusSubscriber(modid = "cosmicdecor")
    public static class FallingDropLampHandler {

        // Last seen redstone power per falling lamp entity, used to detect a rising edge
        private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

        @SubscribeEvent
        public static void onFallingLampTick(EntityTickEvent.Post event) {
            if (!(event.getEntity() instanceof FallingBlockEntity falling)) return;
            // Runs only on the server side, where the block changes below are made.
            if (!(falling.level() instanceof ServerLevel level)) return;

            BlockState fallingState = falling.getBlockState();

            // Removing a UUID that is not in the map does nothing, so this is run for every
            // falling block that is not this lamp.
            if (!(fallingState.getBlock() instanceof DropLampPurpleBlock)) {
                WAS_POWERED.remove(falling.getUUID());
                return;
            }

            if (!fallingState.getValue(LIT) || !fallingState.getValue(GRAVITY)) {
                WAS_POWERED.remove(falling.getUUID());
                return;
            }

            UUID id = falling.getUUID();
            BlockPos pos = falling.blockPosition();

            boolean poweredNow = isPoweredAround(level, pos);
            // A newly seen entity defaults to its current power, so its first tick can never count
            // as a rising edge.
            boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

            // Rising edge after the first three ticks: unpowered last tick, powered now. Example:
            // unpowered at tick 5, powered at tick 6, so it stops at tick 6; an entity powered
            // from the start stops only after power goes off and on again.
            if (falling.tickCount > 3 && poweredNow && !poweredBefore) {
                placeOffLampForMidairStop(level, pos, fallingState);
                WAS_POWERED.remove(id);
                // The entity is discarded even when placeOffLampForMidairStop found no free space
                // to place the lamp.
                falling.discard();
                return;
            }

            WAS_POWERED.put(id, poweredNow);

            // Once on the ground the lamp is looked up as a placed block and switched off.
            if (falling.onGround()) {
                turnLandedLampOff(level, pos, fallingState);
                WAS_POWERED.remove(id);
            }
        }

        private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
            BlockPos placePos = pos;

            // Tries the entity's own block first, then the one above; if neither is free nothing
            // is placed.
            if (!canPlaceLampAt(level, placePos)) {
                placePos = pos.above();
            }

            if (!canPlaceLampAt(level, placePos)) return;

            boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;

            BlockState offState = fallingState
                    .setValue(LIT, false)
                    .setValue(GRAVITY, false)
                    .setValue(WATERLOGGED, waterlogged);

            level.setBlock(placePos, offState, 3);
        }

        private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
            BlockPos[] possiblePositions = new BlockPos[]{
                    pos,
                    pos.below(),
                    pos.above()
            };

            // Switches off only the first of pos, below or above that holds this lamp block, then
            // stops.
            for (BlockPos checkPos : possiblePositions) {
                BlockState checkState = level.getBlockState(checkPos);

                if (!(checkState.getBlock() instanceof DropLampPurpleBlock)) continue;

                boolean waterlogged = level.getFluidState(checkPos).getType() == Fluids.WATER
                        || checkState.getValue(WATERLOGGED);

                BlockState offState = checkState
                        .setValue(LIT, false)
                        .setValue(GRAVITY, false)
                        .setValue(WATERLOGGED, waterlogged);

                level.setBlock(checkPos, offState, 3);
                return;
            }
        }
    }
}
