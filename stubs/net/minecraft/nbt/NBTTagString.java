// Stand-in for Minecraft 1.7.10's string tag (the game is served by no registry here).
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {

    final String value;

    public NBTTagString(String value) {
        this.value = value;
    }

    @Override
    public NBTBase copy() {
        return new NBTTagString(value);
    }

    @Override
    public String toString() {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
