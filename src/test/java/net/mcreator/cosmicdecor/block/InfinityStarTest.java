package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.mcreator.cosmicdecor.TestGame;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.TagValueInput;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

class InfinityStarTest {
	@ParameterizedTest
	@ValueSource(strings = { "infinity_star_black", "infinity_star_blue", "infinity_star_brown", "infinity_star_cyan", "infinity_star_gray", "infinity_star_green", "infinity_star_light_blue",
			"infinity_star_light_gray", "infinity_star_lime", "infinity_star_magenta", "infinity_star_orange", "infinity_star_pink", "infinity_star_purple", "infinity_star_red",
			"infinity_star_white", "infinity_star_yellow", "endless_sky" })
	void itsBlockEntityIsAContainerOfferedToHoppersAndKeptWhenSaved(String id) {
		ServerLevel level = TestGame.start().overworld();
		BlockPos pos = new BlockPos(0, 64, 0);
		ResourceLocation key = ResourceLocation.fromNamespaceAndPath("cosmicdecor", id);
		level.setBlock(pos, BuiltInRegistries.BLOCK.getValue(key).defaultBlockState(), 3);
		BlockEntity blockEntity = level.getBlockEntity(pos);
		assertEquals(key, BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(blockEntity.getType()));

		IItemHandler top = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
		assertTrue(top.insertItem(0, new ItemStack(Items.DIRT, 5), false).isEmpty());
		assertEquals(2, level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.DOWN).extractItem(0, 2, false).getCount());
		assertEquals(3, ((Container) blockEntity).getItem(0).getCount());

		BlockEntity loaded = blockEntity.getType().create(pos, blockEntity.getBlockState());
		loaded.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), blockEntity.saveWithFullMetadata(level.registryAccess())));
		ItemStack kept = ((Container) loaded).getItem(0);
		assertTrue(kept.is(Items.DIRT) && kept.getCount() == 3);
	}
}
