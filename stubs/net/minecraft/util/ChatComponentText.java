// Stand-in for Minecraft 1.7.10's ChatComponentText (the game is served by no registry here).
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {

    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
