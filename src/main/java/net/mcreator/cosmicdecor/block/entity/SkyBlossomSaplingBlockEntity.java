/*
 * A block entity for the sky blossom sapling whose only behaviour is syncing its saved data to
 * clients. getUpdatePacket builds a packet from this entity's update tag, and getUpdateTag fills
 * that tag with a full save.
 */
package net.mcreator.cosmicdecor.block.entity;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SkyBlossomSaplingBlockEntity extends BlockEntity {
	public SkyBlossomSaplingBlockEntity(BlockPos pos, BlockState state) {
		super(CosmicdecorModBlockEntities.SKY_BLOSSOM_SAPLING.get(), pos, state);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		// ClientboundBlockEntityDataPacket.create reads this entity's getUpdateTag, so the packet
		// carries whatever getUpdateTag below returns.
		return ClientboundBlockEntityDataPacket.create(this);
	}

	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// saveWithFullMetadata writes the saved fields plus the entity's type id and position, so
		// the client can match the tag to this block.
		return saveWithFullMetadata(lookupProvider);
	}
}
