// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
	public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
	public static final Direction[] UPDATE_SHAPE_ORDER = { Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP };
	public static final int UPDATE_NEIGHBORS = 1;
	public static final int UPDATE_CLIENTS = 2;
	public static final int UPDATE_KNOWN_SHAPE = 16;
	public static final int UPDATE_SUPPRESS_DROPS = 32;
	public static final int UPDATE_MOVE_BY_PISTON = 64;
	public static final int UPDATE_ALL = 3;
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultBlockState;
	private Item item;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		this.stateDefinition = builder.create(Block::defaultBlockState, BlockState::new);
		registerDefaultState(stateDefinition.any());
	}

	public static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> constructor) {
		return MapCodec.of(constructor);
	}

	@Override
	protected MapCodec<? extends Block> codec() {
		return CODEC;
	}

	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
	}

	public static boolean isShapeFullBlock(VoxelShape shape) {
		if (shape.isEmpty())
			return false;
		AABB b = shape.bounds();
		if (b.minX > 0 || b.minY > 0 || b.minZ > 0 || b.maxX < 1 || b.maxY < 1 || b.maxZ < 1)
			return false;
		double volume = 0;
		for (AABB box : shape.toAabbs())
			volume += box.getXsize() * box.getYsize() * box.getZsize();
		return volume >= 1.0 - 1.0E-7;
	}

	/** Whether the shape covers the whole face on that side. */
	public static boolean isFaceFull(VoxelShape shape, Direction face) {
		double area = 0;
		for (AABB b : shape.toAabbs()) {
			double edge = switch (face) {
				case DOWN -> b.minY;
				case UP -> 1 - b.maxY;
				case NORTH -> b.minZ;
				case SOUTH -> 1 - b.maxZ;
				case WEST -> b.minX;
				case EAST -> 1 - b.maxX;
			};
			if (Math.abs(edge) > 1.0E-7)
				continue;
			area += switch (face.getAxis()) {
				case Y -> b.getXsize() * b.getZsize();
				case Z -> b.getXsize() * b.getYsize();
				case X -> b.getYsize() * b.getZsize();
			};
		}
		return area >= 1.0 - 1.0E-7;
	}

	/** Whether the face holds the middle of a block placed against it, as a torch needs. */
	public static boolean canSupportCenter(LevelReader level, BlockPos pos, Direction face) {
		BlockState state = level.getBlockState(pos);
		if (face == Direction.DOWN && state.getBlock() instanceof LeavesBlock)
			return false;
		for (AABB b : state.getBlockSupportShape(level, pos).toAabbs()) {
			boolean onFace = switch (face) {
				case UP -> b.maxY >= 1 - 1.0E-7;
				case DOWN -> b.minY <= 1.0E-7;
				case NORTH -> b.minZ <= 1.0E-7;
				case SOUTH -> b.maxZ >= 1 - 1.0E-7;
				case WEST -> b.minX <= 1.0E-7;
				case EAST -> b.maxX >= 1 - 1.0E-7;
			};
			double lo = 7.0 / 16, hi = 9.0 / 16;
			boolean covers = switch (face.getAxis()) {
				case Y -> b.minX <= lo && b.maxX >= hi && b.minZ <= lo && b.maxZ >= hi;
				case Z -> b.minX <= lo && b.maxX >= hi && b.minY <= 0 && b.maxY >= 10.0 / 16;
				case X -> b.minZ <= lo && b.maxZ >= hi && b.minY <= 0 && b.maxY >= 10.0 / 16;
			};
			if (onFace && covers)
				return true;
		}
		return false;
	}

	/** The state this one takes once each neighbour has had its say. */
	public static BlockState updateFromNeighbourShapes(BlockState state, LevelAccessor level, BlockPos pos) {
		BlockState updated = state;
		for (Direction d : UPDATE_SHAPE_ORDER) {
			BlockPos np = pos.relative(d);
			updated = updated.updateShape(level, level, pos, d, np, level.getBlockState(np), level.getRandom());
		}
		return updated;
	}

	public static void updateOrDestroy(BlockState oldState, BlockState newState, LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
		if (newState != oldState) {
			if (newState.isAir()) {
				if (!level.isClientSide())
					level.destroyBlock(pos, (flags & UPDATE_SUPPRESS_DROPS) == 0, null, recursionLeft);
			} else {
				level.setBlock(pos, newState, flags & ~UPDATE_SUPPRESS_DROPS, recursionLeft);
			}
		}
	}

	/**
	 * The item appears at the block's exact centre, and no drop game rule is checked, unlike the
	 * game's popResource, which also offsets the item randomly.
	 */
	public static void popResource(Level level, BlockPos pos, ItemStack stack) {
		if (!level.isClientSide() && !stack.isEmpty()) {
			ItemEntity item = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
			item.setDefaultPickUpDelay();
			level.addFreshEntity(item);
		}
	}

	/** Drops nothing: the stand-in has no loot tables. */
	public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, BlockEntity blockEntity) {
	}

	/**
	 * This overload drops nothing as well, so playerDestroy leaves no items; the game's version
	 * rolls the block's loot table with the entity and tool.
	 */
	public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
	}

	/** Works out the shape of every state once, so later lookups are plain reads. */
	protected Function<BlockState, VoxelShape> getShapeForEachState(Function<BlockState, VoxelShape> shapeFunction, Property<?>... ignored) {
		Map<BlockState, VoxelShape> shapes = new HashMap<>();
		for (BlockState state : stateDefinition.getPossibleStates())
			shapes.put(state, shapeFunction.apply(state));
		return shapes::get;
	}

	public float getExplosionResistance() {
		return explosionResistance;
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
	}

	protected final void registerDefaultState(BlockState state) {
		this.defaultBlockState = state;
	}

	public final BlockState defaultBlockState() {
		return defaultBlockState;
	}

	public StateDefinition<Block, BlockState> getStateDefinition() {
		return stateDefinition;
	}

	public BlockState getStateForPlacement(BlockPlaceContext context) {
		return defaultBlockState();
	}

	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
	}

	/**
	 * Returns the state with no side effects, while the game's version also shows break particles
	 * and sends a block-destroy game event.
	 */
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
		return state;
	}

	public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
		dropResources(state, level, pos, blockEntity, player, tool);
	}

	public void destroy(LevelAccessor level, BlockPos pos, BlockState state) {
	}

	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
	}

	public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
	}

	public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance) {
		entity.causeFallDamage(fallDistance, 1.0F, entity.damageSources().fall());
	}

	public SoundType getSoundType(BlockState state) {
		return soundType;
	}

	/** Called by the loader when a player breaks the block (the loader's extension hook). */
	public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
		playerWillDestroy(level, pos, state, player);
		return level.setBlock(pos, fluid.createLegacyBlock(), level.isClientSide() ? 11 : 3);
	}

	@Override
	public Item asItem() {
		if (item == null)
			item = Item.BY_BLOCK.getOrDefault(this, Items.AIR);
		return item;
	}

	@Override
	protected Block asBlock() {
		return this;
	}

	public Holder<Block> builtInRegistryHolder() {
		return BuiltInRegistries.BLOCK.wrapAsHolder(this);
	}

	public String getDescriptionId() {
		if (descriptionId != null)
			return descriptionId;
		return id == null ? "block.unregistered" : "block." + id.location().getNamespace() + "." + id.location().getPath().replace('/', '.');
	}

	public Component getName() {
		return Component.translatable(getDescriptionId());
	}

	@Override
	public String toString() {
		return "Block{" + (id == null ? "unregistered" : id.location()) + "}";
	}
}
