/*
 * Exercises Create contraption storage, tools and engines against blocks from TFC, GregTech,
 * Simulated and other mods in one started host level L. C is an anonymous contraption whose entity
 * returns vectors unrotated, so movement contexts built on it see world positions as given. place
 * sets a block with flag 3 and returns its block entity, and mount looks up the mounted-storage
 * type for the block there and mounts it from the world. The tests cover page and long-count
 * arithmetic, mounting and unmounting of chests, vessels, barrels, crates and quantum chests,
 * engine fuel, tank capacities, drill limits and stall timing, saw break events and engine output.
 */
package dev.obrifen.gregnauticscore.feature.create;

import static net.minecraft.core.BlockPos.ZERO;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;
import static org.junit.jupiter.api.Assertions.*;

import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.common.machine.storage.*;
import com.jesz.createdieselgenerators.content.diesel_engine.normal.DieselEngineBlockEntity;
import com.simibubi.create.api.contraption.storage.item.*;
import com.simibubi.create.content.contraptions.*;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.kinetics.drill.*;
import com.xenrao.portableengineliquidfuel.*;
import dev.obrifen.gregnauticscore.mixin.gtceu.QuantumChestAccessor;
import java.util.*;
import net.dries007.tfc.common.blockentities.BarrelBlockEntity;
import net.dries007.tfc.common.component.fluid.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.fluids.*;
import org.junit.jupiter.api.Test;
import standin.Host;

/** R1-R7, F8 in the started host. */
class CreateJobsTest {
    static final Host HOST = Host.start(Dist.CLIENT);
    static final ServerLevel L = HOST.level;
    static final Fluid DIESEL = BuiltInRegistries.FLUID.get(id("createdieselgenerators:diesel"));
    /**
     * The double-brace initialiser assigns the inherited entity field as the contraption is built.
     */
    static final Contraption C = new Contraption() {{ entity = new AbstractContraptionEntity(null, L) { public Vec3 applyRotation(Vec3 v, float t) { return v; } }; }};

    static ResourceLocation id(String id) { return ResourceLocation.parse(id); }
    static BlockState block(String at) { return BuiltInRegistries.BLOCK.get(id(at)).defaultBlockState(); }
    static BlockEntity place(String at, BlockPos pos) { L.setBlock(pos, block(at), 3); return L.getBlockEntity(pos); }
    /**
     * mount may return null, as the sealed vessel below shows.
     */
    static MountedItemStorage mount(BlockPos pos) { return MountedItemStorageType.REGISTRY.get(L.getBlockState(pos).getBlock()).mount(L, L.getBlockState(pos), pos, L.getBlockEntity(pos)); }

    @Test
    void pageLayoutAndBulkCountRules() {
        var layout = new StoragePageLayout(100);
        // With pages of 45, 100 slots give three pages starting at 0, 45 and 90; turning back from
        // the first page lands on the last.
        layout.turn(-1);
        // On that last page, view slot 9 is source slot 99 and slot 10 would be 100, past the end,
        // so it maps to -1; 20 slots round up to 27 view slots.
        assertEquals(List.of(3, 99, -1, -1, 27), List.of(layout.pages, layout.sourceSlot(9), layout.sourceSlot(10), layout.sourceSlot(45), new StoragePageLayout(20).slots()));
        var count = new BulkCount(Integer.MAX_VALUE + 10L, Integer.MAX_VALUE + 20L);
        // The visible count is capped at Integer.MAX_VALUE; the first accept can store only the 10
        // left before the limit of MAX_VALUE + 20.
        assertEquals(List.of(Integer.MAX_VALUE, 10, 64), List.of(count.visible(), count.accept(64, false, true), count.accept(64, true, false)));
        count.replaceVisible(5);
        // The amount of 25 is the 20 above the int range plus the new visible 5; taking -1 gives 0
        // and taking 20 leaves 5.
        assertEquals(List.of(25L, 25, 0, 20, 5L), List.of(count.amount(), count.take(100, true), count.take(-1, false), count.take(20, false), count.amount()));
        // An amount above the limit is rejected.
        assertThrows(IllegalArgumentException.class, () -> new BulkCount(11, 10));
    }

