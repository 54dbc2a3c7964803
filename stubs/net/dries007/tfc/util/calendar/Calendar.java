// Stand-in for TerraFirmaCraft's Calendar, written for building and running this mod here.
package net.dries007.tfc.util.calendar;
public class Calendar {
	public static final int TICKS_IN_DAY = 24000;
	protected long ticks;
	public long getTicks() { return ticks; }
	public void setTicks(long ticks) { this.ticks = ticks; } // stand-in plumbing
}
