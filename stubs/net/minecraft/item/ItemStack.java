// Stand-in for Minecraft 1.7.10's ItemStack (the game is served by no registry here).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    public int field_77994_a;
    private final Item item;
    private final int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    /** A stack of a block holds the block's item. */
    public ItemStack(Block block, int size, int damage) {
        this(block.item, size, damage);
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return damage;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    public int func_77976_d() {
        return item.maxStackSize;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        copy.tag = tag == null ? null : (NBTTagCompound) tag.copy();
        return copy;
    }

    /** The display tag's Name where set, else the item's name for the stack. */
    public String func_82833_r() {
        if (tag != null && tag.func_74775_l("display").func_74764_b("Name")) {
            return tag.func_74775_l("display").getString("Name");
        }
        return item.func_77653_i(this);
    }
}
