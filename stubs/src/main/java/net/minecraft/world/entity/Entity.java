// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// An entity is plain state: a position, a motion, flags and data. Its tick applies gravity and
// stops at block collision shapes; there is no other physics.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	public double xo, yo, zo;
	public double xOld, yOld, zOld;
	public float yRotO, xRotO;
	public int tickCount;
	private java.util.Collection<ItemEntity> capturedDrops;
	private boolean onGround;
	public boolean horizontalCollision;
	public boolean verticalCollision;
	public boolean noPhysics;
	public boolean hasImpulse;
	private int ticksFrozen;
	public double fallDistance;
	public boolean hurtMarked;
	private boolean noGravity;
	private boolean invulnerable;
	private boolean invisible;
	private boolean glowing;
	private boolean shiftKeyDown;
	private boolean silent;
	private int remainingFireTicks;
	private Component customName;
	private boolean customNameVisible;
	private RemovalReason removalReason;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public MinecraftServer getServer() {
		return level.getServer();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public RandomSource getRandom() {
		return random;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public DamageSources damageSources() {
		return level.damageSources();
	}

	// Position and motion

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public double getX(double scale) {
		return position.x + getBbWidth() * scale;
	}

	public double getY(double scale) {
		return position.y + getBbHeight() * scale;
	}

	public double getZ(double scale) {
		return position.z + getBbWidth() * scale;
	}

	public Vec3 position() {
		return position;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(position.x, position.y, position.z);
	}

	public BlockPos getOnPos() {
		// Looks 0.2 below the feet, like the game's getOnPosLegacy; the game's getOnPos looks
		// 1.0E-5 down and prefers the block the entity is standing on.
		return BlockPos.containing(position.x, position.y - 0.2, position.z);
	}

	public BlockState getBlockStateOn() {
		return level.getBlockState(getOnPos());
	}

	public void setPos(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	public void snapTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.xOld = this.xo = x;
		this.yOld = this.yo = y;
		this.zOld = this.zo = z;
		setYRot(yRot);
		setXRot(xRot);
	}

	public void snapTo(double x, double y, double z) {
		snapTo(x, y, z, yRot, xRot);
	}

	public void snapTo(BlockPos pos, float yRot, float xRot) {
		snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot);
	}

	public void snapTo(Vec3 pos) {
		snapTo(pos.x, pos.y, pos.z);
	}

	public void teleportTo(double x, double y, double z) {
		snapTo(x, y, z);
	}

	public void setOldPosAndRot() {
		xOld = xo = getX();
		yOld = yo = getY();
		zOld = zo = getZ();
		yRotO = yRot;
		xRotO = xRot;
	}

	/** Adds the input, turned by the entity's yaw and scaled to the speed, to the motion. */
	public void moveRelative(float speed, Vec3 input) {
		double length = input.lengthSqr();
		if (length < 1.0E-7)
			return;
		Vec3 v = (length > 1.0 ? input.normalize() : input).scale(speed);
		float sin = Mth.sin(getYRot() * ((float) Math.PI / 180F));
		float cos = Mth.cos(getYRot() * ((float) Math.PI / 180F));
		setDeltaMovement(deltaMovement.add(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void push(double x, double y, double z) {
		setDeltaMovement(deltaMovement.add(x, y, z));
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot));
	}

	public float getYHeadRot() {
		return 0.0F;
	}

	public void setYHeadRot(float yHeadRot) {
	}

	public void setYBodyRot(float yBodyRot) {
	}

	/** Turns to face the target from the anchor (feet or eyes). */
	public void lookAt(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor.apply(this);
		double dx = target.x - from.x, dy = target.y - from.y, dz = target.z - from.z;
		setXRot((float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0 / Math.PI));
		setYRot((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
		setYHeadRot(getYRot());
	}

	public Direction getDirection() {
		return Direction.fromYRot(getYRot());
	}

	public Vec3 getLookAngle() {
		return getViewVector(1.0F);
	}

	public Vec3 getViewVector(float partialTick) {
		return Vec3.directionFromRotation(getXRot(), getYRot());
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	// Size

	public float getBbWidth() {
		return type.getWidth();
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	public float getEyeHeight() {
		return getBbHeight() * 0.85F;
	}

	public double getEyeY() {
		return position.y + getEyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(getX(), getEyeY(), getZ());
	}

	public Vec3 getEyePosition(float partialTick) {
		// partialTick is ignored here and in getViewVector; the game interpolates between the
		// previous and current tick.
		return getEyePosition();
	}

	public AABB getBoundingBox() {
		double w = getBbWidth() / 2.0;
		return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w);
	}

	public double distanceToSqr(double x, double y, double z) {
		return position.distanceToSqr(x, y, z);
	}

	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.position());
	}

	public double distanceToSqr(Vec3 pos) {
		return position.distanceToSqr(pos);
	}

	public float distanceTo(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other));
	}

	// Flags

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	public boolean hasGlowingTag() {
		return glowing;
	}

	public void setGlowingTag(boolean glowing) {
		this.glowing = glowing;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean fireImmune() {
		return type.fireImmune();
	}

	public void setRemainingFireTicks(int ticks) {
		this.remainingFireTicks = ticks;
	}

	public void igniteForSeconds(float seconds) {
		setRemainingFireTicks(Math.max(remainingFireTicks, Mth.floor(seconds * 20.0F)));
	}

	public void clearFire() {
		setRemainingFireTicks(0);
	}

	public boolean isOnFire() {
		return !fireImmune() && remainingFireTicks > 0;
	}

	public int getTicksFrozen() {
		return ticksFrozen;
	}

	public void setTicksFrozen(int ticks) {
		this.ticksFrozen = ticks;
	}

	public boolean isInWater() {
		// Checks only the fluid in the feet block; the game keeps a flag set each tick from the
		// fluid height around the box.
		return level.getFluidState(blockPosition()).is(FluidTags.WATER);
	}

	public boolean isInLava() {
		return level.getFluidState(blockPosition()).is(FluidTags.LAVA);
	}

	public Component getCustomName() {
		return customName;
	}

	public void setCustomName(Component name) {
		this.customName = name;
	}

	public boolean hasCustomName() {
		return customName != null;
	}

	public void setCustomNameVisible(boolean visible) {
		this.customNameVisible = visible;
	}

	public Component getName() {
		return customName != null ? customName : type.getDescription();
	}

	// Riding

	public Entity getVehicle() {
		return vehicle;
	}

	public boolean isPassenger() {
		return vehicle != null;
	}

	public boolean isVehicle() {
		return !passengers.isEmpty();
	}

	public List<Entity> getPassengers() {
		return List.copyOf(passengers);
	}

	public boolean startRiding(Entity vehicle) {
		// No canRide or canAddPassenger checks are made, so any ride not already set succeeds; the
		// game refuses a ride when either check fails.
		if (vehicle == this || this.vehicle == vehicle)
			return false;
		stopRiding();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	/** A rider's tick: its own tick, then it sits on its vehicle. */
	public void rideTick() {
		setDeltaMovement(Vec3.ZERO);
		tick();
		// Sets the rider on top of the vehicle's box; the game places it at the vehicle's
		// passenger attachment point.
		if (vehicle != null)
			setPos(vehicle.getX(), vehicle.getY() + vehicle.getBbHeight(), vehicle.getZ());
	}

	public void stopRiding() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
	}

	public void ejectPassengers() {
		for (Entity p : getPassengers())
			p.stopRiding();
	}

	// Life

	public boolean isAlive() {
		return !isRemoved();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public void remove(RemovalReason reason) {
		if (removalReason == null) {
			removalReason = reason;
			ejectPassengers();
			stopRiding();
			level.entityRemoved(this);
		}
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public void kill(ServerLevel level) {
		remove(RemovalReason.KILLED);
	}

	public void onAddedToLevel() {
	}

	/** Hurts the entity on the server side; the client side ignores it, as in the game. */
	public boolean hurt(DamageSource source, float amount) {
		return level instanceof ServerLevel server && hurtServer(server, source, amount);
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
		// Only generic_kill passes invulnerability here; the game also lets the
		// bypasses_invulnerability tag and creative players through, and spares fire-immune
		// entities from fire damage and fall-immune types from fall damage.
		return isRemoved() || invulnerable && !source.is(net.minecraft.world.damagesource.DamageTypes.GENERIC_KILL);
	}

	public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	/** A player's right-click on the entity; plain entities do nothing with it. */
	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
		if (sound != null && !silent)
			level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, volume, pitch);
	}

	protected void playStepSound(BlockPos pos, BlockState state) {
	}

	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		return spawnAtLocation(level, stack, 0.0F);
	}

	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float yOffset) {
		if (stack.isEmpty())
			return null;
		ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
		item.setDefaultPickUpDelay();
		if (capturedDrops != null)
			capturedDrops.add(item);
		else
			level.addFreshEntity(item);
		return item;
	}

	/** NeoForge: while a collection is set, dropped items go into it instead of the level; returns the one set before. */
	public java.util.Collection<ItemEntity> captureDrops(java.util.Collection<ItemEntity> drops) {
		java.util.Collection<ItemEntity> previous = capturedDrops;
		capturedDrops = drops;
		return previous;
	}

	// Ticking

	public void tick() {
		// The game's Entity.tick only calls baseTick; the gravity, movement and 0.98 drag here
		// belong to its subclasses there.
		baseTick();
		if (!noPhysics) {
			if (!isNoGravity())
				setDeltaMovement(deltaMovement.add(0.0, -getGravity(), 0.0));
			move(MoverType.SELF, deltaMovement);
			setDeltaMovement(deltaMovement.scale(0.98));
		}
	}

	public void baseTick() {
		xOld = xo = getX();
		yOld = yo = getY();
		zOld = zo = getZ();
		yRotO = yRot;
		xRotO = xRot;
		tickCount++;
		// Fire only counts down; the game's baseTick also deals fire damage and handles water,
		// lava, freezing and portals.
		if (remainingFireTicks > 0)
			remainingFireTicks--;
		if (getY() < level.getMinY() - 64)
			remove(RemovalReason.DISCARDED);
	}

	protected double getDefaultGravity() {
		return 0.0;
	}

	public final double getGravity() {
		return isNoGravity() ? 0.0 : getDefaultGravity();
	}

	/** Moves by the vector, stopped on each axis by the collision shapes of the blocks in the way. */
	public void move(MoverType type, Vec3 motion) {
		if (noPhysics) {
			setPos(position.add(motion));
			return;
		}
		AABB box = getBoundingBox();
		// Axes always go Y, X, Z with no step-up, world border or entity collision; the game moves
		// Z before X when the Z move is larger and lets entities step up by their step height.
		double dy = clipAxis(box, motion.y, 1);
		box = box.move(0, dy, 0);
		double dx = clipAxis(box, motion.x, 0);
		box = box.move(dx, 0, 0);
		double dz = clipAxis(box, motion.z, 2);
		setPos(getX() + dx, getY() + dy, getZ() + dz);
		verticalCollision = dy != motion.y;
		horizontalCollision = dx != motion.x || dz != motion.z;
		onGround = verticalCollision && motion.y < 0;
		if (onGround) {
			if (fallDistance > 0)
				getBlockStateOn().getBlock().fallOn(level, getBlockStateOn(), getOnPos(), this, fallDistance);
			fallDistance = 0;
		} else if (dy < 0) {
			fallDistance -= dy;
		}
		// Vertical speed is always zeroed; in the game the block landed on decides through
		// updateEntityMovementAfterFallOn, so slime and beds bounce.
		if (verticalCollision)
			setDeltaMovement(deltaMovement.x, 0.0, deltaMovement.z);
	}

	private double clipAxis(AABB box, double move, int axis) {
		if (move == 0)
			return 0;
		AABB swept = switch (axis) {
			case 0 -> box.expandTowards(move, 0, 0);
			case 1 -> box.expandTowards(0, move, 0);
			default -> box.expandTowards(0, 0, move);
		};
		CollisionContext context = CollisionContext.of(this);
		for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(swept.minX, swept.minY, swept.minZ), BlockPos.containing(swept.maxX, swept.maxY, swept.maxZ))) {
			for (AABB shape : level.getBlockState(pos).getCollisionShape(level, pos, context).toAabbs()) {
				AABB b = shape.move(pos);
				switch (axis) {
					case 0 -> {
						if (b.maxY > box.minY && b.minY < box.maxY && b.maxZ > box.minZ && b.minZ < box.maxZ)
							move = move > 0 && b.minX >= box.maxX - 1.0E-7 ? Math.min(move, b.minX - box.maxX) : move < 0 && b.maxX <= box.minX + 1.0E-7 ? Math.max(move, b.maxX - box.minX) : move;
					}
					case 1 -> {
						if (b.maxX > box.minX && b.minX < box.maxX && b.maxZ > box.minZ && b.minZ < box.maxZ)
							move = move > 0 && b.minY >= box.maxY - 1.0E-7 ? Math.min(move, b.minY - box.maxY) : move < 0 && b.maxY <= box.minY + 1.0E-7 ? Math.max(move, b.maxY - box.minY) : move;
					}
					default -> {
						if (b.maxX > box.minX && b.minX < box.maxX && b.maxY > box.minY && b.minY < box.maxY)
							move = move > 0 && b.minZ >= box.maxZ - 1.0E-7 ? Math.min(move, b.minZ - box.maxZ) : move < 0 && b.maxZ <= box.minZ + 1.0E-7 ? Math.max(move, b.maxZ - box.minZ) : move;
					}
				}
			}
		}
		return move;
	}

	// Saving

	public void saveWithoutId(ValueOutput output) {
		// The keys are this stub's own: the game stores Pos, Motion and Rotation as lists, the
		// UUID as four ints and the custom name as a text component, so these saves do not match
		// game data.
		output.putDouble("X", getX());
		output.putDouble("Y", getY());
		output.putDouble("Z", getZ());
		output.putDouble("MotionX", deltaMovement.x);
		output.putDouble("MotionY", deltaMovement.y);
		output.putDouble("MotionZ", deltaMovement.z);
		output.putFloat("Yaw", yRot);
		output.putFloat("Pitch", xRot);
		output.putInt("Fire", remainingFireTicks);
		output.putBoolean("OnGround", onGround);
		output.putBoolean("Invulnerable", invulnerable);
		output.putBoolean("NoGravity", noGravity);
		output.putBoolean("Glowing", glowing);
		output.putBoolean("Silent", silent);
		output.putString("UUID", uuid.toString());
		if (customName != null)
			output.putString("CustomName", customName.getString());
		output.putBoolean("CustomNameVisible", customNameVisible);
		if (persistentData != null)
			output.store("NeoForgeData", persistentData.copy());
		addAdditionalSaveData(output);
	}

	public void load(ValueInput input) {
		setPos(input.getDoubleOr("X", getX()), input.getDoubleOr("Y", getY()), input.getDoubleOr("Z", getZ()));
		setDeltaMovement(input.getDoubleOr("MotionX", 0), input.getDoubleOr("MotionY", 0), input.getDoubleOr("MotionZ", 0));
		setYRot(input.getFloatOr("Yaw", 0.0F));
		setXRot(input.getFloatOr("Pitch", 0.0F));
		remainingFireTicks = input.getIntOr("Fire", 0);
		onGround = input.getBooleanOr("OnGround", false);
		invulnerable = input.getBooleanOr("Invulnerable", false);
		noGravity = input.getBooleanOr("NoGravity", false);
		glowing = input.getBooleanOr("Glowing", false);
		silent = input.getBooleanOr("Silent", false);
		input.getString("UUID").ifPresent(id -> uuid = UUID.fromString(id));
		customName = input.getString("CustomName").map(Component::literal).orElse(null);
		customNameVisible = input.getBooleanOr("CustomNameVisible", false);
		input.read("NeoForgeData").ifPresent(tag -> persistentData = tag.copy());
		readAdditionalSaveData(input);
	}

	protected void addAdditionalSaveData(ValueOutput output) {
	}

	protected void readAdditionalSaveData(ValueInput input) {
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + getName().getString() + " at " + position + "]";
	}

	public enum RemovalReason {
		KILLED(true), DISCARDED(true), UNLOADED_TO_CHUNK(false), UNLOADED_WITH_PLAYER(false), CHANGED_DIMENSION(false);

		private final boolean destroy;

		RemovalReason(boolean destroy) {
			this.destroy = destroy;
		}
	}
}
