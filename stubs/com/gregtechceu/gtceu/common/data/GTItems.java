// Stand-in for GregTech CEu's com.gregtechceu.gtceu.common.data.GTItems, written for building and running gregnautics_core here.
package com.gregtechceu.gtceu.common.data;
// stand-in plumbing: the iron hammer and the bottle extruder mold, registered as the host loads this class
public class GTItems {
	static { standin.Content.item("gtceu:iron_hammer"); standin.Content.item("gtceu:bottle_extruder_mold"); }
}
