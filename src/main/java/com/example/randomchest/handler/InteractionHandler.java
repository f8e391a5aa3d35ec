package com.example.randomchest.handler;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * Handles player interactions for opening random chests
 */
public class InteractionHandler {

    /**
     * Left empty: opening happens in ItemRandomChest on right-click, so interact events pass
     * through unchanged.
     */
    @SubscribeEvent
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Opening is handled in ItemRandomChest when the item is right-clicked
        // No block-based interaction needed
    }
}
