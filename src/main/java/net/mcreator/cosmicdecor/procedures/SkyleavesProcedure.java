package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Removes non-persistent blocks in the cosmicdecor:sky_leaves tag as soon as they are checked.
 * There is no distance check.
 */
public class SkyleavesProcedure {
	private static final TagKey<Block> SKY_LEAVES = BlockTags.create(ResourceLocation.parse("cosmicdecor:sky_leaves"));

	public static void execute(LevelAccessor world, double x, double y, double z) {
		checkLeaf(world, BlockPos.containing(x, y, z), false);
	}

	public static void checkLeaf(LevelAccessor world, BlockPos pos, boolean forceCheck) {
		// Only run on server
		if (world instanceof Level level && level.isClientSide()) {
			return;
		}

		BlockState state = world.getBlockState(pos);

		// Only process sky leaves
		if (!state.is(SKY_LEAVES)) {
			return;
		}

		// Safely get "persistent" BooleanProperty if it exists
		BooleanProperty persistentProperty = getBooleanProperty(state, "persistent");

		// If leaf does NOT allow persistence, just return (no auto-decay)
		if (persistentProperty == null) {
			return;
		}

		// Leaf CAN be persistent - check its value
		if (state.getValue(persistentProperty)) {
			return; // persistent leaves never decay
		}

		// Immediately remove non-persistent sky leaves
		world.destroyBlock(pos, true);
	}

	/**
	 * Tries to find a BooleanProperty with the given name on this blockstate. Returns null if the block doesn't have this property.
	 */
	private static BooleanProperty getBooleanProperty(BlockState state, String propertyName) {
		// An unknown name, or a property of that name that is not boolean, yields null.
		Property<?> property = state.getBlock().getStateDefinition().getProperty(propertyName);

		if (property instanceof BooleanProperty booleanProperty) {
			return booleanProperty;
		}
		return null;
	}
}
