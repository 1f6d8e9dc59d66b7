/*
 * Defines a gray lamp block that lights and moves down one cell at a time when redstone power
 * reaches it, and that can hold water. Power changes arrive through onPlace and neighborChanged.
 * These either switch the lamp off, or set LIT and GRAVITY together and schedule a tick. Every 30
 * ticks, tick moves the block one cell down until something below supports it, and there it stays
 * lit with GRAVITY cleared. A nested event handler watches falling block entities that carry this
 * lamp, keyed by entity UUID, to place the lamp unlit where it newly meets power in midair or to
 * switch it off once it lands.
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

/**
 * The methods here write only three combinations of the flags: unlit (both false), lit and resting
 * (LIT only), and lit and falling (both true). No method here sets GRAVITY while LIT is false.
 */
public class DropLampGrayBlock extends Block implements SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final BooleanProperty LIT         = BlockStateProperties.LIT;
    /**
     * Marks a lit lamp that is still descending; tick and the falling-entity handler act only when
     * both it and LIT are true.
     */
    public static final BooleanProperty GRAVITY     = BooleanProperty.create("gravity");

    public DropLampGrayBlock(BlockBehaviour.Properties props) {
        // Light follows LIT alone, giving 15 when lit and 0 otherwise, so a falling lamp glows
        // too. isRedstoneConductor returning false keeps the lamp from passing power on the way a
        // solid block would.
        super(props.sound(SoundType.GLASS)
                .strength(0.3F)
                .noOcclusion()
                .isRedstoneConductor((bs, br, bp) -> false)
                .lightLevel(s -> s.getValue(LIT) ? 15 : 0));

        this.registerDefaultState(this.stateDefinition.any()
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, false));
    }

    // ===================== SHAPES =====================

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The visual shape is empty, as for glass-like blocks, while the selection and collision
        // shapes stay a full cube.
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

    // ===================== PROPERTIES =====================

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // All three flags must be added here, before the constructor's default state or any
        // setValue can refer to them.
        builder.add(LIT, GRAVITY, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Only a water source counts: flowing water has a different fluid type, so a lamp placed
        // into a stream starts dry.
        boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;

        return this.defaultBlockState()
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);
    }

    // ===================== WATER =====================

    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged lamp reports a still water source, which makes it hold and show water.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess,
                                  BlockPos currentPos, Direction facing, BlockPos facingPos,
                                  BlockState facingState, RandomSource random) {

        if (state.getValue(WATERLOGGED)) {
            // Scheduling a water tick on any neighbour change lets the held water spread into
            // cells that have just opened up.
            scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        }

        return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
    }

    // ===================== RULES =====================

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        // The state logic runs only on the server; clients follow the synced state.
        if (level.isClientSide) return;

        // A lamp written here already lit and falling, as tick does one cell lower, resumes its
        // 30-tick step and skips the power check.
        if (state.getValue(LIT) && state.getValue(GRAVITY)) {
            level.scheduleTick(pos, this, 30);
            return;
        }

        // A new unlit lamp placed against power lights at once. The oldState.is(this) test
        // excludes state changes of a lamp already present, such as turnOff writing it unlit while
        // power is still on, which would otherwise relight it.
        if (!state.getValue(LIT) && !oldState.is(this) && level.hasNeighborSignal(pos)) {
            turnOnAndStartFalling(level, pos, state);
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
        super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);
        if (level.isClientSide) return;

        // Power is tested over the whole 3x3x3 cube, so a signal at any of the 27 cells, including
        // the lamp's own, counts; hasNeighborSignal then looks at the six sides of each cell.
        boolean powered = isPoweredAround(level, pos);

        // Losing power turns off only a resting lit lamp; a falling lamp keeps falling, and an
        // unlit one has nothing to change.
        if (!powered) {
            if (state.getValue(LIT) && !state.getValue(GRAVITY)) {
                turnOff(level, pos, state);
            }
            return;
        }


        // Updates sent by other lamps of this block are not a new signal.
        if (neighborBlock == this) {
            return;
        }

        // While power is present, each update from a different block toggles the lamp: a lit lamp,
        // falling or resting, goes off, and an unlit one lights and starts falling.
        if (state.getValue(GRAVITY)) {

            turnOff(level, pos, state);
            return;
        }

        if (state.getValue(LIT)) {
            turnOff(level, pos, state);
            return;
        }

        turnOnAndStartFalling(level, pos, state);
        // Only the four direct horizontal neighbours are lit by this call. The updates their new
        // states send come from this same block and are ignored above, so the spread stops there.
        propagatePowerToAdjacent(level, pos);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Stale ticks, such as one arriving after the lamp was switched off, do nothing.
        if (!(state.getValue(LIT) && state.getValue(GRAVITY))) return;

        // A block below whose top face supports the centre ends the fall, and the lamp stays here
        // lit.
        if (!canFallFrom(level, pos)) {
            stopFallingKeepLit(level, pos, state);
            return;
        }

        BlockPos below = pos.below();

        // The cell below may lack centre support and still hold a block with collision; in that
        // case the lamp stops here lit instead of replacing it.
        if (canPlaceLampAt(level, below)) {
            boolean waterloggedBelow = level.getFluidState(below).getType() == Fluids.WATER;

            BlockState newState = state
                    .setValue(WATERLOGGED, waterloggedBelow)
                    .setValue(LIT, true)          // ✅ ЗАЛИШАЄМО ЗІ СВІТЛОМ ПІД ЧАС ПАДІННЯ
                    .setValue(GRAVITY, true);     // ✅ ЗАЛИШАЄМО GRAVITY

            // The upper cell is cleared before the lower one is written, so the two never see each
            // other's power updates. The next step is 30 ticks (1.5 s at 20 ticks per second) later.
            level.removeBlock(pos, false);
            // Flag 3 sends block updates to neighbours and syncs the change to clients.
            level.setBlock(below, newState, 3);
            level.scheduleTick(below, newState.getBlock(), 30);
        } else {
            lightAndStay(level, pos, state);
        }
    }

    // ===================== BEHAVIOR =====================

    private static void turnOnAndStartFalling(Level level, BlockPos pos, BlockState state) {
        // If there is support right below, the lamp lights in place instead of entering the
        // falling mode.
        if (!canFallFrom(level, pos)) {
            lightAndStay(level, pos, state);
            return;
        }

        // The waterlogged flag is kept as it is; unlike the other setters, this one does not
        // re-read the fluid at pos.
        boolean waterlogged = state.getValue(WATERLOGGED);

        BlockState newState = state
                .setValue(LIT, true)
                .setValue(GRAVITY, true)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, newState, 3);
        // The first step down comes 30 ticks after lighting, the same delay tick uses for every
        // later step.
        level.scheduleTick(pos, newState.getBlock(), 30);
    }

    private static void turnOff(Level level, BlockPos pos, BlockState state) {
        // Waterlogging can be gained here but not lost: it is true if the cell holds a water
        // source or the state already said so.
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState newState = state
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, newState, 3);
    }

    private static boolean canFallFrom(Level level, BlockPos pos) {
        BlockPos belowPos = pos.below();
        // The lamp can fall only when the top face below is not solid at its centre, so over air
        // or water it falls, while over a full block it stays.
        return !Block.canSupportCenter(level, belowPos, Direction.UP);
    }

    private static boolean canPlaceLampAt(Level level, BlockPos pos) {
        BlockState s = level.getBlockState(pos);
        // Free cells are air, the water block, or any block without collision; the lamp overwrites
        // whatever is in a free cell.
        return s.isAir() || s.is(Blocks.WATER) || s.getCollisionShape(level, pos).isEmpty();
    }

    private static boolean isPoweredAround(Level level, BlockPos pos) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos checkPos = pos.offset(dx, dy, dz);
                    if (level.hasNeighborSignal(checkPos)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void stopFallingKeepLit(Level level, BlockPos pos, BlockState state) {
        // Writes the same state as lightAndStay: lit, not falling, with waterlogging kept.
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState newState = state
                .setValue(LIT, true)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, newState, 3);
    }

    private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState newState = state
                .setValue(LIT, true)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, newState, 3);
    }

    private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
        // The block type is read from the world, so only lamps of the same block as the one at pos
        // are spread to.
        Block blockType = level.getBlockState(pos).getBlock();

        // Only the four horizontal sides are checked; lamps above or below are left alone.
        for (Direction dir : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
            BlockPos adjacentPos = pos.relative(dir);
            BlockState adjacentState = level.getBlockState(adjacentPos);

            // Neighbours that are already lit are skipped, so they are neither toggled off nor
            // restarted.
            if (adjacentState.getBlock() == blockType && !adjacentState.getValue(DropLampGrayBlock.LIT)) {
                if (canFallFrom(level, adjacentPos)) {
                    turnOnAndStartFalling(level, adjacentPos, adjacentState);
                } else {
                    lightAndStay(level, adjacentPos, adjacentState);
                }
            }
        }
    }

    // ===================== FALLING =====================

    @EventBusSubscriber(modid = "cosmicdecor")
    public static class FallingDropLampHandler {

        /**
         * Stores the last power reading for each tracked falling lamp entity. An entry is removed
         * when the entity stops qualifying, is stopped in midair, or lands.
         */
        private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

        @SubscribeEvent
        public static void onFallingLampTick(EntityTickEvent.Post event) {
            // Runs after every entity tick, but handles only falling block entities on the server.
            if (!(event.getEntity() instanceof FallingBlockEntity falling)) return;
            if (!(falling.level() instanceof ServerLevel level)) return;

            BlockState fallingState = falling.getBlockState();

            if (!(fallingState.getBlock() instanceof DropLampGrayBlock)) {
                WAS_POWERED.remove(falling.getUUID());
                return;
            }


            // Only a falling block carrying the lit-and-falling state is tracked; any other state
            // clears its record.
            if (!(fallingState.getValue(DropLampGrayBlock.LIT) && fallingState.getValue(DropLampGrayBlock.GRAVITY))) {
                WAS_POWERED.remove(falling.getUUID());
                return;
            }

            UUID id = falling.getUUID();
            BlockPos pos = falling.blockPosition();
            boolean poweredNow = isPoweredAround(level, pos);
            // With no record yet, the earlier reading defaults to the current one, so a lamp that
            // starts inside a powered area does not count as newly powered on its first check.
            boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

            // ===================== ЖИВЛЕННЯ В ПОВІТРІ =====================

            if (falling.tickCount > 2 && poweredNow && !poweredBefore) {
                // Only a change from unpowered to powered stops the lamp, and only after the
                // entity's first two ticks. For example, a reading of false at tick 5 and then
                // true at tick 6 places an unlit lamp and removes the entity.
                placeOffLampForMidairStop(level, pos, fallingState);

                WAS_POWERED.remove(id);
                // The entity is discarded whether or not a lamp was placed.
                falling.discard();
                return;
            }

            // The reading is stored after the midair check, so the next tick compares against this
            // one.
            WAS_POWERED.put(id, poweredNow);

            // ===================== ПРИЗЕМЛЕНЯ =====================

            if (falling.onGround()) {
                // The landed block is looked for in the entity's cell, then below, then above, and
                // the first lamp found is switched off.
                turnLandedLampOff(level, pos, fallingState);
                WAS_POWERED.remove(id);
            }
        }

        private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
            BlockPos placePos = pos;

            // The entity's own cell is tried first, then the cell above; if neither is free,
            // nothing is placed.
            if (!canPlaceLampAt(level, placePos)) {
                placePos = pos.above();
            }

            if (!canPlaceLampAt(level, placePos)) {
                return;
            }

            // Only a water source at the chosen cell makes the placed lamp waterlogged.
            boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;

            BlockState offState = fallingState
                    .setValue(LIT, false)
                    .setValue(GRAVITY, false)
                    .setValue(WATERLOGGED, waterlogged);

            level.setBlock(placePos, offState, 3);
        }

        private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
            BlockPos[] possiblePositions = {pos, pos.below(), pos.above()};

            for (BlockPos checkPos : possiblePositions) {
                BlockState checkState = level.getBlockState(checkPos);

                if (!(checkState.getBlock() instanceof DropLampGrayBlock)) continue;

                // The lamp counts as waterlogged if its cell holds a water source or its state
                // already says so.
                boolean waterlogged = level.getFluidState(checkPos).getType() == Fluids.WATER
                        || checkState.getValue(WATERLOGGED);

                BlockState offState = checkState
                        .setValue(LIT, false)
                        .setValue(GRAVITY, false)
                        .setValue(WATERLOGGED, waterlogged);

                level.setBlock(checkPos, offState, 3);
                // Stops after the first match, so at most one lamp is changed.
                return;
            }
        }
    }
}
