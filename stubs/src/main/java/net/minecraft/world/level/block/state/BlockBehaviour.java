// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// Holds a block's settings and the hooks the level calls; the defaults act as the game's do.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final Properties properties;
	protected final ResourceKey<Block> id;
	protected final boolean hasCollision;
	protected final float explosionResistance;
	protected final boolean isRandomlyTicking;
	protected final SoundType soundType;
	protected final float friction;
	protected final float speedFactor;
	protected final float jumpFactor;
	protected final String descriptionId;

	public BlockBehaviour(Properties properties) {
		this.properties = properties;
		this.id = properties.id;
		this.hasCollision = properties.hasCollision;
		this.explosionResistance = properties.explosionResistance;
		this.isRandomlyTicking = properties.isRandomlyTicking;
		this.soundType = properties.soundType;
		this.friction = properties.friction;
		this.speedFactor = properties.speedFactor;
		this.jumpFactor = properties.jumpFactor;
		// The game derives an unset description id from the block id as block.<namespace>.<path>,
		// while this stub leaves it null unless overrideDescription was called.
		this.descriptionId = properties.descriptionId;
	}

	protected abstract MapCodec<? extends Block> codec();

	public Properties properties() {
		return properties;
	}

	/** The loot table the block drops from: its own by id, another block's, or none. */
	public final Optional<ResourceKey<LootTable>> getLootTable() {
		if (properties.drops != null)
			return properties.drops;
		// With no id this stub simply gives no loot table, whereas the game throws when a block is
		// built from properties that never had setId called.
		return properties.noLootTable || id == null ? Optional.empty() : Optional.of(ResourceKey.create(Registries.LOOT_TABLE, id.location().withPrefix("blocks/")));
	}

	public abstract Item asItem();

	protected abstract Block asBlock();

	/** A full block; air has no shape. */
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return properties.isAir ? Shapes.empty() : Shapes.block();
	}

	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return hasCollision ? state.getShape(level, pos) : Shapes.empty();
	}

	protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return getCollisionShape(state, level, pos, context);
	}

	protected VoxelShape getBlockSupportShape(BlockState state, BlockGetter level, BlockPos pos) {
		return getCollisionShape(state, level, pos, CollisionContext.empty());
	}

	protected boolean propagatesSkylightDown(BlockState state) {
		return !Block.isShapeFullBlock(state.getShape(null, BlockPos.ZERO)) && state.getFluidState().isEmpty();
	}

	protected int getLightBlock(BlockState state) {
		return state.isSolidRender() ? 15 : propagatesSkylightDown(state) ? 0 : 1;
	}

	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	protected FluidState getFluidState(BlockState state) {
		return Fluids.EMPTY.defaultFluidState();
	}

	protected boolean isRandomlyTicking(BlockState state) {
		return isRandomlyTicking;
	}

	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
	}

	protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess scheduledTickAccess, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState,
			RandomSource random) {
		return state;
	}

	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
	}

	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return true;
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.TRY_WITH_EMPTY_HAND;
	}

	protected void attack(BlockState state, Level level, BlockPos pos, Player player) {
	}

	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier applier) {
	}

	protected BlockState rotate(BlockState state, Rotation rotation) {
		return state;
	}

	protected BlockState mirror(BlockState state, Mirror mirror) {
		return state;
	}

	protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
		return state.canBeReplaced() && (context.getItemInHand().isEmpty() || context.getItemInHand().getItem() != asItem());
	}

	protected boolean isSignalSource(BlockState state) {
		return false;
	}

	protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		return 0;
	}

	protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		return 0;
	}

	protected boolean hasAnalogOutputSignal(BlockState state) {
		return false;
	}

	protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
		return 0;
	}

	protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) {
		return false;
	}

	protected float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
		float speed = state.getDestroySpeed(level, pos);
		// The player is ignored here: the stub assumes a dig speed of 1 and the right tool, so a
		// destroy time of 1.5 gives 1 / 1.5 / 30, about 0.022 per tick, while the game divides the
		// player's own dig speed by the destroy time and by 30, or by 100 when the player cannot
		// harvest the block.
		return speed < 0 ? 0 : 1 / speed / 30;
	}

	public float getExplosionResistance() {
		return explosionResistance;
	}

	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}

	public interface StateArgumentPredicate<A> {
		boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
	}

	public static class Properties {
		ResourceKey<Block> id;
		boolean hasCollision = true;
		SoundType soundType = SoundType.STONE;
		ToIntFunction<BlockState> lightEmission = s -> 0;
		float explosionResistance;
		float destroyTime;
		boolean requiresCorrectToolForDrops;
		boolean isRandomlyTicking;
		float friction = 0.6F;
		float speedFactor = 1.0F;
		float jumpFactor = 1.0F;
		boolean canOcclude = true;
		boolean isAir;
		boolean ignitedByLava;
		boolean liquid;
		boolean forceSolidOff;
		boolean forceSolidOn;
		boolean replaceable;
		boolean dynamicShape;
		boolean noLootTable;
		Optional<ResourceKey<LootTable>> drops;
		String descriptionId;
		PushReaction pushReaction = PushReaction.NORMAL;
		Function<BlockState, MapColor> mapColor = s -> MapColor.NONE;
		NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
		StatePredicate isRedstoneConductor = (state, level, pos) -> Block.isShapeFullBlock(state.getCollisionShape(level, pos));
		StatePredicate isSuffocating = (state, level, pos) -> state.blocksMotion() && Block.isShapeFullBlock(state.getCollisionShape(level, pos));
		StatePredicate isViewBlocking = isSuffocating;
		StateArgumentPredicate<EntityType<?>> isValidSpawn = (state, level, pos, type) -> state.isFaceSturdy(level, pos, Direction.UP) && state.getLightEmission() < 14;

		private Properties() {
		}

		public static Properties of() {
			return new Properties();
		}

		public Properties setId(ResourceKey<Block> id) {
			this.id = id;
			return this;
		}

		public Properties mapColor(MapColor color) {
			this.mapColor = s -> color;
			return this;
		}

		public Properties mapColor(Function<BlockState, MapColor> color) {
			this.mapColor = color;
			return this;
		}

		public Properties noCollission() {
			this.hasCollision = false;
			this.canOcclude = false;
			return this;
		}

		public Properties noOcclusion() {
			this.canOcclude = false;
			return this;
		}

		public Properties friction(float friction) {
			this.friction = friction;
			return this;
		}

		public Properties speedFactor(float factor) {
			this.speedFactor = factor;
			return this;
		}

		public Properties jumpFactor(float factor) {
			this.jumpFactor = factor;
			return this;
		}

		public Properties sound(SoundType sound) {
			this.soundType = sound;
			return this;
		}

		public Properties lightLevel(ToIntFunction<BlockState> emission) {
			this.lightEmission = emission;
			return this;
		}

		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0.0F, explosionResistance);
			return this;
		}

		public Properties strength(float strength) {
			return strength(strength, strength);
		}

		public Properties instabreak() {
			return strength(0.0F);
		}

		public Properties destroyTime(float destroyTime) {
			this.destroyTime = destroyTime;
			return this;
		}

		public Properties explosionResistance(float resistance) {
			this.explosionResistance = Math.max(0.0F, resistance);
			return this;
		}

		public Properties randomTicks() {
			this.isRandomlyTicking = true;
			return this;
		}

		public Properties dynamicShape() {
			this.dynamicShape = true;
			return this;
		}

		public Properties overrideLootTable(Optional<ResourceKey<LootTable>> drops) {
			this.drops = drops;
			return this;
		}

		public Properties overrideDescription(String descriptionId) {
			this.descriptionId = descriptionId;
			return this;
		}

		public Properties noLootTable() {
			this.noLootTable = true;
			return this;
		}

		public Properties ignitedByLava() {
			this.ignitedByLava = true;
			return this;
		}

		public Properties liquid() {
			this.liquid = true;
			return this;
		}

		public Properties forceSolidOn() {
			this.forceSolidOn = true;
			return this;
		}

		public Properties forceSolidOff() {
			this.forceSolidOff = true;
			return this;
		}

		public Properties pushReaction(PushReaction reaction) {
			this.pushReaction = reaction;
			return this;
		}

		public Properties air() {
			this.isAir = true;
			return this;
		}

		public Properties replaceable() {
			this.replaceable = true;
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			this.requiresCorrectToolForDrops = true;
			return this;
		}

		public Properties instrument(NoteBlockInstrument instrument) {
			this.instrument = instrument;
			return this;
		}

		public Properties isRedstoneConductor(StatePredicate predicate) {
			this.isRedstoneConductor = predicate;
			return this;
		}

		public Properties isSuffocating(StatePredicate predicate) {
			this.isSuffocating = predicate;
			return this;
		}

		public Properties isViewBlocking(StatePredicate predicate) {
			this.isViewBlocking = predicate;
			return this;
		}

		public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) {
			this.isValidSpawn = predicate;
			return this;
		}
	}

	/** The public face of a block state: each call goes to the owning block's hook. */
	public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
		private final int lightEmission;

		protected BlockStateBase(Block owner, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
			super(owner, values);
			this.lightEmission = 0;
		}

		protected abstract BlockState asState();

		public Block getBlock() {
			return owner;
		}

		private BlockBehaviour behaviour() {
			return owner;
		}

		public boolean is(Block block) {
			return owner == block;
		}

		public boolean is(TagKey<Block> tag) {
			return owner.builtInRegistryHolder().is(tag);
		}

		public boolean is(ResourceKey<Block> key) {
			return owner.builtInRegistryHolder().is(key);
		}

		public boolean isAir() {
			return owner.properties.isAir;
		}

		public boolean liquid() {
			return owner.properties.liquid;
		}

		public boolean ignitedByLava() {
			return owner.properties.ignitedByLava;
		}

		public boolean canBeReplaced() {
			return owner.properties.replaceable;
		}

		public boolean canBeReplaced(BlockPlaceContext context) {
			return behaviour().canBeReplaced(asState(), context);
		}

		public boolean requiresCorrectToolForDrops() {
			return owner.properties.requiresCorrectToolForDrops;
		}

		public float getDestroySpeed(BlockGetter level, BlockPos pos) {
			return owner.properties.destroyTime;
		}

		public SoundType getSoundType() {
			return owner.soundType;
		}

		public NoteBlockInstrument instrument() {
			return owner.properties.instrument;
		}

		public MapColor getMapColor(BlockGetter level, BlockPos pos) {
			return owner.properties.mapColor.apply(asState());
		}

		public int getLightEmission() {
			return owner.properties.lightEmission.applyAsInt(asState());
		}

		public int getLightEmission(BlockGetter level, BlockPos pos) {
			return getLightEmission();
		}

		public boolean canOcclude() {
			return owner.properties.canOcclude;
		}

		public boolean isSolid() {
			if (owner.properties.forceSolidOn)
				return true;
			if (owner.properties.forceSolidOff)
				return false;
			VoxelShape shape = getCollisionShape(null, BlockPos.ZERO);
			return !shape.isEmpty() && (shape.bounds().getSize() >= 0.7291666666666666 || shape.bounds().getYsize() >= 1.0);
		}

		public boolean blocksMotion() {
			return !owner.properties.liquid && isSolid();
		}

		public boolean isSolidRender() {
			return canOcclude() && Block.isShapeFullBlock(getShape(null, BlockPos.ZERO));
		}

		public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) {
			return owner.properties.isRedstoneConductor.test(asState(), level, pos);
		}

		public boolean isSuffocating(BlockGetter level, BlockPos pos) {
			return owner.properties.isSuffocating.test(asState(), level, pos);
		}

		public boolean isValidSpawn(BlockGetter level, BlockPos pos, EntityType<?> type) {
			return owner.properties.isValidSpawn.test(asState(), level, pos, type);
		}

		public boolean hasBlockEntity() {
			return owner instanceof EntityBlock;
		}

		public RenderShape getRenderShape() {
			return behaviour().getRenderShape(asState());
		}

		public FluidState getFluidState() {
			return behaviour().getFluidState(asState());
		}

		public boolean isRandomlyTicking() {
			return behaviour().isRandomlyTicking(asState());
		}

		public boolean propagatesSkylightDown() {
			return behaviour().propagatesSkylightDown(asState());
		}

		public int getLightBlock() {
			return behaviour().getLightBlock(asState());
		}

		public VoxelShape getShape(BlockGetter level, BlockPos pos) {
			return getShape(level, pos, CollisionContext.empty());
		}

		public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
			return behaviour().getShape(asState(), level, pos, context);
		}

		public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
			return getCollisionShape(level, pos, CollisionContext.empty());
		}

		public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
			return behaviour().getCollisionShape(asState(), level, pos, context);
		}

		public VoxelShape getVisualShape(BlockGetter level, BlockPos pos, CollisionContext context) {
			return behaviour().getVisualShape(asState(), level, pos, context);
		}

		public VoxelShape getBlockSupportShape(BlockGetter level, BlockPos pos) {
			return behaviour().getBlockSupportShape(asState(), level, pos);
		}

		public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
			return Block.isFaceFull(getBlockSupportShape(level, pos), face);
		}

		public boolean isSignalSource() {
			return behaviour().isSignalSource(asState());
		}

		public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
			return behaviour().getSignal(asState(), level, pos, direction);
		}

		public int getDirectSignal(BlockGetter level, BlockPos pos, Direction direction) {
			return behaviour().getDirectSignal(asState(), level, pos, direction);
		}

		public boolean hasAnalogOutputSignal() {
			return behaviour().hasAnalogOutputSignal(asState());
		}

		public int getAnalogOutputSignal(Level level, BlockPos pos) {
			return behaviour().getAnalogOutputSignal(asState(), level, pos);
		}

		public boolean canSurvive(LevelReader level, BlockPos pos) {
			return behaviour().canSurvive(asState(), level, pos);
		}

		public BlockState updateShape(LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
			return behaviour().updateShape(asState(), level, ticks, pos, direction, neighborPos, neighborState, random);
		}

		/** Asks each neighbour to update its shape against this state, as the game does after a change. */
		public void updateNeighbourShapes(LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
			for (Direction d : Block.UPDATE_SHAPE_ORDER) {
				BlockPos np = pos.relative(d);
				BlockState old = level.getBlockState(np);
				BlockState updated = old.updateShape(level, level, np, d.getOpposite(), pos, asState(), level.getRandom());
				Block.updateOrDestroy(old, updated, level, np, flags, recursionLeft);
			}
		}

		public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
			behaviour().tick(asState(), level, pos, random);
		}

		public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
			behaviour().randomTick(asState(), level, pos, random);
		}

		public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
			behaviour().neighborChanged(asState(), level, pos, neighborBlock, orientation, movedByPiston);
		}

		public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
			behaviour().onPlace(asState(), level, pos, oldState, movedByPiston);
		}

		public void affectNeighborsAfterRemoval(ServerLevel level, BlockPos pos, boolean movedByPiston) {
			behaviour().affectNeighborsAfterRemoval(asState(), level, pos, movedByPiston);
		}

		public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
			return behaviour().useWithoutItem(asState(), level, hit.getBlockPos(), player, hit);
		}

		public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
			return behaviour().useItemOn(stack, asState(), level, hit.getBlockPos(), player, hand, hit);
		}

		public void attack(Level level, BlockPos pos, Player player) {
			behaviour().attack(asState(), level, pos, player);
		}

		public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier applier) {
			behaviour().entityInside(asState(), level, pos, entity, applier);
		}

		public boolean triggerEvent(Level level, BlockPos pos, int id, int param) {
			return behaviour().triggerEvent(asState(), level, pos, id, param);
		}

		public float getDestroyProgress(Player player, BlockGetter level, BlockPos pos) {
			return behaviour().getDestroyProgress(asState(), player, level, pos);
		}

		public BlockState rotate(Rotation rotation) {
			return behaviour().rotate(asState(), rotation);
		}

		public BlockState mirror(Mirror mirror) {
			return behaviour().mirror(asState(), mirror);
		}
	}
}
