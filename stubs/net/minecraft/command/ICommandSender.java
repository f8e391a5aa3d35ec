// Stand-in for Minecraft 1.7.10's ICommandSender (the game is served by no registry here).
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    /** Sends a chat line to this sender. */
    void func_145747_a(IChatComponent line);

    String func_70005_c_();
}
