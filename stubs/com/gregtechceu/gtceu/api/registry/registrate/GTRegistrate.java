// Stand-in for GregTech CEu's GTRegistrate, written for building and running this mod here.
package com.gregtechceu.gtceu.api.registry.registrate;
public class GTRegistrate {
    private final String modid;
    protected GTRegistrate(String modId) { modid = modId; }
    public static GTRegistrate create(String modId) { return new GTRegistrate(modId); }
}
