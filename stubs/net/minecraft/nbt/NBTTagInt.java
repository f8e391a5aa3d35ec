// Stand-in for Minecraft 1.7.10's int tag (the game is served by no registry here).
package net.minecraft.nbt;

public class NBTTagInt extends NBTBase {

    final int value;

    public NBTTagInt(int value) {
        this.value = value;
    }

    @Override
    public NBTBase copy() {
        return new NBTTagInt(value);
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
