/*
 * Registers the mod's block entity types, each tied to one block from CosmicdecorModBlocks and
 * built by its own constructor, then exposes an item-handler capability for most of them. The
 * static holders are created during class initialisation, but the BlockEntityType behind each one
 * is only built when the deferred register fires. The capability handler runs later and calls
 * get() on the holders, so it relies on that registration having already happened. Every type
 * except SKY_BLOSSOM_SAPLING gets an item handler.
 */
package net.mcreator.cosmicdecor.init;

import net.mcreator.cosmicdecor.block.entity.EndlessSkyBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarBlackBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarBlueBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarBrownBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarCyanBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarGrayBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarGreenBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarLightBlueBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarLightGrayBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarLimeBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarMagentaBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarOrangeBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarPinkBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarPurpleBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarRedBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarWhiteBlockEntity;
import net.mcreator.cosmicdecor.block.entity.InfinityStarYellowBlockEntity;
import net.mcreator.cosmicdecor.block.entity.SkyBlossomSaplingBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class CosmicdecorModBlockEntities {
	/**
	 * Deferred register for the "cosmicdecor" namespace; it must stay declared above the holders
	 * because static fields initialise in source order and each register call below reads
	 * REGISTRY, which would still be null if it came later.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "cosmicdecor");
	/**
	 * Each holder's registry name becomes the id "cosmicdecor:<name>", for example
	 * cosmicdecor:infinity_star_black; renaming it changes the id that saved block entities are
	 * looked up by.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarBlackBlockEntity>> INFINITY_STAR_BLACK = register("infinity_star_black",
			CosmicdecorModBlocks.INFINITY_STAR_BLACK, InfinityStarBlackBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarBlueBlockEntity>> INFINITY_STAR_BLUE = register("infinity_star_blue",
			CosmicdecorModBlocks.INFINITY_STAR_BLUE, InfinityStarBlueBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarBrownBlockEntity>> INFINITY_STAR_BROWN = register("infinity_star_brown",
			CosmicdecorModBlocks.INFINITY_STAR_BROWN, InfinityStarBrownBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarCyanBlockEntity>> INFINITY_STAR_CYAN = register("infinity_star_cyan",
			CosmicdecorModBlocks.INFINITY_STAR_CYAN, InfinityStarCyanBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarGrayBlockEntity>> INFINITY_STAR_GRAY = register("infinity_star_gray",
			CosmicdecorModBlocks.INFINITY_STAR_GRAY, InfinityStarGrayBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarGreenBlockEntity>> INFINITY_STAR_GREEN = register("infinity_star_green",
			CosmicdecorModBlocks.INFINITY_STAR_GREEN, InfinityStarGreenBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarLightBlueBlockEntity>> INFINITY_STAR_LIGHT_BLUE = register("infinity_star_light_blue",
			CosmicdecorModBlocks.INFINITY_STAR_LIGHT_BLUE, InfinityStarLightBlueBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarLightGrayBlockEntity>> INFINITY_STAR_LIGHT_GRAY = register("infinity_star_light_gray",
			CosmicdecorModBlocks.INFINITY_STAR_LIGHT_GRAY, InfinityStarLightGrayBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarLimeBlockEntity>> INFINITY_STAR_LIME = register("infinity_star_lime",
			CosmicdecorModBlocks.INFINITY_STAR_LIME, InfinityStarLimeBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarMagentaBlockEntity>> INFINITY_STAR_MAGENTA = register("infinity_star_magenta",
			CosmicdecorModBlocks.INFINITY_STAR_MAGENTA, InfinityStarMagentaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarOrangeBlockEntity>> INFINITY_STAR_ORANGE = register("infinity_star_orange",
			CosmicdecorModBlocks.INFINITY_STAR_ORANGE, InfinityStarOrangeBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarPinkBlockEntity>> INFINITY_STAR_PINK = register("infinity_star_pink",
			CosmicdecorModBlocks.INFINITY_STAR_PINK, InfinityStarPinkBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarPurpleBlockEntity>> INFINITY_STAR_PURPLE = register("infinity_star_purple",
			CosmicdecorModBlocks.INFINITY_STAR_PURPLE, InfinityStarPurpleBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarRedBlockEntity>> INFINITY_STAR_RED = register("infinity_star_red",
			CosmicdecorModBlocks.INFINITY_STAR_RED, InfinityStarRedBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarWhiteBlockEntity>> INFINITY_STAR_WHITE = register("infinity_star_white",
			CosmicdecorModBlocks.INFINITY_STAR_WHITE, InfinityStarWhiteBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfinityStarYellowBlockEntity>> INFINITY_STAR_YELLOW = register("infinity_star_yellow",
			CosmicdecorModBlocks.INFINITY_STAR_YELLOW, InfinityStarYellowBlockEntity::new);
	/**
	 * Unlike the other types, the sapling's type is registered but gets no capability in
	 * registerCapabilities below, so no item handler is exposed for it.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SkyBlossomSaplingBlockEntity>> SKY_BLOSSOM_SAPLING = register("sky_blossom_sapling",
			CosmicdecorModBlocks.SKY_BLOSSOM_SAPLING, SkyBlossomSaplingBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EndlessSkyBlockEntity>> ENDLESS_SKY = register("endless_sky",
			CosmicdecorModBlocks.ENDLESS_SKY, EndlessSkyBlockEntity::new);

	/**
	 * Wraps the type construction in a supplier so neither block.get() nor the BlockEntityType
	 * constructor runs at class load. Both run only when the register fires, when the block holder
	 * can be resolved. The returned holder is typed to the concrete block entity class, so callers
	 * get BlockEntityType<T> without a cast.
	 */
	private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String registryname, DeferredHolder<Block, Block> block,
			BlockEntityType.BlockEntitySupplier<T> supplier) {
		// The type is bound to the single block passed in, so the supplier only creates this block
		// entity for that block.
		return REGISTRY.register(registryname, () -> new BlockEntityType<>(supplier, block.get()));
	}

	/**
	 * Attaches a sided item handler to 17 of the 18 types: the sixteen coloured infinity stars and
	 * ENDLESS_SKY. Each lambda runs when another block or system asks for the capability at a
	 * position, not at registration time. It casts the block entity to WorldlyContainer, so each
	 * listed class must implement that interface or the query throws ClassCastException.
	 * SidedInvWrapper then limits insertion and extraction to the slots and rules the container
	 * reports for the queried side.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Calling get() here is valid only because the block entity types are already in the
		// registry when this event fires; adding a new type means adding a matching line here if
		// it should expose items.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_BLACK.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_BLUE.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_BROWN.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_CYAN.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_GRAY.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_GREEN.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_LIGHT_BLUE.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_LIGHT_GRAY.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_LIME.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_MAGENTA.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_ORANGE.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_PINK.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_PURPLE.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_RED.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_WHITE.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INFINITY_STAR_YELLOW.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		// ENDLESS_SKY is wired the same way as the infinity stars, so its block entity class has
		// the same WorldlyContainer requirement.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ENDLESS_SKY.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
	}
}
