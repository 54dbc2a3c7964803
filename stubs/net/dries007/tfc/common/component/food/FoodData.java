// Stand-in for TerraFirmaCraft's FoodData, written for building and running this mod here.
package net.dries007.tfc.common.component.food;
public record FoodData(int hunger, float water, float saturation, int intoxication, float[] nutrients, float decayModifier) {
	public static final com.mojang.serialization.Codec<FoodData> CODEC = com.mojang.serialization.codecs.RecordCodecBuilder.create(i -> i.combine(a -> new FoodData((int) a[0], (float) a[1], (float) a[2], (int) a[3], (float[]) a[4], (float) a[5]),
		com.mojang.serialization.Codec.INT.fieldOf("hunger").forGetter(FoodData::hunger), com.mojang.serialization.Codec.FLOAT.fieldOf("water").forGetter(FoodData::water),
		com.mojang.serialization.Codec.FLOAT.fieldOf("saturation").forGetter(FoodData::saturation), com.mojang.serialization.Codec.INT.fieldOf("intoxication").forGetter(FoodData::intoxication),
		com.mojang.serialization.Codec.FLOAT.listOf().<float[]>xmap(l -> { float[] n = new float[l.size()]; for (int k = 0; k < n.length; k++) n[k] = l.get(k); return n; }, n -> { var l = new java.util.ArrayList<Float>(); for (float f : n) l.add(f); return l; }).fieldOf("nutrients").forGetter(FoodData::nutrients),
		com.mojang.serialization.Codec.FLOAT.fieldOf("decay_modifier").forGetter(FoodData::decayModifier)));
	public float nutrient(Nutrient nutrient) { return nutrients[nutrient.ordinal()]; }
}
