// Stand-in for NeoForge's ScreenEvent, written for building and running this mod here.
package net.neoforged.neoforge.client.event;

import java.util.function.Consumer;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;

public abstract class ScreenEvent extends net.neoforged.bus.api.Event {
	private final Screen screen;
	protected ScreenEvent(Screen screen) { this.screen = screen; }
	public Screen getScreen() { return screen; }

	public abstract static class Init extends ScreenEvent {
		private final Consumer<GuiEventListener> add;
		protected Init(Screen screen, Consumer<GuiEventListener> add) { super(screen); this.add = add; }
		// Adds the widget to the screen as one of its own.
		public void addListener(GuiEventListener listener) { add.accept(listener); }

		public static class Post extends Init { public Post(Screen screen, Consumer<GuiEventListener> add) { super(screen, add); } }
	}
}
