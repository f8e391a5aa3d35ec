// Stand-in for Minecraft 1.7.10's Items (the game is served by no registry here): the game's items
// that the mod names, taken from the item registry.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151045_i = GameRegistry.findItem("minecraft", "diamond");
    public static final Item field_151043_k = GameRegistry.findItem("minecraft", "gold_ingot");
    public static final Item field_151166_bC = GameRegistry.findItem("minecraft", "emerald");
    public static final Item field_151034_e = GameRegistry.findItem("minecraft", "apple");
    public static final Item field_151042_j = GameRegistry.findItem("minecraft", "iron_ingot");
    public static final Item field_151055_y = GameRegistry.findItem("minecraft", "stick");
    public static final Item field_151007_F = GameRegistry.findItem("minecraft", "string");
    public static final Item field_151079_bi = GameRegistry.findItem("minecraft", "ender_pearl");
    public static final Item field_151122_aG = GameRegistry.findItem("minecraft", "book");
}
