/*
 * Exercises the random chest mod from file to chat line. Each test writes chest and language files
 * into a fresh temporary folder and loads the mod through Game.load. It then drives the item, the
 * give command, the proxy or the config classes directly. Loading fills static state: the chest
 * map, the item registry, the event bus and the active language. Later calls and other tests read
 * that state, so tests clear or restore the parts they check. Right-clicks call the item's method
 * with a hand-built World and players that record chat, sounds and particles for the assertions.
 */
package com.example.randomchest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.randomchest.config.ConfigHandler;
import com.example.randomchest.config.LanguageConfig;
import com.example.randomchest.config.RandomChestConfig;
import com.example.randomchest.handler.InteractionHandler;
import com.example.randomchest.item.ItemRandomChest;
import com.example.randomchest.proxy.CommonProxy;

import cpw.mods.fml.common.registry.GameRegistry;

import example.Game;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RandomChestModTest {

    /**
     * JUnit gives each test method its own new folder, so files written by one test never reach
     * another.
     */
    @TempDir
    File dir;

    /** Writes the given chests.txt and en_US.txt (null for none), then loads the mod as FML does. */
    private void load(String chests, String language) throws Exception {
        // Game.load is given dir as the config folder, and the mod works in its randomchest-config
        // subfolder, as the paths read below show.
        File config = new File(dir, "randomchest-config");
        // mkdirs creates randomchest-config and lang together so en_US.txt can be written. A null
        // argument writes nothing, leaving the mod to write its own default.
        new File(config, "lang").mkdirs();
        if (chests != null) {
            Files.write(new File(config, "chests.txt").toPath(), chests.getBytes(StandardCharsets.UTF_8));
        }
        if (language != null) {
            Files.write(new File(config, "lang/en_US.txt").toPath(), language.getBytes(StandardCharsets.UTF_8));
        }
        Game.load(RandomChestMod.class, dir);
    }

    private static ItemStack rightClick(ItemStack stack, World world, EntityPlayerMP player) {
        return stack.func_77973_b().func_77659_a(stack, world, player);
    }

    @Test
    void loadingWritesDefaultFilesAndRegistersTheChest() throws Exception {
        // The bus is static and kept between tests, so it is emptied first and the listener check
        // below proves that this load registered the handler.
        MinecraftForge.EVENT_BUS.listeners.clear();
        load(null, null);

        List<String> chests = Files.readAllLines(new File(dir, "randomchest-config/chests.txt").toPath());
        // Line index 1 is the file's second line: the header gives the give command with its
        // ChestId tag.
        assertEquals("# Give lootchest command: /give @p randomchest:randomchest 1 0 {ChestId:1,2,3 ...}", chests.get(1));
        assertTrue(chests.get(2).startsWith("# Available textures"));
        assertTrue(new File(dir, "randomchest-config/lang/en_US.txt").isFile());
        // The default chests.txt defines chests 1 to 4.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4)), RandomChestConfig.chestDataMap.keySet());
        List<ItemStack> time = RandomChestConfig.chestDataMap.get(4).items;
        // Chest 4's second and third items resolve to the very Item objects in the registry, not
        // to copies.
        assertSame(GameRegistry.findItem("minecraft", "golden_apple"), time.get(1).func_77973_b());
        assertSame(GameRegistry.findItem("minecraft", "clock"), time.get(2).func_77973_b());
        assertEquals("randomchest:randomchest", Item.field_150901_e.func_148750_c(RandomChestMod.randomChestItem));
        assertTrue(MinecraftForge.EVENT_BUS.listeners.stream().anyMatch(l -> l instanceof InteractionHandler));

        // Files saved in another encoding than UTF-8 cannot be read, and are kept as they are.
        byte[] latin1 = "chest:1|Tr\u00e9sor|Or|FF0000\nmessage.obtained={PLAYER} a gagn\u00e9 {ITEM}\n"
                .getBytes(StandardCharsets.ISO_8859_1);
        // In ISO-8859-1 each é is a single byte that is not valid UTF-8, so the reload fails to
        // decode both files. The assertions check that neither file was replaced with defaults.
        Files.write(new File(dir, "randomchest-config/chests.txt").toPath(), latin1);
        Files.write(new File(dir, "randomchest-config/lang/en_US.txt").toPath(), latin1);
        Game.load(RandomChestMod.class, dir);
        assertArrayEquals(latin1, Files.readAllBytes(new File(dir, "randomchest-config/chests.txt").toPath()));
        assertArrayEquals(latin1, Files.readAllBytes(new File(dir, "randomchest-config/lang/en_US.txt").toPath()));
    }

    @Test
    void chestLinesAndItemLinesFollowTheFileRules() throws Exception {
        // Items need a valid chest above them. The first diamond has none, and chest:1 (three
        // fields) and chest:x (no number id) are rejected. chest:5 keeps its items, and its bad
        // colour ZZZ and its missing texture fall back to defaults.
        load("item:minecraft:diamond:1:0\n"
                + "chest:1|Too|Few\n"
                + "chest:x|Bad|Id|FF0000\n"
                + "chest:5|Five|Lore|ZZZ\n"
                + "item:minecraft:apple:3:0\n"
                + "item:minecraft:golden_apple:2:0\n"
                + "item:minecraft:cobblestone:4:0\n"
                + "item:othermod:thing:7:0\n"
                + "item:minecraft:ender_pearl:99:0\n"
                + "item:minecraft:stick:lots:0\n"
                + "item:minecraft:book:1:0 {display:{Name:\"Tome\"}}\n"
                + "item:minecraft:emerald:1:0 {broken\n"
                + "chest:6|Six|Lore|00FF00|chest_3\n"
                + "item:minecraft:iron_ingot:1:0\n"
                + "chest:6|Six again|Lore|00FF00|chest_4\n"
                + "chest:7|Too few\n"
                + "item:minecraft:diamond:1:0\n", null);

        // Only 5 and 6 are loaded, since chests 1 and 7 have too few fields and x is not a number.
        assertEquals(new HashSet<>(Arrays.asList(5, 6)), RandomChestConfig.chestDataMap.keySet());
        RandomChestConfig.ChestData five = RandomChestConfig.chestDataMap.get(5);
        // ZZZ is not hex, so the colour falls back to 0xFF8C00.
        assertEquals(0xFF8C00, five.color);
        assertEquals("chest_1", five.texture);
        // Traced per line: othermod:thing is unknown and becomes a diamond that keeps its count of
        // 7. An ender pearl count of 99 is cut to its maximum of 16. "lots" becomes 1. Valid NBT
        // stays on the book, and broken NBT is dropped while the emerald is kept.
        assertEquals(Arrays.asList("Apple x3", "Golden Apple x2", "Cobblestone x4", "Diamond x7", "Ender Pearl x16",
                "Stick x1", "Tome x1 {display:{Name:\"Tome\"}}", "Emerald x1"),
                five.items.stream().map(s -> s.func_82833_r() + " x" + s.field_77994_a
                        + (s.func_77942_o() ? " " + s.func_77978_p() : "")).collect(Collectors.toList()));
        RandomChestConfig.ChestData six = RandomChestConfig.chestDataMap.get(6);
        // The second chest:6 replaces the first, losing its iron ingot. The diamond after the
        // rejected chest:7 is attached to no chest, so six has no items.
        assertEquals("Six again", six.name);
        assertEquals("chest_4", six.texture);
        assertTrue(six.items.isEmpty());
    }

    @Test
    void openingAChestOnTheServerGivesLootAndTellsEveryone() throws Exception {
        // Chest 2 has no items and no texture.
        load("chest:1|Common|Basic|FF00FF|chest_1\nitem:minecraft:apple:10:0\nchest:2|Empty|None|FF00FF\n", null);
        World world = new World(false);
        MinecraftServer server = new MinecraftServer(world);
        EntityPlayerMP steve = new EntityPlayerMP(world, "Steve");
        EntityPlayerMP alex = new EntityPlayerMP(world, "Alex");
        ItemStack[] slots = steve.field_71071_by.mainInventory;

        // The command the header of chests.txt gives players.
        assertEquals(1, server.func_71187_D().func_71556_a(server, "give Steve randomchest:randomchest 2 0 {ChestId:1}"));
        ItemStack chest = slots[0];
        // The damage is 0 but the ChestId tag is 1, and the tag decides the id.
        assertEquals(1, ItemRandomChest.getChestId(chest));
        rightClick(chest, world, steve);

        // Loot goes to slot 1 because slot 0 still holds the chest.
        assertSame(GameRegistry.findItem("minecraft", "apple"), slots[1].func_77973_b());
        int count = slots[1].field_77994_a;
        // apple:10 gives a random count from 1 to 10.
        assertTrue(count >= 1 && count <= 10);
        // Every player in the world gets the same line, coloured with § codes.
        List<String> told = Arrays.asList("§6Steve§r has obtained §b" + count + "§rx Apple from §eCommon");
        assertEquals(told, steve.chat);
        assertEquals(told, alex.chat);
        assertEquals(Arrays.asList("random.levelup"), world.sounds);
        // Each opening uses one chest from the stack.
        assertEquals(1, chest.field_77994_a);
        rightClick(chest, world, steve);
        // The second opening uses the last chest and empties slot 0. The apple count is noted so
        // the failed openings below can be shown to add none.
        assertNull(slots[0]);
        int apples = slots[1].field_77994_a;

        // Damage 99 with no ChestId tag gives id 99, which no chest has.
        ItemStack unknown = new ItemStack(RandomChestMod.randomChestItem, 1, 99);
        ItemStack empty = ItemRandomChest.createRandomChest(2);
        rightClick(unknown, world, steve);
        rightClick(empty, world, steve);
        ItemStack onClient = ItemRandomChest.createRandomChest(1);
        // A client-side world (true) makes the opening do nothing and send no line.
        rightClick(onClient, new World(true), steve);
        // Steve's first two lines are the two loot lines. The unknown and empty chests add one
        // error each, and the client-side opening adds none.
        assertEquals(Arrays.asList("§c✗ Invalid chest type: 99", "§cError: No items in chest!"),
                steve.chat.subList(2, steve.chat.size()));
        // Error lines reach only the opener, so Alex still has just the two loot lines.
        assertEquals(2, alex.chat.size());
        assertEquals(1, unknown.field_77994_a);
        assertEquals(1, empty.field_77994_a);
        assertEquals(1, onClient.field_77994_a);
        assertEquals(apples, slots[1].field_77994_a);
        // Failed openings neither use a chest nor give anything, leaving only the apples in slot
        // 1.
        assertEquals(1, Arrays.stream(slots).filter(s -> s != null).count());
    }

    @Test
    void messagesComeFromTheLanguageFile() throws Exception {
        // The language file replaces the message. {PLAYER} and {COUNT} are filled in with their
        // colour codes, and since the text has no chest name, none appears.
        load("chest:1|Common|Basic|FF00FF\nitem:minecraft:apple:1:0\n", "message.obtained=Lucky {PLAYER}: {COUNT} {ITEM}\n");
        World world = new World(false);
        new MinecraftServer(world);
        EntityPlayerMP steve = new EntityPlayerMP(world, "Steve");
        rightClick(ItemRandomChest.createRandomChest(1), world, steve);
        assertEquals(Arrays.asList("Lucky §6Steve§r: §b1§r Apple"), steve.chat);

        // The active language is static, so finally restores en_US for the tests that follow, even
        // when an assertion fails.
        try {
            LanguageConfig.setLanguage("de_DE");
            assertTrue(new File(dir, "randomchest-config/lang/de_DE.txt").isFile());
            // The new de_DE file gives the plain text without the §c seen in chat, so the colour
            // is added where the message is sent.
            assertEquals("Error: No items in chest!", LanguageConfig.get("error.no_items", null));
        } finally {
            LanguageConfig.setLanguage("en_US");
        }
    }

    @Test
    void theClientShowsNameTooltipAndIcon() throws Exception {
        // Chest 2 has empty lore and a "custom" texture that is not yet registered.
        load("chest:1|Common|Basic|FF00FF|chest_3\nitem:minecraft:apple:1:0\nchest:2|Plain||FF00FF|custom\n", null);
        ItemRandomChest item = RandomChestMod.randomChestItem;
        TextureMap textures = new TextureMap();
        item.func_94581_a(textures);
        ItemStack common = ItemRandomChest.createRandomChest(1);
        ItemStack plain = ItemRandomChest.createRandomChest(2);

        // An id with no chest still gets the bracketed prefix, named "Unknown Chest".
        assertEquals("§7[§6✦§7] §fCommon", item.func_77653_i(common));
        assertEquals("§7[§6✦§7] §fUnknown Chest", item.func_77653_i(new ItemStack(item, 1, 99)));
        List<String> tooltip = new ArrayList<>();
        item.func_77624_a(common, null, tooltip, false);
        assertEquals(Arrays.asList("§6ID: §f1", "§6Type: §fCommon", "§6Texture: §fchest_3", "§7Basic"), tooltip);
        tooltip.clear();
        item.func_77624_a(plain, null, tooltip, false);
        // Empty lore leaves out the lore line, giving ID, Type and Texture only.
        assertEquals(3, tooltip.size());

        assertEquals("randomchest:chest_3", item.func_77650_f(common).toString());
        // Until "custom" is registered, the icon falls back to chest_1. After
        // registerCustomTexture it resolves to the custom icon.
        assertEquals("randomchest:chest_1", item.getIcon(plain, 0).toString());
        item.registerCustomTexture("custom", textures);
        assertEquals("randomchest:custom", item.getIcon(plain, 0).toString());
    }

    @Test
    void otherCodeCanMakeChests() throws Exception {
        load(null, null);
        ItemStack chest = ItemRandomChest.createRandomChest(2);
        assertEquals(2, chest.func_77960_j());
        // createRandomChest sets the id as the damage value and as a ChestId tag, and copies the
        // default chest 2 lore into display.
        assertEquals("{ChestId:2,display:{Lore:[\"§7Rare treasures await\"]}}", chest.func_77978_p().toString());
        // An id with no chest gives null rather than a stack.
        assertNull(ItemRandomChest.createRandomChest(99));

        ItemStack tagged = new ItemStack(RandomChestMod.randomChestItem, 1, 3);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("ChestId", 5);
        tagged.func_77982_d(tag);
        // With damage 3 and a ChestId tag of 5, the tag wins.
        assertEquals(5, ItemRandomChest.getChestId(tagged));
    }

    @Test
    void theClientProxySpawnsThreeBurstsAroundThePlayer() throws Exception {
        load(null, null);
        World world = new World(false);
        EntityPlayerMP steve = new EntityPlayerMP(world, "Steve");
        steve.field_70165_t = 10;
        steve.field_70163_u = 64;
        steve.field_70161_v = -5;
        RandomChestMod.proxy.spawnParticlesAroundPlayer(steve, world);

        Map<String, Integer> counts = new TreeMap<>();
        for (World.Particle p : world.particles) {
            counts.merge(p.name, 1, Integer::sum);
            // Every particle lies within 1.5 of the player on x and z, and between 0.5 and 2.5
            // above the player's y of 64.
            assertTrue(Math.abs(p.x - 10) <= 1.5 && p.y >= 64.5 && p.y <= 66.5 && Math.abs(p.z + 5) <= 1.5);
        }
        // 65 particles in three kinds. TreeMap sorts the names, so toString is stable.
        assertEquals("{enchantmenttable=20, fireworksSpark=30, happyVillager=15}", counts.toString());
        world.particles.clear();
        // CommonProxy spawns no particles, so only the client proxy set by load shows any.
        new CommonProxy().spawnParticlesAroundPlayer(steve, world);
        assertTrue(world.particles.isEmpty());
    }

    @Test
    void configHandlerSavesANewFileAndLogsLoadErrors() {
        File file = new File(dir, "randomchest.cfg");
        ConfigHandler.init(file);
        Configuration saved = ConfigHandler.getConfig();
        assertTrue(file.isFile());
        // init saves the new file, so nothing is left marked as changed.
        assertFalse(saved.hasChanged());

        // A folder cannot be loaded as a config file. init reports the failure without throwing
        // and still replaces the held Configuration.
        assertDoesNotThrow(() -> ConfigHandler.init(dir));
        assertNotSame(saved, ConfigHandler.getConfig());
    }
}
