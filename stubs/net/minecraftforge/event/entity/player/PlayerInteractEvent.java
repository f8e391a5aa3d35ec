// Stand-in for Forge's PlayerInteractEvent (Forge is served by no registry here): the type alone.
package net.minecraftforge.event.entity.player;

public class PlayerInteractEvent {
}
