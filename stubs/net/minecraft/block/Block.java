// Stand-in for Minecraft 1.7.10's Block (the game is served by no registry here).
package net.minecraft.block;

import net.minecraft.item.Item;

public class Block {

    /** What a stack of this block holds. */
    public final Item item;

    public Block(Item item) {
        this.item = item;
    }
}
