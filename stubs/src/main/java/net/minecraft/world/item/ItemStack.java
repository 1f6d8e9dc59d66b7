// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.UnaryOperator;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ItemLike;

/** An item, a count and the components changed from the item's defaults. */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public ItemStack(Holder<Item> item, int count) {
		this(item.value(), count);
	}

	public boolean isEmpty() {
		return this == EMPTY || item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		if (this != EMPTY)
			this.count = count;
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public void shrink(int amount) {
		grow(-amount);
	}

	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = copyWithCount(taken);
		shrink(taken);
		return part;
	}

	public ItemStack copy() {
		return copyWithCount(getCount());
	}

	public ItemStack copyWithCount(int count) {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.patch.putAll(patch);
		return copy;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public boolean is(TagKey<Item> tag) {
		return getItem().builtInRegistryHolder().is(tag);
	}

	public boolean is(Holder<Item> holder) {
		return getItem() == holder.value();
	}

	public int getMaxStackSize() {
		return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
	}

	public DataComponentMap getComponents() {
		DataComponentMap.Builder builder = DataComponentMap.builder();
		if (!isEmpty())
			builder.addAll(item.components());
		patch.forEach((type, value) -> put(builder, type, value));
		return builder.build();
	}

	@SuppressWarnings("unchecked")
	private static <T> void put(DataComponentMap.Builder builder, DataComponentType<T> type, Object value) {
		builder.set(type, value == REMOVED ? null : (T) value);
	}

	private static final Object REMOVED = new Object();

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		if (patch.containsKey(type)) {
			Object value = patch.get(type);
			return value == REMOVED ? null : (T) value;
		}
		return isEmpty() ? null : item.components().get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}

	public boolean has(DataComponentType<?> type) {
		return get(type) != null;
	}

	public <T> T set(DataComponentType<T> type, T value) {
		T old = get(type);
		if (value == null)
			patch.put(type, REMOVED);
		else
			patch.put(type, value);
		return old;
	}

	public <T> T remove(DataComponentType<? extends T> type) {
		T old = get(type);
		patch.put(type, REMOVED);
		return old;
	}

	public <T> T update(DataComponentType<T> type, T fallback, UnaryOperator<T> updater) {
		return set(type, updater.apply(getOrDefault(type, fallback)));
	}

	public InteractionResult useOn(UseOnContext context) {
		return getItem().useOn(context);
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	/** The item's use result, turned into its use remainder when the stack was used up. */
	public ItemStack finishUsingItem(Level level, LivingEntity entity) {
		ItemStack before = copy();
		ItemStack result = getItem().finishUsingItem(this, level, entity);
		UseRemainder remainder = before.get(DataComponents.USE_REMAINDER);
		return remainder == null ? result : remainder.convertIntoRemainder(result, before.getCount(), entity.hasInfiniteMaterials(), entity::handleExtraItemsCreatedOnUse);
	}

	public int getUseDuration(LivingEntity entity) {
		return getItem().getUseDuration(this, entity);
	}

	/** Uses up that many, unless the entity has infinite materials. */
	public void consume(int amount, LivingEntity entity) {
		if (entity == null || !entity.hasInfiniteMaterials())
			shrink(amount);
	}

	/**
	 * The game's version returns whether the item hurt the enemy and awards the item-used stat to
	 * a player attacker; this stub does neither.
	 */
	public void hurtEnemy(LivingEntity target, LivingEntity attacker) {
		getItem().hurtEnemy(this, target, attacker);
	}

	/** NeoForge: asks the item before a player drops it. */
	public boolean onDroppedByPlayer(Player player) {
		return getItem().onDroppedByPlayer(this, player);
	}

	/**
	 * Unlike the game, the unbreakable component is not checked here, so an unbreakable stack
	 * still takes wear.
	 */
	public boolean isDamageableItem() {
		return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE);
	}

	/** Adds wear; a worn-out stack breaks and empties its slot. Creative players cause no wear. */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// Unlike the game, wear is added on the client too, Unbreaking never cancels any of it,
		// damage is not clamped to the maximum, and breaking plays no sound or particles.
		if (!isDamageableItem() || amount <= 0 || entity != null && entity.hasInfiniteMaterials())
			return;
		int damage = getOrDefault(DataComponents.DAMAGE, 0) + amount;
		set(DataComponents.DAMAGE, damage);
		if (damage >= getOrDefault(DataComponents.MAX_DAMAGE, 0)) {
			shrink(1);
			if (entity != null && isEmpty())
				entity.setItemSlot(slot, EMPTY);
		}
	}

	/** NeoForge: the level of that enchantment on this stack, 0 when absent. */
	public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
		return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment);
	}

	/**
	 * The game writes stored enchantments on enchanted books and ignores levels of zero or less;
	 * this stub always writes the enchantments component.
	 */
	public void enchant(Holder<Enchantment> enchantment, int level) {
		set(DataComponents.ENCHANTMENTS, getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).upgrade(enchantment, level));
	}

	public Component getHoverName() {
		return getItem().getName(this);
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.is(b.getItem());
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return isSameItem(a, b) && Objects.equals(a.getComponents(), b.getComponents());
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
