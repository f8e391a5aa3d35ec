package com.example.randomchest.proxy;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/**
 * Common proxy for both client and server
 */
public class CommonProxy {

    /**
     * Register renderers - overridden in ClientProxy
     */
    public void registerRenderers() {
        // No-op on server side
    }

    /**
     * Called when server starts
     */
    public void serverStarting(FMLServerStartingEvent event) {
    }
    
    /**
     * Spawn particles around player - overridden in ClientProxy
     */
    public void spawnParticlesAroundPlayer(EntityPlayerMP player, World world) {
        // No-op on server side, handled by ClientProxy
    }
}