    @Test
    void tfcChestsVesselsAndBarrelsMount() {
        BlockPos at = new BlockPos(0, 70, 0);
        ItemStack large = new ItemStack(Items.SADDLE);
        place("tfc:wood/chest/oak", at);
        var chest = mount(at);
        assertTrue(chest.insertItem(0, large.copy(), false).isEmpty());
        // Unmounting writes the mounted contents back into the TFC chest.
        chest.unmount(L, L.getBlockState(at), at, L.getBlockEntity(at));
        assertSame(Items.SADDLE, ((net.dries007.tfc.common.blockentities.TFCChestBlockEntity) L.getBlockEntity(at)).getItem(0).getItem(), "back in the chest");
        place("tfc:ceramic/large_vessel", at);
        // The large vessel returns the very stack it was given, so nothing was inserted.
        assertSame(large, mount(at).insertItem(0, large, false));
        L.setBlock(at, L.getBlockState(at).setValue(net.dries007.tfc.common.blocks.devices.SealableDeviceBlock.SEALED, true), 3);
        // Once the vessel is sealed, no storage is mounted at all.
        assertNull(mount(at));
        var inventory = ((BarrelBlockEntity) place("tfc:wood/barrel/oak", at)).getInventory();
        inventory.setStackInSlot(2, new ItemStack(Items.ARROW, 3));
        // The barrel's stack in slot 2 is mounted as a single slot; taking 2 of 3 and unmounting
        // leaves 1 in the barrel.
        var barrel = mount(at);
        barrel.extractItem(0, 2, false);
        barrel.unmount(L, L.getBlockState(at), at, L.getBlockEntity(at));
        assertEquals(List.of(1, 1), List.of(barrel.getSlots(), inventory.getStackInSlot(2).getCount()));
    }

    @Test
    void gtCratesPageAndQuantumChestsKeepLongCounts() {
        var player = HOST.player("A");
        BlockPos at = new BlockPos(0, 80, 0);
        place("gtceu:steel_crate", at);
        ((CrateMachine) MetaMachine.getMachine(L, at)).inventory.setStackInSlot(50, new ItemStack(Items.ARROW, 7));
        var info = new StructureBlockInfo(ZERO, L.getBlockState(at), null);
        mount(at).handleInteraction(player, C, info);
        // Clicking view slot 53 turns to page 2, where view slot 5 then shows slot 50's seven
        // arrows.
        player.containerMenu.clicked(53, 0, ClickType.PICKUP, player);
        var slots = player.containerMenu.slots;
        assertEquals(List.of(7, "Page 2 of 2"), List.of(slots.get(5).getItem().getCount(), slots.get(49).getItem().get(DataComponents.CUSTOM_NAME).getString()));
        // slot 30 of the last page lies past the crate's 72 slots: a held item stays on the cursor
        player.containerMenu.setCarried(new ItemStack(Items.STICK));
        player.containerMenu.clicked(30, 0, ClickType.PICKUP, player);
        assertEquals(1, player.containerMenu.getCarried().getCount());

        place("gtceu:uhv_quantum_chest", at);
        var machine = (QuantumChestAccessor) MetaMachine.getMachine(L, at);
        machine.gregnautics$setStored(new ItemStack(Items.ARROW));
        // An amount beyond the int range, which only the long counter can hold.
        machine.gregnautics$setAmount(Integer.MAX_VALUE + 100L);
        var quantum = mount(at);
        // The interaction is made while sneaking.
        player.setShiftKeyDown(true);
        assertTrue(quantum.handleInteraction(player, C, info));
        // The visible slot is capped at MAX_VALUE, one arrow reaches the hand, and the message
        // reports MAX_VALUE + 100 minus that one.
        assertEquals(List.of(Integer.MAX_VALUE, 1, "Stored 2147483746 of 9223372036854775807"),
                List.of(quantum.getStackInSlot(0).getCount(), player.getMainHandItem().getCount(), player.getReceivedMessages().getLast().getString()));
        quantum.unmount(L, L.getBlockState(at), at, L.getBlockEntity(at));
        // Unmounting writes the reduced long count back to the quantum chest.
        assertEquals(Integer.MAX_VALUE + 99L, ((QuantumChestMachine) machine).getStoredAmount());
    }

