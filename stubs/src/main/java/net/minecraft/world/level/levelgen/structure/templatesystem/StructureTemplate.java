// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** A saved block layout; the stand-in keeps its blocks (no block entity data, no entities). */
public class StructureTemplate {
	private final List<StructureBlockInfo> blocks = new ArrayList<>();

	public record StructureBlockInfo(BlockPos pos, BlockState state) {
	}

	/** Reads the game's structure file layout: a palette of states and blocks naming them by index. */
	public void load(CompoundTag tag) {
		List<BlockState> palette = new ArrayList<>();
		// A file with a palettes list and no palette key gets an empty palette here, while the
		// game reads those palettes; block nbt and entities are skipped.
		for (Tag entry : tag.getListOrEmpty("palette")) {
			CompoundTag state = (CompoundTag) entry;
			BlockState result = BuiltInRegistries.BLOCK.getValue(ResourceLocation.parse(state.getStringOr("Name", "minecraft:air"))).defaultBlockState();
			CompoundTag properties = state.getCompoundOrEmpty("Properties");
			for (String name : properties.keySet())
				result = withValue(result, result.getBlock().getStateDefinition().getProperty(name), properties.getStringOr(name, ""));
			palette.add(result);
		}
		for (Tag entry : tag.getListOrEmpty("blocks")) {
			CompoundTag block = (CompoundTag) entry;
			ListTag pos = block.getListOrEmpty("pos");
			blocks.add(new StructureBlockInfo(new BlockPos(((IntTag) pos.get(0)).value(), ((IntTag) pos.get(1)).value(), ((IntTag) pos.get(2)).value()), palette.get(block.getIntOr("state", 0))));
		}
	}

	private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
		return property == null ? state : property.getValue(value).map(v -> state.setValue(property, v)).orElse(state);
	}

	/** Mirrors, then turns the position about the pivot. */
	public static BlockPos transform(BlockPos pos, Mirror mirror, Rotation rotation, BlockPos pivot) {
		int x = mirror == Mirror.FRONT_BACK ? -pos.getX() : pos.getX();
		int z = mirror == Mirror.LEFT_RIGHT ? -pos.getZ() : pos.getZ();
		int px = pivot.getX();
		int pz = pivot.getZ();
		return switch (rotation) {
		case CLOCKWISE_90 -> new BlockPos(px + pz - z, pos.getY(), pz - px + x);
		case CLOCKWISE_180 -> new BlockPos(px + px - x, pos.getY(), pz + pz - z);
		case COUNTERCLOCKWISE_90 -> new BlockPos(px - pz + z, pos.getY(), px + pz - x);
		default -> new BlockPos(x, pos.getY(), z);
		};
	}

	/** Sets each block at offset plus its transformed position; false when the template is empty. */
	public boolean placeInWorld(ServerLevelAccessor level, BlockPos offset, BlockPos pos, StructurePlaceSettings settings, RandomSource random, int flags) {
		if (blocks.isEmpty())
			return false;
		for (StructureBlockInfo info : blocks) {
			// pos and random go unused here, whereas the game uses them for processors and palette
			// choice, and also writes block entity data and entities.
			BlockPos at = transform(info.pos(), settings.getMirror(), settings.getRotation(), settings.getRotationPivot()).offset(offset);
			level.setBlock(at, info.state().mirror(settings.getMirror()).rotate(settings.getRotation()), flags);
		}
		return true;
	}
}
