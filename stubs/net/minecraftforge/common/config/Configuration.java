// Stand-in for Forge's Configuration (Forge is served by no registry here): a config file that
// loads what is there and saves it back.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Configuration {

    private final File file;
    private String text = "# Configuration file\n";
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file when there is one; with none, the configuration is marked changed. */
    public void load() {
        if (!file.exists()) {
            changed = true;
            return;
        }
        try {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            changed = false;
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            changed = false;
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
    }
}
