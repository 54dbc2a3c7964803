// Stand-in for ParCool's ParCoolActionEvent, written for building and running this mod here.
package com.alrex.parcool.api.action;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.*;
public class ParCoolActionEvent extends Event {
    private final Player player;
    private final Action action;
    public ParCoolActionEvent(Player player, Action action) { this.player = player; this.action = action; }
    public Player getPlayer() { return player; }
    public static class TryToStart extends ParCoolActionEvent implements ICancellableEvent {
        public TryToStart(Player player, Action action) { super(player, action); }
    }
    public static class TryToContinue extends ParCoolActionEvent implements ICancellableEvent {
        public TryToContinue(Player player, ContinuableAction action) { super(player, action); }
    }
}
