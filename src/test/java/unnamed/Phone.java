package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.lanredex.wakeboarding.GameMIDlet;

/**
 * Runs the MIDlet headless in MicroEmulator, as the emulator runs it, and presses its keys. Each
 * test class gets its own JVM, so its own MIDlet and an empty record store.
 */
public class Phone {
	public static final int SELECT = -6;
	public static final int BACK = -7;

	public static GameMIDlet midlet;
	public static GameplayCanvas menus;
	public static MenuCanvas race;

	/** Starts the MIDlet with the suite's .jad and waits for the main menu. */
	public static void start() {
		start("target/wakeboarding.jad");
	}

	public static void start(final String jad) {
		Headless.main(new String[] { "--usesystemclassloader", GameMIDlet.class.getName(), "--propertiesjad", jad });
		midlet = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
		menus = (GameplayCanvas) get(midlet, "gameplay");
		race = (MenuCanvas) get(midlet, "menu");
		waitFor("the main menu", new Condition() {
			public boolean holds() {
				return panel() != null && panel().isOpen();
			}
		}, 20000);
	}

	public static SlidePanel panel() {
		return (SlidePanel) get(menus, "currentScreen");
	}

	public static int screenState() {
		return ((Integer) get(menus, "screenState")).intValue();
	}

	public static BoatModel boat() {
		return (BoatModel) get(race, "boat");
	}

	public static LevelData careers() {
		return (LevelData) get(menus, "teamData");
	}

	/** A key on the menus: waits for the panel to open, then for a frame to take the key. */
	public static void menuKey(final int code) {
		waitFor("the panel to open", new Condition() {
			public boolean holds() {
				return panel().isOpen();
			}
		}, 5000);
		// Not while a frame is drawn: the frame clears every key at its end.
		synchronized (menus) {
			menus.keyPressed(code);
			menus.keyReleased(code);
		}
		waitFor("the key to be taken", new Condition() {
			public boolean holds() {
				return !((Boolean) get(menus, "softKeyLeftPressed")).booleanValue()
						&& !((Boolean) get(menus, "softKeyRightPressed")).booleanValue()
						&& !((Boolean) get(menus, "upPressed")).booleanValue()
						&& !((Boolean) get(menus, "downPressed")).booleanValue()
						&& !((Boolean) get(menus, "leftPressed")).booleanValue()
						&& !((Boolean) get(menus, "rightPressed")).booleanValue();
			}
		}, 5000);
		sleep(150);
	}

	public static int code(final int game_action) {
		return menus.getKeyCode(game_action);
	}

	/** The race's keys are held: down, some drawn frames, up. */
	public static void raceKey(final int code, final int frames) {
		race.keyPressed(code);
		frames(frames);
		race.keyReleased(code);
	}

	/** Waits for the race to draw this many frames. */
	public static void frames(final int count) {
		final int end = MenuCanvas.gameClock.frames + count;
		waitFor("drawn frames", new Condition() {
			public boolean holds() {
				return MenuCanvas.gameClock.frames >= end;
			}
		}, 1000 * count + 5000);
	}

	/** Turns the main menu's wheel up to the entry, one step at a time. */
	public static void turnWheelTo(final int entry) {
		final SpinWheel wheel = (SpinWheel) panel();
		while (true) {
			waitFor("the wheel to stop", new Condition() {
				public boolean holds() {
					return ((Integer) get(wheel, "scrollSpeed")).intValue() == 0;
				}
			}, 5000);
			if (wheel.currentIndex() == entry) {
				return;
			}
			menuKey(code(Canvas.UP));
		}
	}

	/** From the main menu through a rider and the first level into the race, up to its first frame. */
	public static void startRace(final int menu_entry) {
		levelCards(menu_entry);
		menuKey(SELECT); // the level
		enterRace();
	}

	/** From the main menu through the wheel entry and the shown rider to the level cards. */
	public static void levelCards(final int menu_entry) {
		turnWheelTo(menu_entry);
		menuKey(SELECT); // the wheel entry
		menuKey(SELECT); // the rider
	}

	/** From the level's goals or hint into the race, up to its first frame. */
	public static void enterRace() {
		menuKey(SELECT);
		startRiding();
	}

	/** Waits for the race to load and starts it with a key. */
	public static void startRiding() {
		waitFor("the race to load", new Condition() {
			public boolean holds() {
				return Display.getDisplay(midlet).getCurrent() == race
						&& ((Integer) get(race, "phase")).intValue() == 8;
			}
		}, 20000);
		raceKey(code(Canvas.RIGHT), 2);
		waitFor("the race to start", new Condition() {
			public boolean holds() {
				return ((Integer) get(race, "phase")).intValue() == 9;
			}
		}, 5000);
	}

	/** Waits for a menu screen state and its panel to open. */
	public static void waitForState(final int state) {
		waitFor("screen state " + state, new Condition() {
			public boolean holds() {
				return screenState() == state && panel().isOpen();
			}
		}, 10000);
	}

	/** The shown text panel's lines, joined by single spaces. */
	public static String text() {
		final String[] lines = (String[]) get(panel(), "lines");
		String text = "";
		for (int i = 0; i < lines.length; i++) {
			text += lines[i] + " ";
		}
		return text.replaceAll("\\s+", " ");
	}

	public static int raceState() {
		return ((Integer) get(race, "raceState")).intValue();
	}

	/** Pauses the race and chooses the entry: 1 Continue, 2 View Goals, 3 End Run, 4 Retry. */
	public static void pauseMenu(final int entry) {
		if (raceState() != 2) {
			raceKey(SELECT, 2);
		}
		assertEquals(2, raceState());
		assertSame(GameText.pauseMenuItems, get(race, "menuEntries"));
		try {
			field(race, "selectedIndex").setInt(race, entry);
		} catch (final IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		race.keyPressed(SELECT);
		waitFor("the choice", new Condition() {
			public boolean holds() {
				return !((Boolean) get(race, "menuRequested")).booleanValue();
			}
		}, 5000);
		race.keyReleased(SELECT);
	}

	/** Ends the first rider's career run, waits for its goals to be recorded and goes on to the step. */
	public static void endCareerRun(final int goals) {
		pauseMenu(3);
		waitForState(5);
		waitFor("the goals", new Condition() {
			public boolean holds() {
				return careers().getGoalsCompleted(0) == goals;
			}
		}, 5000);
		menuKey(SELECT);
		waitForState(16);
	}

	public interface Condition {
		boolean holds();
	}

	public static void waitFor(final String what, final Condition condition, final long millis) {
		final long end = System.currentTimeMillis() + millis;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what + " on screen state " + screenState());
			}
			sleep(10);
		}
	}

	public static void sleep(final long millis) {
		try {
			Thread.sleep(millis);
		} catch (final InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Reads a field of the object's class or one of its superclasses. */
	public static Object get(final Object object, final String name) {
		try {
			return field(object, name).get(object);
		} catch (final IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Field field(final Object object, final String name) {
		for (Class type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (final NoSuchFieldException e) {
			}
		}
		throw new RuntimeException("no field " + name);
	}
}
