/*
 * Defines a stackable item whose chest type comes from its ChestId tag or its damage value. When a
 * player right-clicks it on the server, it draws a reward from RandomChestConfig, announces the
 * reward to the world and hands it over through a server give command. The id from getChestId
 * drives the icon (through the configured texture name looked up in textureMap), the display name,
 * the tooltip and the loot pool. The held stack is decremented only after executeGiveCommand
 * reports success.
 */
package com.example.randomchest.item;

import com.example.randomchest.RandomChestMod;
import com.example.randomchest.config.LanguageConfig;
import com.example.randomchest.config.RandomChestConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemRandomChest extends Item {
    
    // Map to store loaded textures
    private Map<String, IIcon> textureMap = new HashMap<>();
    private IIcon defaultIcon;
    
    public ItemRandomChest() {
        this.func_77625_d(64); // Max stack size
        this.func_77655_b("randomchest");
        this.func_111206_d("randomchest:chest_1"); // Default texture
        // Marks the item as having subtypes so damage values stay distinct, which matters because
        // getChestId falls back on the damage when no ChestId tag is present.
        this.func_77627_a(true);
    }

    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        // Register default texture
        this.defaultIcon = iconRegister.func_94245_a("randomchest:chest_1");
        this.field_77791_bV = defaultIcon;
        
        // Load all available textures
        for (int i = 1; i <= 10; i++) {
            try {
                IIcon icon = iconRegister.func_94245_a("randomchest:chest_" + i);
                textureMap.put("chest_" + i, icon);
                RandomChestMod.LOGGER.info("Registered texture: chest_" + i);
            } catch (Exception e) {
                RandomChestMod.LOGGER.warn("Could not register chest_" + i);
            }
        }
    }
    
    /**
     * Registers an additional texture under the given name
     */
    public void registerCustomTexture(String textureName, IIconRegister iconRegister) {
        try {
            // The map key is the bare name while the registered path gets the randomchest: prefix,
            // so a config texture of custom_x resolves to randomchest:custom_x.
            IIcon icon = iconRegister.func_94245_a("randomchest:" + textureName);
            textureMap.put(textureName, icon);
            RandomChestMod.LOGGER.info("Registered custom texture: " + textureName);
        } catch (Exception e) {
            RandomChestMod.LOGGER.warn("Could not register custom texture: " + textureName);
        }
    }

    @Override
    public IIcon func_77617_a(int damage) {
        return defaultIcon;
    }

    @Override
    public IIcon func_77650_f(ItemStack stack) {
        return getIcon(stack, 0);
    }
    
    @Override
    public IIcon getIcon(ItemStack stack, int renderPass) {
        int chestId = getChestId(stack);
        String textureName = RandomChestConfig.getChestTexture(chestId);
        
        // Get texture from map
        IIcon icon = textureMap.get(textureName);
        if (icon != null) {
            return icon;
        }
        
        // Fallback to default
        return defaultIcon;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Every chest type shares one unlocalized name; the visible per-chest name comes from
        // func_77653_i below.
        return func_77658_a();
    }
    
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Runs only on the server side with a server player, so the client never rolls loot; the
        // same stack is returned and consumption happens by mutating it in openRandomChest.
        if (!world.field_72995_K && player instanceof EntityPlayerMP) {
            openRandomChest(stack, world, (EntityPlayerMP) player);
        }
        return stack;
    }
    
    private Random rand = new Random();
    
    private void openRandomChest(ItemStack stack, World world, EntityPlayerMP player) {
        int chestId = getChestId(stack);

        // An unknown id stops here before any loot is drawn, and the chest is not consumed.
        if (!RandomChestConfig.chestExists(chestId)) {
            String msg = LanguageConfig.get("error.invalid_chest", "Invalid chest type: " + chestId).replace("{ID}", String.valueOf(chestId));
            player.func_145747_a(new ChatComponentText("§c✗ " + msg));
            return;
        }

        // Get random item from pool
        ItemStack lootItem = RandomChestConfig.getRandomItem(chestId);

        if (lootItem == null || lootItem.func_77973_b() == null) {
            String msg = LanguageConfig.get("error.no_items", "Error: No items in chest!");
            player.func_145747_a(new ChatComponentText("§c" + msg));
            return;
        }

        // Get chest info
        String chestName = RandomChestConfig.getChestName(chestId);
        String itemNameDisplay = lootItem.func_82833_r();
        int itemCount = lootItem.field_77994_a;

        // Broadcast to all players with formatting
        String broadcastMsg = LanguageConfig.get("message.obtained", "{PLAYER} has obtained {COUNT}x {ITEM} from {CHEST}");
        broadcastMsg = broadcastMsg
                .replace("{PLAYER}", "§6" + player.getDisplayName() + "§r")
                .replace("{COUNT}", "§b" + itemCount + "§r")
                .replace("{ITEM}", itemNameDisplay)
                .replace("{CHEST}", "§e" + chestName);
        broadcastMessage(world, broadcastMsg);

        // Play sound
        world.func_72956_a(player, "random.levelup", 1.0F, 1.0F);

        // Spawn firework particles around player
        for (int i = 0; i < 30; i++) {
            // Each spark lands within one block horizontally and one to two blocks above the feet;
            // for example nextDouble 0.25 gives an x offset of (0.25 - 0.5) * 2.0 = -0.5.
            double dx = player.field_70165_t + (player.field_70170_p.field_73012_v.nextDouble() - 0.5) * 2.0;
            double dy = player.field_70163_u + 1.0 + player.field_70170_p.field_73012_v.nextDouble();
            double dz = player.field_70161_v + (player.field_70170_p.field_73012_v.nextDouble() - 0.5) * 2.0;
            player.field_70170_p.func_72869_a("fireworksSpark", dx, dy, dz, 0, 0.2, 0);
        }

        // Execute give command; if it throws, the chest is kept
        if (!executeGiveCommand(player, lootItem)) {
            return;
        }

        // Remove item from inventory
        stack.field_77994_a--;
        // Clears the currently selected slot, so this relies on the right-clicked stack being the
        // held one; the container sync below pushes the change to the client.
        if (stack.field_77994_a <= 0) {
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
        }

        // Update inventory
        player.field_71070_bA.func_75142_b();
    }
    
    /**
     * Execute give command to add item to player's inventory
     */
    private boolean executeGiveCommand(EntityPlayerMP player, ItemStack item) {
        // Builds give <name> <registry name> <count> <damage>, plus the NBT text when tagged; for
        // example three diamonds with damage 0 become give <name> minecraft:diamond 3 0.
        try {
            // Build give command with item NBT
            String command = "give " + player.func_70005_c_() + " " +
                Item.field_150901_e.func_148750_c(item.func_77973_b()) +
                " " + item.field_77994_a +
                " " + item.func_77960_j();
            
            // Add NBT if item has tags
            if (item.func_77942_o()) {
                command += " " + item.func_77978_p().toString();
            }
            
            // Execute command through server
            MinecraftServer server = MinecraftServer.func_71276_C();
            // Runs the command with the server itself as the sender.
            server.func_71187_D().func_71556_a(server, command);
            
            RandomChestMod.LOGGER.info("Executed give command for " + player.getDisplayName() + ": " + command);
            return true;
            
        } catch (Exception e) {
            RandomChestMod.LOGGER.error("Failed to execute give command", e);
            player.func_145747_a(new ChatComponentText("§c✗ Error while giving reward!"));
            return false;
        }
    }
    
    /**
     * Broadcast message to all players in the world
     */
    private void broadcastMessage(World world, String message) {
        // Only players in this world's player list receive the message, not players held by other
        // world objects.
        if (world.field_73010_i != null) {
            for (Object obj : world.field_73010_i) {
                if (obj instanceof EntityPlayerMP) {
                    EntityPlayerMP p = (EntityPlayerMP) obj;
                    p.func_145747_a(new ChatComponentText(message));
                }
            }
        }
    }
    
    /**
     * Create a random chest item with specified ID
     */
    public static ItemStack createRandomChest(int chestId) {
        // Returns null for an id the config does not know, so callers must check before giving the
        // stack.
        if (!RandomChestConfig.chestExists(chestId)) {
            return null;
        }
        
        // The id is stored both as damage and as the ChestId tag, so getChestId returns the same
        // value whichever path it takes.
        ItemStack chest = new ItemStack(RandomChestMod.randomChestItem, 1, chestId);
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74768_a("ChestId", chestId);
        chest.func_77982_d(nbt);
        
        // Add lore to item
        addLoreToItem(chest, chestId);
        
        return chest;
    }
    
    public static void addLoreToItem(ItemStack stack, int chestId) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            nbt = new NBTTagCompound();
            stack.func_77982_d(nbt);
        }
        
        // func_74775_l hands back a fresh, unattached compound when display is absent, hence the
        // explicit check and put.
        NBTTagCompound display = nbt.func_74775_l("display");
        if (!nbt.func_74764_b("display")) {
            display = new NBTTagCompound();
            nbt.func_74782_a("display", display);
        }
        
        // A new one-line list replaces any existing Lore, so calling this again does not add more
        // lore lines.
        NBTTagList lore = new NBTTagList();
        String loreText = RandomChestConfig.getChestLore(chestId);
        lore.func_74742_a(new NBTTagString("§7" + loreText));
        
        display.func_74782_a("Lore", lore);
    }
    
    /**
     * A null stack counts as chest 1; otherwise a ChestId tag wins over the damage, so a stack
     * with damage 3 and ChestId 5 yields 5.
     */
    public static int getChestId(ItemStack stack) {
        if (stack == null) {
            return 1;
        }
        
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt != null && nbt.func_74764_b("ChestId")) {
            return nbt.func_74762_e("ChestId");
        }
        
        return stack.func_77960_j();
    }
    
    @Override
    public String func_77653_i(ItemStack stack) {
        int chestId = getChestId(stack);
        String chestName = RandomChestConfig.getChestName(chestId);
        
        // A null name, an empty name and the literal Unknown Chest name all yield the same fixed
        // label.
        if (chestName == null || chestName.isEmpty() || chestName.equals("Unknown Chest")) {
            return "§7[§6✦§7] §fUnknown Chest";
        }
        
        return "§7[§6✦§7] §f" + chestName;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        int chestId = getChestId(stack);
        String lore = RandomChestConfig.getChestLore(chestId);
        String chestName = RandomChestConfig.getChestName(chestId);
        String texture = RandomChestConfig.getChestTexture(chestId);
        
        // Adds the ID, type and texture lines in that order, then the lore only when it is
        // non-empty.
        list.add("§6ID: §f" + chestId);
        list.add("§6Type: §f" + chestName);
        list.add("§6Texture: §f" + texture);
        
        if (!lore.isEmpty()) {
            list.add("§7" + lore);
        }
    }
}
