// Stand-in for Minecraft 1.7.10's MinecraftServer (the game's server is served by no registry
// here): one world, its players, and a command manager; what it is told goes to its log.
package net.minecraft.server;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MinecraftServer implements ICommandSender {

    private static final Logger LOGGER = LogManager.getLogger("Server");
    private static MinecraftServer running;

    public final World world;
    private final ServerCommandManager commandManager = new ServerCommandManager(this);

    /** Starts the server: from now on it is the one running. */
    public MinecraftServer(World world) {
        this.world = world;
        running = this;
    }

    public static MinecraftServer func_71276_C() {
        return running;
    }

    public ServerCommandManager func_71187_D() {
        return commandManager;
    }

    @Override
    public void func_145747_a(IChatComponent line) {
        LOGGER.info(line.toString());
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }
}
