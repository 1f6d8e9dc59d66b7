// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	public Block getBlock() {
		return block;
	}

	/** Places the block where the context points if its placement state may stand there; uses up one item. */
	public InteractionResult place(BlockPlaceContext context) {
		if (!context.canPlace())
			return InteractionResult.FAIL;
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		BlockState state = block.getStateForPlacement(context);
		BlockState old = level.getBlockState(pos);
		if (state == null || !state.canSurvive(level, pos) || !level.setBlock(pos, state, 11))
			return InteractionResult.FAIL;
		if (NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, context.getPlayer())).isCanceled()) {
			level.setBlock(pos, old, 11);
			return InteractionResult.FAIL;
		}
		block.setPlacedBy(level, pos, state, context.getPlayer(), context.getItemInHand());
		if (context.getPlayer() == null || !context.getPlayer().getAbilities().instabuild)
			context.getItemInHand().shrink(1);
		// No place sound is played here, unlike the game.
		return InteractionResult.SUCCESS;
	}
}
