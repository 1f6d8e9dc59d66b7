/*
 * Holds items in a fixed-size list and exposes that list through the WorldlyContainer methods, so
 * menus and automation read and write the same slots. saveAdditional writes the slots to the block
 * entity's saved data and loadAdditional reads them back. setItem, and a removeItem that actually
 * takes something, call setChanged so the chunk is marked for saving.
 */
package net.mcreator.cosmicdecor.block.entity;

import java.util.stream.IntStream;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A nine-slot container open from every side. The other infinity stars and the endless sky extend
 * this class and pass their own block entity type.
 */
public class InfinityStarBlackBlockEntity extends BlockEntity implements WorldlyContainer {
	/**
	 * Size is fixed at creation. Empty slots hold ItemStack.EMPTY, never null, as NonNullList
	 * requires.
	 */
	private final NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);

	public InfinityStarBlackBlockEntity(BlockPos position, BlockState state) {
		// Public constructor used by the game's block entity factory. Subclasses choose their own
		// type through the protected constructor below.
		this(CosmicdecorModBlockEntities.INFINITY_STAR_BLACK.get(), position, state);
	}

	protected InfinityStarBlackBlockEntity(BlockEntityType<?> type, BlockPos position, BlockState state) {
		super(type, position, state);
	}

	@Override
	protected void loadAdditional(ValueInput valueInput) {
		super.loadAdditional(valueInput);
		// Clearing first resets any slot missing from the saved data; without it that slot would
		// keep whatever stack it held before the load.
		this.stacks.clear();
		ContainerHelper.loadAllItems(valueInput, this.stacks);
	}

	@Override
	protected void saveAdditional(ValueOutput valueOutput) {
		super.saveAdditional(valueOutput);
		ContainerHelper.saveAllItems(valueOutput, this.stacks);
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	public boolean isEmpty() {
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.isEmpty())
				return false;
		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		return stacks.get(slot);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		// ContainerHelper returns EMPTY for an empty slot or an amount of 0. In that case nothing
		// changed, so setChanged is skipped.
		ItemStack itemstack = ContainerHelper.removeItem(this.stacks, slot, amount);
		if (!itemstack.isEmpty())
			this.setChanged();
		return itemstack;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		// Takes the whole stack out of the slot and does not call setChanged.
		return ContainerHelper.takeItem(this.stacks, slot);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.stacks.set(slot, stack);
		// The stack is stored exactly as given, with no size or validity check. A slot outside
		// 0..8 throws from the list.
		this.setChanged();
	}

	@Override
	public void clearContent() {
		// Unlike setItem, clearing does not call setChanged.
		this.stacks.clear();
	}

	@Override
	public boolean stillValid(Player player) {
		return Container.stillValidBlockEntity(this, player);
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every side sees all slots. With nine slots this returns 0 through 8, and the array is
		// rebuilt on each call.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack itemstack, Direction direction) {
		// Defers to canPlaceItem, which this class does not override, so any side may insert
		// whatever the Container default accepts.
		return this.canPlaceItem(index, itemstack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack itemstack, Direction direction) {
		// Any item may be pulled from any side.
		return true;
	}
}
