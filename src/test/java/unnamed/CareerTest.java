package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A career as a player runs it: the level cards, a run whose goals open the next level, the stat
 * points, the high scores and the reset, all kept in the record store.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CareerTest {
	/**
	 * Tests run by name and each starts where the last left the phone and the record store.
	 */
	@BeforeClass
	public static void start() {
		Phone.start();
	}

	@Test
	public void a_lockedLevelShowsTheGoalsItNeeds() {
		Phone.levelCards(0);
		Phone.menuKey(Phone.code(Canvas.RIGHT));
		// costs[1] is 3 goals.
		assertTrue(Phone.text(), Phone.text().indexOf("0 out of 3 goals completed") > 0);
		// Select on a locked level keeps the card.
		Phone.menuKey(Phone.SELECT);
		// State 2 is still the level cards.
		assertEquals(2, Phone.screenState());
		Phone.menuKey(Phone.code(Canvas.LEFT));
	}

	@Test
	public void b_runsGoalsOpenTheNextLevelAndGiveStatPoints() {
		Phone.menuKey(Phone.SELECT);
		Phone.enterRace();
		// A run of 10001 points beats the PRO, HIGH and SICK scores of the first level.
		Phone.boat().points = 10001;
		Phone.endCareerRun(3);
		assertTrue(Phone.text(), Phone.text().indexOf("Next level unlocked!") > 0);
		Phone.menuKey(Phone.SELECT);
		Phone.waitForState(17);
		// Four stars: every point must be spent before the screen lets go.
		Phone.menuKey(Phone.SELECT);
		assertEquals(17, Phone.screenState());
		// Four points, each taking stat 0 from 2 up to 6.
		for (int i = 0; i < 4; i++) {
			Phone.menuKey(Phone.code(Canvas.RIGHT));
		}
		Phone.menuKey(Phone.SELECT);
		Phone.waitForState(2);
		assertEquals(1, Phone.careers().getLevel(0));
		assertEquals(6, Phone.careers().getStat(0, 0));
		assertTrue(Phone.text(), Phone.text().indexOf(GameText.levelNames[1]) == 0);
		assertFalse(((TextScrollPanel) Phone.panel()).showIcon);
		// Stats stay within 0..9.
		assertFalse(Phone.careers().trySetStat(0, 0, 10));
		assertFalse(Phone.careers().trySetStat(0, 0, -1));
		assertEquals(6, Phone.careers().getStat(0, 0));
		// The next locked level counts the goals done.
		Phone.menuKey(Phone.code(Canvas.RIGHT));
		// Three goals done of costs[2], 8.
		assertTrue(Phone.text(), Phone.text().indexOf("3 out of 8 goals completed") > 0);
		Phone.menuKey(Phone.BACK);
		Phone.menuKey(Phone.BACK);
	}

	/** A new start reads the careers and the table as the intro does. */
	private static LevelData restart() {
		// A fresh LevelData, so only the record store carries values across.
		final LevelData stored = new LevelData(5, 7, null);
		for (int rider = 0; rider < 7; rider++) {
			// Reset first so a rider with nothing stored reads as the start stats.
			stored.resetCareer(rider, false);
			stored.loadCareer(rider);
		}
		return stored;
	}

	@Test
	public void c_careerAndRecordSurviveANewRead() {
		final LevelData stored = restart();
		stored.loadScores();
		assertEquals(1, stored.getLevel(0));
		assertTrue(stored.isGoalMet(0, 0, 5));
		assertEquals(6, stored.getStat(0, 0));
		// Rider 1 was never played and keeps the start value 2.
		assertEquals(2, stored.getStat(1, 0));
		assertEquals(10001, stored.getScore(0, 0));
		assertEquals(0, stored.getScore(1, 0));
	}

	@Test
	public void d_highScoresShowTheRecordAndItsRider() {
		Phone.turnWheelTo(4);
		Phone.menuKey(Phone.SELECT);
		assertTrue(Phone.text(), Phone.text().indexOf("High score: 10001 (" + GameText.riderNames[0] + ")") > 0);
		Phone.menuKey(Phone.BACK);
	}

	@Test
	public void e_resetAskedNoKeepsTheCareer() {
		resetRider(0, 0);
		assertEquals(1, Phone.careers().getLevel(0));
	}

	@Test
	public void f_resetConfirmedStartsTheCareerAgainAndStoresIt() {
		resetRider(0, 1);
		assertEquals(0, Phone.careers().getLevel(0));
		assertEquals(0, Phone.careers().getGoalsCompleted(0));
		assertEquals(2, Phone.careers().getStat(0, 0));
		// Read again to show the reset was stored, not just changed in memory.
		final LevelData stored = restart();
		assertEquals(0, stored.getLevel(0));
		assertEquals(2, stored.getStat(0, 0));
	}

	/** Options, Reset, the rider, then the answer: 0 keeps, 1 resets. */
	private static void resetRider(final int rider, final int answer) {
		Phone.turnWheelTo(5);
		Phone.menuKey(Phone.SELECT);
		// Two downs reach Reset in the options list.
		Phone.menuKey(Phone.code(Canvas.DOWN));
		Phone.menuKey(Phone.code(Canvas.DOWN));
		Phone.menuKey(Phone.SELECT);
		for (int i = 0; i < rider; i++) {
			Phone.menuKey(Phone.code(Canvas.DOWN));
		}
		Phone.menuKey(Phone.SELECT);
		for (int i = 0; i < answer; i++) {
			Phone.menuKey(Phone.code(Canvas.DOWN));
		}
		Phone.menuKey(Phone.SELECT);
		Phone.waitForState(6);
		Phone.menuKey(Phone.BACK);
	}
}
