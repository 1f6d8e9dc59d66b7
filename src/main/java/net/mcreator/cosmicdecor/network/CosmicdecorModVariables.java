/*
 * Keeps world variables in each server level's saved data and mirrors them to clients. Code
 * changes a field on the object from get and then calls markSyncDirty. On that level's next
 * post-tick, the whole tag goes to the players in its dimension. The client handler then reads the
 * tag into the one static clientSide copy, which get returns for every non-server level.
 */
package net.mcreator.cosmicdecor.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber
public class CosmicdecorModVariables {
	@SubscribeEvent
	public static void init(RegisterPayloadHandlersEvent event) {
		// Registers the sync payload for the play phase, server to client, under version "1".
		event.registrar("1").playToClient(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
	}

	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		if (event.getLevel() instanceof ServerLevel level) {
			WorldVariables worldVariables = WorldVariables.get(level);
			// Only markSyncDirty sets this flag, so fields changed without it are not sent here.
			if (worldVariables._syncDirty) {
				// Each dimension keeps its own saved copy and sends the full tag only to its own
				// players, while the client holds a single copy.
				PacketDistributor.sendToPlayersInDimension(level, new SavedDataSyncMessage(worldVariables.save(new CompoundTag())));
				// Cleared after sending, so one change is sent once.
				worldVariables._syncDirty = false;
			}
		}
	}

	public static class WorldVariables extends SavedData {
		/**
		 * The codec goes through load and save, so the disk format and the sync message share one
		 * tag layout.
		 */
		public static final SavedDataType<WorldVariables> TYPE = new SavedDataType<>("cosmicdecor_worldvars", WorldVariables::new, CompoundTag.CODEC.xmap(WorldVariables::load, instance -> instance.save(new CompoundTag())));
		boolean _syncDirty = false;
		public double shadow_sound_timer = 0;

		static WorldVariables load(CompoundTag nbt) {
			WorldVariables instance = new WorldVariables();
			instance.read(nbt);
			return instance;
		}

		public void read(CompoundTag nbt) {
			// A missing key reads as 0, so data saved without this field loads with the timer at
			// zero.
			shadow_sound_timer = nbt.getDoubleOr("shadow_sound_timer", 0);
		}

		public CompoundTag save(CompoundTag nbt) {
			nbt.putDouble("shadow_sound_timer", shadow_sound_timer);
			return nbt;
		}

		public void markSyncDirty() {
			// setDirty marks the data for writing at the next save; the second flag drives the
			// network sync.
			this.setDirty();
			this._syncDirty = true;
		}

		/**
		 * Static and refilled in place by read, so values last until the next sync overwrites
		 * them.
		 */
		static WorldVariables clientSide = new WorldVariables();

		/**
		 * A server level keeps its own copy in its saved data; a client level reads the copy the
		 * server last sent.
		 */
		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				return level.getDataStorage().computeIfAbsent(TYPE);
			} else {
				return clientSide;
			}
		}
	}

	public record SavedDataSyncMessage(CompoundTag data) implements CustomPacketPayload {
		public static final Type<SavedDataSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "saved_data_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.COMPOUND_TAG, SavedDataSyncMessage::data, SavedDataSyncMessage::new);

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			// Packets arriving in the other direction are ignored; the read is queued onto the
			// main thread instead of running on the network thread.
			if (context.flow() == PacketFlow.CLIENTBOUND)
				context.enqueueWork(() -> WorldVariables.clientSide.read(message.data()));
		}
	}
}
