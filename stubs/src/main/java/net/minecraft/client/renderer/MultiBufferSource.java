// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Vector3f;

/** Hands out a vertex buffer per render type. */
public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType type);

	/** Keeps the vertices given per render type; ending a batch counts them as drawn. Nothing reaches a screen. */
	class BufferSource implements MultiBufferSource {
		private final Map<RenderType, List<Vector3f>> pending = new HashMap<>();
		private final Map<RenderType, List<Vector3f>> drawn = new HashMap<>();

		@Override
		public VertexConsumer getBuffer(RenderType type) {
			List<Vector3f> vertices = pending.computeIfAbsent(type, t -> new ArrayList<>());
			return new VertexConsumer() {
				@Override
				public VertexConsumer addVertex(float x, float y, float z) {
					vertices.add(new Vector3f(x, y, z));
					return this;
				}

				@Override
				public VertexConsumer setColor(int red, int green, int blue, int alpha) {
					return this;
				}

				@Override
				public VertexConsumer setUv(float u, float v) {
					return this;
				}

				@Override
				public VertexConsumer setUv1(int u, int v) {
					return this;
				}

				@Override
				public VertexConsumer setUv2(int u, int v) {
					return this;
				}

				@Override
				public VertexConsumer setNormal(float x, float y, float z) {
					return this;
				}
			};
		}

		public void endBatch(RenderType type) {
			List<Vector3f> vertices = pending.remove(type);
			if (vertices != null)
				drawn.computeIfAbsent(type, t -> new ArrayList<>()).addAll(vertices);
		}

		public void endBatch() {
			for (RenderType type : List.copyOf(pending.keySet()))
				endBatch(type);
		}

		/** The stand-in's way out: every vertex of that render type given so far, drawn or still pending. */
		public List<Vector3f> vertices(RenderType type) {
			List<Vector3f> all = new ArrayList<>(drawn.getOrDefault(type, List.of()));
			all.addAll(pending.getOrDefault(type, List.of()));
			return all;
		}
	}
}
