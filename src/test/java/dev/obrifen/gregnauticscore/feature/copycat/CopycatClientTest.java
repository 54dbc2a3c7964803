/*
 * Checks on the client that aluminium copycat variants draw like their originals with recoloured
 * "silver" sprites, that the silver palette greys colours by luminance, that block colours follow
 * the copied material, and that kinetic partial models are wrapped. quads gathers a model's quads
 * in a fixed face order, and assertSilver compares two such lists pair by pair. For each pair it
 * checks sprite name, tint, vertex data, placement within the sprite and every pixel of the 16 by
 * 16 image through the palette. The image helper reads each sprite's stored source image through a
 * mixin accessor, so pixels are compared before any atlas processing.
 */
package dev.obrifen.gregnauticscore.feature.copycat;

import static dev.obrifen.gregnauticscore.compat.AluminiumPalette.silver;
import static org.junit.jupiter.api.Assertions.*;

import com.copycatsplus.copycats.foundation.copycat.ICopycatBlockEntity;
import com.copycatsplus.copycats.foundation.copycat.model.kinetic.*;
import com.mojang.blaze3d.platform.NativeImage;
import dev.obrifen.gregnauticscore.mixin.copycat.CopycatSpriteContentsAccessor;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.Test;
import standin.Host;

/** K4 on the client host: silver sprites from the atlas JSON, silver models, colours, kinetic partials. */
class CopycatClientTest {
    /**
     * Started once and shared; the model manager and block colours come from this host's Minecraft
     * instance.
     */
    static final Host HOST = Host.start(Dist.CLIENT);
    /**
     * Default states of the Copycats+ copycat block and its aluminium variant, compared
     * throughout.
     */
    static final BlockState ORIGINAL = state("copycats:copycat_block"), SILVER = state("gregnautics_core:aluminium_copycat_block");

