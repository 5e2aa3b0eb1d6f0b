// Stand-in for the game's facing properties.
package net.minecraft.world.level.block.state.properties;

public enum BlockStateProperties { FACING, HORIZONTAL_FACING }
