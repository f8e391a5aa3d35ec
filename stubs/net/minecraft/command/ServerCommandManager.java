// Stand-in for Minecraft 1.7.10's command manager (the game is served by no registry here): it
// executes "give <player> <modid:item> [count] [damage] [{nbt}]".
package net.minecraft.command;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class ServerCommandManager {

    private final MinecraftServer server;

    public ServerCommandManager(MinecraftServer server) {
        this.server = server;
    }

    /** Returns 1 when the command did its work, else 0 after telling the sender why. */
    public int func_71556_a(ICommandSender sender, String command) {
        // Only give is run in this stub, and any other first word gets the give usage line. The
        // game instead looks the word up among all its commands and answers an unknown one with
        // its own unknown-command message.
        String[] args = command.trim().split(" +", 6);
        if (!args[0].equals("give") || args.length < 3) {
            sender.func_145747_a(new ChatComponentText("Usage: give <player> <modid:item> [count] [damage] [{nbt}]"));
            return 0;
        }
        EntityPlayer player = null;
        for (EntityPlayer p : server.world.field_73010_i) {
            if (p.func_70005_c_().equals(args[1])) {
                player = p;
            }
        }
        int colon = args[2].indexOf(':');
        Item item = colon < 0 ? null : GameRegistry.findItem(args[2].substring(0, colon), args[2].substring(colon + 1));
        if (player == null || item == null) {
            sender.func_145747_a(new ChatComponentText("No " + (player == null ? "player " + args[1] : "item " + args[2])));
            return 0;
        }
        try {
            ItemStack stack = new ItemStack(item, args.length > 3 ? Integer.parseInt(args[3]) : 1,
                    args.length > 4 ? Integer.parseInt(args[4]) : 0);
            if (args.length > 5) {
                stack.func_77982_d((NBTTagCompound) JsonToNBT.func_150315_a(args[5]));
            }
            int count = stack.field_77994_a;
            player.field_71071_by.add(stack);
            sender.func_145747_a(new ChatComponentText("Given " + stack.func_82833_r() + " * "
                    + (count - stack.field_77994_a) + " to " + player.func_70005_c_()));
            return 1;
        } catch (NumberFormatException | NBTException | ClassCastException e) {
            sender.func_145747_a(new ChatComponentText("Cannot give: " + e.getMessage()));
            return 0;
        }
    }
}
