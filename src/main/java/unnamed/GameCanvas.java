/*
 * Base canvas for the game's screens: it keeps running and paused flags, turns key codes into game
 * actions for the onKey hooks, and times frames. The owner calls start() and then drives
 * runFrame() in a loop. Each unpaused frame measures the time since the last one, folds it into a
 * five-slot history, passes the averaged interval and the running total to update(), and repaints
 * if this canvas is on screen. While running, showing the canvas resumes it and hiding it pauses
 * it; once stopped, paint() blanks the screen instead of calling render().
 */
package unnamed;

import com.lanredex.wakeboarding.GameMIDlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Base canvas: subclasses override the callbacks to render, update and react
 * to key events; the MIDlet drives it through {@link #start()},
 * {@link #pause()}, {@link #resume()}, {@link #stop()} and {@link #runFrame()}.
 */
public class GameCanvas extends Canvas {

	/**
	 * Subclasses take their data here; the base only switches to full-screen mode.
	 */
	public void setup(final Object data) throws Exception {
		setFullScreenMode(true);
	}

	public void release() {
	}

	public void render(final Graphics g) {
	}

	public void onKeyPressed(final int key_code, final int game_action) {
	}

	public void onKeyReleased(final int key_code, final int game_action) {
	}

	public void onKeyRepeated(final int key_code, final int game_action) {
	}

	/**
	 * Each key hook receives both the raw key code and the game action that getGameAction maps it
	 * to.
	 */
	public void keyPressed(final int key_code) {
		onKeyPressed(key_code, getGameAction(key_code));
	}

	public void keyReleased(final int key_code) {
		onKeyReleased(key_code, getGameAction(key_code));
	}

	public void keyRepeated(final int key_code) {
		onKeyRepeated(key_code, getGameAction(key_code));
	}

	public void update(final int interval_milli, final int elapsed_milli) {
	}

	/**
	 * Clears the running total and ring position, refills the ring with staggered defaults and
	 * sets the average back to the default, so update() starts from averages near 20 ms rather
	 * than zero.
	 */
	private final void resetTiming() {
		total_elapsed_milli_sec = 0;
		idx = 0;
		for (int j = 0; j < elapsed_milli_secs.length; j++) {
			elapsed_milli_secs[j] = 0;
		}
		for (int j = elapsed_milli_secs.length - 1; j >= 0; j--) {
			for (int k = j; k >= 0; k--) {
				// Each pass adds the default to a prefix of the cleared slots, so slot k ends with
				// (length - k) times the default: with 5 slots and 20 ms, 100, 80, 60, 40, 20.
				// This rebuilds the staggered ring advanceHistory expects.
				elapsed_milli_secs[k] = elapsed_milli_secs[k]
						+ DEFAULT_ANIMATION_INTERVAL_MS;
			}
		}
		average_milli_sec = DEFAULT_ANIMATION_INTERVAL_MS;
	}

	/**
	 * Every slot gains the new interval, and the slot at idx, zeroed five calls ago, is read and
	 * zeroed again. In steady state that slot holds the last five intervals: 20, 20, 40, 20 and 50
	 * ms sum to 150, giving an average of 30. The division truncates.
	 */
	private final void advanceHistory(int interval_milli) {
		// A long gap counts as at most 500 ms; this includes time spent paused, because runFrame
		// does not move the timestamp while paused.
		if (interval_milli > max_interval_milli_sec) {
			interval_milli = max_interval_milli_sec;
		}
		total_elapsed_milli_sec += interval_milli;
		int j;
		for (j = 0; j < elapsed_milli_secs.length; j++) {
			elapsed_milli_secs[j] += interval_milli;
		}
		j = elapsed_milli_secs[idx] / elapsed_milli_secs.length;
		elapsed_milli_secs[idx] = 0;
		idx = (idx + 1) % elapsed_milli_secs.length;
		average_milli_sec = j;
	}

	public void paint(final Graphics g) {
		if (running) {
			render(g);
		} else {
			// Once stopped, the screen is blanked: black on colour displays, white on monochrome
			// ones. midlet must be set before this runs.
			if (Display.getDisplay(midlet).isColor()) {
				g.setColor(0x000000);
			} else {
				g.setColor(0xFFFFFF);
			}
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	/**
	 * Visibility drives pausing only while running, and it calls the overridable pause() and
	 * resume(), so subclass overrides run too.
	 */
	public void showNotify() {
		if (running) {
			if (paused) {
				resume();
			}
		}
	}

	public void hideNotify() {
		if (running) {
			if (!paused) {
				pause();
			}
		}
	}

	/**
	 * Resetting the timestamp here keeps the first frame's interval from spanning the time since
	 * an earlier stop.
	 */
	public synchronized void start() {
		running = true;
		paused = false;
		resetTiming();
		last_traversed_milli_global_time = System.currentTimeMillis();
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	/**
	 * Setting paused as well means runFrame only sleeps after a stop.
	 */
	public void stop() {
		running = false;
		paused = true;
	}

	/**
	 * Runs one frame: while not paused, updates the timing, calls update()
	 * and repaints when this canvas is shown; then sleeps briefly.
	 */
	public void runFrame() {
		try {
			if (!paused) {
				final long now = System.currentTimeMillis();
				// The long difference is cast to int before advanceHistory clamps it.
				advanceHistory((int) (now - last_traversed_milli_global_time));
				last_traversed_milli_global_time = now;
				// update() receives the averaged interval, not the raw one, plus the clamped total
				// since start().
				update(average_milli_sec, total_elapsed_milli_sec);
				// Frames that run while another displayable is current still update state but skip
				// painting; serviceRepaints blocks until paint() has run, so drawing finishes
				// before the sleep.
				if (Display.getDisplay(midlet).getCurrent() == this) {
					repaint();
					serviceRepaints();
				}
				Thread.sleep(DEFAULT_SLEEP_MS);
			} else {
				// A paused canvas still sleeps, so the caller's loop does not spin.
				Thread.sleep(DEFAULT_SLEEP_MS);
			}
			Thread.yield();
		} catch (final Exception e) {
			// Any exception, including an interrupted sleep, is printed and the frame is dropped,
			// so the caller's loop keeps going.
			e.printStackTrace();
		}
	}

	/** Consts. */
	public final int initialTime = 0;
	public final int timeRecord = 1;
	public final int goalIndex2 = 2;
	public final int goalIndex3 = 3;
	public final int goalIndex4 = 4;
	public final int goalIndex5 = 5;
	public final int goalIndex6 = 6;
	public final int stage0 = 0;
	public final int stage1 = 1;
	public final int stage2 = 2;
	public final int stage3 = 3;
	public final int stage4 = 4;
	public final int stage5 = 5;
	public final int slot0 = 0;
	public final int slot1 = 1;
	public final int slot2 = 2;
	public final int slot3 = 3;
	public final int slot4 = 4;
	public final int slot5 = 5;
	public final int slot6 = 6;
	public final int slot7 = 7;
	public final int slot8 = 8;
	public final int slot9 = 9;
	public final int slot10 = 10;
	public final int slot11 = 11;
	public final int slot12 = 12;
	public final int slot13 = 13;
	public final int slot14 = 14;
	public final int slot15 = 15;
	public final int slot16 = 16;
	public final int slot17 = 17;
	public final int slot18 = 18;
	public final int slot19 = 19;
	public final int slot20 = 20;
	public final int slot21 = 21;

	/** Game: Score tiers. */
	public static int scoreTier1 = 4000;
	public static int scoreTier2 = 7000;
	public static int scoreTier3 = 10000;
	
	/** Goals: Target score A */
	public int[] targetsA = { 
		5000, 7500, 11000, 15500, 21000, 25000
		};

	/** Goals: Target score B */
	public int[] targetsB = {
		7500, 10000, 13500, 18000, 23500, 27000
	};

	/** Goals: Target score C */
	public int[] targetsC = {
		10000, 12500, 16000, 20500, 26000, 30500
	};
	
	/** Labels. */
	public String levelLabel(final int level, final int subGoal) {
		// Levels are 1-based, and out-of-range ones return "unknown". Levels 5, 6 and 7 append a
		// target from targetsB, targetsA and targetsC in that order: level 6 with subGoal 2 gives
		// goalTitles[5], a space and 11000.
		final int levelNumber = level - 1;
		if (level > 0 && level <= GameText.goalTitles.length) {
			if (level == 5) {
				return GameText.goalTitles[levelNumber] + " " + targetsB[subGoal];
			} else if (level == 6) {
				return GameText.goalTitles[levelNumber] + " " + targetsA[subGoal];
			} else if (level == 7) {
				return GameText.goalTitles[levelNumber] + " " + targetsC[subGoal];
			} else {
				return GameText.goalTitles[levelNumber];
			}
		}
		return "unknown";
	}

	/**
	 * Same rule as levelLabel, applied to goalDescriptions, whose length is checked on its own.
	 */
	public String levelDescription(final int level, final int subGoal) {
		final int levelNumber = level - 1;
		if (level > 0 && level <= GameText.goalDescriptions.length) {
			if (level == 5) {
				return GameText.goalDescriptions[levelNumber] + " " + targetsB[subGoal];
			} else if (level == 6) {
				return GameText.goalDescriptions[levelNumber] + " " + targetsA[subGoal];
			} else if (level == 7) {
				return GameText.goalDescriptions[levelNumber] + " " + targetsC[subGoal];
			} else {
				return GameText.goalDescriptions[levelNumber];
			}
		}
		return "unknown";
	}

	/** Commands. */	
	public static Command rightCommand;
	public static Command leftCommand;

	/** Context. */
	public GameMIDlet midlet;
	/**
	 * A canvas stays paused and not running until start() is called.
	 */
	public boolean paused = true;
	public boolean running = false;

	/** Frame interval assumed after a reset. */
	private int DEFAULT_ANIMATION_INTERVAL_MS = 20;
	/** Average frame interval over the recent history. */
	private int average_milli_sec = DEFAULT_ANIMATION_INTERVAL_MS;
	/**
	 * Five-slot ring of partial interval sums; its length sets how many frames the average covers.
	 */
	private int elapsed_milli_secs[] = new int[5];
	/**
	 * Sum of clamped intervals since the last start().
	 */
	private int total_elapsed_milli_sec;
	private int idx;
	private long last_traversed_milli_global_time;
	/**
	 * Upper bound applied to any single frame interval.
	 */
	private int max_interval_milli_sec = 500;
	/**
	 * Sleep taken on every frame, paused or not.
	 */
	private int DEFAULT_SLEEP_MS = 10;

	public void addMenu(String title, String text,
			Displayable displayable,
			CommandListener listener) {
	}
}
