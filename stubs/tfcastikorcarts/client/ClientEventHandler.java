// Stand-in for TFC Astikor Carts's ClientEventHandler, written for building and running this mod here.
package tfcastikorcarts.client;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.*;
import net.neoforged.neoforge.event.AddPackFindersEvent;
public class ClientEventHandler {
	public static void onAddPackFinders(AddPackFindersEvent event) {
		event.addPackFinders(ResourceLocation.fromNamespaceAndPath("tfcastikorcarts", "resourcepacks/generated"), PackType.CLIENT_RESOURCES, Component.literal("TFC Astikor Carts Generated"), PackSource.BUILT_IN, true, Pack.Position.TOP);
	}
}
