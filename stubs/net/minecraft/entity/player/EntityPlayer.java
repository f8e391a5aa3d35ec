// Stand-in for Minecraft 1.7.10's EntityPlayer (the game is served by no registry here): it keeps
// the chat lines it is sent, in order.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends Entity implements ICommandSender {

    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final Container field_71070_bA = new Container();
    public final List<String> chat = new ArrayList<>();
    private final String name;

    public EntityPlayer(World world, String name) {
        this.field_70170_p = world;
        this.name = name;
    }

    @Override
    public void func_145747_a(IChatComponent line) {
        chat.add(line.toString());
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }
}
