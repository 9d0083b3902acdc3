/*
 * Drives CryoPhobia through console lines sent to a Server and compares the exact printed text for
 * each command, chunk load, explosion, shot and break. JUnit makes a new test object for each
 * test, so each test gets a fresh Server and a freshly loaded plug-in, and settings changed in one
 * test don't reach the next.
 */
package com.welvivik.berga.CryoPhobia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job through the stand-in server, which loads CryoPhobia from its plugin.yml; steve is an op, alex is not.
 */
class CryoPhobiaTest {

	/**
	 * Prefix of a line sent to steve alone; ALL below is the prefix of a server-wide broadcast.
	 */
	static final String STEVE = "[steve] " + CryoSettings.chatPrefix;
	static final String ALL = "[broadcast] " + CryoSettings.chatPrefix;
	Server s = new Server();

	@BeforeEach
	void load() throws Exception {
		s.load(getClass().getClassLoader());
		s.line("op steve");
	}

	@Test
	void usageWithoutArgument() {
		assertEquals(STEVE + "/cryophobia settings | start | stop | skeleton [on|off] | creeper [on|off]\n", s.line("steve /cryophobia"));
	}

	@Test
	void settingsGoToTheSenderWithoutPermission() {
		// alex is never made op yet gets all three lines, and they show every feature on as
		// loaded.
		String alex = "[alex] " + CryoSettings.chatPrefix;
		assertEquals(alex + "skeletons shoot snowballs\n" + alex + "creepers will explode into ice\n" + alex + "all biomes are cold\n",
				s.line("alex /cryophobia settings"));
	}

	@Test
	void otherSubcommandsNeedPermission() {
		String refusal = "[alex] " + CryoSettings.chatPrefix + "You don't have permission to do that\n";
		assertEquals(refusal, s.line("alex /cryophobia creeper off"));
		assertEquals(refusal, s.line("alex /cryophobia start"));
		// The refused start must leave the cold off, so a chunk loaded afterwards keeps the PLAINS
		// default.
		s.line("load 0 0");
		assertEquals("PLAINS\n", s.line("biome 0 0"));
	}

	@Test
	void creeperTurnsOnOffOrOver() {
		assertEquals(ALL + "creepers will not explode into ice\n", s.line("steve /cryophobia creeper off"));
		assertEquals(ALL + "creepers will explode into ice\n", s.line("steve /cryophobia creeper"));
		// An argument that is neither on nor off, like maybe, flips the setting just as no
		// argument does.
		assertEquals(ALL + "creepers will not explode into ice\n", s.line("steve /cryophobia creeper maybe"));
		assertEquals(ALL + "creepers will explode into ice\n", s.line("steve /cryophobia creeper ON"));
	}

	@Test
	void skeletonTurnsOnOrOver() {
		// Skeleton starts on, so a bare skeleton flips it to off.
		assertEquals(ALL + "skeletons do not shoot snowballs\n", s.line("steve /cryophobia skeleton"));
		assertEquals(ALL + "skeletons shoot snowballs\n", s.line("steve /cryophobia skeleton on"));
	}

	@Test
	void startChillsLiveChunksAndStopLeavesNewOnes() {
		s.line("load 0 0");
		assertEquals(ALL + "the cold has started\n", s.line("steve /cryophobia start"));
		assertEquals("SNOWY_TUNDRA\n", s.line("biome 0 0"));
		// Chunk 0 0 covers blocks 0 to 15 on x and z, so 15 15 is chilled while 16 15, in chunk 1
		// 0, is not.
		assertEquals("SNOWY_TUNDRA\n", s.line("biome 15 15"));
		assertEquals("PLAINS\n", s.line("biome 16 15"));
		assertEquals(ALL + "the cold has stopped\n", s.line("steve /cryophobia stop"));
		s.line("load 2 2");
		// 40 >> 4 is 2, so block 40 40 lies in chunk 2 2, which loaded after stop and stays
		// PLAINS.
		assertEquals("PLAINS\n", s.line("biome 40 40"));
	}

