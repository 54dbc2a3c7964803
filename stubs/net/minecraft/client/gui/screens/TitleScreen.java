// Stand-in for Minecraft's TitleScreen, written for building and running this mod here.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
  public TitleScreen() { super(Component.translatable("narrator.screen.title")); }

  // The menu's first button, singleplayer, 200 wide and centred a quarter down the screen (its action is not modelled here).
  @Override
  protected void init() {
    addRenderableWidget(new Button(width / 2 - 100, height / 4 + 48, 200, 20, Component.translatable("menu.singleplayer"), button -> {}, Button.DEFAULT_NARRATION) {});
  }
}
