// Stand-in for Minecraft 1.7.10's Container (the game is served by no registry here).
package net.minecraft.inventory;

public class Container {

    /** Sends changed slots to the client; the stand-in has no client to send them to. */
    public void func_75142_b() {
    }
}
