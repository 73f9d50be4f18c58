package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The race: the rider's moves through the race screen, as the MIDlet runs it, in the first career
 * level with the first rider (all stats 2).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RaceTest {
	private static BoatModel boat;

	@BeforeClass
	public static void start() {
		Phone.start();
		Phone.startRace(0);
		boat = Phone.boat();
	}

	/** Each test rides a new race: the pause menu's Retry. */
	@Before
	public void retry() {
		Phone.pauseMenu(4);
		Phone.startRiding();
	}

	private static void waitForLanding() {
		Phone.waitFor("the landing", new Phone.Condition() {
			public boolean holds() {
				return boat.altitude == 0;
			}
		}, 10000);
	}

	/** * counts for the frame it is pressed in, so it is pressed again if a frame's end took it. */
	private static void startManual() {
		for (int i = 0; i < 3 && !boat.verticalBarVisible; i++) {
			Phone.raceKey('*', 1);
		}
		assertTrue(boat.verticalBarVisible);
	}

	@Test
	public void a_jumpWithAnAerialLandsAndBanksTheCombo() {
		Phone.raceKey('0', 2);
		assertTrue(boat.altitude > 0);
		Phone.raceKey('3', 2);
		waitForLanding();
		assertFalse(boat.isFallen());
		assertTrue(boat.meterPercent > 0);
		Phone.frames(16);
		// Ollie 50 and Nose Grab 250, times two tricks.
		assertEquals(600, boat.points);
		assertEquals(2, boat.tricksLanded);
		assertEquals(2, boat.bestComboTricks);
		assertEquals(600, boat.bestComboScore);
		assertEquals(0, boat.meterPercent);
		// A double combo meets goal 10 of this level; the others stay unmet.
		final int[] goals = Phone.race.getGoalsMet();
		assertEquals(10, goals[1]);
		assertEquals(0, goals[0]);
	}

	@Test
	public void a2_frontFlipOffTheWakeJumpsHigherAndMeetsItsGoal() {
		// The wake's edge runs 200 to the side of the boat.
		boat.posX = 200;
		Phone.raceKey('0', 1);
		Phone.raceKey('2', 2);
		int top = 0;
		while (boat.altitude > 0) {
			top = Math.max(top, boat.altitude);
			Phone.sleep(5);
		}
		assertTrue("peak " + top, top > 400);
		assertFalse(boat.isFallen());
		assertTrue(boat.goal8Done);
	}

	@Test
	public void b_comingDownMidTrickBailsAndLosesTheCombo() {
		Phone.raceKey('0', 2);
		Phone.waitFor("the fall", new Phone.Condition() {
			int last;

			public boolean holds() {
				final boolean falling = boat.altitude < last && boat.altitude < 120;
				last = boat.altitude;
				return falling;
			}
		}, 5000);
		// A Tantrum takes 8 frames; fewer are left.
		Phone.raceKey('6', 2);
		waitForLanding();
		assertTrue(boat.isFallen());
		assertTrue(boat.goal18Failed);
		Phone.frames(20);
		assertEquals(0, boat.points);
		assertEquals(0, boat.tricksLanded);
	}

	@Test
	public void c_manualHeldPastItsTopBails() {
		startManual();
		Phone.waitFor("the bail", new Phone.Condition() {
			public boolean holds() {
				return boat.isFallen();
			}
		}, 10000);
		assertTrue(boat.goal18Failed);
		assertFalse(boat.goal21Done);
	}

	@Test
	public void d_manualEndsAtTheBottomAndLinksIntoAJump() {
		startManual();
		Phone.race.keyPressed(Phone.code(Canvas.DOWN));
		Phone.waitFor("the manual's end", new Phone.Condition() {
			public boolean holds() {
				return !boat.verticalBarVisible;
			}
		}, 5000);
		Phone.race.keyReleased(Phone.code(Canvas.DOWN));
		Phone.raceKey('0', 2);
		waitForLanding();
		Phone.frames(16);
		// Manual Tail 150 and Ollie 50 make one combo of two.
		assertEquals(400, boat.points);
		assertFalse(boat.isFallen());
	}

	@Test
	public void e_grindFromTheRailsFirstPointToItsLast() {
		// The first rail of Lake Tahoe runs along x 800.
		Phone.waitFor("the grind", new Phone.Condition() {
			public boolean holds() {
				if (!boat.horizontalBarVisible) {
					boat.posX = 800;
				}
				return boat.horizontalBarVisible;
			}
		}, 30000);
		// Balance against the drift until the rail ends.
		int held = 0;
		while (boat.horizontalBarVisible) {
			final int wanted = boat.balanceX > 0 ? Phone.code(Canvas.LEFT) : Phone.code(Canvas.RIGHT);
			if (wanted != held) {
				if (held != 0) {
					Phone.race.keyReleased(held);
				}
				Phone.race.keyPressed(wanted);
				held = wanted;
			}
			Phone.sleep(5);
		}
		Phone.race.keyReleased(held);
		assertFalse(boat.isFallen());
		assertTrue(boat.goal2Done);
	}

	@Test
	public void f_crashIntoABoatBails() {
		// A boat lies at x 1000 early on the first lake.
		Phone.waitFor("the crash", new Phone.Condition() {
			public boolean holds() {
				boat.posX = 1000;
				return boat.isFallen();
			}
		}, 30000);
		assertTrue(boat.goal18Failed);
	}

	@Test
	public void g_hiddenRaceComesBackPausedAndContinues() {
		Phone.race.hideNotify();
		Phone.race.showNotify();
		Phone.frames(2);
		assertEquals(2, Phone.raceState());
		Phone.pauseMenu(1);
		Phone.frames(2);
		assertEquals(0, Phone.raceState());
	}

	@Test
	public void h_endRunShowsTheScoreboardAndRecordsTheGoals() {
		Phone.raceKey('0', 2);
		Phone.raceKey('3', 2);
		waitForLanding();
		Phone.pauseMenu(3);
		Phone.waitForState(5);
		final String[] lines = (String[]) Phone.get(Phone.panel(), "lines");
		String text = "";
		for (int i = 0; i < lines.length; i++) {
			text += lines[i] + " ";
		}
		assertTrue(text, text.startsWith("Score: 600 "));
		assertTrue(text, text.indexOf("Tricks landed: 2 tricks") > 0);
		// The goals met are recorded for the rider and level once the scoreboard settles.
		Phone.waitFor("the goals", new Phone.Condition() {
			public boolean holds() {
				return Phone.careers().isGoalMet(0, 0, 10);
			}
		}, 5000);
		assertEquals(1, Phone.careers().getGoalsCompleted(0));
		assertEquals(600, Phone.careers().getScore(0, 0));
		assertEquals(600, Phone.careers().getScore(0, 1));
	}
}
