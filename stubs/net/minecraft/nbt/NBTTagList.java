// Stand-in for Minecraft 1.7.10's list tag (the game is served by no registry here).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    private final List<NBTBase> tags = new ArrayList<>();

    public void func_74742_a(NBTBase tag) {
        // Mixed tag types are kept here; the game's list drops a mismatched tag.
        tags.add(tag);
    }

    @Override
    public NBTBase copy() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) {
            copy.tags.add(tag.copy());
        }
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        for (NBTBase tag : tags) {
            text.append(text.length() > 1 ? "," : "").append(tag);
        }
        return text.append("]").toString();
    }
}
