/*
 * Lets a stone block be shoved by a piston and then keep gliding on its own. A horizontal push
 * turns it into a slider that advances one cell per scheduled tick until the next cell is not air,
 * while a push up or down swaps it for the SLIP_STONE_SAND block. Movement state lives in two
 * boolean block-state properties, and the sliding direction lives in a static map keyed only by
 * position, which every step re-keys to the new cell. onPlace and neighborChanged schedule ticks,
 * and tick routes to tickSlide, tickFakeGravity or, for an idle block, the piston check. Entities
 * in the way are shoved one block ahead, and while any remain the slide waits instead of stopping.
 */
package net.mcreator.cosmicdecor.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SlipStoneBlock extends Block {
    /**
     * True while the block is sliding sideways; tick checks it before GRAVITY, so it wins if both
     * are set.
     */
    public static final BooleanProperty SLIP = BooleanProperty.create("slip");
    /**
     * True while the block drops one cell per tick through tickFakeGravity; placement and
     * stopMoving reset it to false.
     */
    public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

    /**
     * Shared by every SlipStone block, so a SLIP state whose position has no entry here stops on
     * its next tick. Keys are immutable copies, so later changes to a mutable position cannot
     * break lookups.
     */
    private static final Map<BlockPos, Direction> SLIDE_DIRECTIONS = new HashMap<>();
    /**
     * Ticks between steps; at 20 ticks per second a slide covers one block every 0.4 seconds.
     */
    private static final int MOVE_TICK_DELAY = 8;

    /**
     * Friction 0.30F, below the usual 0.6, makes entities standing on the block glide further.
     */
    public SlipStoneBlock(BlockBehaviour.Properties properties) {
        super(
            properties
                .sound(SoundType.GRAVEL)
                .strength(0.5F, 1.0F)
                .friction(0.30F)
                .instrument(NoteBlockInstrument.SNARE)
        );

        // Both flags start false, so a freshly created block stays idle until a piston is
        // detected.
        registerDefaultState(
            stateDefinition.any()
                .setValue(SLIP, false)
                .setValue(GRAVITY, false)
        );
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Both properties must be registered here before the constructor's registerDefaultState
        // can set them.
        builder.add(SLIP, GRAVITY);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Any state from the superclass is kept, but both flags are forced off so a placed block
        // never starts moving by itself.
        BlockState state = super.getStateForPlacement(context);
        if (state == null) state = defaultBlockState();

        return state
            .setValue(SLIP, false)
            .setValue(GRAVITY, false);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
        super.onPlace(state, level, pos, oldState, moved);

        // All movement is driven on the server; the client only sees the resulting block changes.
        if (level.isClientSide) {
            return;
        }

        // Piston-Move Erkennung.
        if (moved) {
            // moved is true when a piston finishes placing the block here; the one-tick delay lets
            // tick run the piston check on the idle state.
            level.scheduleTick(pos, this, 1);
        }

        // Laufende Bewegung per Tick fortsetzen.
        if (state.getValue(SLIP) || state.getValue(GRAVITY)) {
            // Also reached at each step of a slide or fall, because setBlock at the new cell runs
            // onPlace with the moving state.
            level.scheduleTick(pos, this, MOVE_TICK_DELAY);
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
        super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);

        if (level.isClientSide) {
            return;
        }

        // Wenn der Block schon läuft, nur Tick erneuern.
        if (state.getValue(SLIP) || state.getValue(GRAVITY)) {
            // A moving block ignores new pistons and only gets its tick renewed.
            level.scheduleTick(pos, this, MOVE_TICK_DELAY);
            return;
        }

        if (level instanceof ServerLevel serverLevel) {
            // An idle block looks for a piston head pressing against it.
            tryStartMovingFromPiston(serverLevel, pos, state);
        }
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // SLIP ist die horizontale Bewegung. GRAVITY ist unsichtbares Fake-Falling.
        if (state.getValue(SLIP)) {
            tickSlide(level, pos, state);
            return;
        }

        if (state.getValue(GRAVITY)) {
            tickFakeGravity(level, pos, state);
            return;
        }

        // Neither flag is set, so the block is idle: check again whether a piston is pushing it.
        tryStartMovingFromPiston(level, pos, state);
    }

    /**
     * Tries all six faces. For each pushDirection it inspects the neighbour on the opposite side
     * and starts movement only if that is a piston head or moving piston whose facing equals
     * pushDirection. Example: a piston head at pos.west() facing EAST gives pushDirection EAST, so
     * the block slides east. Returns false when the state is not this block, is already moving, or
     * no matching piston is found.
     */
    private static boolean tryStartMovingFromPiston(ServerLevel level, BlockPos pos, BlockState state) {
        if (!(state.getBlock() instanceof SlipStoneBlock)) {
            return false;
        }

        if (state.getValue(SLIP) || state.getValue(GRAVITY)) {
            return false;
        }

        for (Direction pushDirection : Direction.values()) {
            // Der sichtbare PistonHead oder MovingPiston liegt direkt vor der Front.
            BlockPos pistonHeadPos = pos.relative(pushDirection.getOpposite());
            BlockState pistonHeadState = level.getBlockState(pistonHeadPos);

            if (pistonHeadState.getBlock() != Blocks.PISTON_HEAD
                    && pistonHeadState.getBlock() != Blocks.MOVING_PISTON) {
                continue;
            }

            // A state without a Direction-valued facing property yields null, which never matches.
            Direction pistonFacing = getDirectionFromBlockState(pistonHeadState);
            if (pistonFacing == pushDirection) {
                if (pushDirection.equals(Direction.UP) || pushDirection.equals(Direction.DOWN)) {
                    // Vertikal wird der Block durch SlipStone-Sand ersetzt.
                    startFakeGravity(level, pos, state);
                    return true;
                }

                startSliding(level, pos, state, pushDirection);
                return true;
            }
        }

        return false;
    }

    private static void startSliding(ServerLevel level, BlockPos pos, BlockState state, Direction direction) {
        // Safety: oben unten darf niemals normaler Slide-Modus sein.
        if (direction.equals(Direction.UP) || direction.equals(Direction.DOWN)) {
            startFakeGravity(level, pos, state);
            return;
        }

        BlockState movingState = state
            .setValue(SLIP, true)
            .setValue(GRAVITY, false);

        // Stored before setBlock so the tick scheduled through onPlace finds the direction.
        SLIDE_DIRECTIONS.put(pos.immutable(), direction);
        level.setBlock(pos, movingState, Block.UPDATE_ALL);
        level.scheduleTick(pos, movingState.getBlock(), MOVE_TICK_DELAY);
    }

    private static void startFakeGravity(ServerLevel level, BlockPos pos, BlockState state) {
        // Any leftover slide entry for this cell is dropped, because the sand block replaces this
        // one.
        clearSlideDirection(pos);

        BlockState sandState = CosmicdecorModBlocks.SLIP_STONE_SAND.get().defaultBlockState();

        // Guarded because setValue on a property the sand state lacks would throw.
        if (sandState.hasProperty(SlipStoneSandBlock.SLIP)) {
            sandState = sandState.setValue(SlipStoneSandBlock.SLIP, false);
        }

        level.setBlock(pos, sandState, Block.UPDATE_ALL);
    }

    /**
     * One slide step: stop on a missing or vertical direction or a non-air target, wait while
     * entities stay in the target, otherwise move the block one cell and carry its direction
     * along.
     */
    private static void tickSlide(ServerLevel level, BlockPos pos, BlockState state) {
        Direction direction = getSlideDirection(pos);

        if (direction == null || direction.equals(Direction.UP) || direction.equals(Direction.DOWN)) {
            stopMoving(level, pos, state);
            return;
        }

        BlockPos nextPos = pos.relative(direction);

        if (!canMoveInto(level, nextPos)) {
            stopMoving(level, pos, state);
            return;
        }

        if (!pushEntitiesForwardAndCheckClear(level, nextPos, direction)) {
            // Blocked only by entities, so retry after MOVE_TICK_DELAY instead of stopping.
            level.scheduleTick(pos, state.getBlock(), MOVE_TICK_DELAY);
            return;
        }

        BlockState movingState = state
            .setValue(SLIP, true)
            .setValue(GRAVITY, false);

        // The old cell is emptied first; moveSlideDirection then re-keys the direction to nextPos
        // so the next tickSlide there finds it.
        level.removeBlock(pos, false);
        level.setBlock(nextPos, movingState, Block.UPDATE_ALL);
        moveSlideDirection(pos, nextPos, direction);
        level.scheduleTick(nextPos, movingState.getBlock(), MOVE_TICK_DELAY);
    }

    /**
     * One fall step. Example: a block at y=64 with a piston head at y=63 and air at y=62 lands at
     * y=62; with air directly at y=63 it lands at y=63; with any other block below it stops.
     */
    private static void tickFakeGravity(ServerLevel level, BlockPos pos, BlockState state) {
        BlockPos below = pos.below();
        BlockState belowState = level.getBlockState(below);

        BlockState fallingState = state
            .setValue(SLIP, false)
            .setValue(GRAVITY, true);

        clearSlideDirection(pos);

        // Ein normaler Piston stoppt Fake-Gravity NICHT.
        // Liegt eine temporäre PistonHead oder MovingPiston direkt unter dem Block,
        // wird sie übersprungen und ein Block weiter unten geprüft.
        if (isTemporaryPistonBlock(belowState)) {
            BlockPos belowPiston = below.below();

            if (canMoveInto(level, belowPiston)) {
                level.removeBlock(pos, false);
                level.setBlock(belowPiston, fallingState, Block.UPDATE_ALL);
                level.scheduleTick(belowPiston, fallingState.getBlock(), MOVE_TICK_DELAY);
            } else {
                // Nicht durchfallen, sondern kurz warten.
                level.scheduleTick(pos, state.getBlock(), MOVE_TICK_DELAY);
            }

            return;
        }

        if (canMoveInto(level, below)) {
            level.removeBlock(pos, false);
            level.setBlock(below, fallingState, Block.UPDATE_ALL);
            level.scheduleTick(below, fallingState.getBlock(), MOVE_TICK_DELAY);
        } else {
            // Landed, so both flags are cleared where the block stands.
            stopMoving(level, pos, state);
        }
    }

    private static void stopMoving(ServerLevel level, BlockPos pos, BlockState state) {
        // Also reached when only GRAVITY was set, which is why both flags are written.
        clearSlideDirection(pos);

        // Nur SlipStone-Zustände zurücksetzen.
        if (state.getBlock() instanceof SlipStoneBlock) {
            BlockState stoppedState = state
                .setValue(SLIP, false)
                .setValue(GRAVITY, false);

            level.setBlock(pos, stoppedState, Block.UPDATE_ALL);
        }
    }

    private static boolean canMoveInto(Level level, BlockPos pos) {
        // Only air counts as free, so water, plants and every other block end a slide or fall.
        return level.isEmptyBlock(pos);
    }

    private static boolean isTemporaryPistonBlock(BlockState state) {
        return state.getBlock() == Blocks.PISTON_HEAD
            || state.getBlock() == Blocks.MOVING_PISTON;
    }

    /**
     * Returns true when the target cell holds no live entity. Each entity whose box touches the
     * cell is moved one block horizontally along direction with MoverType.PISTON, so its
     * collisions still apply, and the cell is then queried again. Example: direction NORTH gives
     * pushVector (0, 0, -1).
     */
    private static boolean pushEntitiesForwardAndCheckClear(ServerLevel level, BlockPos targetPos, Direction direction) {
        AABB targetBox = new AABB(targetPos);
        List<Entity> entities = level.getEntities(null, targetBox);

        if (entities.isEmpty()) {
            return true;
        }

        Vec3 pushVector = new Vec3(
            direction.getStepX(),
            0.0D,
            direction.getStepZ()
        );

        for (Entity entity : entities) {
            if (entity.isRemoved()) {
                continue;
            }

            entity.move(MoverType.PISTON, pushVector);
        }

        List<Entity> remainingEntities = level.getEntities(null, targetBox);

        // An entity that could not be moved out, for instance one pressed against a wall, keeps
        // the cell blocked.
        for (Entity entity : remainingEntities) {
            if (!entity.isRemoved()) {
                return false;
            }
        }

        return true;
    }

    private static Direction getSlideDirection(BlockPos pos) {
        return SLIDE_DIRECTIONS.get(pos.immutable());
    }

    private static void clearSlideDirection(BlockPos pos) {
        SLIDE_DIRECTIONS.remove(pos.immutable());
    }

    /**
     * Removing before putting keeps a single entry per sliding block.
     */
    private static void moveSlideDirection(BlockPos oldPos, BlockPos newPos, Direction direction) {
        SLIDE_DIRECTIONS.remove(oldPos.immutable());
        SLIDE_DIRECTIONS.put(newPos.immutable(), direction);
    }

    /**
     * Looks the property up by name, so any state with a Direction-valued facing property works;
     * null otherwise.
     */
    private static Direction getDirectionFromBlockState(BlockState blockState) {
        Property<?> property = getPropertyByName(blockState, "facing");

        if (property instanceof EnumProperty<?> enumProperty
                && enumProperty.getValueClass() == Direction.class) {
            return (Direction) blockState.getValue(enumProperty);
        }

        return null;
    }

    private static Property<?> getPropertyByName(BlockState state, String name) {
        // Linear scan over the state's properties that returns the first with a matching name, or
        // null.
        for (Property<?> property : state.getProperties()) {
            if (property.getName().equals(name)) {
                return property;
            }
        }

        return null;
    }
}
