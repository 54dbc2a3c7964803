// Stand-in for Propulsion Simulated's StirlingScrollValueBehaviour, written for building and running this mod here.
package dev.propulsionteam.propulsionsimulated.content.heat.engine;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
// the value is a signed step count (row 0 = counter-clockwise); Create's scroll behaviour base is folded in
public class StirlingScrollValueBehaviour{protected static final int STEP=64,OPTIONS_PER_ROW=3;public final Component label;protected int value=1;
public StirlingScrollValueBehaviour(Component label){this.label=label;}// stand-in plumbing: the real one also takes its SmartBlockEntity and ValueBoxTransform
public int getValue(){return value;}
public void setValue(int value){this.value=value;}
public int getRPM(){return getValue()*STEP;}
public int getUnsignedRPM(){return Math.abs(getValue())*STEP;}
private int getRpmFromBoardIndex(int boardIndex){return (boardIndex+1)*STEP;}
public ValueSettingsBoard createBoard(Player player,BlockHitResult hitResult){return new ValueSettingsBoard(label,OPTIONS_PER_ROW,1,List.of(Component.literal("\u27f3"),Component.literal("\u27f2")),
new ValueSettingsFormatter(s->Component.literal(getRpmFromBoardIndex(s.value())+(s.row()==0?"\u27f3":"\u27f2"))));}
}
