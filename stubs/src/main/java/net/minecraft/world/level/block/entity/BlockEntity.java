// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private BlockState blockState;
	protected Level level;
	protected boolean remove;
	private DataComponentMap components = DataComponentMap.EMPTY;
	private CompoundTag persistentData;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos.immutable();
		this.blockState = state;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public void setBlockState(BlockState state) {
		this.blockState = state;
	}

	public Level getLevel() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public boolean isRemoved() {
		return remove;
	}

	public void setRemoved() {
		remove = true;
	}

	public void clearRemoved() {
		remove = false;
	}

	/**
	 * Empty in this stub, while Minecraft marks the chunk for saving and updates comparator output
	 * around the block.
	 */
	public void setChanged() {
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public DataComponentMap components() {
		return components;
	}

	public void setComponents(DataComponentMap components) {
		this.components = components;
	}

	public ProblemReporter.PathElement problemPath() {
		return () -> "BlockEntity@" + worldPosition;
	}

	protected void loadAdditional(ValueInput input) {
	}

	protected void saveAdditional(ValueOutput output) {
	}

	public final void loadCustomOnly(ValueInput input) {
		input.read("NeoForgeData").ifPresent(tag -> persistentData = tag.copy());
		loadAdditional(input);
	}

	/**
	 * Leaves components untouched, while Minecraft also reads the saved data components here.
	 */
	public final void loadWithComponents(ValueInput input) {
		loadCustomOnly(input);
	}

	public final CompoundTag saveCustomOnly(HolderLookup.Provider registries) {
		TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, registries);
		if (persistentData != null)
			output.store("NeoForgeData", persistentData.copy());
		saveAdditional(output);
		return output.buildResult();
	}

	public final CompoundTag saveWithFullMetadata(HolderLookup.Provider registries) {
		CompoundTag tag = saveCustomOnly(registries);
		tag.putString("id", net.minecraft.core.registries.BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type).toString());
		tag.putInt("x", worldPosition.getX());
		tag.putInt("y", worldPosition.getY());
		tag.putInt("z", worldPosition.getZ());
		return tag;
	}

	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		return new CompoundTag();
	}

	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return null;
	}

	public void preRemoveSideEffects(BlockPos pos, BlockState state) {
	}
}
