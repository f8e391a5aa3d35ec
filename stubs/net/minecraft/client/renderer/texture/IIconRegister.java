// Stand-in for Minecraft 1.7.10's IIconRegister (the game is served by no registry here).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister {
    /** Registers an icon by "modid:name". */
    IIcon func_94245_a(String name);
}
