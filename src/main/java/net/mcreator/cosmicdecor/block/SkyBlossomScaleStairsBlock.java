/*
 * Wooden stairs that add an inception state property beside StairBlock's own facing, half and
 * shape properties. Both the default state and every placement set it to STRAIGHT, so INNER or
 * OUTER can appear only if other code sets them.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SkyBlossomScaleStairsBlock extends StairBlock {
    /**
     * The property name and the enum's serialized names form the state keys, such as
     * inception=straight.
     */
    public static final EnumProperty<InceptionProperty> INCEPTION = EnumProperty.create("inception", InceptionProperty.class);

    public SkyBlossomScaleStairsBlock(BlockBehaviour.Properties properties) {
        // StairBlock takes its explosion resistance from the base state given here, so with air as
        // the base the override below returns 8 to match the strength setting.
        super(Blocks.AIR.defaultBlockState(), properties.sound(SoundType.WOOD).strength(0.8f, 8f).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASS));

        // This call needs INCEPTION to be in stateDefinition, which the parent constructor builds
        // by calling createBlockStateDefinition below.
        registerDefaultState(stateDefinition.any().setValue(INCEPTION, InceptionProperty.STRAIGHT));
    }

    @Override
    public float getExplosionResistance() {
        return 8f;
    }

    @Override
    public int getLightBlock(BlockState state) {
        return 0;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // super adds the stair properties first; leaving INCEPTION out here would make every
        // setValue on it throw.
        builder.add(INCEPTION);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Keeps the facing, half, shape and waterlogging StairBlock chose and only forces
        // inception back to STRAIGHT.
        return super.getStateForPlacement(context).setValue(INCEPTION, InceptionProperty.STRAIGHT);
    }

    public enum InceptionProperty implements StringRepresentable {
        STRAIGHT("straight"), INNER("inner"), OUTER("outer");

        private final String name;

        InceptionProperty(String name) {
            this.name = name;
        }

        /**
         * Returns the lowercase value name that appears in state strings.
         */
        public String getSerializedName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
