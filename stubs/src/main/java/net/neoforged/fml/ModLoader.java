// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
// Does the loader's part for the mod on this classpath: builds the mod bus, constructs the @Mod
// class, subscribes the @EventBusSubscriber classes for the running side, fills the registries
// and fires the setup events.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.ClientHooks;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	private static final String[] BOOTSTRAP = { "net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.material.Fluids", "net.minecraft.world.effect.MobEffects", "net.minecraft.world.level.block.Blocks",
			"net.minecraft.world.entity.EntityType", "net.minecraft.world.item.Items", "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.level.block.entity.BlockEntityType",
			"net.minecraft.world.entity.ai.attributes.Attributes", "net.neoforged.neoforge.common.NeoForgeMod", "net.minecraft.world.item.CreativeModeTabs" };
	private static IEventBus modBus;
	private static Dist dist;
	private static String modId;
	private static final List<String> subscribed = new ArrayList<>();

	private ModLoader() {
	}

	/** Loads the mod once per run, for the given side; later calls return the same mod bus. */
	public static synchronized IEventBus load(Dist side) {
		if (modBus != null) {
			if (side != dist)
				throw new IllegalStateException("Already loaded for " + dist);
			return modBus;
		}
		dist = side;
		for (String name : BOOTSTRAP)
			initialize(name);
		modBus = BusBuilder.builder().build();
		List<Class<?>> classes = scanModClasses();
		for (Class<?> c : classes)
			if (c.isAnnotationPresent(Mod.class))
				construct(c);
		for (Class<?> c : classes) {
			EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && List.of(subscriber.value()).contains(side) && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)))
				subscribe(c);
		}
		for (Registry<?> registry : BuiltInRegistries.REGISTRY)
			modBus.post(new RegisterEvent(registry));
		modBus.post(new ModifyDefaultComponentsEvent());
		TagLoader.bindStaticTags();
		modBus.post(new BlockEntityTypeAddBlocksEvent());
		modBus.post(new RegisterCapabilitiesEvent());
		dispatch(new EntityAttributeCreationEvent()).apply();
		dispatch(new RegisterSpawnPlacementsEvent());
		dispatch(new RegisterPayloadHandlersEvent());
		if (side == Dist.CLIENT) {
			dispatch(new RegisterKeyMappingsEvent());
			ClientHooks.initClientHooks();
		}
		dispatch(new FMLCommonSetupEvent());
		if (side == Dist.CLIENT) {
			dispatch(new FMLClientSetupEvent());
			ClientHooks.loadClientResources();
			CreativeModeTabs.tryRebuildTabContents(true, new RegistryAccess());
		}
		return modBus;
	}

	public static IEventBus modBus() {
		return modBus;
	}

	public static Dist getDist() {
		return dist;
	}

	/** The subscriber classes subscribed so far, by name, in the order they were found. */
	public static List<String> subscribedClasses() {
		return subscribed;
	}

	/** Posts a setup event on the mod bus and then runs the work its listeners enqueued. */
	public static <T extends Event & IModBusEvent> T dispatch(T event) {
		// Enqueued work runs right after the post, on this thread; the real loader hands these
		// events to mods in parallel and runs the enqueued work afterwards on the main thread.
		modBus.post(event);
		if (event instanceof ParallelDispatchEvent parallel)
			parallel.runEnqueuedWork();
		return event;
	}

	private static void initialize(String name) {
		try {
			Class.forName(name, true, ModLoader.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void construct(Class<?> modClass) {
		String id = modClass.getAnnotation(Mod.class).value();
		if (!id.equals(modId))
			throw new IllegalStateException("@Mod(\"" + id + "\") is not the mod " + modId + " named in META-INF/neoforge.mods.toml");
		try {
			// Only a public constructor taking just the mod bus is accepted; the real loader also
			// lets the constructor take the ModContainer and the Dist.
			modClass.getConstructor(IEventBus.class).newInstance(modBus);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException("Failed to construct mod " + id, e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Mod " + id + " has no constructor taking the mod bus", e);
		}
	}

	/** Adds each static @SubscribeEvent method to the mod bus or the game bus by its event's type. */
	@SuppressWarnings("unchecked")
	private static void subscribe(Class<?> c) {
		for (Method m : c.getDeclaredMethods()) {
			SubscribeEvent annotation = m.getAnnotation(SubscribeEvent.class);
			if (annotation == null)
				continue;
			if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("@SubscribeEvent method " + m + " must be static and take one event");
			Class<Event> type = (Class<Event>) m.getParameterTypes()[0];
			IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
			m.setAccessible(true);
			bus.addListener(annotation.priority(), annotation.receiveCanceled(), type, event -> invoke(m, event));
		}
		subscribed.add(c.getName());
	}

	private static void invoke(Method m, Event event) {
		try {
			m.invoke(null, event);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException r)
				throw r;
			if (e.getCause() instanceof Error err)
				throw err;
			throw new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Every class in the classpath root that holds META-INF/neoforge.mods.toml, loaded but not initialised. */
	private static List<Class<?>> scanModClasses() {
		ClassLoader loader = ModLoader.class.getClassLoader();
		URL toml = loader.getResource("META-INF/neoforge.mods.toml");
		if (toml == null)
			throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
		try (InputStream in = toml.openStream()) {
			Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			if (!matcher.find())
				throw new IllegalStateException("neoforge.mods.toml names no modId");
			modId = matcher.group(1);
			if (!"file".equals(toml.getProtocol()))
				throw new IllegalStateException("The stand-in loads the mod from a classes folder only: " + toml);
			Path root = Paths.get(toml.toURI()).getParent().getParent();
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
					String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
				}
			}
			return classes;
		} catch (IOException | URISyntaxException | ClassNotFoundException e) {
			throw new IllegalStateException("Cannot scan the mod's classes", e);
		}
	}
}
