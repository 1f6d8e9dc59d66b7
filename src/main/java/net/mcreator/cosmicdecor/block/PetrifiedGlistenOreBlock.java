/*
 * A vertical-column block: hot states (every GLISTEN value except COOLED) grow upward on ticks,
 * and each hot block keeps its GLISTEN shape and AGED count in step with the hot blocks directly
 * above and below it. Growth into lava adds another hot block, while growth into anything else
 * adds a cooled one. Hitting or breaking a hot block, or a cooled block resting on one, removes
 * the whole hot run and its cooled cap in one step. For non-creative players it then spawns one
 * hovering item stack as the reward. The breakingColumn and suppressNextPlayerDestroyPos fields
 * live on the single block instance, so every position of this block shares them.
 */
package net.mcreator.cosmicdecor.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class PetrifiedGlistenOreBlock extends Block implements SimpleWaterloggedBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final EnumProperty<GlistenProperty> GLISTEN = EnumProperty.create("glisten", GlistenProperty.class);
	/**
	 * The range 0..64 matches MAX_COLUMN_HEIGHT, and tryGrowColumn clamps newAge with Math.min, so
	 * growth never sets a value outside it.
	 */
	public static final IntegerProperty AGED = IntegerProperty.create("aged", 0, 64);
	private static final int MAX_COLUMN_HEIGHT = 64;
	private static final int GROWTH_CHANCE = 2;
	private static final int HOT_COLUMN_REWARD_DIVISOR = 2;
	private static final String REWARD_ITEM_ID = "cosmicdecor:petrified_glisten_ore";
	/**
	 * Re-entry guard: while a formation is being removed, breakHotFormationAndSpawnReward returns
	 * false immediately instead of starting another removal.
	 */
	private boolean breakingColumn = false;
	/**
	 * One-shot marker holding the position whose next playerDestroy call must skip its normal
	 * drop; it is cleared on the first matching check.
	 */
	private BlockPos suppressNextPlayerDestroyPos = null;

	public PetrifiedGlistenOreBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(new DeferredSoundType(1, 1, () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.break")),

				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.amethyst_block.step")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.azalea_leaves.fall")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.deepslate.fall")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.gilded_blackstone.fall")))).strength(3f, 4.5f).requiresCorrectToolForDrops()
				.randomTicks().noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.CHIME));
		// The default state is hot (FULL); tryGrowColumn builds new blocks from it and then
		// overrides GLISTEN.
		this.registerDefaultState(this.stateDefinition.any().setValue(GLISTEN, GlistenProperty.FULL).setValue(AGED, 0).setValue(WATERLOGGED, false));
	}

	@Override
	public VoxelShape getVisualShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(GLISTEN, AGED, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		FluidState fluidstate = context.getLevel().getFluidState(context.getClickedPos());
		boolean waterlogged = fluidstate.getType() == Fluids.WATER;
		// Placed blocks always start COOLED, and recalculateGlisten never changes a cooled state,
		// so a placed block never becomes hot or grows.
		return this.defaultBlockState().setValue(GLISTEN, GlistenProperty.COOLED).setValue(AGED, 0).setValue(WATERLOGGED, waterlogged);
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	protected boolean isRandomlyTicking(BlockState state) {
		// Only hot blocks take random ticks, so cooled blocks cost nothing per tick.
		return state.getValue(GLISTEN) != GlistenProperty.COOLED;
	}

	@Override
	protected void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);

		// Only a newly placed block gets a tick one game tick later, not a state change of the
		// same block; tick() then fixes its shape and those of its vertical neighbours.
		if (!world.isClientSide() && oldState.getBlock() != this) {
			world.scheduleTick(pos, this, 1);
		}
	}

	@Override
	protected void attack(BlockState state, Level world, BlockPos pos, Player player) {
		// On the server, a left-click on a hot formation removes it at once and skips the normal
		// mining progress.
		if (!world.isClientSide() && breakHotFormationAndSpawnReward(world, pos, state, player, false))
			return;

		super.attack(state, world, pos, player);
	}

	@Override
	protected void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		if (blockstate.getBlock() != this)
			return;

		// Refreshing can rewrite the state at pos, so the next line reads it again instead of
		// using the blockstate argument.
		refreshThisAndNeighbors(world, pos);

		BlockState state = world.getBlockState(pos);
		if (isHotGlisten(state))
			tryGrowColumn(world, pos, random);
	}

	@Override
	protected void randomTick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		if (!isHotGlisten(blockstate))
			return;

		refreshThisAndNeighbors(world, pos);
		tryGrowColumn(world, pos, random);
	}

	@Override
	public BlockState updateShape(BlockState blockstate, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		// Keeps adjacent water flowing while the block is waterlogged.
		if (blockstate.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));

		// Only vertical neighbours affect the column shape, so only they schedule a follow-up tick
		// that refreshes this block and may grow the column.
		if (facing == Direction.UP || facing == Direction.DOWN)
			scheduledTickAccess.scheduleTick(currentPos, this, 1);

		BlockState updated = super.updateShape(blockstate, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
		// Recomputes GLISTEN and AGED straight away, so the returned state already matches the
		// current vertical neighbours.
		return updated.getBlock() == this ? recalculateGlisten(updated, world, currentPos) : updated;
	}
	@Override
	public BlockState playerWillDestroy(Level world, BlockPos pos, BlockState state, Player player) {
		// Passing true marks this position so the later playerDestroy call drops nothing;
		// returning here skips the superclass break handling.
		if (!world.isClientSide()
				&& breakHotFormationAndSpawnReward(world, pos, state, player, true))
			return state;

		return super.playerWillDestroy(world, pos, state, player);
	}

	@Override
	public void playerDestroy(Level world, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack itemStack) {
		// Hot blocks never drop their normal loot, because the formation reward replaces it.
		if (shouldSuppressPlayerDestroyDrop(pos) || isHotGlisten(state))
			return;

		super.playerDestroy(world, player, pos, state, blockEntity, itemStack);
	}

	private boolean shouldSuppressPlayerDestroyDrop(BlockPos pos) {
		if (suppressNextPlayerDestroyPos != null && suppressNextPlayerDestroyPos.equals(pos)) {
			suppressNextPlayerDestroyPos = null;
			return true;
		}

		return false;
	}

	private boolean breakHotFormationAndSpawnReward(Level world, BlockPos clickedPos, BlockState clickedState, Player player, boolean suppressOriginalDrop) {
		// While a removal is running, the setBlock calls below must not start a nested removal.
		if (breakingColumn)
			return false;

		// Returns null when neither the clicked block nor the block under a clicked cooled cap is
		// hot.
		BlockPos hotStartPos = getHotTriggerPos(world, clickedPos, clickedState);
		if (hotStartPos == null)
			return false;

		List<BlockPos> positionsToRemove = collectHotFormationWithCooledCap(world, hotStartPos);
		if (positionsToRemove.isEmpty())
			return false;

		// The finally block resets the guard even if a setBlock or spawn call throws, so later
		// breaks still work.
		breakingColumn = true;
		try {
			if (suppressOriginalDrop)
				suppressNextPlayerDestroyPos = clickedPos.immutable();

			// One reward per two removed blocks, rounded up
			int rewardAmount = Math.max(1, (positionsToRemove.size() + HOT_COLUMN_REWARD_DIVISOR - 1) / HOT_COLUMN_REWARD_DIVISOR);
			BlockPos highestRemovedPos = getHighestPos(positionsToRemove);

			// Flag 3 notifies neighbours and clients; positions that have already changed to
			// another block are skipped.
			for (BlockPos removePos : positionsToRemove)
				if (world.getBlockState(removePos).getBlock() == this)
					world.setBlock(removePos, Blocks.AIR.defaultBlockState(), 3);

			// Creative players still clear the formation but get no reward; for example, 5 removed
			// blocks give (5+1)/2 = 3 items.
			if (!player.isCreative()) {
				ItemStack rewardStack = createRewardStack(rewardAmount);
				spawnFloatingReward(world, highestRemovedPos.above(), player.blockPosition().above(), rewardStack);
			}
		} finally {
			breakingColumn = false;
		}

		return true;
	}

	private BlockPos getHotTriggerPos(LevelReader world, BlockPos clickedPos, BlockState clickedState) {
		if (isHotGlisten(clickedState))
			return clickedPos;

		if (isCooledGlisten(clickedState) && isHotGlisten(world.getBlockState(clickedPos.below())))
			return clickedPos.below();

		return null;
	}

	/**
	 * Walks down to the lowest hot block, then scans up collecting each hot block, and finally
	 * adds one cooled block on top if present. Each walk stops after 64 steps. Example: three hot
	 * blocks under a cooled cap give four positions, bottom first.
	 */
	private List<BlockPos> collectHotFormationWithCooledCap(LevelReader world, BlockPos hotStartPos) {
		List<BlockPos> positions = new ArrayList<>();
		if (!isHotGlisten(world.getBlockState(hotStartPos)))
			return positions;

		BlockPos bottomPos = hotStartPos;
		int checked = 0;
		while (checked < MAX_COLUMN_HEIGHT && isHotGlisten(world.getBlockState(bottomPos.below()))) {
			bottomPos = bottomPos.below();
			checked++;
		}

		BlockPos scanPos = bottomPos;
		checked = 0;
		while (checked < MAX_COLUMN_HEIGHT && isHotGlisten(world.getBlockState(scanPos))) {
			positions.add(scanPos.immutable());
			scanPos = scanPos.above();
			checked++;
		}

		if (isCooledGlisten(world.getBlockState(scanPos)))
			positions.add(scanPos.immutable());

		return positions;
	}

	/**
	 * The caller only passes a non-empty list, so get(0) is safe.
	 */
	private BlockPos getHighestPos(List<BlockPos> positions) {
		BlockPos highest = positions.get(0);
		for (BlockPos pos : positions)
			if (pos.getY() > highest.getY())
				highest = pos;

		return highest;
	}

	/**
	 * The item is looked up in three steps: the block's own item, then the item registered under
	 * the block's id, then REWARD_ITEM_ID. It returns EMPTY if all three fail.
	 */
	private ItemStack createRewardStack(int amount) {
		if (amount <= 0)
			return ItemStack.EMPTY;

		Item rewardItem = asItem();
		if (rewardItem == null || rewardItem == Items.AIR) {
			ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(this);
			if (blockId != null)
				rewardItem = BuiltInRegistries.ITEM.getValue(blockId);
		}

		if (rewardItem == null || rewardItem == Items.AIR)
			rewardItem = BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(REWARD_ITEM_ID));

		if (rewardItem == null || rewardItem == Items.AIR)
			return ItemStack.EMPTY;

		return new ItemStack(rewardItem, amount);
	}

	private void spawnFloatingReward(Level world, BlockPos preferredStartPos, BlockPos fallbackStartPos, ItemStack stack) {
		if (stack.isEmpty())
			return;

		BlockPos spawnPos = findRewardSpawnPos(world, preferredStartPos, fallbackStartPos);
		if (spawnPos == null)
			return;

		// The item spawns centred on the block and a quarter block above its floor. It has no
		// gravity and zero motion, so it hovers in place, and it cannot be picked up for 10 ticks.
		ItemEntity itemEntity = new ItemEntity(world, spawnPos.getX() + 0.5, spawnPos.getY() + 0.25, spawnPos.getZ() + 0.5, stack);
		itemEntity.setNoGravity(true);
		itemEntity.setDeltaMovement(0.0, 0.0, 0.0);
		itemEntity.setPickUpDelay(10);
		world.addFreshEntity(itemEntity);
	}

	/**
	 * Searches first up to 64 blocks above the column top, then up to 12 blocks above the player's
	 * head; if neither has a free spot, no item spawns.
	 */
	private BlockPos findRewardSpawnPos(Level world, BlockPos preferredStartPos, BlockPos fallbackStartPos) {
		BlockPos preferred = findAirSpotUpward(world, preferredStartPos, MAX_COLUMN_HEIGHT);
		if (preferred != null)
			return preferred;

		BlockPos fallback = findAirSpotUpward(world, fallbackStartPos, 12);
		if (fallback != null)
			return fallback;

		return null;
	}

	/**
	 * A spot counts only if it is both air and free of fluid; the search stops early at the build
	 * height limit.
	 */
	private BlockPos findAirSpotUpward(Level world, BlockPos startPos, int maxChecks) {
		BlockPos scanPos = startPos;

		for (int i = 0; i < maxChecks; i++) {
			if (world.isOutsideBuildHeight(scanPos))
				return null;

			BlockState state = world.getBlockState(scanPos);
			FluidState fluidState = world.getFluidState(scanPos);
			if (state.isAir() && fluidState.isEmpty())
				return scanPos;

			scanPos = scanPos.above();
		}

		return null;
	}

	private void tryGrowColumn(ServerLevel world, BlockPos pos, RandomSource random) {
		// With GROWTH_CHANCE 2, half of the calls do nothing.
		if (random.nextInt(GROWTH_CHANCE) != 0)
			return;

		// Any hot block in the column can trigger growth, because growth always happens above the
		// top hot block.
		BlockPos topPos = findHotColumnTop(world, pos);

		int hotHeight = getHotColumnHeightFromTop(world, topPos);
		if (hotHeight >= MAX_COLUMN_HEIGHT)
			return;

		BlockState topState = world.getBlockState(topPos);
		int topAge = topState.getValue(AGED);

		if (topAge >= MAX_COLUMN_HEIGHT)
			return;

		BlockPos growPos = topPos.above();
		if (world.isOutsideBuildHeight(growPos))
			return;

		BlockState targetState = world.getBlockState(growPos);
		FluidState targetFluid = world.getFluidState(growPos);

		if (!canGrowInto(targetState, targetFluid))
			return;

		// Lava keeps the new block hot, and any other target produces a cooled block; a water
		// target also makes it waterlogged.
		boolean growingIntoLava = targetFluid.is(FluidTags.LAVA);
		boolean growingIntoWater = targetFluid.is(FluidTags.WATER);

		// Example: for a hot run of height 3 whose top has AGED 2, newAge is max(3, 2+1) = 3.
		int newAge = Math.min(MAX_COLUMN_HEIGHT, Math.max(hotHeight, topAge + 1));

		BlockState newState = this.defaultBlockState()
				.setValue(AGED, newAge)
				.setValue(WATERLOGGED, growingIntoWater);

		if (growingIntoLava)
			newState = newState.setValue(GLISTEN, getHotColumnPart(world, growPos));
		else
			newState = newState.setValue(GLISTEN, GlistenProperty.COOLED);

		world.setBlock(growPos, newState, 3);

		// The old top must be refreshed too, because it now has a block above it; for example, a
		// FULL top becomes BOTTOM when the new block is hot.
		refreshThisAndNeighbors(world, topPos);
		refreshThisAndNeighbors(world, growPos);
	}

	private boolean canGrowInto(BlockState targetState, FluidState targetFluid) {
		// Any fluid counts as growable space, even when the block holding it is solid.
		return targetState.isAir() || targetState.canBeReplaced() || !targetFluid.isEmpty();
	}

	private BlockPos findHotColumnTop(LevelReader world, BlockPos pos) {
		BlockPos top = pos;

		// Starting at 1 counts pos itself, so the walk climbs at most 63 blocks.
		for (int checked = 1; checked < MAX_COLUMN_HEIGHT; checked++) {
			BlockPos next = top.above();
			if (!isHotGlisten(world.getBlockState(next)))
				break;

			top = next;
		}

		return top;
	}

	private int getHotColumnHeightFromTop(LevelReader world, BlockPos topPos) {
		// The count includes topPos itself and stops at 64 or at the first non-hot block below.
		int height = 1;
		BlockPos scan = topPos;

		while (height < MAX_COLUMN_HEIGHT) {
			BlockPos below = scan.below();
			if (!isHotGlisten(world.getBlockState(below)))
				break;

			scan = below;
			height++;
		}

		return height;
	}

	/**
	 * Counts only the hot blocks below pos, so the bottom block gets 0 and the third block up gets
	 * 2.
	 */
	private int getAgeFromHotColumnBottom(LevelReader world, BlockPos pos) {
		int age = 0;
		BlockPos scan = pos;

		while (age < MAX_COLUMN_HEIGHT) {
			BlockPos below = scan.below();
			if (!isHotGlisten(world.getBlockState(below)))
				break;

			scan = below;
			age++;
		}

		return Math.min(age, MAX_COLUMN_HEIGHT);
	}

	private void refreshThisAndNeighbors(ServerLevel world, BlockPos pos) {
		refreshOne(world, pos);
		refreshOne(world, pos.above());
		refreshOne(world, pos.below());
	}

	private void refreshOne(ServerLevel world, BlockPos pos) {
		BlockState oldState = world.getBlockState(pos);
		if (oldState.getBlock() != this)
			return;

		BlockState newState = recalculateGlisten(oldState, world, pos);
		// The block is written only when recalculation produced a different state, which avoids
		// needless updates.
		if (newState != oldState)
			world.setBlock(pos, newState, 3);
	}

	/**
	 * Cooled states pass through unchanged, so a cooled block is never turned hot again.
	 */
	private BlockState recalculateGlisten(BlockState state, LevelReader world, BlockPos pos) {
		if (!isHotGlisten(state))
			return state;

		return state.setValue(GLISTEN, getHotColumnPart(world, pos)).setValue(AGED, getAgeFromHotColumnBottom(world, pos));
	}

	/**
	 * Example: hot below and above gives MIDDLE, hot only below gives TOP, hot only above gives
	 * BOTTOM, and an isolated block gives FULL.
	 */
	private GlistenProperty getHotColumnPart(LevelReader world, BlockPos pos) {
		boolean hotBelow = isHotGlisten(world.getBlockState(pos.below()));
		boolean hotAbove = isHotGlisten(world.getBlockState(pos.above()));

		if (hotBelow && hotAbove)
			return GlistenProperty.MIDDLE;

		if (hotBelow)
			return GlistenProperty.TOP;

		if (hotAbove)
			return GlistenProperty.BOTTOM;

		return GlistenProperty.FULL;
	}

	private boolean isHotGlisten(BlockState state) {
		return state.getBlock() == this && state.getValue(GLISTEN) != GlistenProperty.COOLED;
	}

	private boolean isCooledGlisten(BlockState state) {
		return state.getBlock() == this && state.getValue(GLISTEN) == GlistenProperty.COOLED;
	}

	/**
	 * The serialized names are the values of the "glisten" block-state property.
	 */
	public enum GlistenProperty implements StringRepresentable {
		TOP("top"), MIDDLE("middle"), BOTTOM("bottom"), FULL("full"), COOLED("cooled");

		private final String name;

		private GlistenProperty(String name) {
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
