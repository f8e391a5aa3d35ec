// Stand-in for Minecraft 1.7.10's IChatComponent (the game is served by no registry here): a chat
// line, whose toString is its text.
package net.minecraft.util;

public interface IChatComponent {
}
