/*
 * Makes a thin floor pad that carries entities to another pad of the same block within 60 blocks,
 * and shows spark particles above it on the client. Stepping on or standing in the pad calls
 * attemptTeleport on the server. That method checks two per-entity timers kept in the entity's
 * persistent data, asks findBestPylon for a destination, and passes a hit to teleportEntity.
 * teleportEntity writes the start position, arrival tick, cooldown tick and a zeroed scan timer
 * back into that data. findBestPylon and the smoke puff read those entries to keep an entity from
 * bouncing straight back.
 */
package net.mcreator.cosmicdecor.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PylonBlock extends Block {
    /**
     * Full-width plate two sixteenths of a block tall, returned as the outline for every state,
     * while getVisualShape reports no shape at all.
     */
    private static final VoxelShape SHAPE = box(0, 0, 0, 16, 2, 16);
    
    // Teleportation range in blocks
    private static final int RANGE = 60;

    public PylonBlock(BlockBehaviour.Properties properties) {
        // Hardness 1 and blast resistance 10; the isValidSpawn lambda refuses every entity type,
        // so nothing spawns on the pad.
        super(properties.sound(SoundType.GRAVEL)
                .strength(1.0f, 10.0f) 
                .noOcclusion() 
                .isValidSpawn((state, level, pos, entityType) -> false)
                .instrument(NoteBlockInstrument.BIT));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean propagatesSkylightDown(BlockState state) {
        return true;
    }

    @Override
    public int getLightBlock(BlockState state) {
        return 0;
    }
    
    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    public void animateTick(BlockState state, Level world, BlockPos pos, RandomSource random) {
        super.animateTick(state, world, pos, random);
        
        // Sparks on the surface of one of two spheres above the pylon
        for(int i = 0; i < 4; ++i) {
            // u is the angle around the vertical axis and v the angle down from the top, so v = 0
            // gives offsets (0, 0.6, 0), the top of a sphere, and v = π/2 with u = 0 gives (0.6,
            // 0, 0) on its equator.
            double u = random.nextDouble() * 2.0D * Math.PI;
            double v = random.nextDouble() * Math.PI;
            double radius = 0.6D;
            
            double xOffset = radius * Math.sin(v) * Math.cos(u);
            double zOffset = radius * Math.sin(v) * Math.sin(u);
            double yOffset = radius * Math.cos(v);
            
            double centerX = pos.getX() + 0.5;
            double centerZ = pos.getZ() + 0.5;
            double sphere1Y = pos.getY() + 1.0;
            double sphere2Y = pos.getY() + 2.2;

            double finalY;
            // Each of the four sparks picks one of the two sphere centres, 1.0 or 2.2 blocks above
            // the pad's base, with even odds.
            if (random.nextBoolean()) {
                finalY = sphere1Y + yOffset;
            } else {
                finalY = sphere2Y + yOffset;
            }

            world.addParticle(
                ParticleTypes.ELECTRIC_SPARK, 
                centerX + xOffset, 
                finalY, 
                centerZ + zOffset, 
                0.0D, 0.0D, 0.0D
            );
        }
    }

    @Override
    public void stepOn(Level world, BlockPos pos, BlockState state, Entity entity) {
        super.stepOn(world, pos, state, entity);
        // Both this hook and entityInside lead to the same attempt; the timers in attemptTeleport
        // decide whether anything happens.
        attemptTeleport(world, pos, entity);
    }

    @Override
    public void entityInside(BlockState state, Level world, BlockPos pos, Entity entity, InsideBlockEffectApplier applier) {
        super.entityInside(state, world, pos, entity, applier);
        attemptTeleport(world, pos, entity);
    }

    private void attemptTeleport(Level world, BlockPos pos, Entity entity) {
        // Teleporting runs only on the server, which is also what makes the ServerLevel cast below
        // hold.
        if (world.isClientSide) return;
        long currentTime = world.getGameTime();

        // 1. Check Physical Cooldown
        // This is the 20-tick teleport cooldown
        String cooldownTag = "CosmicPylonCooldown";
        long lastTeleportTime = entity.getPersistentData().getLong(cooldownTag).orElse(0L);
        // A missing tag reads as 0, so an entity that never teleported passes once the world is 20
        // ticks old; after a teleport at tick 1000 the check fails through tick 1019 and passes at
        // 1020.
        if (currentTime - lastTeleportTime < 20) return;

        // 2. Check Scan Throttle
        // If we are just standing here waiting for a connection, don't rescan every tick.
        // Only allow a scan if 20 ticks have passed since the last scan.
        String scanTag = "CosmicPylonScanTimer";
        long lastScanTime = entity.getPersistentData().getLong(scanTag).orElse(0L);
        
        // The scan timer is written only after a failed search, so an entity idling on a pad with
        // no target rescans at most once per 20 ticks, while the reset to 0 after a teleport lets
        // the first check at the new pad scan at once.
        if (currentTime - lastScanTime < 20) {
            return;
        }

        // 3. Try to find a pylon (Only happens every 20 ticks if idle)
        BlockPos targetPos = findBestPylon((ServerLevel) world, pos, entity);
        
        if (targetPos != null) {
            // Success! Teleport immediately.
            teleportEntity(world, pos, targetPos, entity);
        } else {
            // 4. Update Scan Timer (We looked, but found nothing)
            entity.getPersistentData().putLong(scanTag, currentTime);

            // 5. Smoke puff shortly after arriving when no pylon was found
            String prevTag = "CosmicPylonPreviousPos";
            String arrivalTag = "CosmicPylonArrivalTime";
            
            long prevPosLong = entity.getPersistentData().getLong(prevTag).orElse(0L);
            long arrivalTime = entity.getPersistentData().getLong(arrivalTag).orElse(0L);
            
            // An arrival less than 200 ticks ago plus a stored previous position, with 0 read as
            // none, marks a recent trip; the puff then shows only on game ticks divisible by 10.
            boolean isShortTrip = (currentTime - arrivalTime) < 200;
            boolean hasLastPos = (prevPosLong != 0);

            if (isShortTrip && hasLastPos && (currentTime % 10 == 0)) {
                if (world instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.SMOKE, 
                        pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 
                        5, 0.2, 0.5, 0.2, 0.05);
                }
            }
        }
    }

    private BlockPos findBestPylon(ServerLevel level, BlockPos currentPos, Entity entity) {
        List<BlockPos> pylons = new ArrayList<>();
        int verticalRange = 30; 

        // Walks a box of 121 by 61 by 121 positions centred on this pad, skipping unloaded
        // positions and the pad itself.
        for (BlockPos pylonPos : BlockPos.betweenClosed(
                currentPos.offset(-RANGE, -verticalRange, -RANGE), 
                currentPos.offset(RANGE, verticalRange, RANGE))) {

            if (level.isLoaded(pylonPos)
                    && level.getBlockState(pylonPos).getBlock() == this
                    && !pylonPos.equals(currentPos)) {
                // Trims the box to a sphere of radius RANGE: an offset of (40, 10, 40) gives
                // sqrt(3300) ≈ 57.4 and is kept, while (50, 0, 50) gives sqrt(5000) ≈ 70.7 and is
                // dropped.
                if (Math.sqrt(pylonPos.distSqr(currentPos)) <= RANGE) {
                    // betweenClosed hands out one reused mutable position, so each hit is copied
                    // before it is stored.
                    pylons.add(pylonPos.immutable());
                }
            }
        }

        if (pylons.isEmpty()) return null;

        // Sort by distance
        pylons.sort(Comparator.comparingDouble(pylon -> pylon.distSqr(currentPos)));

        String prevTag = "CosmicPylonPreviousPos";
        String arrivalTag = "CosmicPylonArrivalTime";
        
        long prevPosLong = entity.getPersistentData().getLong(prevTag).orElse(0L);
        long arrivalTime = entity.getPersistentData().getLong(arrivalTag).orElse(0L);
        long currentTime = level.getGameTime();

        // Only the nearest pad is compared with the one the entity came from; sorting by squared
        // distance gives the same order as true distance.
        boolean isReturning = pylons.get(0).asLong() == prevPosLong;
        boolean isCooldownActive = (currentTime - arrivalTime) < 200;

        // Within 200 ticks of arriving, a nearest pad that is the previous one is dropped and one
        // of the next up to three nearest is chosen at random; with pads A (previous), B and C the
        // result is B or C, and with A alone there is no target.
        if (isReturning && isCooldownActive) {
            if (pylons.size() == 1) return null;
            pylons.remove(0);
            int candidatesToConsider = Math.min(3, pylons.size());
            List<BlockPos> topCandidates = pylons.subList(0, candidatesToConsider);
            // Shuffling the subList reorders that slice of pylons in place, and its first element
            // becomes the pick.
            Collections.shuffle(topCandidates);
            return topCandidates.get(0);
        }

        return pylons.get(0);
    }

    private void teleportEntity(Level world, BlockPos startPos, BlockPos targetPos, Entity entity) {
        Vec3 currentDelta = entity.getDeltaMovement();
        float currentYaw = entity.getYRot();
        float currentPitch = entity.getXRot();

        double destX = targetPos.getX() + 0.5;
        double destY = targetPos.getY() + 0.1;
        double destZ = targetPos.getZ() + 0.5;

        world.playSound(null, startPos, SoundEvents.ENDERMAN_TELEPORT, SoundSource.BLOCKS, 1.0f, 1.0f);

        // Players are moved through their server connection so their client receives the new
        // position; other entities are moved directly and have their rotation and head turn
        // restored by hand.
        if (entity instanceof ServerPlayer player) {
            player.connection.teleport(destX, destY, destZ, currentYaw, currentPitch);
        } else {
            entity.teleportTo(destX, destY, destZ);
            entity.setYRot(currentYaw);
            entity.setXRot(currentPitch);
            if (entity instanceof LivingEntity living) living.setYHeadRot(currentYaw);
        }

        entity.setDeltaMovement(currentDelta);
        // Flags the entity so the restored velocity is also sent to clients.
        entity.hurtMarked = true;
        world.playSound(null, targetPos, SoundEvents.ENDERMAN_TELEPORT, SoundSource.BLOCKS, 1.0f, 1.0f);

        long time = world.getGameTime();
        // These two entries drive the no-return rule in findBestPylon and the smoke puff in
        // attemptTeleport for the next 200 ticks.
        entity.getPersistentData().putLong("CosmicPylonPreviousPos", startPos.asLong());
        entity.getPersistentData().putLong("CosmicPylonArrivalTime", time);

        // Set Cooldowns
        entity.getPersistentData().putLong("CosmicPylonCooldown", time); // 20 ticks
        entity.getPersistentData().putLong("CosmicPylonScanTimer", 0L);  // Reset scanner so it works immediately at new spot
    }
}
