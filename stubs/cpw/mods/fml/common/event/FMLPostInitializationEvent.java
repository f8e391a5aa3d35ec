// Stand-in for FML's lifecycle event of this name (FML is served by no registry here).
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
