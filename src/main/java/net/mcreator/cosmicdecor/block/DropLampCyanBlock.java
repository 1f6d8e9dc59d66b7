/*
 * Defines a waterloggable cyan lamp that lights when it receives redstone power and, if nothing
 * below supports it, descends one block per scheduled tick while lit. The LIT and GRAVITY
 * properties drive the behaviour. neighborChanged reads the signal and lights the lamp in place,
 * starts a fall, or switches it off, and tick moves a lit falling lamp down by writing it one
 * block lower and removing the old block. onPlace keeps the fall going at each new position and
 * lights a lamp placed into power. A nested event handler watches falling block entities that
 * carry a lit, falling lamp: it stops them in midair on a rising power edge and switches them off
 * on landing, keeping each entity's previous power reading in a shared map.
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

public class DropLampCyanBlock extends Block implements SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    /**
     * Set together with LIT while the lamp is descending; a state with both true is what tick
     * moves and what the event handler tracks.
     */
    public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

    public DropLampCyanBlock(BlockBehaviour.Properties properties) {
        // Light comes only from LIT, 15 when lit and 0 otherwise, and the block is not treated as
        // a redstone conductor.
        super(properties
                .sound(SoundType.GLASS)
                .strength(0.3f)
                .noOcclusion()
                .isRedstoneConductor((s, w, p) -> false)
                .lightLevel(s -> s.getValue(LIT) ? 15 : 0));

        // New lamps start unlit, resting and dry.
        registerDefaultState(stateDefinition.any()
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, false));
    }

    /**
     * The visual shape is empty while the outline and collision below stay a full cube, so the
     * lamp can still be targeted and stood on.
     */
    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Full-block outline shape.
        return Shapes.block();
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<net.minecraft.world.level.block.Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(LIT, GRAVITY, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Only a water source at the clicked position waterlogs the lamp, since Fluids.WATER is
        // the source fluid and flowing water is a different fluid.
        boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        return defaultBlockState()
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return state.getValue(WATERLOGGED)
                ? Fluids.WATER.getSource(false)
                : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
        // A waterlogged lamp schedules a water tick on every shape update so the contained water
        // can react to changed neighbours.
        if (state.getValue(WATERLOGGED))
            scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));

        return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);

        if (level.isClientSide)
            return;

        // Placed in the lit falling state: keep falling.
        if (state.getValue(LIT) && state.getValue(GRAVITY)) {
            // A lamp written one block lower by tick arrives here lit and falling, so another tick
            // one game tick later continues the descent one block per tick.
            level.scheduleTick(pos, this, 1);
            return;
        }

     // Placed unlit while already powered.
        if (!state.getValue(LIT) && level.hasNeighborSignal(pos)
                && !(oldState.is(this) && oldState.getValue(GRAVITY))) {
            // Reached only if the old state was not a falling lamp of this block; without that
            // test, a falling lamp switched off in place while power is still present would light
            // again at once.
            if (canFallFrom(level, pos))
                turnOnAndStartFalling(level, pos, state);
            else   
                lightAndStay(level, pos, state);
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, net.minecraft.world.level.block.Block neighborBlock, Orientation orientation, boolean movedByPiston) {
        super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);

        if (level.isClientSide)
            return;

        // Only the signal at the lamp's own position counts here, unlike the seven positions the
        // entity handler checks.
        boolean powered = level.hasNeighborSignal(pos);

        if (!powered) {
            // A falling lamp ignores a loss of power and keeps descending; only a resting lit lamp
            // turns off.
            if (state.getValue(LIT) && !state.getValue(GRAVITY))
                turnOff(level, pos, state);
            return;
        }

        // A powered update reaching a falling lamp from a block of any other type ends the fall
        // and switches the lamp off where it is.
        if (state.getValue(GRAVITY)) {
            // Updates sent by neighbouring lamps of this block are not a new signal.
            if (neighborBlock != this)
                turnOff(level, pos, state);
            return;
        }

        // Powered and resting: an unsupported lamp starts falling and a supported one lights in
        // place, so a lamp already lit and resting starts falling if its support has gone.
        if (canFallFrom(level, pos))
            turnOnAndStartFalling(level, pos, state);
        else
           lightAndStay(level, pos, state);
        
        // Runs after this lamp's own change, lighting neighbouring lamps of the same block that
        // are still unlit.
        propagatePowerToAdjacent(level, pos);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.getValue(LIT) && state.getValue(GRAVITY)) {
            // Support may have appeared since the tick was scheduled; the lamp then stops and
            // stays lit.
            if (!canFallFrom(level, pos)) {
                 lightAndStay(level, pos, state);

                return;
            }

            BlockPos below = pos.below();

            // The block below may be unable to hold the lamp's centre yet still have collision, so
            // canFallFrom passes but the lamp stops here lit.
            if (canPlaceLampAt(level, below)) {
                // Waterlogging is recomputed for the destination, so a lamp leaving water dries
                // out and one entering a water source becomes waterlogged.
                boolean waterloggedBelow = level.getFluidState(below).getType() == Fluids.WATER;

                BlockState newState = state
                        .setValue(WATERLOGGED, waterloggedBelow)
                        .setValue(LIT, true)
                        .setValue(GRAVITY, true);

                // The new lamp is written before the old one is removed; its onPlace and the
                // explicit schedule below both ask for a tick one game tick later at the new
                // position, so a five-block drop takes about five game ticks.
                level.setBlock(below, newState, Block.UPDATE_ALL);
                level.removeBlock(pos, false);

                level.scheduleTick(below, newState.getBlock(), 1);
            } else {
                 lightAndStay(level, pos, state);
            }

            return;
        }

    }

    /**
     * Checks support itself, so calling it on a supported lamp lights the lamp in place;
     * WATERLOGGED carries over unchanged and the one-tick schedule hands control to tick.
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

        level.setBlock(pos, newState, Block.UPDATE_ALL);
        level.scheduleTick(pos, newState.getBlock(), 1);
    }

    /**
     * The lamp stays waterlogged if either its state or the fluid at its position says water;
     * clearing GRAVITY also ends any fall, because tick acts only on lit falling lamps.
     */
    private static void turnOff(Level level, BlockPos pos, BlockState state) {
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState newState = state
                .setValue(LIT, false)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, newState, Block.UPDATE_ALL);
    }

    /**
     * A lamp can fall unless the block below can hold something on the centre of its top face.
     */
    private static boolean canFallFrom(Level level, BlockPos pos) {
        BlockPos belowPos = pos.below();
        return !Block.canSupportCenter(level, belowPos, Direction.UP);
    }

    /**
     * Air, any water block, or any block with no collision can receive a lamp; anything else stops
     * a fall, or makes the midair placement try one block higher.
     */
    private static boolean canPlaceLampAt(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);

        return state.isAir()
                || state.is(Blocks.WATER)
                || state.getCollisionShape(level, pos).isEmpty();
    }

    /**
     * Seven positions in all: the position itself and its six neighbours, each tested with
     * hasNeighborSignal, so a falling entity reacts to power one block further out than a resting
     * lamp does.
     */
    private static boolean isPoweredAround(Level level, BlockPos pos) {
        return level.hasNeighborSignal(pos)
                || level.hasNeighborSignal(pos.above())
                || level.hasNeighborSignal(pos.below())
                || level.hasNeighborSignal(pos.north())
                || level.hasNeighborSignal(pos.south())
                || level.hasNeighborSignal(pos.east())
                || level.hasNeighborSignal(pos.west());
    }

    /**
     * Produces the same lit, resting state as lightAndStay.
     */
    private static void stopFallingKeepLit(Level level, BlockPos pos, BlockState state) {
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState newState = state
                .setValue(LIT, true)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, newState, Block.UPDATE_ALL);
    }

    /**
     * Ends any fall and keeps the light on; used wherever a lamp that should light has support or
     * no room below.
     */
    private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
        boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

        BlockState newState = state
                .setValue(LIT, true)
                .setValue(GRAVITY, false)
                .setValue(WATERLOGGED, waterlogged);

        level.setBlock(pos, newState, Block.UPDATE_ALL);
    }

    /**
     * Only north, south, east and west are checked, and only unlit lamps of exactly this lamp's
     * block; each is lit in place or set falling by the same support rule, and lit neighbours are
     * skipped.
     */
    private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
        net.minecraft.world.level.block.Block blockType = level.getBlockState(pos).getBlock();

        for (Direction dir : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
            BlockPos adjacentPos = pos.relative(dir);
            BlockState adjacentState = level.getBlockState(adjacentPos);

            if (adjacentState.getBlock() == blockType && !adjacentState.getValue(LIT)) {
               if (canFallFrom(level, adjacentPos)) {
                    turnOnAndStartFalling(level, adjacentPos, adjacentState);
                } else {
                   lightAndStay(level, adjacentPos, adjacentState);
                }
            }
        }
    }

