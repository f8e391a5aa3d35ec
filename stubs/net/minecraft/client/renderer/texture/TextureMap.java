// Stand-in for Minecraft 1.7.10's texture map (the game is served by no registry here): one icon
// per registered name, with no picture behind it.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.IIcon;

public class TextureMap implements IIconRegister {

    private final Map<String, IIcon> icons = new HashMap<>();

    @Override
    public IIcon func_94245_a(String name) {
        return icons.computeIfAbsent(name, Icon::new);
    }

    private static class Icon implements IIcon {
        private final String name;

        Icon(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
