// Stand-in for ParCool's Parkourability, written for building and running this mod here.
package com.alrex.parcool.common;
import com.alrex.parcool.api.action.*;
import java.util.*;
import net.minecraft.world.entity.player.Player;
public class Parkourability {
    private static final Map<Player, Parkourability> ATTACHED = new WeakHashMap<>();
    private final Player player;
    private final List<Action> actions = new ArrayList<>();
    // ParCool attaches one to each player, with its actions (here one that lasts, like its fast run)
    private Parkourability(Player player) { this.player = player; actions.add(new ContinuableAction(this) {}); }
    public static Parkourability get(Player player) { return ATTACHED.computeIfAbsent(player, Parkourability::new); }
    public Player player() { return player; }
    public List<Action> getActions() { return actions; }
}
