/*
 * Drives the main menu's wheel through the same Phone helpers a player's keys would, checking each
 * screen it reaches. The tests run in name order and share one started phone. Each test presses
 * Back until it is on the wheel again, so the next test starts from there. The options test reads
 * the settings back from the record store. The last test must come last because it ends the
 * MIDlet.
 */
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
 * The main menu's screens, as a player reaches them from the wheel.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenusTest {
	@BeforeClass
	public static void start() {
		Phone.start();
	}

	/**
	 * Turns the wheel to the entry, then selects it.
	 */
	private static void openEntry(final int entry) {
		Phone.turnWheelTo(entry);
		Phone.menuKey(Phone.SELECT);
	}

	/**
	 * Reads the open panel's lines field through Phone.get rather than through an accessor.
	 */
	private static String[] lines() {
		return (String[]) Phone.get(Phone.panel(), "lines");
	}

	@Test
	public void a_startShowsTheWheelOfSevenEntries() {
		assertEquals(0, Phone.screenState());
		final SpinWheel wheel = (SpinWheel) Phone.panel();
		assertEquals(0, wheel.currentIndex());
		// One step up from the first entry wraps round to the last.
		Phone.menuKey(Phone.code(Canvas.UP));
		Phone.turnWheelTo(6);
		assertEquals(-1, ((Integer) Phone.get(wheel, "baseIndex")).intValue());
		Phone.menuKey(Phone.code(Canvas.DOWN));
		Phone.turnWheelTo(0);
	}

	@Test
	public void b_howToPlayOpensATopicAndGoesBack() {
		openEntry(3);
		assertTrue(Phone.panel() instanceof TextList);
		Phone.menuKey(Phone.code(Canvas.DOWN));
		Phone.menuKey(Phone.SELECT);
		assertTrue(Phone.panel() instanceof TextScrollPanel);
		assertEquals(GameText.helpTitles[1], lines()[0]);
		Phone.menuKey(Phone.BACK);
		assertTrue(Phone.panel() instanceof TextList);
		Phone.menuKey(Phone.BACK);
		assertTrue(Phone.panel() instanceof SpinWheel);
	}

	@Test
	public void c_optionsToggleTheStoredSettings() {
		// Select toggles music on the first row. On the second row it turns vibration off, which
		// makes the row's label the second vibration option.
		openEntry(5);
		final TextList options = (TextList) Phone.panel();
		final boolean music = SoundManager.isMusicEnabled();
		Phone.menuKey(Phone.SELECT);
		assertEquals(!music, SoundManager.isMusicEnabled());
		Phone.menuKey(Phone.code(Canvas.DOWN));
		Phone.menuKey(Phone.SELECT);
		assertFalse(SoundManager.isVibrationEnabled());
		assertEquals(GameText.vibrationOptions[1], GameText.optionsMenuItems[1]);
		assertEquals(1, options.selectedIndex);
		// A new start reads them back from the record store.
		SoundManager.init(Phone.midlet);
		assertEquals(!music, SoundManager.isMusicEnabled());
		assertFalse(SoundManager.isVibrationEnabled());
		Phone.menuKey(Phone.BACK);
	}

	@Test
	public void d_aboutShowsTheSuiteVersion() {
		openEntry(5);
		// Three steps down reach the fourth options row, which shows the version from the suite's
		// MIDlet-Version property.
		Phone.menuKey(Phone.code(Canvas.DOWN));
		Phone.menuKey(Phone.code(Canvas.DOWN));
		Phone.menuKey(Phone.code(Canvas.DOWN));
		Phone.menuKey(Phone.SELECT);
		final String text = Phone.text();
		assertEquals("1.0.0", Phone.midlet.getAppProperty("MIDlet-Version"));
		assertTrue(text, text.indexOf("Version 1.0.0") >= 0);
		Phone.menuKey(Phone.BACK);
		Phone.menuKey(Phone.BACK);
	}

	@Test
	public void e_highScoresCycleTheLevels() {
		openEntry(4);
		assertEquals(GameText.levelNames[0], lines()[0]);
		// Left from the first level wraps round to the last, and two steps right then go on to the
		// second.
		Phone.menuKey(Phone.code(Canvas.LEFT));
		assertEquals(GameText.levelNames[4], lines()[0]);
		Phone.menuKey(Phone.code(Canvas.RIGHT));
		Phone.menuKey(Phone.code(Canvas.RIGHT));
		assertEquals(GameText.levelNames[1], lines()[0]);
		Phone.menuKey(Phone.BACK);
	}

	@Test
	public void f_quitAskedNoReturnsToTheMenu() {
		openEntry(6);
		// The first answer keeps the game and goes back to the wheel.
		Phone.menuKey(Phone.SELECT);
		assertTrue(Phone.panel() instanceof SpinWheel);
	}

	@Test
	public void g_quitConfirmedEndsTheMidlet() {
		openEntry(6);
		Phone.menuKey(Phone.code(Canvas.DOWN));
		Phone.menuKey(Phone.SELECT);
		// Polls the MIDlet's stopped field for up to 5000 ms.
		Phone.waitFor("the MIDlet to end", new Phone.Condition() {
			public boolean holds() {
				return ((Boolean) Phone.get(Phone.midlet, "stopped")).booleanValue();
			}
		}, 5000);
	}
}
