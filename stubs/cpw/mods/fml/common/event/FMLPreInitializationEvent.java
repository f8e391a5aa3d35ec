// Stand-in for FML's pre-initialization event (FML is served by no registry here).
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {

    private final File configDirectory;

    public FMLPreInitializationEvent(File configDirectory) {
        this.configDirectory = configDirectory;
    }

    /** The game's config folder. */
    public File getModConfigurationDirectory() {
        return configDirectory;
    }
}
