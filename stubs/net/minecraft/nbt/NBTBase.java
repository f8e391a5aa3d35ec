// Stand-in for Minecraft 1.7.10's NBTBase (the game is served by no registry here). toString gives
// the text form that JsonToNBT reads back.
package net.minecraft.nbt;

public abstract class NBTBase {

    /** A deep copy. */
    public abstract NBTBase copy();
}
