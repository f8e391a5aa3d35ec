/*
 * Keeps an in-memory table of message keys to text, read from a per-language file under
 * randomchest-config/lang in the mod config directory. init picks the file for the current
 * language and loads it, and when the file is missing a default one is written and then read.
 * Callers look up text with get, which falls back to the caller's default for any absent key, and
 * setLanguage switches files and reloads.
 */
package com.example.randomchest.config;

import com.example.randomchest.RandomChestMod;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LanguageConfig {

    /**
     * Cleared at the start of every load, so keys from a previously loaded file do not survive a
     * language switch.
     */
    private static Map<String, String> translations = new HashMap<>();
    private static File langFile;
    private static String currentLanguage = "en_US";

    public static void init(File modConfigDir) {
        File langDir = new File(modConfigDir, "randomchest-config/lang");
        if (!langDir.exists()) {
            langDir.mkdirs();
        }

        langFile = new File(langDir, currentLanguage + ".txt");
        loadLanguage();
    }

    public static void loadLanguage() {
        translations.clear();

        // createDefaultLanguage reloads after writing, so this return still leaves the table
        // filled; if the write fails the table stays empty.
        if (!langFile.exists()) {
            createDefaultLanguage();
            return;
        }

        try {
            List<String> lines = Files.readAllLines(Paths.get(langFile.toURI()), StandardCharsets.UTF_8);

            for (String line : lines) {
                line = line.trim();

                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }

                if (line.contains("=")) {
                    // The limit of 2 splits only at the first '=', so "a=b=c" stores key a with
                    // value b=c; a later line with the same key overwrites the earlier one.
                    String[] parts = line.split("=", 2);
                    String key = parts[0].trim();
                    String value = parts[1].trim();
                    translations.put(key, value);
                }
            }

            RandomChestMod.LOGGER.info("Loaded language: " + currentLanguage);
        } catch (IOException e) {
            RandomChestMod.LOGGER.error("Failed to load language file", e);
            // A file that cannot be read is kept, and get returns the built-in defaults.
            if (!langFile.exists()) {
                createDefaultLanguage();
            }
        }
    }

    private static void createDefaultLanguage() {
        try {
            if (!langFile.getParentFile().exists()) {
                langFile.getParentFile().mkdirs();
            }

            StringBuilder sb = new StringBuilder();
            sb.append("# Random Chest Language Configuration\n");
            sb.append("# Use {PLAYER}, {ITEM}, {COUNT}, {CHEST} as placeholders\n");
            sb.append("\n");
            sb.append("# Error Messages\n");
            sb.append("error.invalid_chest=Invalid chest type: {ID}\n");
            sb.append("error.full_inventory=Your inventory is full! Cannot open chest.\n");
            sb.append("error.no_items=Error: No items in chest!\n");
            sb.append("\n");
            sb.append("# Messages\n");
            sb.append("message.obtained={PLAYER} has obtained {COUNT}x {ITEM} from {CHEST}\n");
            sb.append("\n");
            sb.append("# Item Names (optional)\n");
            sb.append("item.name=Random Chest\n");

            Files.write(Paths.get(langFile.toURI()), sb.toString().getBytes(StandardCharsets.UTF_8));
            RandomChestMod.LOGGER.info("Created default language file at: " + langFile.getAbsolutePath());

            loadLanguage();
        } catch (IOException e) {
            RandomChestMod.LOGGER.error("Failed to create language file", e);
        }
    }

    public static String get(String key, String defaultValue) {
        return translations.getOrDefault(key, defaultValue);
    }

    /**
     * Must run after init, because the new file is placed in langFile's folder; a missing file for
     * the new language is created with the same default entries.
     */
    public static void setLanguage(String lang) {
        currentLanguage = lang;
        langFile = new File(langFile.getParentFile(), lang + ".txt");
        loadLanguage();
    }
}
