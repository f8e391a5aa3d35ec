// Stand-in for Minecraft 1.7.10's Blocks (the game is served by no registry here): the game's
// blocks that the mod names.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150343_Z = GameRegistry.findBlock("minecraft", "obsidian");
    public static final Block field_150347_e = GameRegistry.findBlock("minecraft", "cobblestone");
}
