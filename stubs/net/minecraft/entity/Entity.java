// Stand-in for Minecraft 1.7.10's Entity (the game is served by no registry here).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {

    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public World field_70170_p;
}
