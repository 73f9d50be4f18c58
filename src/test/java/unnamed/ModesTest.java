package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Quick Play and Balloon Burst, from the wheel through the race to the scoreboard and the records.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ModesTest {
	@BeforeClass
	public static void start() {
		Phone.start();
	}

	/** From the wheel: the next rider, the first level, the hint, into the race. */
	private static void enterRace(final int entry) {
		Phone.turnWheelTo(entry);
		Phone.menuKey(Phone.SELECT);
		final int rider = ((StatSelector) Phone.panel()).selectedIndex;
		Phone.menuKey(Phone.code(Canvas.RIGHT));
		assertEquals(rider + 1, ((StatSelector) Phone.panel()).selectedIndex);
		Phone.menuKey(Phone.SELECT);
		// A level the rider has not opened in his career is locked here too.
		Phone.menuKey(Phone.code(Canvas.RIGHT));
		assertTrue(Phone.text(), Phone.text().indexOf(GameText.unlockLevelText.trim()) > 0);
		Phone.menuKey(Phone.code(Canvas.LEFT));
		Phone.menuKey(Phone.SELECT);
		Phone.enterRace();
	}

	private static void endRun() {
		Phone.pauseMenu(3);
		Phone.waitForState(5);
	}

	@Test
	public void a_quickPlayScoreboardSavesTheRecord() {
		enterRace(1);
		Phone.raceKey('0', 2);
		Phone.waitFor("the landing", new Phone.Condition() {
			public boolean holds() {
				return Phone.boat().altitude == 0;
			}
		}, 10000);
		endRun();
		assertTrue(Phone.text(), Phone.text().startsWith("Score: 50 Tricks landed: 1 tricks Best combo: 1 tricks Combo score: 50"));
		assertEquals(50, Phone.careers().getScore(0, 0));
		assertEquals(1, Phone.careers().getPlayer(0, 0));
		Phone.waitFor("the level cards", new Phone.Condition() {
			public boolean holds() {
				Phone.menuKey(Phone.SELECT);
				return Phone.screenState() == 2;
			}
		}, 10000);
		Phone.menuKey(Phone.BACK);
		Phone.menuKey(Phone.BACK);
	}

	@Test
	public void b_balloonBurstCountsAndWeighsTheBalloons() {
		enterRace(2);
		// A red balloon floats on the water at x -100 early on the first lake.
		Phone.waitFor("the red balloon", new Phone.Condition() {
			public boolean holds() {
				Phone.boat().posX = -100;
				return Phone.race.getBalloonCounts()[0] == 1;
			}
		}, 60000);
		assertEquals(GameText.redBalloonCollectedText, Phone.boat().getMessage());
		Phone.boat().points = 100;
		endRun();
		// Red weighs 2x: 100 * 4 / 2.
		assertTrue(Phone.text(), Phone.text().indexOf("1" + GameText.redBalloonLabel + " Total score: 200") > 0);
		assertEquals(200, Phone.careers().getScore(0, 2));
	}
}
