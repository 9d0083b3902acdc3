/*
 * Runs OreLogger through Server console lines and checks each review by reading blocks and chest
 * contents back at fixed offsets from 1000 64 1000. The terrain is generated, so each ore spot
 * named holds real ore until broken, while the review area starts as air from y 64 up and stone
 * below. A lapis block at y 58 marks a built row, and stone there means none was built.
 */
package com.welvivik.berga.OreLogger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/**
 * Each job through the stand-in server, which loads OreLogger from its plugin.yml. Diamond lies at 8 12 8 and 9 12 8,
 * gold at 8 32 24, iron at 8 48 40; the review is made at 1000 64 1000, far from them.
 */
class OreLoggerTest {

	Server s = new Server();

	Server load() throws Exception {
		s.load(getClass().getClassLoader());
		return s;
	}

	/** Loads the plug-in, starts logging and has steve break each spot. */
	void logBreaks(String... spots) throws Exception {
		load().line("steve /startOreLogger");
		for (String spot : spots) {
			s.line("steve break " + spot);
		}
	}

	void review() {
		s.line("steve tp 1000 64 1000");
		s.line("steve /reviewLoggedOre");
	}

	String block(int x, int y, int z) {
		// trim drops the newline that print adds after the block type.
		return s.line("block " + x + " " + y + " " + z).trim();
	}

	@Test
	void startTurnsLoggingOnAndDropsEarlierLogs() throws Exception {
		assertEquals("[steve] \u00a7eOre Logging is now on.\n", load().line("steve /startOreLogger"));
		s.line("steve break 8 12 8");
		// Starting again wipes the earlier break, so the review builds nothing: no chest at 1000
		// 64 1007, stone left at 1000 58 1014.
		s.line("steve /startOreLogger");
		review();
		assertEquals("AIR", block(1000, 64, 1007));
		assertEquals("STONE", block(1000, 58, 1014));
	}

	@Test
	void logsEachOreKind() throws Exception {
		logBreaks("8 12 8", "8 32 24", "8 48 40");
		review();
		// Each logged ore gets two copies 12 apart on x, so three ores fill x 1000 to 1060; iron's
		// mined copy at 1048 is air and its regenerated copy at 1060 holds the ore.
		for (int x : new int[] { 1000, 1012, 1024, 1036, 1048, 1060 }) {
			assertEquals("LAPIS_BLOCK", block(x, 58, 1014));
		}
		assertEquals("IRON_ORE", block(1060, 64, 1014));
		assertEquals("AIR", block(1048, 64, 1014));
	}

	@Test
	void restOfVeinIsIgnoredOnce() throws Exception {
		s.line("set 11 12 8 DIAMOND_ORE");
		// Four diamond breaks give only two rows, 14 apart on z: lapis at z 1028 marks the second,
		// and stone at z 1042 shows there is no third.
		logBreaks("8 12 8", "9 12 8", "11 12 8");
		s.line("set 9 12 8 DIAMOND_ORE");
		s.line("steve break 9 12 8");
		review();
		assertEquals("LAPIS_BLOCK", block(1000, 58, 1028));
		assertEquals("STONE", block(1000, 58, 1042));
	}

	@Test
	void oreKindSwitchedOffInConfigIsNotLogged() throws Exception {
		File own = new File("plugins/OreLogger/config.yml");
		own.getParentFile().mkdirs();
		// The server reads plugins/OreLogger/config.yml after the packaged defaults, so this file
		// overrides logGold; deleting it in finally keeps later tests on the defaults.
		Files.writeString(own.toPath(), "logGold: false\n");
		try {
			load().line("steve /startOreLogger");
		} finally {
			own.delete();
		}
		s.line("steve break 8 32 24");
		s.line("steve break 8 12 8");
		review();
		// Only the diamond is logged: its lapis at x 1000 is built, while gold's spot at 1024
		// stays stone.
		assertEquals("LAPIS_BLOCK", block(1000, 58, 1014));
		assertEquals("STONE", block(1024, 58, 1014));
	}

	@Test
	void stopKeepsLogsForReview() throws Exception {
		logBreaks("8 12 8");
		assertEquals("[steve] \u00a7eOre Logging is now off.\n[steve] \u00a7eUse ./reviewLoggedOre to review.\n", s.line("steve /stopOreLogger"));
		// This break comes after stop and is not logged, but the earlier diamond still is.
		s.line("steve break 8 32 24");
		review();
		assertEquals("LAPIS_BLOCK", block(1000, 58, 1014));
		assertEquals("STONE", block(1024, 58, 1014));
	}

	@Test
	void nothingLoggedBuildsNothing() throws Exception {
		// A break before any start, and a break of plain stone at 1 1 1, log nothing, so neither
		// review builds anything.
		load().line("steve break 8 12 8");
		review();
		s.line("steve /startOreLogger");
		s.line("steve break 1 1 1");
		review();
		assertEquals("AIR", block(1000, 64, 1007));
		assertEquals("STONE", block(1000, 58, 1014));
	}

	@Test
	void reviewRebuildsMinedBesideRegenerated() throws Exception {
		logBreaks("8 12 8", "9 12 8", "8 32 24");
		review();
		// The chest holds a book signed by steve that names the chest's own spot.
		assertEquals("WRITTEN_BOOK \"steve\" Here is the location of the chest for this book!:  1000,64,1007", s.line("chest 1000 64 1007").trim());
		assertEquals("AIR", block(1000, 64, 1014));
		assertEquals("AIR", block(1001, 64, 1014));
		assertEquals("DIAMOND_ORE", block(1012, 64, 1014));
		assertEquals("DIAMOND_ORE", block(1013, 64, 1014));
		// Stone at y 69, where the terrain is air, can only have been built by the review.
		assertEquals("STONE", block(1005, 69, 1019));
		assertEquals("AIR", block(1024, 64, 1014));
		assertEquals("GOLD_ORE", block(1036, 64, 1014));
		assertEquals("STONE", block(1000, 58, 1028));
		// The review works on copies; the real mined spot stays air.
		assertEquals("AIR", block(8, 12, 8));
	}

	@Test
	void reviewOfTwoMinersInOneAreaCopiesEachAsMined() throws Exception {
		logBreaks("8 12 8");
		s.line("alex break 8 32 24");
		review();
		// The first item in the chest is a book signed by alex, the second miner.
		assertEquals("\"alex\"", s.line("chest 1000 64 1007").split(" ")[1]);
		assertEquals("AIR", block(1024, 64, 1014));
		assertEquals("AIR", block(1070, 64, 1014));
	}

	@Test
	void enableAndDisableLog() throws Exception {
		// The server's printed text is only cleared when a console line starts, so the enable
		// message from load is still there.
		assertTrue(load().said.toString().contains("[OreLogger] onEnable has been invoked for ore logging!\n"));
		s.disable();
		assertTrue(s.said.toString().endsWith("[OreLogger] onDisable has been invoked for ore logging!\n"));
	}
}
