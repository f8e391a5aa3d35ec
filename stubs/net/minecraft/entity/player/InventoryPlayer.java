// Stand-in for Minecraft 1.7.10's InventoryPlayer (the game is served by no registry here): 36
// slots, the first nine the hotbar.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {

    public final ItemStack[] mainInventory = new ItemStack[36];
    /** The held hotbar slot. */
    public int field_70461_c;

    public void func_70299_a(int slot, ItemStack stack) {
        mainInventory[slot] = stack;
    }

    /**
     * Tops up like stacks to their maximum, then takes empty slots. What does not fit stays in
     * the given stack.
     */
    public void add(ItemStack stack) {
        for (ItemStack held : mainInventory) {
            if (held != null && held.func_77973_b() == stack.func_77973_b() && held.func_77960_j() == stack.func_77960_j()
                    && String.valueOf(held.func_77978_p()).equals(String.valueOf(stack.func_77978_p()))) {
                int moved = Math.max(0, Math.min(stack.field_77994_a, held.func_77976_d() - held.field_77994_a));
                held.field_77994_a += moved;
                stack.field_77994_a -= moved;
            }
        }
        for (int slot = 0; slot < mainInventory.length && stack.field_77994_a > 0; slot++) {
            if (mainInventory[slot] == null) {
                mainInventory[slot] = stack.func_77946_l();
                mainInventory[slot].field_77994_a = Math.min(stack.field_77994_a, stack.func_77976_d());
                stack.field_77994_a -= mainInventory[slot].field_77994_a;
            }
        }
    }
}
