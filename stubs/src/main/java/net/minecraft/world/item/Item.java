// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();
	protected final Properties properties;
	private DataComponentMap components;

	public Item(Properties properties) {
		this.properties = properties;
		this.components = properties.components.build();
	}

	public DataComponentMap components() {
		return components;
	}

	/** Replaces the default components; the loader does this for ModifyDefaultComponentsEvent. */
	public void setDefaultComponents(DataComponentMap components) {
		this.components = components;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public Holder<Item> builtInRegistryHolder() {
		return BuiltInRegistries.ITEM.wrapAsHolder(this);
	}

	public String getDescriptionId() {
		// An item with no id gets item.unregistered here, whereas the game refuses to build an
		// item whose id was never set.
		return properties.id == null ? "item.unregistered" : (properties.blockDescription ? "block." : "item.") + properties.id.location().getNamespace() + "." + properties.id.location().getPath().replace('/', '.');
	}

	public Component getName(ItemStack stack) {
		return Component.translatable(getDescriptionId());
	}

	/** Eats or drinks a consumable, puts on an equippable; anything else does nothing. */
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		if (consumable != null)
			return consumable.startConsuming(player, stack, hand);
		Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
		if (equippable != null && equippable.swappable())
			return equippable.swapWithEquipmentSlot(stack, player);
		return InteractionResult.PASS;
	}

	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		return consumable != null ? consumable.onConsume(level, entity, stack) : stack;
	}

	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		return consumable != null ? consumable.consumeTicks() : 0;
	}

	public float getDestroySpeed(ItemStack stack, BlockState state) {
		return 1.0F;
	}

	/** Called after this item hit a target in an attack. */
	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
	}

	/** NeoForge: asked before a player drops the stack; false keeps it. */
	public boolean onDroppedByPlayer(ItemStack stack, Player player) {
		return true;
	}

	/** Called when a dropped item entity of this item is destroyed. */
	public void onDestroyed(ItemEntity entity, DamageSource source) {
	}

	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	@Override
	public String toString() {
		return "Item{" + (properties.id == null ? "unregistered" : properties.id.location()) + "}";
	}

	public static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
	public static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");

	public static class Properties {
		ResourceKey<Item> id;
		boolean blockDescription;
		Item craftRemainder;
		/**
		 * Only the stack size is set by default, while the game's defaults also hold a rarity,
		 * empty enchantments and lore.
		 */
		private final DataComponentMap.Builder components = DataComponentMap.builder().set(DataComponents.MAX_STACK_SIZE, 64);

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public <T> Properties component(DataComponentType<T> type, T value) {
			components.set(type, value);
			return this;
		}

		public Properties useBlockDescriptionPrefix() {
			this.blockDescription = true;
			return this;
		}

		public Properties rarity(Rarity rarity) {
			return component(DataComponents.RARITY, rarity);
		}

		public Properties fireResistant() {
			return component(DataComponents.DAMAGE_RESISTANT, true);
		}

		public Properties enchantable(int value) {
			return component(DataComponents.ENCHANTABLE, value);
		}

		public Properties craftRemainder(Item item) {
			this.craftRemainder = item;
			return this;
		}

		public Properties attributes(ItemAttributeModifiers modifiers) {
			return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers);
		}

		public Properties food(FoodProperties food) {
			return food(food, Consumables.DEFAULT_FOOD);
		}

		public Properties food(FoodProperties food, Consumable consumable) {
			return component(DataComponents.FOOD, food).component(DataComponents.CONSUMABLE, consumable);
		}

		/** Worn armour: its slot, durability, and the armour points and toughness it gives there. */
		public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
			// No knockback resistance, repair ingredient, equip sound or model asset is set here,
			// unlike the game's armour properties.
			EquipmentSlotGroup group = EquipmentSlotGroup.bySlot(type.getSlot());
			ResourceLocation id = ResourceLocation.withDefaultNamespace("armor." + type.name().toLowerCase(java.util.Locale.ROOT));
			return durability(type.getDurability(material.durability())).enchantable(material.enchantmentValue())
					.attributes(ItemAttributeModifiers.builder().add(Attributes.ARMOR, new AttributeModifier(id, material.defense().getOrDefault(type, 0), AttributeModifier.Operation.ADD_VALUE), group)
							.add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, material.toughness(), AttributeModifier.Operation.ADD_VALUE), group).build())
					.component(DataComponents.EQUIPPABLE, Equippable.of(type.getSlot()));
		}

		/** A sword: durability, and attack damage and speed in the main hand. */
		public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
			// No tool or repair component is set here, unlike the game's sword properties.
			return durability(material.durability()).enchantable(material.enchantmentValue())
					.attributes(ItemAttributeModifiers.builder()
							.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, attackDamage + material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
							.add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).build());
		}

		public Properties stacksTo(int size) {
			return component(DataComponents.MAX_STACK_SIZE, size);
		}

		public Properties durability(int damage) {
			component(DataComponents.MAX_DAMAGE, damage);
			component(DataComponents.MAX_STACK_SIZE, 1);
			return component(DataComponents.DAMAGE, 0);
		}
	}
}
