// Stand-in for FML's SimpleNetworkWrapper (FML is served by no registry here): a channel with no
// network behind it.
package cpw.mods.fml.common.network.simpleimpl;

public class SimpleNetworkWrapper {
}
