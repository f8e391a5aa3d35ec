// Stand-in for Minecraft 1.7.10's RegistryNamespaced (the game is served by no registry here):
// things keyed "modid:name".
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced {

    private final Map<String, Object> byName = new LinkedHashMap<>();

    /** A name registered again points at the new thing. */
    public void register(String name, Object thing) {
        byName.put(name, thing);
    }

    public Object get(String name) {
        return byName.get(name);
    }

    /** The name the thing is registered under, or null. */
    public String func_148750_c(Object thing) {
        for (Map.Entry<String, Object> entry : byName.entrySet()) {
            if (entry.getValue() == thing) {
                return entry.getKey();
            }
        }
        return null;
    }
}
