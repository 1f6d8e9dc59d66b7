// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A small flower; the effect is what a stew made of it gives. */
public class FlowerBlock extends VegetationBlock {
	private final Holder<MobEffect> effect;
	private final float seconds;

	public FlowerBlock(Holder<MobEffect> effect, float seconds, BlockBehaviour.Properties properties) {
		super(properties);
		this.effect = effect;
		this.seconds = seconds;
	}

	@Override
	protected MapCodec<? extends FlowerBlock> codec() {
		return simpleCodec(p -> new FlowerBlock(effect, seconds, p));
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// The shape is not shifted by the block's random offset, as the game's flower shape is.
		return box(5, 0, 5, 11, 10, 11);
	}
}
