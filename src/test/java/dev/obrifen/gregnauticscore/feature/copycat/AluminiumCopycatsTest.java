/*
 * Checks that each aluminium copycat variant copies its Copycats+ or Create original: registry
 * names, loot tables and drops, creative tab contents, copied movement, interaction and stress
 * registrations, matching against the originals' block-entity type and Registrate entries,
 * glass-pipe conversions and Sable mass. One client host, one level position and one player are
 * shared by every test, so each placement overwrites whatever the previous one left at POS. The
 * helpers resolve variants under the mod's id(...) namespace and originals under "copycats". place
 * clears POS, lays dirt beneath it and uses the held item on the dirt's top face, so the placed
 * block always lands at POS.
 */
package dev.obrifen.gregnauticscore.feature.copycat;

import static dev.obrifen.gregnauticscore.feature.copycat.AluminiumCopycats.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.copycatsplus.copycats.content.copycat.board.CopycatBoardBlock;
import com.copycatsplus.copycats.content.copycat.fluid_pipe.CopycatGlassFluidPipeBlock;
import com.copycatsplus.copycats.content.copycat.half_layer.CopycatHalfLayerBlock;
import com.copycatsplus.copycats.utility.BlockUtils;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.api.contraption.BlockMovementChecks;
import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.content.fluids.pipes.*;
import com.simibubi.create.content.kinetics.simpleRelays.CogwheelBlockItem;
import com.tterrag.registrate.util.entry.*;
import dev.ryanhcode.sable.physics.config.block_properties.PhysicsBlockPropertyHelper;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.Test;
import standin.Host;

class AluminiumCopycatsTest {
    /**
     * Started once in static initialisation; every test reads and writes this same host level.
     */
    static final Host HOST = Host.start(Dist.CLIENT);
    /**
     * Shared by placement, drops and mass lookups, so each call replaces the block a previous call
     * left here.
     */
    static final BlockPos POS = new BlockPos(5, 64, 5);
    /**
     * The player's yaw and held item persist between place calls and are reused as the wrench user
     * later.
     */
    static final ServerPlayer PLAYER = HOST.player("Dev");

