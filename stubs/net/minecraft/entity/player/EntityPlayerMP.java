// Stand-in for Minecraft 1.7.10's server-side player (the game is served by no registry here):
// it joins the world it is made in.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {

    public EntityPlayerMP(World world, String name) {
        super(world, name);
        world.field_73010_i.add(this);
    }
}
