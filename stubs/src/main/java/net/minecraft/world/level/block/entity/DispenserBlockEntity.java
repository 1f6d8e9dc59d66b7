// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/** A dispenser's nine slots. */
public class DispenserBlockEntity extends BaseContainerBlockEntity {
	public DispenserBlockEntity(BlockPos pos, BlockState state) {
		super(BlockEntityType.DISPENSER, pos, state, 9);
	}

	/** A random slot holding items, or -1 when all are empty. */
	public int getRandomSlot(RandomSource random) {
		int chosen = -1, seen = 0;
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).isEmpty() && random.nextInt(++seen) == 0)
				chosen = i;
		return chosen;
	}
}