	@Test
	void chunkLoadsAndUnloadsReachTheManager() {
		s.line("load 1 1");
		s.line("unload 1 1");
		s.line("steve /cryophobia start");
		// Chunk 1 1 holds blocks 16 to 31, so 20 20 stays PLAINS: it was unloaded before start;
		// chunk 2 2, loaded while the cold runs, is chilled on load.
		assertEquals("PLAINS\n", s.line("biome 20 20"));
		s.line("load 2 2");
		assertEquals("SNOWY_TUNDRA\n", s.line("biome 40 40"));
	}

	@Test
	void tabCompletion() {
		// The first printed line is dropped, and only the completion list after it is compared.
		assertEquals("[start, stop]\n", s.line("steve tab /cryophobia st").replaceFirst(".*\n", ""));
		assertEquals("[creeper]\n", s.line("steve tab /cryophobia cr").replaceFirst(".*\n", ""));
		// Once the subcommand is given there is nothing to complete: the completer returns null,
		// printed as null.
		assertEquals("null\n", s.line("steve tab /cryophobia creeper st").replaceFirst(".*\n", ""));
		assertEquals("null\n", s.line("steve tab /cryophobia q").replaceFirst(".*\n", ""));
	}

	@Test
	void creeperLeavesIceOneTickLater() {
		s.line("explode CREEPER 0 70 0");
		// The terrain is air from y 64 up, so AIR here shows nothing is placed during the
		// explosion itself; the ice comes only with the tick.
		assertEquals("AIR\n", s.line("block 0 69 0"));
		s.line("tick");
		assertEquals("PACKED_ICE\n", s.line("block 0 69 0"));
		// The random scatter may turn the blocks at y 70 and 71 to plain ice, never to air.
		assertNotEquals("AIR\n", s.line("block 0 70 0"));
		assertNotEquals("AIR\n", s.line("block 0 71 0"));
		// All eight blocks around 0 69 0 on the same level must be plain ICE.
		for (String ring : new String[] { "1 69 1", "0 69 1", "-1 69 1", "-1 69 0", "-1 69 -1", "0 69 -1", "1 69 -1", "1 69 0" }) {
			assertEquals("ICE\n", s.line("block " + ring));
		}
		// The four sides at y 70 may be anything but packed ice.
		for (String side : new String[] { "1 70 0", "-1 70 0", "0 70 1", "0 70 -1" }) {
			assertNotEquals("PACKED_ICE\n", s.line("block " + side));
		}
	}

	@Test
	void noIceFromOtherExplosionsOrWhileOff() {
		s.line("explode SKELETON 0 70 0");
		s.line("tick");
		assertEquals("AIR\n", s.line("block 0 69 0"));
		s.line("steve /cryophobia creeper off");
		s.line("explode CREEPER 0 70 0");
		s.line("tick");
		assertEquals("AIR\n", s.line("block 0 69 0"));
	}

	@Test
	void skeletonShootsSnowball() {
		// Only the launch line is printed: the cancelled shot keeps the server from printing its
		// arrow line.
		assertEquals("SKELETON launches Snowball\n", s.line("shoot SKELETON 0 70 0"));
	}

	@Test
	void arrowsFromOthersOrWhileOff() {
		// A creeper's shot, and a skeleton's once the flag is off, stay uncancelled, so the arrow
		// line is printed.
		assertEquals("CREEPER shoots an arrow\n", s.line("shoot CREEPER 0 70 0"));
		s.line("steve /cryophobia skeleton off");
		assertEquals("SKELETON shoots an arrow\n", s.line("shoot SKELETON 0 70 0"));
	}

	@Test
	void breakingIceHurts() {
		s.line("set 5 70 5 ICE");
		s.line("set 5 71 5 PACKED_ICE");
		// Health starts at 20 and each ice break costs 2.0, giving 18.0 then 16.0; 5 60 5 is
		// generated stone, so breaking it hurts nobody and prints nothing.
		assertEquals("steve is hurt: health 18.0\n", s.line("steve break 5 70 5"));
		assertEquals("steve is hurt: health 16.0\n", s.line("steve break 5 71 5"));
		assertEquals("", s.line("steve break 5 60 5"));
	}

	@Test
	void spruceLeavesDropApples() {
		s.line("set 5 70 6 SPRUCE_LEAVES");
		assertEquals("dropped APPLE at 5 70 6\n", s.line("steve break 5 70 6"));
	}
}
