/*
 * Wooden slab that adds an inception state property beside SlabBlock's own properties. Both the
 * default state and every placement set it to BOTTOM, so MIDDLE or TOP can appear only if other
 * code sets them.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SkyBlossomScaleSlabBlock extends SlabBlock {
    /**
     * The property name and the enum's serialized names form the state keys, such as
     * inception=bottom.
     */
    public static final EnumProperty<InceptionProperty> INCEPTION = EnumProperty.create("inception", InceptionProperty.class);

    public SkyBlossomScaleSlabBlock(BlockBehaviour.Properties properties) {
        super(properties.sound(SoundType.WOOD).strength(0.8f, 8f).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASS));

        // This call needs INCEPTION to be in stateDefinition, which the parent constructor builds
        // by calling createBlockStateDefinition below.
        registerDefaultState(stateDefinition.any().setValue(INCEPTION, InceptionProperty.BOTTOM));
    }

    @Override
    public int getLightBlock(BlockState state) {
        return 0;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // super adds the slab's own properties first; leaving INCEPTION out here would make every
        // setValue on it throw.
        builder.add(INCEPTION);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Keeps the type and waterlogging SlabBlock chose and only forces inception back to
        // BOTTOM.
        return super.getStateForPlacement(context).setValue(INCEPTION, InceptionProperty.BOTTOM);
    }

    public enum InceptionProperty implements StringRepresentable {
        BOTTOM("bottom"), MIDDLE("middle"), TOP("top");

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
