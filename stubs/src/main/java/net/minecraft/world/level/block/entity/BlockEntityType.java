// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block.entity;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
	/**
	 * Registered with no valid blocks, so isValid is false for every state of this type, while
	 * Minecraft's sign type lists all sign blocks.
	 */
	public static final BlockEntityType<SignBlockEntity> SIGN = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, "sign", new BlockEntityType<>(SignBlockEntity::new));
	public static final BlockEntityType<PistonMovingBlockEntity> PISTON = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, "piston", new BlockEntityType<>(PistonMovingBlockEntity::new, Blocks.MOVING_PISTON));
	public static final BlockEntityType<ChestBlockEntity> CHEST = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, "chest", new BlockEntityType<>(ChestBlockEntity::new, Blocks.CHEST));
	public static final BlockEntityType<DispenserBlockEntity> DISPENSER = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, "dispenser", new BlockEntityType<>(DispenserBlockEntity::new, Blocks.DISPENSER));
	private final BlockEntitySupplier<? extends T> factory;
	private final Set<Block> validBlocks = new LinkedHashSet<>();

	public BlockEntityType(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
		this.factory = factory;
		this.validBlocks.addAll(Set.of(validBlocks));
	}

	public T create(BlockPos pos, BlockState state) {
		return factory.create(pos, state);
	}

	public boolean isValid(BlockState state) {
		return validBlocks.contains(state.getBlock());
	}

	/** Adds blocks, as the loader does for BlockEntityTypeAddBlocksEvent. */
	public void addValidBlocks(Block... blocks) {
		validBlocks.addAll(Set.of(blocks));
	}

	@SuppressWarnings("unchecked")
	public T cast(BlockEntity blockEntity) {
		return (T) blockEntity;
	}

	@Override
	public String toString() {
		return "BlockEntityType{" + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(this) + "}";
	}

	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> {
		T create(BlockPos pos, BlockState state);
	}
}
