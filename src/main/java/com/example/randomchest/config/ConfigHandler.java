/*
 * Wraps a Forge Configuration for the given file: init loads it and writes it back only when
 * loading changed it, logging instead of throwing on failure.
 */
package com.example.randomchest.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConfigHandler {

    private static final Logger LOGGER = LogManager.getLogger("RandomChest");
    private static Configuration config;

    public static void init(File configFile) {
        config = new Configuration(configFile);

        try {
            config.load();
            if (config.hasChanged()) {
                config.save();
            }
        } catch (Exception e) {
            LOGGER.error("Loading config problem!", e);
        }
    }

    /**
     * Returns null until init has run.
     */
    public static Configuration getConfig() {
        return config;
    }
}