    static BlockState state(String id) { return BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)).defaultBlockState(); }
    static BakedModel model(ModelResourceLocation at) { return Minecraft.getInstance().getModelManager().getModel(at); }
    static BakedModel model(BlockState state) { return model(BlockModelShaper.stateToModelLocation(state)); }
    static ResourceLocation name(TextureAtlasSprite sprite) { return sprite.contents().name(); }
    static NativeImage image(BakedQuad quad) { return ((CopycatSpriteContentsAccessor) quad.getSprite().contents()).gregnautics$originalImage(); }

    /** In the kinetic renderer's order. */
    static List<BakedQuad> quads(BakedModel model) {
        var quads = new ArrayList<BakedQuad>();
        // Every model is queried with the ORIGINAL state, so the model itself is the only
        // difference between two lists.
        for (var side : Direction.values()) quads.addAll(model.getQuads(ORIGINAL, side, RandomSource.create()));
        // Unculled quads (null side) come after the six faces, so the last element is one of them.
        quads.addAll(model.getQuads(ORIGINAL, null, RandomSource.create()));
        return quads;
    }

    /** UV k (u, v of vertex k / 2) as the place in the sprite. */
    static float offset(BakedQuad quad, int k) {
        // Each vertex takes 8 ints with U and V at ints 4 and 5; for k = 3 this reads vertex 1,
        // int 13, its V.
        float uv = Float.intBitsToFloat(quad.getVertices()[k / 2 * 8 + 4 + k % 2]);
        // Converting atlas UV back to an offset within the sprite makes sprites at different atlas
        // positions comparable.
        return k % 2 == 0 ? quad.getSprite().getUOffset(uv) : quad.getSprite().getVOffset(uv);
    }

    /** The original's quads, copycat sprites swapped for silver ones (each pixel through the palette) at the same place. */
    static void assertSilver(List<BakedQuad> original, List<BakedQuad> silver) {
        assertEquals(original.size(), silver.size());
        for (int i = 0; i < original.size(); i++) {
            BakedQuad from = original.get(i), to = silver.get(i);
            var source = name(from.getSprite());
            // Quads whose sprite is not one of the recoloured sources must be the very same
            // object.
            if (!AluminiumSpriteSource.SOURCES.contains(source)) { assertSame(from, to); continue; }
            assertEquals(AluminiumSpriteSource.silverId(source), name(to.getSprite()));
            assertEquals(from.getTintIndex(), to.getTintIndex());
            // Ints 4 and 5 of each vertex are atlas UVs, which differ between sprites, so all the
            // others are compared directly.
            for (int k = 0; k < 32; k++) if (k % 8 != 4 && k % 8 != 5) assertEquals(from.getVertices()[k], to.getVertices()[k], "xyz, normal");
            for (int k = 0; k < 8; k++) assertEquals(offset(from, k), offset(to, k), 1e-5, "same place in the sprite");
            // p walks a 16 by 16 grid: column p % 16, row p / 16.
            for (int p = 0; p < 256; p++) assertEquals(silver(image(from).getPixelRGBA(p % 16, p / 16)), image(to).getPixelRGBA(p % 16, p / 16));
        }
    }

    @Test
    void atlasJsonStitchesRecolouredSpritesThatEveryVariantModelUses() {
        // Every possible state of every variant must use AluminiumCopycatModel, not only the
        // default state.
        for (var variant : AluminiumCopycats.ORIGINALS.keySet()) for (var state : variant.getStateDefinition().getPossibleStates())
            assertInstanceOf(AluminiumCopycatModel.class, model(state), state.toString());
        var silver = quads(model(SILVER));
        assertSilver(quads(model(ORIGINAL)), silver);
        String base = "gregnautics_core:aluminium_copycats/create/block/copycat_base";
        // The silver model uses only the two recoloured copycat bases plus vanilla stone.
        assertEquals(Set.of(base, "gregnautics_core:aluminium_copycats/copycats/block/copycat_base_0", "minecraft:block/stone"),
                silver.stream().map(q -> name(q.getSprite()).toString()).collect(Collectors.toSet()));
        // The particle sprite is swapped too.
        assertEquals(base, name(model(SILVER).getParticleIcon()).toString());
        var item = ResourceLocation.parse("copycats:copycat_block");
        // Inventory item models get the same swap as block models.
        assertSilver(quads(model(ModelResourceLocation.inventory(item))), quads(model(ModelResourceLocation.inventory(AluminiumCopycats.id("copycat_block")))));
        var frame = image(silver.getLast());
        assertEquals(0xFF777471, frame.getPixelRGBA(0, 0), "Create's frame #5A3E2B: luminance 66, grey 113");
        // Only the alpha byte is masked, so a half-transparent pixel keeps its 0x80 alpha.
        assertEquals(0x80000000, frame.getPixelRGBA(1, 1) & 0xFF000000, "alpha kept");
        // A fully transparent pixel stays 0 after recolouring.
        assertEquals(0, frame.getPixelRGBA(7, 7), "see-through centre");
    }

    @Test
    void paletteGreysByLuminanceWithABlueTint() {
        assertArrayEquals(new int[] {0x00123456, 0xFF464340, 0x80464340, -1, 0xFFCECBC8, 0xFF6D6A67},
                IntStream.of(0x00123456, 0xFF000000, 0x80000000, -1, 0xFF00FF00, 0xFF0000FF).map(c -> silver(c)).toArray(),
                "clear; black 64, 67, 70; alpha; white clamps; green; red");
    }

    @Test
    void variantsTakeTheColourOfTheMaterialTheyCopy() {
        var colors = Minecraft.getInstance().getBlockColors();
        // A local block entity whose material is grass; the null type is never read on this path.
        class Copycat extends BlockEntity implements ICopycatBlockEntity {
            /**
             * Its state is SILVER, so colour lookups treat it as the aluminium copycat.
             */
            Copycat() { super(null, BlockPos.ZERO, SILVER); }
            public BlockState getMaterial() { return Blocks.GRASS_BLOCK.defaultBlockState(); }
        }
        // Returns a new copycat entity and SILVER at any position.
        var level = new BlockAndTintGetter() { public BlockEntity getBlockEntity(BlockPos p) { return new Copycat(); } public BlockState getBlockState(BlockPos p) { return SILVER; } };
        // Tint index 1 resolves through the grass it copies.
        assertEquals(0xFF91BD59, colors.getColor(SILVER, level, BlockPos.ZERO, 1), "the grass it copies");
    }

    /**
     * The record's accessors satisfy getBlockState and getMaterial of ICopycatBlockEntity.
     */
    record Entity(BlockState getBlockState, BlockState getMaterial) implements ICopycatBlockEntity {}

    @Test
    @SuppressWarnings("unchecked")
    void kineticPartialsOfVariantsDrawSilver() throws ReflectiveOperationException {
        var original = model(ORIGINAL);
        Property<?>[] properties = {BlockStateProperties.FACING};
        // A partial model that returns the original block model and declares only FACING.
        var source = new ICopycatPartialModel() { public BakedModel getModel() { return original; } public Property<?>[] getProperties() { return properties; } };
        var aluminium = new Entity(SILVER, Blocks.DIRT.defaultBlockState());
        // For an entity on the original block, partial returns its argument untouched.
        assertSame(source, AluminiumCopycatClient.partial(source, new Entity(ORIGINAL, null)), "originals keep theirs");
        var partial = AluminiumCopycatClient.partial(source, aluminium);
        // A second call with the same partial returns the cached wrapper instead of building a new
        // one.
        assertSame(partial, AluminiumCopycatClient.partial(source, aluminium), "one wrapper per partial");
        // The wrapper passes the source's property array through as the same instance.
        assertSame(properties, partial.getProperties());
        assertSilver(quads(original), quads(partial.getModel()));
        // Copycats+'s kinetic renderer reaches partial through the mixin.
        var mesh = KineticCopycatRenderer.getRenderedBuffer(source, aluminium);
        // The mesh's first record component holds its quads; its accessor is made accessible and
        // invoked reflectively.
        var quads = mesh.getClass().getRecordComponents()[0].getAccessor();
        quads.setAccessible(true);
        assertSilver(quads(original), (List<BakedQuad>) quads.invoke(mesh));
    }
}
