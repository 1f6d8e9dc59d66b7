// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** The registered payload handlers, one per payload id and direction; payloads are handed over in-process. */
public final class NetworkRegistry {
	private static final Map<PacketFlow, Map<ResourceLocation, IPayloadHandler<?>>> HANDLERS = new HashMap<>();

	private NetworkRegistry() {
	}

	static void register(PacketFlow flow, CustomPacketPayload.Type<?> type, IPayloadHandler<?> handler) {
		if (HANDLERS.computeIfAbsent(flow, f -> new HashMap<>()).putIfAbsent(type.id(), handler) != null)
			throw new IllegalStateException("Payload " + type.id() + " registered twice for " + flow);
	}

	/** Hands the payload to the handler registered for its direction, with that side's player. */
	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void handle(T payload, PacketFlow flow, Player player) {
		IPayloadHandler<T> handler = (IPayloadHandler<T>) HANDLERS.getOrDefault(flow, Map.of()).get(payload.type().id());
		if (handler == null)
			throw new IllegalStateException("No " + flow + " handler for payload " + payload.type().id());
		// The stub's context has only player() and flow(); NeoForge's also carries the connection
		// and can reply or disconnect.
		handler.handle(payload, new IPayloadContext() {
			@Override
			public Player player() {
				return player;
			}

			@Override
			public PacketFlow flow() {
				return flow;
			}
		});
	}
}
