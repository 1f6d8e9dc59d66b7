/*
 * Carries a spin-dash request from client to server. The key mapping sends an empty instance, and
 * the play-phase registration routes it to handleData. The queued work then calls
 * SpindashOnKeyPressedProcedure with the sender's level, position and entity.
 */
package net.mcreator.cosmicdecor.network;

import net.mcreator.cosmicdecor.procedures.SpindashOnKeyPressedProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent by the spin-dash key; the server runs the dash for the player who sent it.
 */
@EventBusSubscriber
public record SpindashMessage() implements CustomPacketPayload {
	public static final Type<SpindashMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "key_spindash"));
	/**
	 * With no fields, the unit codec writes nothing and decodes every packet to this single
	 * instance.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SpindashMessage> STREAM_CODEC = StreamCodec.unit(new SpindashMessage());

	@Override
	public Type<SpindashMessage> type() {
		return TYPE;
	}

	public static void handleData(final SpindashMessage message, final IPayloadContext context) {
		// Only serverbound packets act; the world work is queued onto the server thread.
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player()));
	}

	public static void pressAction(Player entity) {
		Level world = entity.level();
		// The position is read from the server-side player when the queued work runs.
		SpindashOnKeyPressedProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);
	}

	@SubscribeEvent
	public static void registerMessage(RegisterPayloadHandlersEvent event) {
		// playToServer accepts this payload only from client to server.
		event.registrar("1").playToServer(TYPE, STREAM_CODEC, SpindashMessage::handleData);
	}
}