    @Test
    void portableEnginesTakeFuelContainers() {
        // a diesel bucket: diesel is engine fuel in Portable Engine Liquid Fuel's data
        var can = BuiltInRegistries.ITEM.get(id("createdieselgenerators:diesel_bucket"));
        BlockPos at = new BlockPos(0, 100, 0);
        var engine = (dev.simulated_team.simulated.content.blocks.portable_engine.PortableEngineBlockEntity) place("simulated:andesite_portable_engine", at);
        var info = new dev.simulated_team.simulated.multiloader.inventory.ItemInfoWrapper(can, null);
        assertTrue(engine.inventory.canInsertItem(info));
        var player = HOST.player("B");
        player.setItemInHand(MAIN_HAND, new ItemStack(can));
        // Right-clicking the engine with the bucket is cancelled after 1000 mB of diesel goes into
        // the tank and the held item is left with no fluid.
        var click = NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock(player, MAIN_HAND, at, new BlockHitResult(Vec3.ZERO, Direction.UP, at, false)));
        assertEquals(List.of(true, 1000, false, false), List.of(click.isCanceled(), engine.crb_getLavaTank().getFluidAmount(),
                FluidUtil.getFluidContained(player.getMainHandItem()).isPresent(), engine.inventory.canInsertItem(info)));
    }

    @Test
    void tanksHoldTheCapacityOfTheirBlock() {
        BlockPos at = new BlockPos(0, 110, 0);
        var steel = (com.drmangotea.tfmg.content.decoration.tanks.steel.SteelTankBlockEntity) place("tfmg:aluminum_fluid_tank", at);
        // Tank size is set before capacity is read, since the steel tank's capacity depends on it.
        steel.setTankSize(0, 3);
        var fuel = (com.railwayteam.railways.content.fuel.tank.FuelTankBlockEntity) place("railways:fuel_tank", at.offset(1, 0, 0));
        var create = (com.simibubi.create.content.fluids.tank.FluidTankBlockEntity) place("tfmg:cast_iron_fluid_tank", at.offset(2, 0, 0));
        var platinum = (dev.propulsionteam.propulsionsimulated.content.platinum.PlatinumFluidTankBlockEntity) place("createpropulsion:platinum_fluid_tank", at.offset(3, 0, 0));
        // The last entry checks TankCapacityTiers directly with a null block and 8000.
        assertEquals(List.of(60000, 18000, 12000, 12000, 8000), List.of(steel.getTankInventory().getCapacity(), fuel.getTankSize(0), create.getTankInventory().getCapacity(),
                platinum.getCapabilityHandler().getTankCapacity(0), TankCapacityTiers.getHalfCapacityPerBlock(null, 8000)));
    }

    /**
     * Returns the tick on which the dirt at the target breaks, or 2000 if it never does.
     */
    static int ticksToBreak(Contraption drills) {
        BlockPos target = new BlockPos(0, 160, 0);
        L.setBlock(target, Blocks.DIRT.defaultBlockState(), 3);
        var context = new MovementContext(L, new StructureBlockInfo(target, null, null), drills);
        var drill = new DrillMovementBehaviour();
        int ticks = 0;
        for (; !L.getBlockState(target).isAir() && ticks < 2000; drill.tick(context)) {
            // cancelStall runs once, at tick 150, so the timing after it shows whether the wait
            // restarts.
            if (ticks++ == 150) drill.cancelStall(context);
            // The drill is told about the target again before every tick.
            drill.visitNewPosition(context, target);
        }
        return ticks;
    }

    @Test
    void atMostSixteenDrillsTickingOnceIn100() throws Exception {
        BlockPos row = new BlockPos(0, 150, 0);
        for (int x = 0; x < 17; x++) L.setBlock(row.offset(x, 0, 0), block("create:mechanical_drill"), 3);
        Contraption seventeen = new Contraption() {}, sixteen = new Contraption() {};
        // Seventeen drills in a row fail assembly with a message that gives the count and the
        // limit.
        assertEquals("Too many drills: 17, at most 16", assertThrows(AssemblyException.class, () -> seventeen.searchMovedStructure(L, row, null)).component.getString());
        L.setBlock(row.offset(16, 0, 0), Blocks.AIR.defaultBlockState(), 3);
        // Removing the seventeenth drill lets the same row assemble.
        assertTrue(sixteen.searchMovedStructure(L, row, null));
        // 1150 is 150 ticks before the stall plus 1000 after cancelStall.
        assertEquals(1150, ticksToBreak(sixteen), "a stall restarts the wait");
        sixteen.readNBT(L, seventeen.writeNBT(L.registryAccess(), false), false);
        // After loading the failed contraption's saved data, the dirt is not broken within the
        // 2000-tick cap.
        assertEquals(2000, ticksToBreak(sixteen));
    }

    @Test
    void sawsPostABreakEventAndCutOneBlock() {
        BlockState log = block("tfc:wood/log/oak");
        BlockPos at = new BlockPos(0, 170, 0);
        L.setBlock(at, log, 3);
        L.setBlock(at.above(), log, 3);
        var context = new MovementContext(L, new StructureBlockInfo(at, log, null), C);
        context.position = new Vec3(3, 171, 0);
        List<Double> seen = new ArrayList<>();
        // Records how far the event's player stands from the saw and cancels only the first break
        // event.
        NeoForge.EVENT_BUS.addListener((net.neoforged.neoforge.event.level.BlockEvent.BreakEvent event) -> { seen.add(event.getPlayer().position().distanceToSqr(context.position)); event.setCanceled(seen.size() == 1); });
        var saw = new com.simibubi.create.content.kinetics.saw.SawMovementBehaviour();
        // Visiting on ticks 0 and 10 of 20 gives two break attempts.
        for (int tick = 0; tick < 20; saw.tick(context)) if (tick++ % 10 == 0) saw.visitNewPosition(context, at);
        assertEquals(List.of(0.0, 0.0), seen, "cancelled, then allowed");
        // Only the sawed log is removed; the log above stays.
        assertEquals(List.of(true, log), List.of(L.getBlockState(at).isAir(), L.getBlockState(at.above())), "no tree felling");
    }

    @Test
    void stirlingDieselAndWalkerEngines() {
        var stirling = new dev.propulsionteam.propulsionsimulated.content.heat.engine.StirlingScrollValueBehaviour(null);
        stirling.setValue(-3);
        // A value of -3 gives -48 RPM (16 per step), 48 unsigned, and a board maximum of 4.
        assertEquals(List.of(-48, 48, 4), List.of(stirling.getRPM(), stirling.getUnsignedRPM(), stirling.createBoard(null, null).maxValue()));

        var engine = new DieselEngineBlockEntity(null, ZERO, null);
        engine.setLevel(L);
        engine.tank.fill(new FluidStack(DIESEL, 100), EXECUTE);
        // One tick with 100 diesel in the tank sets the engine running, so capacity times speed is
        // 8192.
        engine.tick();
        assertEquals(8192, engine.calculateAddedStressCapacity() * engine.getGeneratedSpeed(), 0.01);

        var walker = (dev.letitwalk.content.WalkerCoreBlockEntity) place("letitwalk:walker_core", new BlockPos(0, 120, 0));
        assertEquals(40f, walker.calculateStressApplied());
        Fluid rocketFuel = BuiltInRegistries.FLUID.get(id("gtceu:rocket_fuel"));
        // The walker tank takes none of the diesel but all 500 of the rocket fuel.
        assertEquals(List.of(0, 500), List.of(walker.tank.fill(new FluidStack(DIESEL, 500), EXECUTE), walker.tank.fill(new FluidStack(rocketFuel, 500), EXECUTE)));
    }
}
