// Stand-in for Minecraft 1.7.10's Item (the game is served by no registry here): the members the
// mod calls and overrides.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

public class Item {

    /** The item registry, keyed "modid:name". */
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    protected IIcon field_77791_bV;
    int maxStackSize = 64;
    private String unlocalizedName;
    private String iconName;
    private boolean hasSubtypes;

    public Item func_77625_d(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public Item func_77655_b(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    public Item func_111206_d(String iconName) {
        this.iconName = iconName;
        return this;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public void func_94581_a(IIconRegister iconRegister) {
        field_77791_bV = iconRegister.func_94245_a(iconName);
    }

    public IIcon func_77617_a(int damage) {
        return field_77791_bV;
    }

    /** The icon the renderer draws for a stack in an inventory or on the ground. */
    public IIcon func_77650_f(ItemStack stack) {
        return func_77617_a(stack.func_77960_j());
    }

    public IIcon getIcon(ItemStack stack, int renderPass) {
        return func_77617_a(stack.func_77960_j());
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    /** Right-click with the item. */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    /** With no language files, "item.gold_ingot" shows as "Gold Ingot". */
    public String func_77653_i(ItemStack stack) {
        String name = func_77667_c(stack);
        StringBuilder shown = new StringBuilder();
        for (String word : name.substring(name.indexOf('.') + 1).split("_")) {
            shown.append(shown.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return shown.toString();
    }

    @SuppressWarnings("rawtypes")
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }
}
