// Stand-in for Minecraft's Screen, written for building and running this mod here.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen implements GuiEventListener {
  protected final Component title;
  private final List<GuiEventListener> children = new ArrayList<>();
  public int width, height;

  protected Screen(Component title) { this.title = title; }
  public List<? extends GuiEventListener> children() { return children; }
  public final void init(net.minecraft.client.Minecraft minecraft, int width, int height) {
    this.width = width;
    this.height = height;
    children.clear();
    init();
    // NeoForge lets mods add their widgets once the screen has built its own.
    net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ScreenEvent.Init.Post(this, this::addRenderableWidget));
  }
  protected void init() {}
  protected <T extends GuiEventListener> T addRenderableWidget(T widget) { children.add(widget); return widget; }
}