    static Block variant(String path) { return BuiltInRegistries.BLOCK.get(id(path)); }
    static ResourceLocation cc(String path) { return ResourceLocation.fromNamespaceAndPath("copycats", path); }
    static Block copycat(String path) { return BuiltInRegistries.BLOCK.get(cc(path)); }
    static BlockState state(String variant) { return variant(variant).defaultBlockState(); }
    /**
     * Mass comes from Sable's property helper at POS, so the level state there does not change the
     * value passed in.
     */
    static double mass(BlockState s) { return PhysicsBlockPropertyHelper.getMass(HOST.level, POS, s); }
    static String itemPath(ItemStack s) { return BuiltInRegistries.ITEM.getKey(s.getItem()).getPath(); }
    /**
     * Drops are rolled with no block entity, no breaking entity and an empty tool, so only
     * tool-independent loot entries appear.
     */
    static List<String> drops(BlockState state) { return Block.getDrops(state, HOST.level, POS, null, null, ItemStack.EMPTY).stream().map(AluminiumCopycatsTest::itemPath).toList(); }
    /**
     * Sets yaw before placing because direction-dependent items read the player's rotation: yaw 0
     * faces south and -90 faces east.
     */
    static BlockState place(String item, float yRot) {
        PLAYER.setYRot(yRot);
        PLAYER.setItemInHand(MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.get(id(item))));
        HOST.level.setBlock(POS, Blocks.AIR.defaultBlockState(), 3);
        HOST.level.setBlock(POS.below(), Blocks.DIRT.defaultBlockState(), 3);
        PLAYER.getItemInHand(MAIN_HAND).getItem().useOn(new UseOnContext(PLAYER, MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(POS.below()), Direction.UP, POS.below(), false)));
        return HOST.level.getBlockState(POS);
    }
    /**
     * Directions are filtered in Direction.values() order (DOWN, UP, NORTH, SOUTH, WEST, EAST),
     * which fixes the order of the expected side lists below.
     */
    static List<Direction> sides(BlockState s) { return Arrays.stream(Direction.values()).filter(d -> s.getValue(CopycatBoardBlock.byDirection(d))).toList(); }

    @Test
    void variantsCopyTheirOriginalsAndDropTheirOwnItemsFromTheirOwnTables() {
        // ORIGINALS maps each of the 46 variant blocks to the block it copies.
        assertEquals(46, ORIGINALS.size());
        ORIGINALS.forEach((v, original) -> {
            // Stripping the "aluminium_" prefix leaves the original's own path, e.g.
            // aluminium_copycat_slab becomes copycat_slab.
            String path = BuiltInRegistries.BLOCK.getKey(v).getPath().substring("aluminium_".length());
            // Only the panel and the step come from Create; every other original lives under the
            // copycats namespace.
            String source = (path.equals("copycat_panel") || path.equals("copycat_step") ? "create:" : "copycats:") + path;
            assertEquals(source, BuiltInRegistries.BLOCK.getKey(original).toString());
            // VARIANTS is the reverse lookup and must return the very same block instance.
            assertSame(v, VARIANTS.get(original));
            assertEquals(ResourceLocation.fromNamespaceAndPath(MOD_ID, "blocks/aluminium_" + path), v.getLootTable().location());
            // A table missing from the mod's resources would resolve to LootTable.EMPTY, so this
            // proves each variant ships its own file.
            assertNotSame(LootTable.EMPTY, HOST.level.getServer().reloadableRegistries().getLootTable(v.getLootTable()), "shipped table " + path);
            int count = path.equals("copycat_board") ? sides(v.defaultBlockState()).size() : 1; // a board drops one per side
            // Removing "glass_" makes the glass pipe variant expect the regular aluminium pipe
            // item, since the glass pipe has no item of its own.
            assertEquals(Collections.nCopies(count, "aluminium_" + path.replace("glass_", "")), drops(v.defaultBlockState()), path);
        });
        assertFalse(state("copycat_stone_button").blocksMotion(), "copied from the original's properties");
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("gregnautics_core:aluminium_copycats"));
        // The display list stays empty until buildContents runs, so this call must come before
        // getDisplayItems.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true, null));
        List<String> shown = tab.getDisplayItems().stream().map(AluminiumCopycatsTest::itemPath).toList();
        // 45 variants (46 minus the glass pipe) plus the box and the catwalk gives 47, with the
        // block first and the box and catwalk at indices 45 and 46.
        assertEquals(47, shown.size(), "every variant but the glass pipe, then the box and catwalk");
        assertEquals(List.of("aluminium_copycat_block", "aluminium_copycat_box", "aluminium_copycat_catwalk"), List.of(shown.getFirst(), shown.get(45), shown.get(46)));
        assertFalse(BuiltInRegistries.ITEM.containsKey(id("copycat_glass_fluid_pipe")));
        assertEquals("aluminium_copycat_block", itemPath(tab.getIconItem()));
        // The large cogwheel keeps Create's CogwheelBlockItem class, so it places like the
        // original's item.
        assertInstanceOf(CogwheelBlockItem.class, BuiltInRegistries.ITEM.get(id("copycat_large_cogwheel")));
        // Box and catwalk items place board blocks, yet the board block still maps back to its own
        // item.
        assertSame(BuiltInRegistries.ITEM.get(id("copycat_board")), variant("copycat_board").asItem(), "box and catwalk leave the board its item");
    }

    @Test
    void boxAndCatwalkPlaceTheirSidesAndEachSideDropsABoard() {
        // A box placed at yaw 0 turns on all six faces, and each face rolls its own board drop.
        BlockState box = place("copycat_box", 0);
        assertEquals(6, sides(box).size());
        assertEquals(Collections.nCopies(6, "aluminium_copycat_board"), drops(box));
        // Facing south (yaw 0), the catwalk gets a floor plus west and east walls.
        assertEquals(List.of(Direction.DOWN, Direction.WEST, Direction.EAST), sides(place("copycat_catwalk", 0)));
        // Turning to yaw -90 (east) rotates the walls to north and south, keeping the floor.
        BlockState east = place("copycat_catwalk", -90);
        assertEquals(List.of(Direction.DOWN, Direction.NORTH, Direction.SOUTH), sides(east));
        // Three faces mean three boards, matching the per-side drop rule.
        assertEquals(3, drops(east).size());
    }

    @Test
    void setupCopiesMovementInteractionStressAndDoorBrittleness() {
        for (String door : List.of("copycat_sliding_door", "copycat_folding_door")) {
            // requireNonNull makes the original's entry mandatory, so two missing entries cannot
            // pass as equal nulls.
            assertSame(Objects.requireNonNull(MovementBehaviour.REGISTRY.get(copycat(door))), MovementBehaviour.REGISTRY.get(variant(door)));
            assertSame(Objects.requireNonNull(MovingInteractionBehaviour.REGISTRY.get(copycat(door))), MovingInteractionBehaviour.REGISTRY.get(variant(door)));
        }
        for (String kinetic : List.of("copycat_shaft", "copycat_cogwheel", "copycat_large_cogwheel"))
            assertSame(Objects.requireNonNull(BlockStressValues.IMPACTS.get(copycat(kinetic))), BlockStressValues.IMPACTS.get(variant(kinetic)));
        // Blocks without such registrations on the original get none copied.
        assertNull(MovementBehaviour.REGISTRY.get(variant("copycat_block")));
        assertNull(BlockStressValues.IMPACTS.get(variant("copycat_slab")));
        for (String door : List.of("copycat_door", "copycat_iron_door", "copycat_sliding_door"))
            assertTrue(BlockMovementChecks.isBrittle(state(door)), door);
        assertFalse(BlockMovementChecks.isBrittle(state("copycat_trapdoor")));
    }

    @Test
    void variantsPassAsTheirOriginalsToCopycatsAndRegistrate() {
        var copycatType = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(cc("copycat"));
        // The copycat block-entity type accepts a variant wherever it accepts the original, but
        // not a slab variant or an unrelated block.
        assertTrue(copycatType.isValid(state("copycat_block")) && copycatType.isValid(state("copycat_iron_door")));
        assertFalse(copycatType.isValid(state("copycat_slab")) || copycatType.isValid(Blocks.DIRT.defaultBlockState()));
        BlockEntry<Block> slab = new BlockEntry<>(ResourceKey.create(Registries.BLOCK, cc("copycat_slab")));
        // A Registrate entry keyed to the copycats slab matches both the original and the
        // aluminium slab, but not another variant.
        assertTrue(slab.has(state("copycat_slab")) && slab.has(copycat("copycat_slab").defaultBlockState()));
        assertFalse(slab.has(state("copycat_stairs")));
        ItemStack plated = new ItemStack(variant("copycat_slab"));
        // Item matching follows the same rule: the plated slab's stack counts as the original
        // slab's.
        assertTrue(slab.isIn(plated) && slab.isIn(new ItemStack(copycat("copycat_slab"))));
        assertFalse(new BlockEntry<>(ResourceKey.create(Registries.BLOCK, cc("copycat_stairs"))).isIn(plated));
        ItemProviderEntry<Item> box = new ItemProviderEntry<>(ResourceKey.create(Registries.ITEM, cc("copycat_box")));
        // The ItemProviderEntry for the box matches only the aluminium box, not the catwalk.
        assertTrue(box.isIn(new ItemStack(BuiltInRegistries.ITEM.get(id("copycat_box")))));
        assertFalse(box.isIn(new ItemStack(BuiltInRegistries.ITEM.get(id("copycat_catwalk")))));
        // Z axis with 3 positive and 5 negative layers produces two parts, whose vectors and layer
        // counts are the expected list below.
        BlockState half = state("copycat_half_layer").setValue(CopycatHalfLayerBlock.AXIS, Direction.Axis.Z).setValue(CopycatHalfLayerBlock.POSITIVE_LAYERS, 3).setValue(CopycatHalfLayerBlock.NEGATIVE_LAYERS, 5);
        var parts = CopycatHalfLayerBlock.toTransformableState(half).parts;
        assertEquals(List.of(new Vec3i(8, 0, 12), 3, new Vec3i(8, 0, 4), 5), List.of(parts.get(0).vector, parts.get(0).data, parts.get(1).vector, parts.get(1).data));
        // Passing any other variant's state is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> CopycatHalfLayerBlock.toTransformableState(state("copycat_slab")), "only half layers");
        // Copying a variant's properties onto the original's default state returns the variant
        // state unchanged, plating included.
        assertEquals(half, BlockUtils.tryCopyProperties(half, copycat("copycat_half_layer").defaultBlockState()), "the plating and the properties carry over");
        // original(half) maps the variant state back to its original, so the copy then yields the
        // original block.
        assertSame(copycat("copycat_half_layer"), BlockUtils.tryCopyProperties(original(half), copycat("copycat_half_layer").defaultBlockState()).getBlock());
        // A target block that has no aluminium variant keeps its own block.
        assertSame(Blocks.DIRT, BlockUtils.tryCopyProperties(half, Blocks.DIRT.defaultBlockState()).getBlock(), "no variant to keep");
    }

    @Test
    void glassPipePickAndWrenchKeepThePlating() {
        BlockState glass = state("copycat_glass_fluid_pipe").setValue(GlassFluidPipeBlock.AXIS, Direction.Axis.X);
        CopycatGlassFluidPipeBlock glassBlock = (CopycatGlassFluidPipeBlock) glass.getBlock();
        // The X-axis glass variant converts to the aluminium regular pipe, straight along the same
        // axis.
        BlockState regular = glassBlock.toRegularPipe(HOST.level, POS, glass);
        assertSame(variant("copycat_fluid_pipe"), regular.getBlock());
        assertEquals(Direction.Axis.X, FluidPipeBlock.getStraightAxis(regular));
        // The original glass pipe still converts to the original regular pipe.
        assertSame(copycat("copycat_fluid_pipe"), glassBlock.toRegularPipe(HOST.level, POS, copycat("copycat_glass_fluid_pipe").defaultBlockState().setValue(GlassFluidPipeBlock.AXIS, Direction.Axis.X)).getBlock());
        // Pick-block on the glass variant yields the aluminium regular pipe item, while the
        // original yields its own.
        assertEquals("aluminium_copycat_fluid_pipe", itemPath(glassBlock.getCloneItemStack(glass, null, HOST.level, POS, null)));
        assertEquals("copycat_fluid_pipe", itemPath(glassBlock.getCloneItemStack(copycat("copycat_glass_fluid_pipe").defaultBlockState(), null, HOST.level, POS, null)));
        // One wrench context on POS's top face is reused for every pipe below.
        UseOnContext wrench = new UseOnContext(PLAYER, MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS, false));
        List<String> wrenched = new ArrayList<>();
        // Each regular pipe (aluminium, Copycats+, Create) is placed with regular's properties,
        // wrenched, and its resulting block id and axis recorded.
        for (Block pipe : List.of(variant("copycat_fluid_pipe"), copycat("copycat_fluid_pipe"), BuiltInRegistries.BLOCK.get(ResourceLocation.parse("create:fluid_pipe")))) {
            HOST.level.setBlock(POS, pipe.withPropertiesOf(regular), 3);
            ((FluidPipeBlock) pipe).onWrenched(HOST.level.getBlockState(POS), wrench);
            BlockState now = HOST.level.getBlockState(POS);
            wrenched.add(BuiltInRegistries.BLOCK.getKey(now.getBlock()) + " " + now.getValue(GlassFluidPipeBlock.AXIS).getSerializedName());
        }
        // Each pipe turns into the glass pipe of its own family and keeps the X axis.
        assertEquals(List.of("gregnautics_core:aluminium_copycat_glass_fluid_pipe x", "copycats:copycat_glass_fluid_pipe x", "create:glass_fluid_pipe x"), wrenched);
        HOST.level.setBlock(POS, glass, 3);
        // Wrenching the aluminium glass pipe must restore exactly the converted regular state,
        // plating included.
        glassBlock.onWrenched(glass, wrench);
        assertEquals(regular, HOST.level.getBlockState(POS), "wrenched back into the plated pipe");
    }

    @Test
    void platedStatesWeighATenthOfTheirOriginalOnSable() {
        // Sable's data gives the copycat block a mass of 2
        assertEquals(0.2, mass(state("copycat_block")), 1e-9);
        // The original keeps Sable's full mass of 2, so only plated states are scaled to a tenth.
        assertEquals(2.0, mass(copycat("copycat_block").defaultBlockState()));
        assertEquals(0.1, mass(state("copycat_slab")), 1e-9, "Sable's default mass of 1");
        // A state without collision weighs nothing.
        assertEquals(0.0, mass(state("copycat_stone_button")), "no collision");
        // Blocks without an aluminium variant keep Sable's default mass of 1.
        assertEquals(1.0, mass(Blocks.DIRT.defaultBlockState()));
    }
}
