// Stand-in for Create Metallurgy's fr.lucreeper74.createmetallurgy.registries.CMFluids, written for building and running gregnautics_core here.
package fr.lucreeper74.createmetallurgy.registries;
// stand-in plumbing: the molten metals the mod's foundry recipes make, registered as the host loads this class
public class CMFluids {
	static { for (String metal : new String[] {"copper", "bronze"}) standin.Content.fluid("createmetallurgy:molten_" + metal, false); }
}