/**
 * Runs after each entity tick, on the server only, and acts only on falling block entities whose
 * block is a lit, falling lamp of this class.
 */
@EventBusSubscriber(modid = "cosmicdecor")
    public static class FallingDropLampHandler {

        /**
         * Power seen on the previous tick, keyed by entity UUID and shared across all levels;
         * entries are dropped when an entity stops qualifying, stops in midair, or lands.
         */
        private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

        @SubscribeEvent
        public static void onFallingLampTick(EntityTickEvent.Post event) {
            if (!(event.getEntity() instanceof FallingBlockEntity falling))
                return;

            if (!(falling.level() instanceof ServerLevel level))
                return;

            BlockState fallingState = falling.getBlockState();

            if (!(fallingState.getBlock() instanceof DropLampCyanBlock)) {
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
            // An entity seen for the first time takes its current power as its history, so it
            // cannot stop on its first observed tick.
            boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

            // Midair stop: it was unpowered on the previous tick and is powered now.
            if (falling.tickCount > 3 && poweredNow && !poweredBefore) {
                // A rising edge stops the fall, but only once tickCount exceeds 3; earlier edges
                // are ignored while the history is still recorded. Example: unpowered at tick 5
                // and powered at tick 6 places an unlit lamp at the entity's block position and
                // discards the entity.
                placeOffLampForMidairStop(level, pos, fallingState);
                WAS_POWERED.remove(id);
                falling.discard();
                return;
            }

            // Recorded before the landing check, so an entry lasts only until the entity is on the
            // ground.
            WAS_POWERED.put(id, poweredNow);

            // If it lands naturally, make sure the placed block is OFF for next cycle.
            if (falling.onGround()) {
                // Runs on every post-tick in which the entity reports being on the ground.
                turnLandedLampOff(level, pos, fallingState);
                WAS_POWERED.remove(id);
            }
        }

        /**
         * Tries the entity's block position and then the one above; if neither can take a lamp,
         * nothing is placed, though the caller still discards the entity.
         */
        private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
            BlockPos placePos = pos;

            if (!DropLampCyanBlock.canPlaceLampAt(level, placePos)) {
                placePos = pos.above();
            }

            if (!DropLampCyanBlock.canPlaceLampAt(level, placePos))
                return;

            // Only a water source counts here, replacing the falling state's own WATERLOGGED
            // value.
            boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;

            BlockState offState = fallingState
                    .setValue(DropLampCyanBlock.LIT, false)
                    .setValue(DropLampCyanBlock.GRAVITY, false)
                    .setValue(DropLampCyanBlock.WATERLOGGED, waterlogged);

            level.setBlock(placePos, offState, Block.UPDATE_ALL);
        }

        /**
         * Checks the entity's position, then below, then above, and turns off only the first lamp
         * of this class it finds, keeping it waterlogged if either its state or the fluid there
         * says water.
         */
        private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
            BlockPos[] possiblePositions = new BlockPos[] {
                    pos,
                    pos.below(),
                    pos.above()
            };

            for (BlockPos checkPos : possiblePositions) {
                BlockState checkState = level.getBlockState(checkPos);

                if (checkState.getBlock() instanceof DropLampCyanBlock) {
                    boolean waterlogged = level.getFluidState(checkPos).getType() == Fluids.WATER || checkState.getValue(DropLampCyanBlock.WATERLOGGED);

                    BlockState offState = checkState
                            .setValue(DropLampCyanBlock.LIT, false)
                            .setValue(DropLampCyanBlock.GRAVITY, false)
                            .setValue(DropLampCyanBlock.WATERLOGGED, waterlogged);

                    level.setBlock(checkPos, offState, Block.UPDATE_ALL);
                    return;
                }
            }
        }
    }
  }
