// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.AnimationState;
import org.joml.Vector3f;

/** An animation bound to the parts of one model: applying it offsets their poses for a point in time. */
public class KeyframeAnimation {
	private final AnimationDefinition definition;
	private final List<Entry> entries;

	private KeyframeAnimation(AnimationDefinition definition, List<Entry> entries) {
		this.definition = definition;
		this.entries = entries;
	}

	static KeyframeAnimation bake(ModelPart root, AnimationDefinition definition) {
		List<Entry> entries = new ArrayList<>();
		Function<String, ModelPart> lookup = root.createPartLookup();
		for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
			ModelPart part = lookup.apply(bone.getKey());
			if (part == null)
				throw new IllegalArgumentException("Cannot animate " + bone.getKey() + ", which does not exist in model");
			for (AnimationChannel channel : bone.getValue())
				entries.add(new Entry(part, channel.target(), channel.keyframes()));
		}
		return new KeyframeAnimation(definition, List.copyOf(entries));
	}

	public void applyWalk(float walkAnimationPos, float walkAnimationSpeed, float timeMultiplier, float speedMultiplier) {
		long millis = (long) (walkAnimationPos * 50.0F * timeMultiplier);
		float scale = Math.min(walkAnimationSpeed * speedMultiplier, 1.0F);
		apply(millis, scale);
	}

	public void apply(AnimationState state, float ageInTicks) {
		apply(state, ageInTicks, 1.0F);
	}

	public void apply(AnimationState state, float ageInTicks, float speedMultiplier) {
		state.ifStarted(s -> apply((long) ((float) s.getTimeInMillis(ageInTicks) * speedMultiplier), 1.0F));
	}

	public void apply(long millis, float scale) {
		float seconds = millis / 1000.0F;
		// The length check skips wrapping for a looping animation of zero length; the game takes
		// the remainder anyway, which gives NaN seconds.
		if (definition.looping() && definition.lengthInSeconds() > 0)
			seconds %= definition.lengthInSeconds();
		Vector3f scratch = new Vector3f();
		for (Entry entry : entries)
			entry.apply(seconds, scale, scratch);
	}

	private record Entry(ModelPart part, AnimationChannel.Target target, Keyframe[] keyframes) {
		void apply(float seconds, float scale, Vector3f scratch) {
			int next = 0;
			while (next < keyframes.length && keyframes[next].timestamp() < seconds)
				next++;
			int current = Math.max(0, next - 1);
			next = Math.min(keyframes.length - 1, current + 1);
			Keyframe a = keyframes[current];
			Keyframe b = keyframes[next];
			float alpha = next != current ? Mth.clamp((seconds - a.timestamp()) / (b.timestamp() - a.timestamp()), 0.0F, 1.0F) : 0.0F;
			b.interpolation().apply(scratch, alpha, keyframes, current, next, scale);
			target.apply(part, scratch);
		}
	}
}
