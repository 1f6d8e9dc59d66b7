/*
 * A decorative lamp block that lights up and drops when it gets a redstone signal, then turns off
 * again. Its state has three flags: LIT drives the light level, GRAVITY marks a lit lamp that is
 * falling, and WATERLOGGED is kept through each change. A powered lamp is set LIT and GRAVITY;
 * scheduled ticks then move it down one block at a time until something below supports it, where
 * it stays lit. Lighting a lamp also lights the unlit lamps of the same block beside it. A nested
 * event handler watches falling block entities that carry a lit, falling lamp state. It turns the
 * lamp off when it lands or when fresh power reaches it in midair.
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

public class DropLampLightGrayBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    /**
     * Custom flag, true only while a lit lamp is moving down by scheduled ticks; lightAndStay and
     * turnOff clear it.
     */
    public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

    public DropLampLightGrayBlock(BlockBehaviour.Properties properties) {
        super(properties
                .sound(SoundType.GLASS)
                .strength(0.3f)
                .noOcclusion()
                .isRedstoneConductor((state, level, pos) -> false)
                .lightLevel(state -> state.getValue(LIT) ? 15 : 0)
        );

        this.registerDefaultState(
                this.stateDefinition.any()
                        .setValue(LIT, false)
                        .setValue(GRAVITY, false)
                        .setValue(WATERLOGGED, false)
        );
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.empty();
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Outline and collision use a full cube, while the visual shape above is empty.
        return Shapes.block();
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.block();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(LIT, GRAVITY, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Starts waterlogged only when placed into water; the lamp always starts unlit and not
        // falling.
        boolean water = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        return this.defaultBlockState()
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, water);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return state.getValue(WATERLOGGED)
                ? Fluids.WATER.getSource(false)
                : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess scheduledTickAccess, BlockPos pos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
        // A waterlogged lamp schedules a water tick so the water around it keeps flowing normally.
        if (state.getValue(WATERLOGGED)) {
            scheduledTickAccess.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        return super.updateShape(state, level, scheduledTickAccess, pos, facing, facingPos, facingState, random);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);

        if (level.isClientSide)
            return;

        // A lamp that arrives already lit and falling, such as one set one block lower by tick,
        // keeps falling on the next tick.
        if (state.getValue(LIT) && state.getValue(GRAVITY)) {
            level.scheduleTick(pos, this, 1);
        } else if (!state.getValue(LIT) && !oldState.is(this) && level.hasNeighborSignal(pos)) {
            turnOnAndStartFalling(level, pos, state);
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean isMoving) {
        super.neighborChanged(state, level, pos, neighborBlock, orientation, isMoving);

        if (level.isClientSide)
            return;

        boolean powered = level.hasNeighborSignal(pos);

        // Losing power turns off a resting lit lamp, but a falling one keeps going.
        if (!powered) {
            if (state.getValue(LIT) && !state.getValue(GRAVITY)) {
                turnOff(level, pos, state);
            }
            return;
        }

        // Power reaching a lamp that is already falling turns it off and clears GRAVITY, which
        // stops the fall where it is.
        if (state.getValue(GRAVITY)) {
            // A lamp of this kind changing beside it brings no signal of its own.
            if (neighborBlock != this) {
                turnOff(level, pos, state);
            }
        } else {
            turnOnAndStartFalling(level, pos, state);
        }

        // Runs on each powered update, so a powered lamp keeps lighting the unlit lamps of this
        // block to its north, south, east and west.
        propagatePowerToAdjacent(level, pos);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Only lit, falling lamps move; a stale tick on a lamp turned off in the meantime does
        // nothing.
        if (!state.getValue(LIT) || !state.getValue(GRAVITY))
            return;

        // Once the block below supports it, the lamp stays lit and GRAVITY is cleared, which ends
        // the fall.
        if (!canFallFrom(level, pos)) {
            lightAndStay(level, pos, state);
            return;
        }

        BlockPos below = pos.below();

        // Move the lit lamp one block down and keep it falling
        if (canPlaceLampAt(level, below)) {
            // Waterlogging is taken from the target spot, so a lamp leaving water into air loses
            // it and one entering water gains it.
            boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;

            BlockState next = state
                    .setValue(WATERLOGGED, waterlogged)
                    .setValue(LIT, true)
                    .setValue(GRAVITY, true);

            // The new block is set before the old one is removed, so the lamp is never missing for
            // a moment. Flag 3 updates neighbours and sends the change to clients.
            level.setBlock(below, next, 3);
            level.removeBlock(pos, false);
            // A one-tick delay per block gives a fall speed of one block per game tick. Example: a
            // drop of five blocks takes five ticks before the support check stops it.
            level.scheduleTick(below, next.getBlock(), 1);
        } else {
            // A spot below that does not support the lamp but still has collision, so it cannot
            // take the lamp, also stops the fall, with the lamp lit.
            lightAndStay(level, pos, state);
        }
    }

    private static void turnOnAndStartFalling(Level level, BlockPos pos, BlockState state) {
        if (!canFallFrom(level, pos)) {
            lightAndStay(level, pos, state);
            return;
        }

        // Keeps the stored flag as it is, while the other setters here also look at the fluid in
        // the world.
        boolean waterlogged = state.getValue(WATERLOGGED);

        BlockState next = state
                .setValue(LIT, true)
                .setValue(GRAVITY, true)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, next, 3);
        level.scheduleTick(pos, next.getBlock(), 1);
    }

    private static void turnOff(Level level, BlockPos pos, BlockState state) {
        // Water in the world or the old flag keeps the lamp waterlogged; the OR means this step
        // never drains it.
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState next = state
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, next, 3);
    }

    private static boolean canFallFrom(Level level, BlockPos pos) {
        BlockPos below = pos.below();
        // The lamp may fall when the block below offers no sturdy centre on its top face. Example:
        // air below gives no support, so it returns true.
        return !Block.canSupportCenter(level, below, Direction.UP);
    }

    private static boolean canPlaceLampAt(Level level, BlockPos pos) {
        BlockState targetState = level.getBlockState(pos);

        // Air, water or any block without collision can be replaced by the falling lamp; anything
        // else stops it.
        return targetState.isAir()
                || targetState.is(Blocks.WATER)
                || targetState.getCollisionShape(level, pos).isEmpty();
    }

    private static boolean isPoweredAround(Level level, BlockPos pos) {
        // Looks for a signal at the entity's own block and at each of its six neighbours, so power
        // one block away from the falling lamp also counts.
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

        BlockState next = state
                .setValue(LIT, true)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, next, 3);
    }

    private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState next = state
                .setValue(LIT, true)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, next, 3);
    }

    private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
        // Reads the block now at pos, so the loop only touches lamps of the same kind as this one.
        Block self = level.getBlockState(pos).getBlock();

        for (Direction direction : new Direction[]{
                Direction.NORTH,
                Direction.SOUTH,
                Direction.EAST,
                Direction.WEST
        }) {
            BlockPos adjacentPos = pos.relative(direction);
            BlockState adjacentState = level.getBlockState(adjacentPos);

            if (adjacentState.getBlock() != self)
                continue;

            // Skipping lit lamps stops two neighbouring lamps from lighting each other over and
            // over.
            if (adjacentState.getValue(LIT))
                continue;

            // An adjacent lamp that can fall starts dropping, and one resting on support just
            // lights where it is.
            if (canFallFrom(level, adjacentPos)) {
                turnOnAndStartFalling(level, adjacentPos, adjacentState);
            } else {
                lightAndStay(level, adjacentPos, adjacentState);
            }
        }
    }

    /**
     * Registered on the mod's event bus and runs after each entity's tick on both sides; only
     * server-side falling block entities with a lamp state go past the first checks.
     */
    @EventBusSubscriber(modid = "cosmicdecor")
    public static class FallingDropLampHandler {
        // Last known redstone power state per falling lamp entity, used to detect a rising edge
        private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

        @SubscribeEvent
        public static void onFallingLampTick(EntityTickEvent.Post event) {
            if (!(event.getEntity() instanceof FallingBlockEntity falling))
                return;

            if (!(falling.level() instanceof ServerLevel level))
                return;

            BlockState fallingState = falling.getBlockState();

            if (!(fallingState.getBlock() instanceof DropLampLightGrayBlock)) {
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
            // With no stored value, the current reading is used as the previous one, so the first
            // tick seen can never count as a rising edge.
            boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

            // Needs a change from unpowered to powered after the entity's third tick. Example:
            // tickCount 6, before false, now true, so the lamp is placed off in midair and the
            // entity discarded.
            if (falling.tickCount > 3 && poweredNow && !poweredBefore) {
                placeOffLampForMidairStop(level, pos, fallingState);
                WAS_POWERED.remove(id);
                falling.discard();
                return;
            }

            WAS_POWERED.put(id, poweredNow);

            // Landing ends the watch and sets the lamp block found near the landing spot to off.
            if (falling.onGround()) {
                turnLandedLampOff(level, pos, fallingState);
                WAS_POWERED.remove(id);
            }
        }

        private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
            BlockPos placePos = pos;

            // When the entity's own spot is blocked, the spot just above is tried next. If neither
            // can take the lamp, nothing is placed, and the caller still discards the entity.
            if (!canPlaceLampAt(level, placePos)) {
                placePos = pos.above();
            }

            if (!canPlaceLampAt(level, placePos))
                return;

            boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;

            BlockState offState = fallingState
                    .setValue(LIT, false)
                    .setValue(GRAVITY, false)
                    .setValue(WATERLOGGED, waterlogged);

            level.setBlock(placePos, offState, 3);
        }

        private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
            // The lamp block is looked for at the entity's spot, then below, then above, in case
            // the landing spot is off by one block vertically.
            BlockPos[] possiblePositions = {
                    pos,
                    pos.below(),
                    pos.above()
            };

            for (BlockPos checkPos : possiblePositions) {
                BlockState checkState = level.getBlockState(checkPos);

                // Any block of this class matches. Only the first match is turned off, and the
                // loop stops there.
                if (!(checkState.getBlock() instanceof DropLampLightGrayBlock))
                    continue;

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
