/*
 * Overrides the proxy hooks for the client: renderers need no registration, and
 * spawnParticlesAroundPlayer scatters three bursts of particles around the player's position in
 * the given world.
 */
package com.example.randomchest.proxy;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/**
 * Client-side proxy - handles client-side initialization
 */
public class ClientProxy extends CommonProxy {

    @Override
    public void registerRenderers() {
        // No custom renderers are needed since standard item rendering is used
    }
    
    @Override
    public void spawnParticlesAroundPlayer(EntityPlayerMP player, World world) {
        Random rand = new Random();
        
        // Spawn firework sparks around player
        for (int i = 0; i < 30; i++) {
            // Thirty sparks within one block horizontally and one to two blocks up, each rising at
            // 0.2.
            double dx = player.field_70165_t + (rand.nextDouble() - 0.5) * 2.0;
            double dy = player.field_70163_u + 1.0 + rand.nextDouble();
            double dz = player.field_70161_v + (rand.nextDouble() - 0.5) * 2.0;
            world.func_72869_a("fireworksSpark", dx, dy, dz, 0, 0.2, 0);
        }
        
        // Spawn happy villager particles (green sparkles)
        for (int i = 0; i < 15; i++) {
            // Fifteen green sparkles over a wider spread of 1.25 blocks each way, starting 1.5 to
            // 2.5 blocks up.
            double dx = player.field_70165_t + (rand.nextDouble() - 0.5) * 2.5;
            double dy = player.field_70163_u + 1.5 + rand.nextDouble();
            double dz = player.field_70161_v + (rand.nextDouble() - 0.5) * 2.5;
            world.func_72869_a("happyVillager", dx, dy, dz, 0, 0.1, 0);
        }
        
        // Spawn enchantment particles
        for (int i = 0; i < 20; i++) {
            // Twenty enchantment glyphs spread 1.5 blocks each way and 0.5 to 2.5 blocks up, each
            // with a random velocity between -0.25 and 0.25 on every axis.
            double dx = player.field_70165_t + (rand.nextDouble() - 0.5) * 3.0;
            double dy = player.field_70163_u + 0.5 + rand.nextDouble() * 2.0;
            double dz = player.field_70161_v + (rand.nextDouble() - 0.5) * 3.0;
            world.func_72869_a("enchantmenttable", dx, dy, dz, 
                (rand.nextDouble() - 0.5) * 0.5, 
                (rand.nextDouble() - 0.5) * 0.5, 
                (rand.nextDouble() - 0.5) * 0.5);
        }
    }
}
