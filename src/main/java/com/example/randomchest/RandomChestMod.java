/*
 * Sets up the mod through the FML lifecycle. preInit loads the chest and language configuration
 * from the config directory and registers the single chest item. init hooks the interaction
 * handler onto the Forge event bus and lets the side-specific proxy register renderers, and
 * postInit only logs what was loaded. Configuration must be loaded in preInit before anything
 * reads the shared chest map, and server-start work is handed to the proxy.
 */
package com.example.randomchest;

import com.example.randomchest.config.RandomChestConfig;
import com.example.randomchest.handler.InteractionHandler;
import com.example.randomchest.item.ItemRandomChest;
import com.example.randomchest.proxy.CommonProxy;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * FML reads the mod id, display name and version from the constants below, so changing MODID also
 * renames the logger and the item's registry name.
 */
@Mod(
        modid = RandomChestMod.MODID,
        name = RandomChestMod.NAME,
        version = RandomChestMod.VERSION
)
public class RandomChestMod {

    /**
     * Created once, when the class loads, under the channel name randomchest.
     */
    public static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel("randomchest");
    public static final String MODID = "randomchest";
    public static final String NAME = "Random Chest Mod";
    public static final String VERSION = "1.0.0";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    @Mod.Instance(MODID)
    public static RandomChestMod instance;

    /**
     * FML fills this field with a ClientProxy on the client and a CommonProxy on a dedicated
     * server, so calls through it run side-specific code.
     */
    @SidedProxy(
            clientSide = "com.example.randomchest.proxy.ClientProxy",
            serverSide = "com.example.randomchest.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    /**
     * Stays null until preInit creates it.
     */
    public static ItemRandomChest randomChestItem;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        LOGGER.info("========================================");
        LOGGER.info("Pre-initializing Random Chest Mod");
        LOGGER.info("========================================");

        // Init config
        RandomChestConfig.init(event.getModConfigurationDirectory());

        LOGGER.info("Config check - Available chests: " + RandomChestConfig.chestDataMap.size());
        // An empty map means no chest line survived parsing or the file could not be written or
        // read; startup continues either way.
        if (RandomChestConfig.chestDataMap.size() > 0) {
            LOGGER.info("Config loaded successfully!");
        } else {
            LOGGER.warn("WARNING: Config appears to be empty!");
        }

        randomChestItem = new ItemRandomChest();
        // Registered under the name MODID, which with the mod id gives randomchest:randomchest,
        // the name the default config's give command uses.
        GameRegistry.registerItem(randomChestItem, MODID);

        LOGGER.info("Random Chest Item registered");
        LOGGER.info("Random Chest Mod pre-init completed");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        LOGGER.info("Initializing Random Chest Mod");

        MinecraftForge.EVENT_BUS.register(new InteractionHandler());

        proxy.registerRenderers();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        LOGGER.info("========================================");
        LOGGER.info("Mod created by ExampleAuthor !");
        LOGGER.info("Random Chest Mod loaded successfully!");
        LOGGER.info("Loaded chests: " + RandomChestConfig.chestDataMap.size());
        LOGGER.info("Available chest IDs: " + RandomChestConfig.chestDataMap.keySet());
        LOGGER.info("========================================");
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        proxy.serverStarting(event);
    }


}
