package dev.obrifen.gregnauticscore.feature.botany;

import static dev.obrifen.gregnauticscore.feature.botany.MedicinalTrees.Species.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.dries007.tfc.client.TFCColors;
import net.dries007.tfc.common.blocks.ExtendedProperties;
import net.dries007.tfc.common.blocks.wood.*;
import net.dries007.tfc.util.calendar.Calendars;
import net.dries007.tfc.util.climate.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import standin.Host;

/** M2, M3 in the started host. */
class BotanyJobsTest {
    static final Host HOST = Host.start(Dist.CLIENT);
    static final ServerLevel L = HOST.level;
    static final Item AXE = Items.IRON_AXE;

    static Block block(String id) { return BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)); }
    static List<Item> popped(BlockPos at) {
        return L.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && e.blockPosition().equals(at)).map(e -> ((ItemEntity) e).getItem().getItem()).toList();
    }

    static ClimateModel climate(float temperature, float water) {
        return new OverworldClimateModel() {
            public float getAverageTemperature(LevelReader level, BlockPos pos) { return temperature; }
            public float getAverageRainfall(LevelReader level, BlockPos pos) { return water; }
        };
    }

    @Test
    void medicinalWoodSetsGrowOnlyInTheirClimate() {
        for (var species : MedicinalTrees.Species.values()) for (var type : MedicinalTrees.TYPES)
            assertEquals("gregnautics_medicine", BuiltInRegistries.BLOCK.getKey(species.getBlock(type).get()).getNamespace());
        try {
            Climate.set(L, climate(20, 300));
            assertEquals(List.of(true, true), List.of(CINCHONA.canGrow(L, BlockPos.ZERO), REMIJIA.canGrow(L, BlockPos.ZERO)));
            Climate.set(L, climate(16, 300));
            assertEquals(List.of(true, false), List.of(CINCHONA.canGrow(L, BlockPos.ZERO), REMIJIA.canGrow(L, BlockPos.ZERO)));
            Climate.set(L, climate(20, 100));
            assertFalse(CINCHONA.canGrow(L, BlockPos.ZERO));
            // once its days are over, the sapling grows only inside its window, into the shipped tree of its own wood
            BlockPos s = new BlockPos(7, 64, 7);
            L.setBlock(s, CINCHONA.getBlock(Wood.BlockType.SAPLING).get().defaultBlockState(), 3);
            Calendars.SERVER.setTicks(Calendars.SERVER.getTicks() + 18 * 24000 + 1);
            for (int i = 0; i < 2; i++) L.getBlockState(s).randomTick(L, s, L.random);
            var dry = L.getBlockState(s);
            Climate.set(L, climate(20, 300));
            for (int i = 0; i < 2; i++) L.getBlockState(s).randomTick(L, s, L.random);
            int h = 0;
            while (L.getBlockState(s.above(h)).is(CINCHONA.getBlock(Wood.BlockType.LOG).get())) h++;
            assertEquals(List.of(0, true, true), List.of(dry.getValue(SaplingBlock.STAGE), h >= 5 && h <= 7,
                    L.getBlockState(s.above(h)).is(CINCHONA.getBlock(Wood.BlockType.LEAVES).get())));
            // leaves on the client take the foliage colour of their place, a fixed green without one
            var client = Minecraft.getInstance();
            client.level = new ClientLevel();
            Climate.set(client.level, climate(20, 300));
            var blocks = new RegisterColorHandlersEvent.Block();
            var items = new RegisterColorHandlersEvent.Item();
            HOST.modBus.post(blocks);
            HOST.modBus.post(items);
            BlockPos at = new BlockPos(3, 70, 3);
            for (var species : MedicinalTrees.Species.values()) for (var type : List.of(Wood.BlockType.LEAVES, Wood.BlockType.FALLEN_LEAVES)) {
                Block leaves = species.getBlock(type).get();
                var color = blocks.colors.get(leaves);
                assertEquals(List.of(TFCColors.getFoliageColor(at, 0), 0x4E7840, 0x4E7840), List.of(color.getColor(leaves.defaultBlockState(), null, at, 0),
                        color.getColor(leaves.defaultBlockState(), null, null, 0), items.colors.get(leaves.asItem()).getColor(new ItemStack(leaves), 0)));
            }
        } finally { Climate.set(L, new OverworldClimateModel()); }
    }

    static List<Boolean> grow(ClimateModel model) {
        Climate.set(L, model);
        return List.of(CINCHONA.canGrow(L, BlockPos.ZERO), REMIJIA.canGrow(L, BlockPos.ZERO));
    }

    @Test
    void climateWindowsHoldTheirBoundsOnlyUnderTheOverworldModel() {
        try {
            assertEquals(List.of(true, false), grow(climate(14, 500)));
            assertEquals(List.of(false, true), grow(climate(30, 220)));
            assertEquals(List.of(true, false), grow(climate(26, 180)));
            assertEquals(List.of(false, false), grow(climate(20, 500.5f)));
            assertEquals(List.of(false, false), grow(new ClimateModel() {
                public float getAverageTemperature(LevelReader level, BlockPos pos) { return 20; }
                public float getAverageRainfall(LevelReader level, BlockPos pos) { return 300; }
            }));
        } finally { Climate.set(L, new OverworldClimateModel()); }
    }

    @Test
    void strippingMedicinalLogsGivesTheirBark() {
        BlockPos at = new BlockPos(5, 64, 5);
        var player = HOST.player("strip");
        player.setItemInHand(MAIN_HAND, new ItemStack(AXE));
        L.setBlock(at, CINCHONA.getBlock(Wood.BlockType.LOG).get().defaultBlockState(), 3);
        L.getBlockState(at).useItemOn(player.getMainHandItem(), L, player, MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(at), Direction.UP, at, false));
        assertEquals(CINCHONA.getBlock(Wood.BlockType.STRIPPED_LOG).get(), L.getBlockState(at).getBlock());
        assertEquals(List.of(CINCHONA.bark()), popped(at));
    }

    @Test
    void strippingAfcLogsGivesBark() {
        Block stripped = block("afc:wood/stripped_log/ancient_teak"), log = block("afc:wood/log/ancient_teak");
        // a species the bark job does not know
        Block other = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse("afc:wood/log/unknown"), new LogBlock(ExtendedProperties.of(), () -> stripped));
        BlockPos at = new BlockPos(9, 64, 9), beside = at.above();
        var player = HOST.player("afc");
        player.setItemInHand(MAIN_HAND, new ItemStack(AXE));
        L.setBlock(at, log.defaultBlockState(), 3);
        L.setBlock(beside, other.defaultBlockState(), 3);
        var strip = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, MAIN_HAND, at, new BlockHitResult(Vec3.atCenterOf(at), Direction.UP, at, false)));
        var keep = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, MAIN_HAND, beside, new BlockHitResult(Vec3.atCenterOf(beside), Direction.UP, beside, false)));
        assertEquals(List.of(true, false, stripped, other), List.of(strip.isCanceled(), keep.isCanceled(), L.getBlockState(at).getBlock(), L.getBlockState(beside).getBlock()));
        assertEquals(List.of("gregnautics_core:teak_bark"), popped(at).stream().map(i -> BuiltInRegistries.ITEM.getKey(i).toString()).toList());
    }

    @Test
    void ancientTfcWoodsNeedTfcDebarkBarkAndAnAxe() {
        Block stripped = block("afc:wood/stripped_wood/ancient_oak"), wood = block("afc:wood/wood/ancient_oak");
        BlockPos at = new BlockPos(13, 64, 13), acacia = at.above();
        var player = HOST.player("debark");
        L.setBlock(at, wood.defaultBlockState(), 3);
        L.setBlock(acacia, block("afc:wood/wood/ancient_acacia").defaultBlockState(), 3);
        var hit = new BlockHitResult(Vec3.atCenterOf(at), Direction.UP, at, false);
        player.setItemInHand(MAIN_HAND, new ItemStack(AXE));
        // tfc_debark has no acacia bark here
        boolean withoutDebark = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, MAIN_HAND, acacia, new BlockHitResult(Vec3.atCenterOf(acacia), Direction.UP, acacia, false))).isCanceled();
        Item bark = BuiltInRegistries.ITEM.get(ResourceLocation.parse("tfc_debark:oak_bark"));
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.SADDLE));
        boolean withoutAxe = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, MAIN_HAND, at, hit)).isCanceled();
        player.setItemInHand(MAIN_HAND, new ItemStack(AXE));
        boolean stripping = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, MAIN_HAND, at, hit)).isCanceled();
        assertEquals(List.of(false, false, true, stripped), List.of(withoutDebark, withoutAxe, stripping, L.getBlockState(at).getBlock()));
        assertEquals(List.of(bark), popped(at));
    }
}
