// Stand-in for what FML and the game do for the mod (neither runs here): it loads the mod, gives
// its item the texture map, starts a server world with two players and right-clicks chests.
// Usage: Game <config folder> <chest id>...
package example;

import com.example.randomchest.RandomChestMod;
import com.example.randomchest.item.ItemRandomChest;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class Game {

    /**
     * Runs three stages on one world. Each chest id from the second argument on gets two
     * right-clicks from a stack of two. Then the first id is given by command and opened once from
     * whatever slot it landed in. Last, Steve's non-empty slots are listed. With only a config
     * folder, just the listing runs.
     */
    public static void main(String[] args) throws Exception {
        // With no arguments the config folder is "run". load hands this folder to the mod's
        // pre-initialization handler.
        load(RandomChestMod.class, new File(args.length > 0 ? args[0] : "run"));
        // Gives the item the texture map before any stack is built, so the icon printed for each
        // chest has been registered.
        RandomChestMod.randomChestItem.func_94581_a(new TextureMap());

        World world = new World(false);
        MinecraftServer server = new MinecraftServer(world);
        EntityPlayerMP steve = new EntityPlayerMP(world, "Steve");
        // Alex is kept only through the world's player list, which lets each opening below show
        // what a player other than the opener is told.
        new EntityPlayerMP(world, "Alex");

        for (int i = 1; i < args.length; i++) {
            // A non-numeric id throws NumberFormatException and ends the whole run.
            int id = Integer.parseInt(args[i]);
            ItemStack stack = ItemRandomChest.createRandomChest(id);
            // createRandomChest returns null for an id that no loaded chest has.
            if (stack == null) {
                System.out.println("Chest " + id + ": none, no chest has this id");
                continue;
            }
            // Two chests let the two right-clicks below each use one.
            stack.field_77994_a = 2;
            // field_70461_c is still 0 here, so each id's stack replaces the previous id's stack
            // in slot 0.
            steve.field_71071_by.func_70299_a(steve.field_71071_by.field_70461_c, stack);
            List<String> tooltip = new ArrayList<>();
            stack.func_77973_b().func_77624_a(stack, steve, tooltip, false);
            System.out.println("Chest " + id + ": " + stack.func_77973_b().func_77653_i(stack) + " " + tooltip
                    + " icon " + stack.func_77973_b().func_77650_f(stack));
            // Counts down from 2 to open exactly twice, once per chest in the stack.
            for (int n = 2; n > 0; n--) {
                rightClick(stack, world, steve);
            }
        }

        if (args.length > 1) {
            // The first id is passed as the damage value of the given chest. For example, "Game
            // run 3" gives "give Steve randomchest:randomchest 1 3".
            server.func_71187_D().func_71556_a(server, "give Steve randomchest:randomchest 1 " + args[1]);
            ItemStack[] slots = steve.field_71071_by.mainInventory;
            // The given chest may land in any free slot, so the first slot holding the chest item
            // becomes the held slot before it is opened.
            for (int slot = 0; slot < slots.length; slot++) {
                if (slots[slot] != null && slots[slot].func_77973_b() == RandomChestMod.randomChestItem) {
                    steve.field_71071_by.field_70461_c = slot;
                    rightClick(slots[slot], world, steve);
                    break;
                }
            }
        }

        System.out.println("Steve's inventory:");
        for (ItemStack stack : steve.field_71071_by.mainInventory) {
            if (stack != null) {
                System.out.println("  " + stack.func_82833_r() + " x" + stack.field_77994_a);
            }
        }
    }

    /**
     * Loads a mod as FML does: creates it, sets its instance and client proxy fields, then calls
     * its event handlers in FML's order, with the item registry under the mod's id.
     */
    public static void load(Class<?> modClass, File configDir) throws Exception {
        // getDeclaredConstructor finds a constructor of any visibility, but newInstance throws
        // IllegalAccessException unless it is accessible, so the mod needs a public no-argument
        // constructor.
        Object mod = modClass.getDeclaredConstructor().newInstance();
        // getFields returns only public fields, inherited ones included, so a non-public
        // @Mod.Instance or @SidedProxy field stays unset.
        for (Field field : modClass.getFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(mod, mod);
            }
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                // Always the clientSide class. serverSide is never read, and the named class needs
                // a no-argument constructor.
                field.set(mod, Class.forName(proxy.clientSide()).getDeclaredConstructor().newInstance());
            }
        }
        // GameRegistry.registerItem throws unless a mod id is active, so this must come before the
        // handlers. The modid also becomes the registry prefix, as in "randomchest:randomchest".
        GameRegistry.setActiveMod(modClass.getAnnotation(Mod.class).modid());
        // Handlers run in this fixed order: pre-init with the config folder, init, post-init, then
        // server starting.
        Object[] events = {new FMLPreInitializationEvent(configDir), new FMLInitializationEvent(),
                new FMLPostInitializationEvent(), new FMLServerStartingEvent()};
        for (Object event : events) {
            for (Method method : modClass.getMethods()) {
                // Handlers match on the exact class of their first parameter. getMethods returns
                // public methods in no set order, so two handlers for one event may run in either
                // order.
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(mod, event);
                }
            }
        }
        // Cleared so that an item registered outside a mod's lifecycle makes GameRegistry throw.
        GameRegistry.setActiveMod(null);
    }

    /** Right-clicks the chest as the server does, then prints what the players and world got. */
    private static void rightClick(ItemStack stack, World world, EntityPlayer player) {
        // The returned stack is ignored. The count printed below is read from this same stack
        // object.
        stack.func_77973_b().func_77659_a(stack, world, player);
        System.out.println("  " + player.func_70005_c_() + " opens a chest:");
        // Each player's chat is printed and then cleared, so every opening shows only the lines it
        // caused, for the opener and for everyone else.
        for (EntityPlayer p : world.field_73010_i) {
            System.out.println("    " + p.func_70005_c_() + " reads " + p.chat);
            p.chat.clear();
        }
        // TreeMap sorts particle names, so the counts print in a stable order, such as
        // {enchantmenttable=20, fireworksSpark=30, happyVillager=15}.
        Map<String, Integer> particles = new TreeMap<>();
        for (World.Particle particle : world.particles) {
            particles.merge(particle.name, 1, Integer::sum);
        }
        System.out.println("    sounds " + world.sounds + ", particles " + particles + ", chests left " + stack.field_77994_a);
        // Cleared so the next call reports only its own sounds and particles.
        world.sounds.clear();
        world.particles.clear();
    }
}
