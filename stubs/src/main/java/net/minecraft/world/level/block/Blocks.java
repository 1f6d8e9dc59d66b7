// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// The game's blocks that the mod names, with the classes and properties the mod's code reads.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.piston.MovingPistonBlock;
import net.minecraft.world.level.block.piston.PistonHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;

public final class Blocks {
	public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().replaceable().noCollission().noLootTable().air());
	public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of().strength(1.5F, 6.0F));
	public static final Block DIRT = register("dirt", Block::new, BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.GRAVEL));
	/**
	 * This is a plain Block with no properties, so it has no snowy state and does not spread,
	 * unlike the game's grass block class.
	 */
	public static final Block GRASS_BLOCK = register("grass_block", Block::new, BlockBehaviour.Properties.of().strength(0.6F).sound(SoundType.GRASS));
	/**
	 * This is a plain Block rather than the game's falling-block class for sand.
	 */
	public static final Block SAND = register("sand", Block::new, BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.SAND));
	public static final Block BEDROCK = register("bedrock", Block::new, BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F));
	public static final Block WATER = register("water", p -> new LiquidBlock(Fluids.WATER, p), BlockBehaviour.Properties.of().strength(100.0F));
	public static final Block LAVA = register("lava", p -> new LiquidBlock(Fluids.LAVA, p), BlockBehaviour.Properties.of().strength(100.0F).lightLevel(s -> 15));
	public static final Block DARK_OAK_LOG = register("dark_oak_log", RotatedPillarBlock::new, BlockBehaviour.Properties.of().strength(2.0F).sound(SoundType.WOOD).ignitedByLava());
	public static final Block DARK_OAK_LEAVES = register("dark_oak_leaves", p -> new TintedParticleLeavesBlock(0.01F, p),
			BlockBehaviour.Properties.of().strength(0.2F).randomTicks().sound(SoundType.GRASS).noOcclusion().ignitedByLava().isRedstoneConductor((s, l, p) -> false));
	public static final Block CHEST = register("chest", ChestBlock::new, BlockBehaviour.Properties.of().strength(2.5F).sound(SoundType.WOOD).ignitedByLava());
	public static final Block NOTE_BLOCK = register("note_block", NoteBlock::new, BlockBehaviour.Properties.of().strength(0.8F).sound(SoundType.WOOD).ignitedByLava());
	public static final Block OBSERVER = register("observer", ObserverBlock::new, BlockBehaviour.Properties.of().strength(3.0F).isRedstoneConductor((s, l, p) -> false));
	public static final Block PISTON_HEAD = register("piston_head", PistonHeadBlock::new, BlockBehaviour.Properties.of().strength(1.5F).noLootTable().pushReaction(PushReaction.BLOCK));
	public static final Block MOVING_PISTON = register("moving_piston", MovingPistonBlock::new,
			BlockBehaviour.Properties.of().strength(-1.0F).dynamicShape().noLootTable().noOcclusion().isRedstoneConductor((s, l, p) -> false).pushReaction(PushReaction.BLOCK));

	public static final Block LIGHT = register("light", LightBlock::new,
			BlockBehaviour.Properties.of().replaceable().strength(-1.0F, 3600000.8F).noLootTable().noOcclusion().lightLevel(s -> s.getValue(LightBlock.LEVEL)));
	public static final Block REDSTONE_BLOCK = register("redstone_block", PoweredBlock::new, BlockBehaviour.Properties.of().strength(5.0F, 6.0F).isRedstoneConductor((s, l, p) -> false));
	/**
	 * This is a plain Block, so fallOn still deals normal fall damage and nothing bounces; only
	 * the friction matches the game's slime block.
	 */
	public static final Block SLIME_BLOCK = register("slime_block", Block::new, BlockBehaviour.Properties.of().friction(0.8F).noOcclusion());
	/**
	 * This is a plain Block, without the sliding and softened landing of the game's honey block;
	 * only the speed and jump factors are set.
	 */
	public static final Block HONEY_BLOCK = register("honey_block", Block::new, BlockBehaviour.Properties.of().speedFactor(0.4F).jumpFactor(0.5F).noOcclusion());

	/**
	 * This is a plain Block, while the game's mud has its own class with a lowered collision
	 * shape.
	 */
	public static final Block MUD = register("mud", Block::new, BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.GRAVEL));
	/**
	 * Short grass and the two flowers are plain Blocks here, not the game's plant classes.
	 */
	public static final Block SHORT_GRASS = register("short_grass", Block::new, BlockBehaviour.Properties.of().replaceable().noCollission().instabreak().sound(SoundType.GRASS));
	public static final Block DANDELION = register("dandelion", Block::new, BlockBehaviour.Properties.of().noCollission().instabreak().sound(SoundType.GRASS));
	public static final Block POPPY = register("poppy", Block::new, BlockBehaviour.Properties.of().noCollission().instabreak().sound(SoundType.GRASS));
	/**
	 * This is a plain Block rather than the game's empty-cauldron class.
	 */
	public static final Block CAULDRON = register("cauldron", Block::new, BlockBehaviour.Properties.of().strength(2.0F).noOcclusion());
	public static final Block WATER_CAULDRON = register("water_cauldron", LayeredCauldronBlock::new, BlockBehaviour.Properties.of().strength(2.0F).noOcclusion());
	public static final Block FURNACE = register("furnace", FurnaceBlock::new, BlockBehaviour.Properties.of().strength(3.5F).lightLevel(s -> s.getValue(BlockStateProperties.LIT) ? 13 : 0));
	public static final Block BLAST_FURNACE = register("blast_furnace", BlastFurnaceBlock::new, BlockBehaviour.Properties.of().strength(3.5F).lightLevel(s -> s.getValue(BlockStateProperties.LIT) ? 13 : 0));
	public static final Block SMOKER = register("smoker", SmokerBlock::new, BlockBehaviour.Properties.of().strength(3.5F).lightLevel(s -> s.getValue(BlockStateProperties.LIT) ? 13 : 0));
	public static final Block CAMPFIRE = register("campfire", CampfireBlock::new, BlockBehaviour.Properties.of().strength(2.0F).noOcclusion().lightLevel(s -> s.getValue(BlockStateProperties.LIT) ? 15 : 0));
	public static final Block SOUL_CAMPFIRE = register("soul_campfire", CampfireBlock::new, BlockBehaviour.Properties.of().strength(2.0F).noOcclusion().lightLevel(s -> s.getValue(BlockStateProperties.LIT) ? 10 : 0));
	/**
	 * stepOn is empty in Block, so this magma hurts nothing that stands on it, unlike the game's
	 * magma block.
	 */
	public static final Block MAGMA_BLOCK = register("magma_block", Block::new, BlockBehaviour.Properties.of().strength(0.5F).lightLevel(s -> 3));
	/**
	 * These torches and the lanterns below are plain Blocks with only their light levels set,
	 * while the game gives them torch and lantern classes with small shapes and support rules.
	 */
	public static final Block TORCH = register("torch", Block::new, BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel(s -> 14));
	public static final Block WALL_TORCH = register("wall_torch", Block::new, BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel(s -> 14));
	public static final Block SOUL_TORCH = register("soul_torch", Block::new, BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel(s -> 10));
	public static final Block SOUL_WALL_TORCH = register("soul_wall_torch", Block::new, BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel(s -> 10));
	public static final Block LANTERN = register("lantern", Block::new, BlockBehaviour.Properties.of().strength(3.5F).noOcclusion().lightLevel(s -> 15));
	public static final Block SOUL_LANTERN = register("soul_lantern", Block::new, BlockBehaviour.Properties.of().strength(3.5F).noOcclusion().lightLevel(s -> 10));
	public static final Block DISPENSER = register("dispenser", DispenserBlock::new, BlockBehaviour.Properties.of().strength(3.5F));

	private Blocks() {
	}

	public static Block register(String id, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(id));
		Block block = factory.apply(properties.setId(key));
		BuiltInRegistries.BLOCK.register(key, block);
		return block;
	}
}
