// Stand-in for Minecraft 1.7.10's compound tag (the game is served by no registry here).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    public void func_74768_a(String key, int value) {
        tags.put(key, new NBTTagInt(value));
    }

    /** 0 when absent. */
    public int func_74762_e(String key) {
        NBTBase tag = tags.get(key);
        // Only an int tag gives its value here. The game's compound reads any number tag under the
        // key, such as a byte or a long.
        return tag instanceof NBTTagInt ? ((NBTTagInt) tag).value : 0;
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** A new empty compound when absent. */
    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public void func_74782_a(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    /** "" when absent. */
    public String getString(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).value : "";
    }

    @Override
    public NBTBase copy() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
            copy.tags.put(entry.getKey(), entry.getValue().copy());
        }
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
            text.append(text.length() > 1 ? "," : "").append(entry.getKey()).append(':').append(entry.getValue());
        }
        return text.append("}").toString();
    }
}
