// Stand-in for the game's block state: a block and its facing.
package net.minecraft.world.level.block.state;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public record BlockState(Blocks block, Direction facing) {
    public boolean is(Blocks other) {
        return block == other;
    }

    public boolean hasProperty(BlockStateProperties property) {
        return block.facing == property;
    }

    /**
     * Ignores the property; the game throws when the block lacks it.
     */
    public Direction getValue(BlockStateProperties property) {
        return facing;
    }
}
