// Stand-in for Create Heat JS's HeatRecipeContext, written for building and running this mod here.
package com.xiaohunao.create_heat_js.common;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
public class HeatRecipeContext{private final ResourceLocation recipeId,recipeTypeId;
public HeatRecipeContext(ResourceLocation recipeId,ResourceLocation recipeTypeId){this.recipeId=recipeId;this.recipeTypeId=recipeTypeId;}
public static HeatRecipeContext of(Level level,Recipe<?> recipe){if(level==null)throw new IllegalArgumentException("Level cannot be null");if(recipe==null)throw new IllegalArgumentException("Recipe cannot be null");
ResourceLocation typeId=BuiltInRegistries.RECIPE_TYPE.getKey(recipe.getType());
return level.getRecipeManager().getRecipes().stream().filter(h->h.value()==recipe||h.value().getType().equals(recipe.getType())&&h.value().equals(recipe)).findFirst()
.map(h->new HeatRecipeContext(h.id(),typeId)).orElseThrow(()->new IllegalStateException("Recipe not found in RecipeManager. Recipe type: "+typeId));}
}
