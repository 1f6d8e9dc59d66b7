/*
 * Tests the block entities of the infinity star blocks and the endless sky, plus the endless sky's
 * renderer. The parameterized test places each block, checks that its block entity type has the
 * block's id, and moves items through the NeoForge item handler capability before saving and
 * reloading the entity. The render test builds a client level at a set day time. It renders the
 * same block entity twice, once alone and once with an endless sky neighbour, and compares the
 * vertices drawn with one sky texture.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.block.entity.EndlessSkyBlockEntity;
import net.mcreator.cosmicdecor.client.renderer.block.EndlessSkyRenderer;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.phys.Vec3;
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
		// The block entity type must be registered under the same id as its block.
		assertEquals(key, BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(blockEntity.getType()));

		IItemHandler top = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
		// Five dirt go in from the top with nothing left over, and two come out from the bottom
		// through slot 0. The 3 that remain must also show through the Container view, so both
		// sides and the container share one inventory.
		assertTrue(top.insertItem(0, new ItemStack(Items.DIRT, 5), false).isEmpty());
		assertEquals(2, level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.DOWN).extractItem(0, 2, false).getCount());
		assertEquals(3, ((Container) blockEntity).getItem(0).getCount());

		// A fresh entity of the same type, at the same position, is loaded from a full save, so
		// the 3 dirt must survive the round trip.
		BlockEntity loaded = blockEntity.getType().create(pos, blockEntity.getBlockState());
		loaded.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), blockEntity.saveWithFullMetadata(level.registryAccess())));
		ItemStack kept = ((Container) loaded).getItem(0);
		assertTrue(kept.is(Items.DIRT) && kept.getCount() == 3);
	}

	@Test
	void theEndlessSkyRendererDrawsTheHoursSkyOnFacesNotTouchingAnotherEndlessSky() {
		MinecraftServer server = TestGame.start();
		ClientLevel level = new ClientLevel(Level.OVERWORLD, server.overworld().dimensionType(), server.registryAccess());
		// The test expects day time 13500 to select the planetarium_sky_13 texture, the only
		// render type whose vertices are counted.
		level.setDayTime(13500);
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, CosmicdecorModBlocks.ENDLESS_SKY.get().defaultBlockState(), 3);
		EndlessSkyRenderer renderer = new EndlessSkyRenderer(new BlockEntityRendererProvider.Context(null));
		RenderType hour13 = RenderType.eyes(ResourceLocation.parse("cosmicdecor:textures/block/planetarium_sky_13.png"));
		MultiBufferSource.BufferSource alone = new MultiBufferSource.BufferSource();
		renderer.render((EndlessSkyBlockEntity) level.getBlockEntity(pos), 0.0F, new PoseStack(), alone, 0, 0, new Vec3(0.5, 100, 0.5));
		level.setBlock(pos.east(), CosmicdecorModBlocks.ENDLESS_SKY.get().defaultBlockState(), 3);
		MultiBufferSource.BufferSource paired = new MultiBufferSource.BufferSource();
		renderer.render((EndlessSkyBlockEntity) level.getBlockEntity(pos), 0.0F, new PoseStack(), paired, 0, 0, new Vec3(0.5, 100, 0.5));
		assertTrue(alone.vertices(hour13).size() > 0);
		// Alone the block draws six sky faces. With an endless sky to the east, the shared face is
		// skipped, so the lone count times 5 must equal the paired count times 6. At four vertices
		// per face, that is 24 alone and 20 paired, and 24 × 5 = 20 × 6.
		assertEquals(alone.vertices(hour13).size() * 5, paired.vertices(hour13).size() * 6);
	}
}
