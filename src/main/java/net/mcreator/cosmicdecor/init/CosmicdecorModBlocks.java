/*
 * Declares the cosmicdecor blocks as deferred registry entries and sets up the three custom sign
 * woods. Each static field passes an id and a constructor reference through the private register
 * helper into one shared DeferredRegister. No block object exists yet at that point: the
 * constructors run only when that register is attached to the mod event bus and the block registry
 * event fires. Once blocks exist, registerSigns adds the three standing and wall sign pairs to the
 * vanilla sign block entity type. On the physical client, a nested handler adds the matching wood
 * types to the sign texture sheets during client setup.
 */
package net.mcreator.cosmicdecor.init;

import java.util.function.Function;

import net.mcreator.cosmicdecor.block.AblazeShiftedBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorBlackBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorBrownBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorCyanBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorGrayBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorGreenBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorLightBlueBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorLightGrayBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorLimeBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorMagentaBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorPinkBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorPurpleBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorRedBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorWhiteBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorYellowBlock;
import net.mcreator.cosmicdecor.block.AgedChiseledDoorblueBlock;
import net.mcreator.cosmicdecor.block.AgedElderButtonBlock;
import net.mcreator.cosmicdecor.block.AgedElderCocoaLeavesBlock;
import net.mcreator.cosmicdecor.block.AgedElderFenceBlock;
import net.mcreator.cosmicdecor.block.AgedElderFenceGateBlock;
import net.mcreator.cosmicdecor.block.AgedElderLogBlock;
import net.mcreator.cosmicdecor.block.AgedElderPlanksBlock;
import net.mcreator.cosmicdecor.block.AgedElderPressureDoorBlock;
import net.mcreator.cosmicdecor.block.AgedElderPressurePlateBlock;
import net.mcreator.cosmicdecor.block.AgedElderSignBlock;
import net.mcreator.cosmicdecor.block.AgedElderSlabBlock;
import net.mcreator.cosmicdecor.block.AgedElderStairsBlock;
import net.mcreator.cosmicdecor.block.AgedElderWallSignBlock;
import net.mcreator.cosmicdecor.block.AshenSteelBlock;
import net.mcreator.cosmicdecor.block.AshenSteelOreBlock;
import net.mcreator.cosmicdecor.block.AshenSteelVentBlock;
import net.mcreator.cosmicdecor.block.AugmentedLampBlock;
import net.mcreator.cosmicdecor.block.BraunbabroolBlock;
import net.mcreator.cosmicdecor.block.BubbleBlock;
import net.mcreator.cosmicdecor.block.ChiseledTuxianBlock;
import net.mcreator.cosmicdecor.block.ChiseledTuxiteBlock;
import net.mcreator.cosmicdecor.block.CrimsonMagentellaBlock;
import net.mcreator.cosmicdecor.block.CyanicalDreamsBlock;
import net.mcreator.cosmicdecor.block.DropLampBlackBlock;
import net.mcreator.cosmicdecor.block.DropLampBlueBlock;
import net.mcreator.cosmicdecor.block.DropLampBrownBlock;
import net.mcreator.cosmicdecor.block.DropLampCyanBlock;
import net.mcreator.cosmicdecor.block.DropLampGrayBlock;
import net.mcreator.cosmicdecor.block.DropLampGreenBlock;
import net.mcreator.cosmicdecor.block.DropLampLightBlueBlock;
import net.mcreator.cosmicdecor.block.DropLampLightGrayBlock;
import net.mcreator.cosmicdecor.block.DropLampLimeBlock;
import net.mcreator.cosmicdecor.block.DropLampMagentaBlock;
import net.mcreator.cosmicdecor.block.DropLampOrangeBlock;
import net.mcreator.cosmicdecor.block.DropLampPinkBlock;
import net.mcreator.cosmicdecor.block.DropLampPurpleBlock;
import net.mcreator.cosmicdecor.block.DropLampRedBlock;
import net.mcreator.cosmicdecor.block.DropLampWhiteBlock;
import net.mcreator.cosmicdecor.block.DropLampYellowBlock;
import net.mcreator.cosmicdecor.block.EndlessSkyBlock;
import net.mcreator.cosmicdecor.block.FrostsplitFloretsBlock;
import net.mcreator.cosmicdecor.block.GravitySparkSandBlock;
import net.mcreator.cosmicdecor.block.GraylaAshveilBlock;
import net.mcreator.cosmicdecor.block.InfinityStarBlackBlock;
import net.mcreator.cosmicdecor.block.InfinityStarBlueBlock;
import net.mcreator.cosmicdecor.block.InfinityStarBrownBlock;
import net.mcreator.cosmicdecor.block.InfinityStarCyanBlock;
import net.mcreator.cosmicdecor.block.InfinityStarGrayBlock;
import net.mcreator.cosmicdecor.block.InfinityStarGreenBlock;
import net.mcreator.cosmicdecor.block.InfinityStarLightBlueBlock;
import net.mcreator.cosmicdecor.block.InfinityStarLightGrayBlock;
import net.mcreator.cosmicdecor.block.InfinityStarLimeBlock;
import net.mcreator.cosmicdecor.block.InfinityStarMagentaBlock;
import net.mcreator.cosmicdecor.block.InfinityStarOrangeBlock;
import net.mcreator.cosmicdecor.block.InfinityStarPinkBlock;
import net.mcreator.cosmicdecor.block.InfinityStarPurpleBlock;
import net.mcreator.cosmicdecor.block.InfinityStarRedBlock;
import net.mcreator.cosmicdecor.block.InfinityStarWhiteBlock;
import net.mcreator.cosmicdecor.block.InfinityStarYellowBlock;
import net.mcreator.cosmicdecor.block.LimallyBrambleBlock;
import net.mcreator.cosmicdecor.block.Magristone1Block;
import net.mcreator.cosmicdecor.block.Magristone2Block;
import net.mcreator.cosmicdecor.block.MagristoneBlock;
import net.mcreator.cosmicdecor.block.MonsterPowerBlock;
import net.mcreator.cosmicdecor.block.MonsterPowerGhostBlock;
import net.mcreator.cosmicdecor.block.MylabyMagmaBlock;
import net.mcreator.cosmicdecor.block.NapellaCraftingTableBlock;
import net.mcreator.cosmicdecor.block.NapellaDoorBlock;
import net.mcreator.cosmicdecor.block.NapellaFenceBlock;
import net.mcreator.cosmicdecor.block.NapellaGateBlock;
import net.mcreator.cosmicdecor.block.NapellaLeavesBlock;
import net.mcreator.cosmicdecor.block.NapellaPlanksBlock;
import net.mcreator.cosmicdecor.block.NapellaPressurePlateBlock;
import net.mcreator.cosmicdecor.block.NapellaRootsBlock;
import net.mcreator.cosmicdecor.block.NapellaSlabBlock;
import net.mcreator.cosmicdecor.block.NapellaStairsBlock;
import net.mcreator.cosmicdecor.block.NapellaStoneBlock;
import net.mcreator.cosmicdecor.block.NapellaWoodButtonBlock;
import net.mcreator.cosmicdecor.block.NapellaWoodSignBlock;
import net.mcreator.cosmicdecor.block.NapellaWoodWallSignBlock;
import net.mcreator.cosmicdecor.block.NapellafluidBlock;
import net.mcreator.cosmicdecor.block.NapellalogBlock;
import net.mcreator.cosmicdecor.block.NapellalogStraightBlock;
import net.mcreator.cosmicdecor.block.NapellalogStraightStrippedBlock;
import net.mcreator.cosmicdecor.block.NapellalogZestBlock;
import net.mcreator.cosmicdecor.block.ObsidianLightBlock;
import net.mcreator.cosmicdecor.block.OrangatangBreezeBlock;
import net.mcreator.cosmicdecor.block.PearlysandBlock;
import net.mcreator.cosmicdecor.block.PearlysandstoneBlock;
import net.mcreator.cosmicdecor.block.PearlysandstoneSlabBlock;
import net.mcreator.cosmicdecor.block.PearlysandstoneStairsBlock;
import net.mcreator.cosmicdecor.block.PearlysandstonechiseledBlock;
import net.mcreator.cosmicdecor.block.PearlysandstonecutBlock;
import net.mcreator.cosmicdecor.block.PearlysandstonepolishedBlock;
import net.mcreator.cosmicdecor.block.PetrifiedGlistenOreBlock;
import net.mcreator.cosmicdecor.block.PinkinlillyCottonBlock;
import net.mcreator.cosmicdecor.block.PolishedAshenSteelBlock;
import net.mcreator.cosmicdecor.block.PolishedRedSandstoneBlock;
import net.mcreator.cosmicdecor.block.PolishedSandstoneBlock;
import net.mcreator.cosmicdecor.block.PurpotPoppiesBlock;
import net.mcreator.cosmicdecor.block.PylonBlock;
import net.mcreator.cosmicdecor.block.RawAshenSteelBlockBlock;
import net.mcreator.cosmicdecor.block.RoughAshenSteelBlock;
import net.mcreator.cosmicdecor.block.SilversplitbladesBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomBushBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomColdPlasmaBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomDirtBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomGrassBlockBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomPlasmaBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomSaplingBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScaleButtonBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScaleFenceBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScaleFenceGateBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScaleFlowerBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScaleLogBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScaleLogLeavesBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScaleLogStrippedBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScalePlanksBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScalePressurePlateBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScaleSignBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScaleSlabBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScaleStairsBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomScaleWallSignBlock;
import net.mcreator.cosmicdecor.block.SkyBlossomVineBlock;
import net.mcreator.cosmicdecor.block.SlipStoneBlock;
import net.mcreator.cosmicdecor.block.SlipStoneSandBlock;
import net.mcreator.cosmicdecor.block.SmoothPearlySandstoneSlabBlock;
import net.mcreator.cosmicdecor.block.SmoothPearlySandstoneStairsBlock;
import net.mcreator.cosmicdecor.block.SmoothPearlysandstoneBlock;
import net.mcreator.cosmicdecor.block.SmoothTuxianBlock;
import net.mcreator.cosmicdecor.block.SmoothTuxianSlabBlock;
import net.mcreator.cosmicdecor.block.SmoothTuxianStairsBlock;
import net.mcreator.cosmicdecor.block.SmoothTuxiteBlock;
import net.mcreator.cosmicdecor.block.SmoothTuxiteSlabBlock;
import net.mcreator.cosmicdecor.block.SmoothTuxiteStairsBlock;
import net.mcreator.cosmicdecor.block.SparkSandBlock;
import net.mcreator.cosmicdecor.block.StepsAcaciaBlock;
import net.mcreator.cosmicdecor.block.StepsBambooBlock;
import net.mcreator.cosmicdecor.block.StepsBirchBlock;
import net.mcreator.cosmicdecor.block.StepsBlackBlock;
import net.mcreator.cosmicdecor.block.StepsBlueBlock;
import net.mcreator.cosmicdecor.block.StepsBrownBlock;
import net.mcreator.cosmicdecor.block.StepsCherryBlock;
import net.mcreator.cosmicdecor.block.StepsCrimsonBlock;
import net.mcreator.cosmicdecor.block.StepsCyanBlock;
import net.mcreator.cosmicdecor.block.StepsDarkOakBlock;
import net.mcreator.cosmicdecor.block.StepsGrayBlock;
import net.mcreator.cosmicdecor.block.StepsGreenBlock;
import net.mcreator.cosmicdecor.block.StepsJungleBlock;
import net.mcreator.cosmicdecor.block.StepsMangroveBlock;
import net.mcreator.cosmicdecor.block.StepsOakBlock;
import net.mcreator.cosmicdecor.block.StepsSpruceBlock;
import net.mcreator.cosmicdecor.block.StepsWarpedBlock;
import net.mcreator.cosmicdecor.block.StepslightblueBlock;
import net.mcreator.cosmicdecor.block.StepslightgrayBlock;
import net.mcreator.cosmicdecor.block.StepslimeBlock;
import net.mcreator.cosmicdecor.block.StepsmagentaBlock;
import net.mcreator.cosmicdecor.block.StepsorangeBlock;
import net.mcreator.cosmicdecor.block.StepspinkBlock;
import net.mcreator.cosmicdecor.block.StepspurpleBlock;
import net.mcreator.cosmicdecor.block.StepsredBlock;
import net.mcreator.cosmicdecor.block.StepswhiteBlock;
import net.mcreator.cosmicdecor.block.StepsyellowBlock;
import net.mcreator.cosmicdecor.block.SunpetalLulipsBlock;
import net.mcreator.cosmicdecor.block.TuxianBlock;
import net.mcreator.cosmicdecor.block.TuxianCutBlock;
import net.mcreator.cosmicdecor.block.TuxianCutSlabBlock;
import net.mcreator.cosmicdecor.block.TuxianCutStairsBlock;
import net.mcreator.cosmicdecor.block.TuxianMeteoriteBlock;
import net.mcreator.cosmicdecor.block.TuxianPolishedStoneBlock;
import net.mcreator.cosmicdecor.block.TuxianRiverRockBlock;
import net.mcreator.cosmicdecor.block.TuxianStoneBlock;
import net.mcreator.cosmicdecor.block.TuxianStoneSlabBlock;
import net.mcreator.cosmicdecor.block.TuxianStoneStairsBlock;
import net.mcreator.cosmicdecor.block.TuxiteBlock;
import net.mcreator.cosmicdecor.block.TuxiteCutBlock;
import net.mcreator.cosmicdecor.block.TuxiteCutSlabBlock;
import net.mcreator.cosmicdecor.block.TuxiteCutStairsBlock;
import net.mcreator.cosmicdecor.block.TuxiteMeteoriteBlock;
import net.mcreator.cosmicdecor.block.TuxitePolishedStoneBlock;
import net.mcreator.cosmicdecor.block.TuxiteRiverRockBlock;
import net.mcreator.cosmicdecor.block.TuxiteStoneBlock;
import net.mcreator.cosmicdecor.block.TuxiteStoneSlabBlock;
import net.mcreator.cosmicdecor.block.TuxiteStoneStairsBlock;
import net.mcreator.cosmicdecor.block.WarpedAziellaBlock;
import net.mcreator.cosmicdecor.block.WilloetteBlossomsBlock;
import net.mcreator.cosmicdecor.block.YellancholyAsprithBlock;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class CosmicdecorModBlocks {
	/**
	 * Must stay the first static field. Static initializers run top to bottom, and every field
	 * below calls register, which reads REGISTRY. If a block field were placed above this line,
	 * REGISTRY would still be null at that point and class initialization would fail with a
	 * NullPointerException. The "cosmicdecor" string is the namespace for every id, so
	 * "steps_black" becomes cosmicdecor:steps_black. None of these entries become real blocks
	 * unless this register is attached to the mod event bus.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("cosmicdecor");
	/**
	 * First of sixteen colour variants of the steps block, running to stepsyellow. Each line
	 * stores only a factory: StepsBlackBlock::new is a Function taking BlockBehaviour.Properties,
	 * and it is called later during registration. The field is declared as DeferredBlock<Block>,
	 * so callers see only Block through get(), not the concrete subclass. Calling get() before the
	 * registry event has bound the holder fails.
	 */
	public static final DeferredBlock<Block> STEPS_BLACK = register("steps_black", StepsBlackBlock::new);
	public static final DeferredBlock<Block> STEPS_BLUE = register("steps_blue", StepsBlueBlock::new);
	public static final DeferredBlock<Block> STEPS_BROWN = register("steps_brown", StepsBrownBlock::new);
	public static final DeferredBlock<Block> STEPS_CYAN = register("steps_cyan", StepsCyanBlock::new);
	public static final DeferredBlock<Block> STEPS_GRAY = register("steps_gray", StepsGrayBlock::new);
	public static final DeferredBlock<Block> STEPS_GREEN = register("steps_green", StepsGreenBlock::new);
	/**
	 * From here through stepsyellow the ids drop the underscore, for example "stepslightblue" and
	 * not "steps_light_blue". The string is the id stored in saved worlds and looked up by data
	 * files, independent of the Java field name. Editing the string therefore changes which saved
	 * blocks and data entries match, while renaming the field affects only Java code.
	 */
	public static final DeferredBlock<Block> STEPSLIGHTBLUE = register("stepslightblue", StepslightblueBlock::new);
	public static final DeferredBlock<Block> STEPSLIGHTGRAY = register("stepslightgray", StepslightgrayBlock::new);
	public static final DeferredBlock<Block> STEPSLIME = register("stepslime", StepslimeBlock::new);
	public static final DeferredBlock<Block> STEPSMAGENTA = register("stepsmagenta", StepsmagentaBlock::new);
	public static final DeferredBlock<Block> STEPSORANGE = register("stepsorange", StepsorangeBlock::new);
	public static final DeferredBlock<Block> STEPSPINK = register("stepspink", StepspinkBlock::new);
	public static final DeferredBlock<Block> STEPSPURPLE = register("stepspurple", StepspurpleBlock::new);
	public static final DeferredBlock<Block> STEPSRED = register("stepsred", StepsredBlock::new);
	public static final DeferredBlock<Block> STEPSWHITE = register("stepswhite", StepswhiteBlock::new);
	public static final DeferredBlock<Block> STEPSYELLOW = register("stepsyellow", StepsyellowBlock::new);
	/**
	 * Base aged chiseled door; coloured variants follow here and again from
	 * aged_chiseled_door_black onward. Ids must be lowercase letters, digits, underscores, dots,
	 * slashes or hyphens, because they become resource location paths. An uppercase or space
	 * character in any of these strings would make registration fail.
	 */
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR = register("aged_chiseled_door", AgedChiseledDoorBlock::new);
	/**
	 * Start of the aged elder wood set: log, planks, slab, cocoa leaves and stairs here. Button,
	 * fence, gate, signs and plates are registered further down. Splitting a set across the file
	 * has no effect on behaviour, since each entry is registered by its own id.
	 */
	public static final DeferredBlock<Block> AGED_ELDER_LOG = register("aged_elder_log", AgedElderLogBlock::new);
	public static final DeferredBlock<Block> AGED_ELDER_PLANKS = register("aged_elder_planks", AgedElderPlanksBlock::new);
	public static final DeferredBlock<Block> AGED_ELDER_SLAB = register("aged_elder_slab", AgedElderSlabBlock::new);
	public static final DeferredBlock<Block> AGED_ELDER_COCOA_LEAVES = register("aged_elder_cocoa_leaves", AgedElderCocoaLeavesBlock::new);
	public static final DeferredBlock<Block> AGED_ELDER_STAIRS = register("aged_elder_stairs", AgedElderStairsBlock::new);
	/**
	 * This id is "aged_chiseled_doorblue" with no separator before the colour, unlike
	 * "aged_chiseled_door_brown" on the next line. Any model, loot table or recipe file must use
	 * exactly this spelling for the match to succeed.
	 */
	public static final DeferredBlock<Block> AGED_CHISELED_DOORBLUE = register("aged_chiseled_doorblue", AgedChiseledDoorblueBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_BROWN = register("aged_chiseled_door_brown", AgedChiseledDoorBrownBlock::new);
	/**
	 * First napella entries; the rest of the napella family (stone, roots, straight logs, planks,
	 * stairs, slab, gate, fence, plate, button, signs, door, crafting table) is registered from
	 * napellafluid onward.
	 */
	public static final DeferredBlock<Block> NAPELLALOG = register("napellalog", NapellalogBlock::new);
	public static final DeferredBlock<Block> NAPELLA_LEAVES = register("napella_leaves", NapellaLeavesBlock::new);
	/**
	 * A standalone block with no variants in this file; all of its behaviour comes from
	 * PylonBlock's constructor and overrides.
	 */
	public static final DeferredBlock<Block> PYLON = register("pylon", PylonBlock::new);
	/**
	 * Remaining door colours, black through yellow, continuing the set begun with the base door
	 * and the blue and brown doors above. Each colour is a separate class and a separate id, so
	 * adding a colour needs both a new class and a new line here.
	 */
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_BLACK = register("aged_chiseled_door_black", AgedChiseledDoorBlackBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_CYAN = register("aged_chiseled_door_cyan", AgedChiseledDoorCyanBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_GRAY = register("aged_chiseled_door_gray", AgedChiseledDoorGrayBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_GREEN = register("aged_chiseled_door_green", AgedChiseledDoorGreenBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_LIGHT_BLUE = register("aged_chiseled_door_light_blue", AgedChiseledDoorLightBlueBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_LIGHT_GRAY = register("aged_chiseled_door_light_gray", AgedChiseledDoorLightGrayBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_LIME = register("aged_chiseled_door_lime", AgedChiseledDoorLimeBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_MAGENTA = register("aged_chiseled_door_magenta", AgedChiseledDoorMagentaBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_PINK = register("aged_chiseled_door_pink", AgedChiseledDoorPinkBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_PURPLE = register("aged_chiseled_door_purple", AgedChiseledDoorPurpleBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_RED = register("aged_chiseled_door_red", AgedChiseledDoorRedBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_WHITE = register("aged_chiseled_door_white", AgedChiseledDoorWhiteBlock::new);
	public static final DeferredBlock<Block> AGED_CHISELED_DOOR_YELLOW = register("aged_chiseled_door_yellow", AgedChiseledDoorYellowBlock::new);
	/**
	 * Another napella log block; it is unrelated to the straight log pair registered later except
	 * by name.
	 */
	public static final DeferredBlock<Block> NAPELLALOG_ZEST = register("napellalog_zest", NapellalogZestBlock::new);
	/**
	 * Pearly sand and its sandstone variants, stairs and slabs. The plain, polished, smooth, cut
	 * and chiseled forms are each their own block id, not block states of one block.
	 */
	public static final DeferredBlock<Block> PEARLYSAND = register("pearlysand", PearlysandBlock::new);
	public static final DeferredBlock<Block> PEARLYSANDSTONE = register("pearlysandstone", PearlysandstoneBlock::new);
	public static final DeferredBlock<Block> PEARLYSANDSTONEPOLISHED = register("pearlysandstonepolished", PearlysandstonepolishedBlock::new);
	/**
	 * The smooth block id is "smooth_pearlysandstone" while its stairs and slab below use
	 * "smooth_pearly_sandstone", with an extra underscore. Data files must follow each spelling
	 * exactly.
	 */
	public static final DeferredBlock<Block> SMOOTH_PEARLYSANDSTONE = register("smooth_pearlysandstone", SmoothPearlysandstoneBlock::new);
	public static final DeferredBlock<Block> PEARLYSANDSTONECUT = register("pearlysandstonecut", PearlysandstonecutBlock::new);
	public static final DeferredBlock<Block> PEARLYSANDSTONECHISELED = register("pearlysandstonechiseled", PearlysandstonechiseledBlock::new);
	/**
	 * Both polished sandstone ids live in the cosmicdecor namespace. They become
	 * cosmicdecor:polished_sandstone and cosmicdecor:polished_red_sandstone, so they cannot
	 * collide with any minecraft: id of the same path.
	 */
	public static final DeferredBlock<Block> POLISHED_SANDSTONE = register("polished_sandstone", PolishedSandstoneBlock::new);
	public static final DeferredBlock<Block> POLISHED_RED_SANDSTONE = register("polished_red_sandstone", PolishedRedSandstoneBlock::new);
	public static final DeferredBlock<Block> PEARLYSANDSTONE_STAIRS = register("pearlysandstone_stairs", PearlysandstoneStairsBlock::new);
	public static final DeferredBlock<Block> PEARLYSANDSTONE_SLAB = register("pearlysandstone_slab", PearlysandstoneSlabBlock::new);
	public static final DeferredBlock<Block> SMOOTH_PEARLY_SANDSTONE_STAIRS = register("smooth_pearly_sandstone_stairs", SmoothPearlySandstoneStairsBlock::new);
	public static final DeferredBlock<Block> SMOOTH_PEARLY_SANDSTONE_SLAB = register("smooth_pearly_sandstone_slab", SmoothPearlySandstoneSlabBlock::new);
	/**
	 * Registered through the same helper as the solid blocks above; this file gives it no special
	 * handling, so anything distinct about it lives in NapellafluidBlock.
	 */
	public static final DeferredBlock<Block> NAPELLAFLUID = register("napellafluid", NapellafluidBlock::new);
	public static final DeferredBlock<Block> NAPELLA_STONE = register("napella_stone", NapellaStoneBlock::new);
	public static final DeferredBlock<Block> NAPELLA_ROOTS = register("napella_roots", NapellaRootsBlock::new);
	/**
	 * Straight napella log and its stripped form are two independent ids. Any link between them,
	 * such as turning one into the other, has to come from the block classes, since the registry
	 * only records each id.
	 */
	public static final DeferredBlock<Block> NAPELLALOG_STRAIGHT = register("napellalog_straight", NapellalogStraightBlock::new);
	public static final DeferredBlock<Block> NAPELLALOG_STRAIGHT_STRIPPED = register("napellalog_straight_stripped", NapellalogStraightStrippedBlock::new);
	public static final DeferredBlock<Block> NAPELLA_PLANKS = register("napella_planks", NapellaPlanksBlock::new);
	public static final DeferredBlock<Block> NAPELLA_STAIRS = register("napella_stairs", NapellaStairsBlock::new);
	public static final DeferredBlock<Block> NAPELLA_SLAB = register("napella_slab", NapellaSlabBlock::new);
	public static final DeferredBlock<Block> NAPELLA_GATE = register("napella_gate", NapellaGateBlock::new);
	public static final DeferredBlock<Block> NAPELLA_FENCE = register("napella_fence", NapellaFenceBlock::new);
	public static final DeferredBlock<Block> NAPELLA_PRESSURE_PLATE = register("napella_pressure_plate", NapellaPressurePlateBlock::new);
	public static final DeferredBlock<Block> NAPELLA_WOOD_BUTTON = register("napella_wood_button", NapellaWoodButtonBlock::new);
	/**
	 * Standing sign half of the napella sign pair. registerSigns reads both this holder and the
	 * wall sign on the next line. Removing either line would break that method at compile time,
	 * and removing it from registerSigns would leave the block without a valid sign block entity.
	 */
	public static final DeferredBlock<Block> NAPELLA_WOOD_SIGN = register("napella_wood_sign", NapellaWoodSignBlock::new);
	public static final DeferredBlock<Block> NAPELLA_WOOD_WALL_SIGN = register("napella_wood_wall_sign", NapellaWoodWallSignBlock::new);
	public static final DeferredBlock<Block> NAPELLA_DOOR = register("napella_door", NapellaDoorBlock::new);
	/**
	 * A separate block id in the cosmicdecor namespace; any crafting behaviour comes from
	 * NapellaCraftingTableBlock, not from this registry.
	 */
	public static final DeferredBlock<Block> NAPELLA_CRAFTING_TABLE = register("napella_crafting_table", NapellaCraftingTableBlock::new);
	/**
	 * Three magristone ids. The numbered ones use an underscore before the digit, giving
	 * cosmicdecor:magristone_1 and cosmicdecor:magristone_2.
	 */
	public static final DeferredBlock<Block> MAGRISTONE = register("magristone", MagristoneBlock::new);
	public static final DeferredBlock<Block> MAGRISTONE_1 = register("magristone_1", Magristone1Block::new);
	public static final DeferredBlock<Block> MAGRISTONE_2 = register("magristone_2", Magristone2Block::new);
	/**
	 * Ashen steel family: base, rough, polished, raw storage block, ore and vent. The raw block's
	 * class is RawAshenSteelBlockBlock because the id itself ends in "block" and the class name
	 * adds another Block suffix.
	 */
	public static final DeferredBlock<Block> ASHEN_STEEL = register("ashen_steel", AshenSteelBlock::new);
	public static final DeferredBlock<Block> ROUGH_ASHEN_STEEL = register("rough_ashen_steel", RoughAshenSteelBlock::new);
	public static final DeferredBlock<Block> POLISHED_ASHEN_STEEL = register("polished_ashen_steel", PolishedAshenSteelBlock::new);
	public static final DeferredBlock<Block> RAW_ASHEN_STEEL_BLOCK = register("raw_ashen_steel_block", RawAshenSteelBlockBlock::new);
	public static final DeferredBlock<Block> ASHEN_STEEL_ORE = register("ashen_steel_ore", AshenSteelOreBlock::new);
	public static final DeferredBlock<Block> ASHEN_STEEL_VENT = register("ashen_steel_vent", AshenSteelVentBlock::new);
	/**
	 * First four wooden steps variants; the remaining seven wood types, acacia through crimson,
	 * are registered further down. Together with the sixteen colours above this gives eleven
	 * wood-named steps ids, all sharing the "steps_" prefix with an underscore.
	 */
	public static final DeferredBlock<Block> STEPS_OAK = register("steps_oak", StepsOakBlock::new);
	public static final DeferredBlock<Block> STEPS_SPRUCE = register("steps_spruce", StepsSpruceBlock::new);
	public static final DeferredBlock<Block> STEPS_BIRCH = register("steps_birch", StepsBirchBlock::new);
	public static final DeferredBlock<Block> STEPS_JUNGLE = register("steps_jungle", StepsJungleBlock::new);
	/**
	 * Rest of the aged elder wood set. The sign and wall sign ids are paired in registerSigns, and
	 * the pressure door id sits beside the pressure plate.
	 */
	public static final DeferredBlock<Block> AGED_ELDER_BUTTON = register("aged_elder_button", AgedElderButtonBlock::new);
	public static final DeferredBlock<Block> AGED_ELDER_FENCE = register("aged_elder_fence", AgedElderFenceBlock::new);
	public static final DeferredBlock<Block> AGED_ELDER_FENCE_GATE = register("aged_elder_fence_gate", AgedElderFenceGateBlock::new);
	/**
	 * Standing aged elder sign, paired with the wall sign on the next line in registerSigns; both
	 * must be registered before that event runs, or their get() calls fail.
	 */
	public static final DeferredBlock<Block> AGED_ELDER_SIGN = register("aged_elder_sign", AgedElderSignBlock::new);
	public static final DeferredBlock<Block> AGED_ELDER_WALL_SIGN = register("aged_elder_wall_sign", AgedElderWallSignBlock::new);
	public static final DeferredBlock<Block> AGED_ELDER_PRESSURE_PLATE = register("aged_elder_pressure_plate", AgedElderPressurePlateBlock::new);
	public static final DeferredBlock<Block> AGED_ELDER_PRESSURE_DOOR = register("aged_elder_pressure_door", AgedElderPressureDoorBlock::new);
	/**
	 * Sixteen colour variants of the infinity star, black through yellow, each its own class and
	 * id. The order within the group follows the field order, which also fixes when each factory
	 * is handed to REGISTRY during class initialization.
	 */
	public static final DeferredBlock<Block> INFINITY_STAR_BLACK = register("infinity_star_black", InfinityStarBlackBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_BLUE = register("infinity_star_blue", InfinityStarBlueBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_BROWN = register("infinity_star_brown", InfinityStarBrownBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_CYAN = register("infinity_star_cyan", InfinityStarCyanBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_GRAY = register("infinity_star_gray", InfinityStarGrayBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_GREEN = register("infinity_star_green", InfinityStarGreenBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_LIGHT_BLUE = register("infinity_star_light_blue", InfinityStarLightBlueBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_LIGHT_GRAY = register("infinity_star_light_gray", InfinityStarLightGrayBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_LIME = register("infinity_star_lime", InfinityStarLimeBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_MAGENTA = register("infinity_star_magenta", InfinityStarMagentaBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_ORANGE = register("infinity_star_orange", InfinityStarOrangeBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_PINK = register("infinity_star_pink", InfinityStarPinkBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_PURPLE = register("infinity_star_purple", InfinityStarPurpleBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_RED = register("infinity_star_red", InfinityStarRedBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_WHITE = register("infinity_star_white", InfinityStarWhiteBlock::new);
	public static final DeferredBlock<Block> INFINITY_STAR_YELLOW = register("infinity_star_yellow", InfinityStarYellowBlock::new);
	/**
	 * Second group of wooden steps. These continue the oak, spruce, birch and jungle entries
	 * above, with the same "steps_<wood>" id pattern.
	 */
	public static final DeferredBlock<Block> STEPS_ACACIA = register("steps_acacia", StepsAcaciaBlock::new);
	public static final DeferredBlock<Block> STEPS_DARK_OAK = register("steps_dark_oak", StepsDarkOakBlock::new);
	public static final DeferredBlock<Block> STEPS_CHERRY = register("steps_cherry", StepsCherryBlock::new);
	public static final DeferredBlock<Block> STEPS_MANGROVE = register("steps_mangrove", StepsMangroveBlock::new);
	public static final DeferredBlock<Block> STEPS_BAMBOO = register("steps_bamboo", StepsBambooBlock::new);
	public static final DeferredBlock<Block> STEPS_WARPED = register("steps_warped", StepsWarpedBlock::new);
	public static final DeferredBlock<Block> STEPS_CRIMSON = register("steps_crimson", StepsCrimsonBlock::new);
	/**
	 * Sky blossom ground and plant blocks, followed by the scale log, stripped log, leaves,
	 * stairs, slab, planks and plasma. Its fence, gate, button, signs and pressure plate are
	 * registered near the end of the list.
	 */
	public static final DeferredBlock<Block> SKY_BLOSSOM_DIRT = register("sky_blossom_dirt", SkyBlossomDirtBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_GRASS_BLOCK = register("sky_blossom_grass_block", SkyBlossomGrassBlockBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_BUSH = register("sky_blossom_bush", SkyBlossomBushBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_VINE = register("sky_blossom_vine", SkyBlossomVineBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_LOG = register("sky_blossom_scale_log", SkyBlossomScaleLogBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_LOG_STRIPPED = register("sky_blossom_scale_log_stripped", SkyBlossomScaleLogStrippedBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_LOG_LEAVES = register("sky_blossom_scale_log_leaves", SkyBlossomScaleLogLeavesBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_STAIRS = register("sky_blossom_scale_stairs", SkyBlossomScaleStairsBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_SLAB = register("sky_blossom_scale_slab", SkyBlossomScaleSlabBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_PLANKS = register("sky_blossom_scale_planks", SkyBlossomScalePlanksBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_PLASMA = register("sky_blossom_plasma", SkyBlossomPlasmaBlock::new);
	/**
	 * Tuxite family. The ids "tuxite_metal" and "tuxite_polished_metal" are built with
	 * TuxiteStoneBlock and TuxitePolishedStoneBlock, so the stored id says metal while the class
	 * says stone. The matching stairs and slab further down use "tuxite_stone_" ids.
	 */
	public static final DeferredBlock<Block> TUXITE = register("tuxite", TuxiteBlock::new);
	/**
	 * The id string, not the class name, decides what saved worlds and data files refer to.
	 * Swapping the constructor reference for another class keeps the id but changes the block's
	 * behaviour, while editing the string changes the id.
	 */
	public static final DeferredBlock<Block> TUXITE_METAL = register("tuxite_metal", TuxiteStoneBlock::new);
	public static final DeferredBlock<Block> TUXITE_POLISHED_METAL = register("tuxite_polished_metal", TuxitePolishedStoneBlock::new);
	public static final DeferredBlock<Block> SMOOTH_TUXITE = register("smooth_tuxite", SmoothTuxiteBlock::new);
	public static final DeferredBlock<Block> TUXITE_CUT = register("tuxite_cut", TuxiteCutBlock::new);
	public static final DeferredBlock<Block> CHISELED_TUXITE = register("chiseled_tuxite", ChiseledTuxiteBlock::new);
	/**
	 * Tuxian family, built entry for entry like the tuxite lines above, including the same metal
	 * id with a stone class.
	 */
	public static final DeferredBlock<Block> TUXIAN = register("tuxian", TuxianBlock::new);
	public static final DeferredBlock<Block> TUXIAN_METAL = register("tuxian_metal", TuxianStoneBlock::new);
	public static final DeferredBlock<Block> TUXIAN_POLISHED_METAL = register("tuxian_polished_metal", TuxianPolishedStoneBlock::new);
	public static final DeferredBlock<Block> SMOOTH_TUXIAN = register("smooth_tuxian", SmoothTuxianBlock::new);
	public static final DeferredBlock<Block> TUXIAN_CUT = register("tuxian_cut", TuxianCutBlock::new);
	public static final DeferredBlock<Block> CHISELED_TUXIAN = register("chiseled_tuxian", ChiseledTuxianBlock::new);
	/**
	 * Meteorite variants of both stones, registered as two independent blocks.
	 */
	public static final DeferredBlock<Block> TUXITE_METEORITE = register("tuxite_meteorite", TuxiteMeteoriteBlock::new);
	public static final DeferredBlock<Block> TUXIAN_METEORITE = register("tuxian_meteorite", TuxianMeteoriteBlock::new);
	/**
	 * Standalone block with no variants in this file.
	 */
	public static final DeferredBlock<Block> BUBBLE = register("bubble", BubbleBlock::new);
	/**
	 * River rock variants of tuxite and tuxian, again one id per stone.
	 */
	public static final DeferredBlock<Block> TUXITE_RIVER_ROCK = register("tuxite_river_rock", TuxiteRiverRockBlock::new);
	public static final DeferredBlock<Block> TUXIAN_RIVER_ROCK = register("tuxian_river_rock", TuxianRiverRockBlock::new);
	/**
	 * Two separate ids, "monster_power" and "monster_power_ghost", each with its own class. This
	 * registry creates no link between them.
	 */
	public static final DeferredBlock<Block> MONSTER_POWER = register("monster_power", MonsterPowerBlock::new);
	public static final DeferredBlock<Block> MONSTER_POWER_GHOST = register("monster_power_ghost", MonsterPowerGhostBlock::new);
	/**
	 * Two more sky blossom entries, the cold plasma and the sapling, placed apart from the main
	 * sky blossom group. That placement has no effect beyond field initialization order.
	 */
	public static final DeferredBlock<Block> SKY_BLOSSOM_COLD_PLASMA = register("sky_blossom_cold_plasma", SkyBlossomColdPlasmaBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_SAPLING = register("sky_blossom_sapling", SkyBlossomSaplingBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_FLOWER = register("sky_blossom_scale_flower", SkyBlossomScaleFlowerBlock::new);
	/**
	 * Two standalone light-named blocks before the coloured drop lamps.
	 */
	public static final DeferredBlock<Block> OBSIDIAN_LIGHT = register("obsidian_light", ObsidianLightBlock::new);
	public static final DeferredBlock<Block> AUGMENTED_LAMP = register("augmented_lamp", AugmentedLampBlock::new);
	/**
	 * Sixteen colour variants of the drop lamp, black through yellow, using underscore-separated
	 * ids such as "drop_lamp_light_blue".
	 */
	public static final DeferredBlock<Block> DROP_LAMP_BLACK = register("drop_lamp_black", DropLampBlackBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_BLUE = register("drop_lamp_blue", DropLampBlueBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_BROWN = register("drop_lamp_brown", DropLampBrownBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_CYAN = register("drop_lamp_cyan", DropLampCyanBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_GRAY = register("drop_lamp_gray", DropLampGrayBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_GREEN = register("drop_lamp_green", DropLampGreenBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_LIGHT_BLUE = register("drop_lamp_light_blue", DropLampLightBlueBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_LIGHT_GRAY = register("drop_lamp_light_gray", DropLampLightGrayBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_LIME = register("drop_lamp_lime", DropLampLimeBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_MAGENTA = register("drop_lamp_magenta", DropLampMagentaBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_ORANGE = register("drop_lamp_orange", DropLampOrangeBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_PINK = register("drop_lamp_pink", DropLampPinkBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_PURPLE = register("drop_lamp_purple", DropLampPurpleBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_RED = register("drop_lamp_red", DropLampRedBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_WHITE = register("drop_lamp_white", DropLampWhiteBlock::new);
	public static final DeferredBlock<Block> DROP_LAMP_YELLOW = register("drop_lamp_yellow", DropLampYellowBlock::new);
	/**
	 * A run of individually named blocks, each with one class and one id, up to
	 * yellancholy_asprith.
	 */
	public static final DeferredBlock<Block> SILVERSPLITBLADES = register("silversplitblades", SilversplitbladesBlock::new);
	public static final DeferredBlock<Block> ABLAZE_SHIFTED = register("ablaze_shifted", AblazeShiftedBlock::new);
	/**
	 * The id is "braunba_brool" with an underscore, while the class is BraunbabroolBlock without
	 * one. Resource files must follow the id.
	 */
	public static final DeferredBlock<Block> BRAUNBA_BROOL = register("braunba_brool", BraunbabroolBlock::new);
	public static final DeferredBlock<Block> CYANICAL_DREAMS = register("cyanical_dreams", CyanicalDreamsBlock::new);
	public static final DeferredBlock<Block> GRAYLA_ASHVEIL = register("grayla_ashveil", GraylaAshveilBlock::new);
	public static final DeferredBlock<Block> SUNPETAL_LULIPS = register("sunpetal_lulips", SunpetalLulipsBlock::new);
	public static final DeferredBlock<Block> WARPED_AZIELLA = register("warped_aziella", WarpedAziellaBlock::new);
	public static final DeferredBlock<Block> FROSTSPLIT_FLORETS = register("frostsplit_florets", FrostsplitFloretsBlock::new);
	public static final DeferredBlock<Block> LIMALLY_BRAMBLE = register("limally_bramble", LimallyBrambleBlock::new);
	public static final DeferredBlock<Block> CRIMSON_MAGENTELLA = register("crimson_magentella", CrimsonMagentellaBlock::new);
	public static final DeferredBlock<Block> ORANGATANG_BREEZE = register("orangatang_breeze", OrangatangBreezeBlock::new);
	public static final DeferredBlock<Block> PINKINLILLY_COTTON = register("pinkinlilly_cotton", PinkinlillyCottonBlock::new);
	public static final DeferredBlock<Block> PURPOT_POPPIES = register("purpot_poppies", PurpotPoppiesBlock::new);
	public static final DeferredBlock<Block> MYLABY_MAGMA = register("mylaby_magma", MylabyMagmaBlock::new);
	public static final DeferredBlock<Block> WILLOETTE_BLOSSOMS = register("willoette_blossoms", WilloetteBlossomsBlock::new);
	public static final DeferredBlock<Block> YELLANCHOLY_ASPRITH = register("yellancholy_asprith", YellancholyAsprithBlock::new);
	/**
	 * Slip stone and spark sand variants, four separate ids.
	 */
	public static final DeferredBlock<Block> SLIP_STONE = register("slip_stone", SlipStoneBlock::new);
	public static final DeferredBlock<Block> SLIP_STONE_SAND = register("slip_stone_sand", SlipStoneSandBlock::new);
	public static final DeferredBlock<Block> SPARK_SAND = register("spark_sand", SparkSandBlock::new);
	public static final DeferredBlock<Block> GRAVITY_SPARK_SAND = register("gravity_spark_sand", GravitySparkSandBlock::new);
	/**
	 * A single ore block, unrelated in this file to the ashen steel ore above.
	 */
	public static final DeferredBlock<Block> PETRIFIED_GLISTEN_ORE = register("petrified_glisten_ore", PetrifiedGlistenOreBlock::new);
	/**
	 * Tuxite stairs and slabs for the stone, smooth and cut forms. The "stone" ids pair with the
	 * block registered as "tuxite_metal", and nothing in the registry ties a stair or slab to its
	 * full block.
	 */
	public static final DeferredBlock<Block> TUXITE_STONE_STAIRS = register("tuxite_stone_stairs", TuxiteStoneStairsBlock::new);
	public static final DeferredBlock<Block> SMOOTH_TUXITE_STAIRS = register("smooth_tuxite_stairs", SmoothTuxiteStairsBlock::new);
	public static final DeferredBlock<Block> TUXITE_CUT_STAIRS = register("tuxite_cut_stairs", TuxiteCutStairsBlock::new);
	public static final DeferredBlock<Block> TUXITE_STONE_SLAB = register("tuxite_stone_slab", TuxiteStoneSlabBlock::new);
	public static final DeferredBlock<Block> SMOOTH_TUXITE_SLAB = register("smooth_tuxite_slab", SmoothTuxiteSlabBlock::new);
	public static final DeferredBlock<Block> TUXITE_CUT_SLAB = register("tuxite_cut_slab", TuxiteCutSlabBlock::new);
	/**
	 * Tuxian stairs and slabs, mirroring the tuxite set above with the same id pattern.
	 */
	public static final DeferredBlock<Block> TUXIAN_STONE_STAIRS = register("tuxian_stone_stairs", TuxianStoneStairsBlock::new);
	public static final DeferredBlock<Block> SMOOTH_TUXIAN_STAIRS = register("smooth_tuxian_stairs", SmoothTuxianStairsBlock::new);
	public static final DeferredBlock<Block> TUXIAN_CUT_STAIRS = register("tuxian_cut_stairs", TuxianCutStairsBlock::new);
	public static final DeferredBlock<Block> TUXIAN_STONE_SLAB = register("tuxian_stone_slab", TuxianStoneSlabBlock::new);
	public static final DeferredBlock<Block> SMOOTH_TUXIAN_SLAB = register("smooth_tuxian_slab", SmoothTuxianSlabBlock::new);
	public static final DeferredBlock<Block> TUXIAN_CUT_SLAB = register("tuxian_cut_slab", TuxianCutSlabBlock::new);
	/**
	 * Remaining sky blossom scale wood pieces. The sign and wall sign here form the third pair
	 * given to the sign block entity type in registerSigns.
	 */
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_FENCE = register("sky_blossom_scale_fence", SkyBlossomScaleFenceBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_FENCE_GATE = register("sky_blossom_scale_fence_gate", SkyBlossomScaleFenceGateBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_BUTTON = register("sky_blossom_scale_button", SkyBlossomScaleButtonBlock::new);
	/**
	 * Standing sky blossom scale sign; registerSigns needs both this and the wall sign below, and
	 * the client handler adds the matching wood type.
	 */
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_SIGN = register("sky_blossom_scale_sign", SkyBlossomScaleSignBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_WALL_SIGN = register("sky_blossom_scale_wall_sign", SkyBlossomScaleWallSignBlock::new);
	public static final DeferredBlock<Block> SKY_BLOSSOM_SCALE_PRESSURE_PLATE = register("sky_blossom_scale_pressure_plate", SkyBlossomScalePressurePlateBlock::new);
	/**
	 * Last entry. A new block should be appended below REGISTRY with its own unique id. Reusing an
	 * id already given to REGISTRY makes registration fail, since a DeferredRegister rejects
	 * duplicate names.
	 */
	public static final DeferredBlock<Block> ENDLESS_SKY = register("endless_sky", EndlessSkyBlock::new);

	/**
	 * The wildcard in the Function lets a constructor reference of any Block subclass be passed.
	 * Java infers B as Block from each field's declared type, so every field holds
	 * DeferredBlock<Block>. The returned holder is unbound until the registry event runs.
	 */
	private static <B extends Block> DeferredBlock<B> register(String name, Function<BlockBehaviour.Properties, ? extends B> supplier) {
		// Delegates to the NeoForge helper, which records the id and the factory and returns the
		// DeferredBlock at once. During block registration the factory is called with a
		// BlockBehaviour.Properties created for that id, and the constructor builds the block from
		// it. An id that is invalid or already taken in REGISTRY makes registration fail.
		return REGISTRY.registerBlock(name, supplier);
	}

	/**
	 * Restricted to the physical client because Sheets belongs to the client rendering code. On a
	 * dedicated server this class is not subscribed, so Sheets is never loaded there.
	 */
	@EventBusSubscriber(Dist.CLIENT)
	public static class BlocksClientSideHandler {
		/**
		 * FMLClientSetupEvent fires during client startup, after registries are filled. By then
		 * the wood type objects passed below are usable, and sign rendering has not started yet.
		 */
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// Adds texture materials for each wood type to the sign sheets, so signs built from
			// that wood can find their textures. A sign whose wood type is left out here would
			// draw without its texture. The three calls match the three sign pairs given to
			// registerSigns, and the wood type constants come from CosmicdecorModWoodTypes.
			Sheets.addWoodType(CosmicdecorModWoodTypes.NAPELLA_WOOD_SIGN_WOOD_TYPE);
			Sheets.addWoodType(CosmicdecorModWoodTypes.AGED_ELDER_SIGN_WOOD_TYPE);
			Sheets.addWoodType(CosmicdecorModWoodTypes.SKY_BLOSSOM_SCALE_SIGN_WOOD_TYPE);
		}
	}

	/**
	 * Runs on the event that lets mods extend which blocks an existing block entity type accepts.
	 * It relies on the event firing after block registration, because get() on a holder that is
	 * not yet bound fails.
	 */
	@SubscribeEvent
	public static void registerSigns(BlockEntityTypeAddBlocksEvent event) {
		// Adds the standing and wall napella signs to the vanilla SIGN block entity type. A sign
		// block placed in the world is accepted only if its block is in this set, so without this
		// call these signs would not get a working sign block entity. Each call pairs the standing
		// and wall sign of one wood.
		event.modify(BlockEntityType.SIGN, NAPELLA_WOOD_SIGN.get(), NAPELLA_WOOD_WALL_SIGN.get());
		// Same for the aged elder standing and wall signs, registered as aged_elder_sign and
		// aged_elder_wall_sign.
		event.modify(BlockEntityType.SIGN, AGED_ELDER_SIGN.get(), AGED_ELDER_WALL_SIGN.get());
		// Same for the sky blossom scale sign pair; together with the lines above, all three sign
		// woods share the single vanilla sign block entity type and define none of their own.
		event.modify(BlockEntityType.SIGN, SKY_BLOSSOM_SCALE_SIGN.get(), SKY_BLOSSOM_SCALE_WALL_SIGN.get());
	}
}
