// Stand-in for Minecraft 1.7.10's NBTException (the game is served by no registry here).
package net.minecraft.nbt;

public class NBTException extends Exception {

    public NBTException(String message) {
        super(message);
    }
}
