// Stand-in for Minecraft 1.7.10's IIcon (the game is served by no registry here): an icon, whose
// toString is the name it was registered by.
package net.minecraft.util;

public interface IIcon {
}
