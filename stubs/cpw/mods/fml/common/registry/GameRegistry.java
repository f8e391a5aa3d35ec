// Stand-in for FML's GameRegistry (FML is served by no registry here). It fills the item registry
// with the game's own entries that the mod and its default chests.txt name.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class GameRegistry {

    private static final Map<String, Block> blocks = new HashMap<>();
    private static String activeModId;

    static {
        for (String name : new String[] {"diamond", "gold_ingot", "emerald", "apple", "iron_ingot", "stick",
                "string", "book", "golden_apple", "clock"}) {
            Item.field_150901_e.register("minecraft:" + name, new Item().func_77655_b(name));
        }
        Item.field_150901_e.register("minecraft:ender_pearl", new Item().func_77655_b("ender_pearl").func_77625_d(16));
        for (String name : new String[] {"obsidian", "cobblestone"}) {
            Block block = new Block(new Item().func_77655_b(name));
            blocks.put("minecraft:" + name, block);
            Item.field_150901_e.register("minecraft:" + name, block.item);
        }
    }

    /** Set by the loader while a mod's lifecycle runs, null after. */
    public static void setActiveMod(String modId) {
        activeModId = modId;
    }

    /** Registers the item as "modid:name" under the mod being loaded. */
    public static void registerItem(Item item, String name) {
        if (activeModId == null) {
            throw new IllegalStateException("No mod is being loaded to register " + name);
        }
        Item.field_150901_e.register(activeModId + ":" + name, item);
    }

    public static Item findItem(String modId, String name) {
        return (Item) Item.field_150901_e.get(modId + ":" + name);
    }

    public static Block findBlock(String modId, String name) {
        return blocks.get(modId + ":" + name);
    }
}
