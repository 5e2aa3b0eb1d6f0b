// Stand-in for the game's blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public enum Blocks {
    AIR(null), STONE_BUTTON(BlockStateProperties.HORIZONTAL_FACING), OBSERVER(BlockStateProperties.FACING);

    public final BlockStateProperties facing;

    Blocks(BlockStateProperties facing) {
        this.facing = facing;
    }
}
