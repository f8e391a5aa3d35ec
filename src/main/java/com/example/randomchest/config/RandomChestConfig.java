/*
 * Reads the chest definitions file, randomchest-config/chests.txt, into a shared map from chest id
 * to name, lore, color, texture and a list of possible item stacks, writing a default file first
 * when none exists. init sets the paths, loads the language table, then calls loadConfig.
 * loadConfig walks the file line by line: a chest line opens a new entry, and each following item
 * line is parsed by parseItem and added to it. Lookups by id serve the rest of the mod, each
 * returning a fixed default for an unknown id, and getRandomItem picks one stack at random with a
 * random count.
 */
package com.example.randomchest.config;

import com.example.randomchest.RandomChestMod;

import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public class RandomChestConfig {

    /**
     * One chest definition as read from a chest line; items starts empty and is filled by the item
     * lines that follow it.
     */
    public static class ChestData {
        public int id;
        public String name;
        public String lore;
        public int color;
        public String texture;
        public List<ItemStack> items;

        public ChestData(int id, String name, String lore, int color, String texture) {
            this.id = id;
            this.name = name;
            this.lore = lore;
            this.color = color;
            this.texture = texture;
            this.items = new ArrayList<>();
        }
    }

    /**
     * Keyed by chest id; public and static, so it is read directly by other classes and refilled
     * in place by loadConfig.
     */
    public static Map<Integer, ChestData> chestDataMap = new HashMap<>();
    private static File configFile;
    private static File configDir;

    public static void init(File modConfigDir) {
        RandomChestMod.LOGGER.info("Initializing RandomChestConfig...");

        configDir = new File(modConfigDir, "randomchest-config");
        if (!configDir.exists()) {
            configDir.mkdirs();
            RandomChestMod.LOGGER.info("Created config directory: " + configDir.getAbsolutePath());
        }

        configFile = new File(configDir, "chests.txt");
        RandomChestMod.LOGGER.info("Config file path: " + configFile.getAbsolutePath());

        // Language loading is tied to chest config init and uses the same mod config directory.
        LanguageConfig.init(modConfigDir);

        // The default file is written before loading, so when the write succeeds the first start
        // loads the four sample chests.
        if (!configFile.exists()) {
            RandomChestMod.LOGGER.info("Config file does not exist, creating default...");
            createDefaultConfig();
        }

        loadConfig();
    }

    public static void loadConfig() {
        RandomChestMod.LOGGER.info("Loading config file...");

        // This branch returns before the map is cleared, so whatever the map held stays, and the
        // newly written default is only read on a later loadConfig.
        if (configFile == null || !configFile.exists()) {
            RandomChestMod.LOGGER.error("Config file does not exist!");
            createDefaultConfig();
            return;
        }

        try {
            chestDataMap.clear();
            List<String> lines = Files.readAllLines(Paths.get(configFile.toURI()), StandardCharsets.UTF_8);

            ChestData currentChest = null;
            int lineNumber = 0;

            for (String line : lines) {
                lineNumber++;
                line = line.trim();

                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }

                if (line.startsWith("chest:")) {
                    // A chest is stored only when the next chest line or the end of the file is
                    // reached, so its items must come before that point; a chest with no item
                    // lines is still stored.
                    if (currentChest != null) {
                        chestDataMap.put(currentChest.id, currentChest);
                        RandomChestMod.LOGGER.info("✓ Loaded chest ID: " + currentChest.id + " (" + currentChest.name + ")");
                    }
                    // Reset before validation, so if this chest line is rejected its item lines
                    // are skipped rather than added to the previous chest.
                    currentChest = null;

                    // String.split drops trailing empty fields: "5|Name||FF0000" gives four parts,
                    // but "5|Name|Lore|" gives three and is rejected.
                    String[] parts = line.substring(6).split("\\|");
                    if (parts.length < 4) {
                        RandomChestMod.LOGGER.warn("✗ Invalid chest format: " + line);
                        continue;
                    }

                    // These defaults match what getChestColor and getChestTexture return for
                    // unknown ids.
                    int id, color = 0xFF8C00;
                    String texture = "chest_1";

                    try {
                        id = Integer.parseInt(parts[0].trim());
                    } catch (NumberFormatException e) {
                        RandomChestMod.LOGGER.warn("✗ Invalid ID: " + parts[0]);
                        continue;
                    }

                    String name = parts[1].trim();
                    String lore = parts[2].trim();

                    try {
                        // Parsed as a long and narrowed, so "FF00FF" gives 16711935 and "FFFFFFFF"
                        // becomes -1; an unparseable value leaves the default and the chest is
                        // still kept.
                        color = (int) Long.parseLong(parts[3].trim(), 16);
                    } catch (NumberFormatException e) {
                        RandomChestMod.LOGGER.warn("✗ Invalid color: " + parts[3]);
                    }

                    if (parts.length > 4) {
                        texture = parts[4].trim();
                    }

                    // A duplicate id replaces the earlier chest in the map when this one is
                    // stored.
                    currentChest = new ChestData(id, name, lore, color, texture);
                }

                else if (line.startsWith("item:")) {
                    // Item lines before the first chest line, or after a rejected one, are skipped.
                    if (currentChest == null) {
                        continue;
                    }

                    String itemStr = line.substring(5).trim();
                    // parseItem returns null only for a malformed line or an unexpected error;
                    // unknown items come back as the fallback stack instead.
                    ItemStack item = parseItem(itemStr);

                    if (item != null) {
                        currentChest.items.add(item);
                        RandomChestMod.LOGGER.info("  ✓ " + item.func_82833_r());
                    }
                }
            }

            // Stores the last chest, which has no following chest line to trigger the store.
            if (currentChest != null) {
                chestDataMap.put(currentChest.id, currentChest);
                RandomChestMod.LOGGER.info("✓ Loaded chest ID: " + currentChest.id + " (" + currentChest.name + ")");
            }

            RandomChestMod.LOGGER.info("========================================");
            RandomChestMod.LOGGER.info("✓ Config loaded! Total: " + chestDataMap.size() + " chests");
            RandomChestMod.LOGGER.info("✓ IDs: " + chestDataMap.keySet());
            RandomChestMod.LOGGER.info("========================================");

        } catch (IOException e) {
            RandomChestMod.LOGGER.error("✗ Failed to load config", e);
            // Only a file that has gone missing is written again, and it is not loaded. A file that
            // cannot be read is kept, and the map stays empty until the next loadConfig.
            if (!configFile.exists()) {
                createDefaultConfig();
            }
        }
    }

    /**
     * Turns "modid:name[:count[:meta]]" plus an optional NBT suffix into a stack; for example,
     * "minecraft:apple:10:0" asks for 10 of the apple case's item with metadata 0. Parts after the
     * fourth are ignored, a bad count or metadata keeps 1 or 0, and a name that matches nothing
     * becomes the fallback stack.
     */
    private static ItemStack parseItem(String itemStr) {
        try {
            itemStr = itemStr.trim();

            String nbtPart = "";
            // The NBT text is cut off at the first '{' before splitting on ':', so colons inside
            // the NBT do not create extra parts.
            if (itemStr.contains("{")) {
                int nbtStart = itemStr.indexOf("{");
                nbtPart = itemStr.substring(nbtStart);
                itemStr = itemStr.substring(0, nbtStart).trim();
            }

            String[] parts = itemStr.split(":");

            if (parts.length < 2) {
                RandomChestMod.LOGGER.warn("Invalid format: " + itemStr);
                return null;
            }

            String modId = parts[0].trim();
            String itemName = parts[1].trim();
            int stackSize = 1;
            int metadata = 0;

            if (parts.length > 2) {
                try {
                    stackSize = Integer.parseInt(parts[2].trim());
                } catch (NumberFormatException e) {
                    RandomChestMod.LOGGER.warn("Invalid stacksize: " + parts[2]);
                }
            }

            if (parts.length > 3) {
                try {
                    metadata = Integer.parseInt(parts[3].trim());
                } catch (NumberFormatException e) {
                    RandomChestMod.LOGGER.warn("Invalid metadata: " + parts[3]);
                }
            }

            ItemStack item = null;

            // Only the names in getMCItem's table are resolved directly; any other minecraft name,
            // such as golden_apple in the default file, goes through the registry lookups below.
            if (modId.equals("minecraft")) {
                item = getMCItem(itemName, stackSize, metadata);
            }

            if (item == null) {
                RandomChestMod.LOGGER.info("Searching for: " + modId + ":" + itemName);

                // Items are tried before blocks, so a name registered as both resolves to the
                // item.
                Item customItem = GameRegistry.findItem(modId, itemName);
                if (customItem != null) {
                    item = new ItemStack(customItem, stackSize, metadata);
                    RandomChestMod.LOGGER.info("✓ Found item: " + modId + ":" + itemName);
                }

                if (item == null) {
                    Block customBlock = GameRegistry.findBlock(modId, itemName);
                    if (customBlock != null) {
                        item = new ItemStack(customBlock, stackSize, metadata);
                        RandomChestMod.LOGGER.info("✓ Found block: " + modId + ":" + itemName);
                    }
                }

                if (item == null) {
                    // The fallback uses the same item as the diamond case and keeps the requested
                    // count and metadata, so a misspelled name still yields a stack.
                    RandomChestMod.LOGGER.warn("✗ NOT FOUND: " + modId + ":" + itemName + " (using fallback)");

                    // Fallback
                    item = new ItemStack(Items.field_151045_i, stackSize, metadata);
                }
            }

            // Lowers the count to the value func_77976_d returns for the item when the request
            // exceeds it; for example, a request of 100 against 64 stores 64.
            if (item != null && stackSize > item.func_77976_d()) {
                item.field_77994_a = item.func_77976_d();
            }

            // Only a compound result is attached; a parse error is logged and the stack is
            // returned without NBT.
            if (item != null && !nbtPart.isEmpty()) {
                try {
                    NBTBase nbtBase = JsonToNBT.func_150315_a(nbtPart);

                    if (nbtBase instanceof NBTTagCompound) {
                        NBTTagCompound nbt = (NBTTagCompound) nbtBase;
                        item.func_77982_d(nbt);
                        RandomChestMod.LOGGER.info("✓ Applied NBT: " + nbtPart);
                    } else {
                        RandomChestMod.LOGGER.warn("✗ NBT must be a tag ({}): " + nbtPart);
                    }
                } catch (Exception e) {
                    RandomChestMod.LOGGER.warn("✗ Failed to parse NBT: " + nbtPart, e);
                }
            }

            return item;

        } catch (Exception e) {
            // Any other failure drops just this item line.
            RandomChestMod.LOGGER.warn("Error parsing: " + itemStr, e);
            return null;
        }
    }

    /**
     * Maps a fixed set of names; any other name returns null, which sends parseItem on to the
     * registry lookup.
     */
    private static ItemStack getMCItem(String itemName, int stackSize, int metadata) {
        switch (itemName) {
            case "diamond": return new ItemStack(Items.field_151045_i, stackSize, metadata);
            case "gold_ingot": return new ItemStack(Items.field_151043_k, stackSize, metadata);
            case "emerald": return new ItemStack(Items.field_151166_bC, stackSize, metadata);
            case "apple": return new ItemStack(Items.field_151034_e, stackSize, metadata);
            case "iron_ingot": return new ItemStack(Items.field_151042_j, stackSize, metadata);
            case "stick": return new ItemStack(Items.field_151055_y, stackSize, metadata);
            case "string": return new ItemStack(Items.field_151007_F, stackSize, metadata);
            case "ender_pearl": return new ItemStack(Items.field_151079_bi, stackSize, metadata);
            case "book": return new ItemStack(Items.field_151122_aG, stackSize, metadata);
            case "obsidian": return new ItemStack(Blocks.field_150343_Z, stackSize, metadata);
            case "cobblestone": return new ItemStack(Blocks.field_150347_e, stackSize, metadata);
            default: return null;
        }
    }

    /**
     * Writes four sample chests with the format notes as comments; it only writes the file and
     * does not load it.
     */
    private static void createDefaultConfig() {
        try {
            if (!configFile.getParentFile().exists()) {
                configFile.getParentFile().mkdirs();
            }

            StringBuilder sb = new StringBuilder();
            sb.append("# Random Chest Configuration\n");
            sb.append("# Give lootchest command: /give @p randomchest:randomchest 1 0 {ChestId:1,2,3 ...}\n");
            sb.append("# Available textures: chest_1,chest_2.chest_3,chest_4\n");
            sb.append("# Format: chest:id|name|lore|RRGGBB|texture_name\n");
            sb.append("# Format items: item:modid:itemname:stacksize:metadata\n");
            sb.append("# Example modded item format: item:appliedenergistics2:BlockSkyCompass:1:0\n");
            sb.append("\n");

            sb.append("chest:1|Common Loot|Basic supplies...|FF00FF|chest_1\n");
            sb.append("item:minecraft:apple:10:0\n");
            sb.append("item:minecraft:iron_ingot:3:0\n");
            sb.append("item:minecraft:stick:16:0\n");
            sb.append("\n");

            sb.append("chest:2|Epic Loot|Rare treasures await|0000FF|chest_2\n");
            sb.append("item:minecraft:iron_ingot:6:0\n");
            sb.append("item:minecraft:gold_ingot:5:0\n");
            sb.append("item:minecraft:emerald:2:0\n");
            sb.append("\n");

            sb.append("chest:3|Legendary Loot|Are you worth these items?|0000FF|chest_3\n");
            sb.append("item:minecraft:diamond:8:0\n");
            sb.append("item:minecraft:gold_ingot:5:0\n");
            sb.append("item:minecraft:emerald:2:0\n");
            sb.append("\n");

            sb.append("chest:4|Time Loot|Time won't wait ...|0000FF|chest_4\n");
            sb.append("item:minecraft:iron_ingot:8:0\n");
            sb.append("item:minecraft:golden_apple:1:0\n");
            sb.append("item:minecraft:clock:1:0\n");
            sb.append("\n");

            Files.write(Paths.get(configFile.toURI()), sb.toString().getBytes(StandardCharsets.UTF_8));
            RandomChestMod.LOGGER.info("✓ Created config at: " + configFile.getAbsolutePath());

        } catch (IOException e) {
            RandomChestMod.LOGGER.error("✗ Failed to create config", e);
        }
    }

    /**
     * Returns null for an unknown id or a chest without items. Otherwise one entry is picked
     * uniformly, taken through func_77946_l, and given a count from 1 to its configured count; for
     * example, a configured 10 yields 1 to 10 with equal chance, while a configured 1 stays 1.
     */
    public static ItemStack getRandomItem(int chestId) {
        ChestData data = chestDataMap.get(chestId);
        if (data != null && !data.items.isEmpty()) {
            // A new Random is created on every call.
            Random rand = new Random();
            ItemStack item = data.items.get(rand.nextInt(data.items.size())).func_77946_l();
            if (item.field_77994_a > 1) {
                item.field_77994_a = Math.max(1, rand.nextInt(item.field_77994_a) + 1);
            }
            return item;
        }
        return null;
    }

    public static int getChestColor(int chestId) {
        ChestData data = chestDataMap.get(chestId);
        return data != null ? data.color : 0xFF8C00;
    }

    /**
     * Unknown ids get fixed text, so callers need no null check.
     */
    public static String getChestName(int chestId) {
        ChestData data = chestDataMap.get(chestId);
        return data != null ? data.name : "Unknown Chest";
    }

    public static String getChestLore(int chestId) {
        ChestData data = chestDataMap.get(chestId);
        return data != null ? data.lore : "";
    }

    public static String getChestTexture(int chestId) {
        ChestData data = chestDataMap.get(chestId);
        return data != null ? data.texture : "chest_1";
    }

    /**
     * True for any stored id, even a chest with no items, for which getRandomItem still returns
     * null.
     */
    public static boolean chestExists(int chestId) {
        return chestDataMap.containsKey(chestId);
    }
}
