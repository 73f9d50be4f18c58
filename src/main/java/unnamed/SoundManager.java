/*
 * Keeps the looping MIDI player, the music and vibration toggles and their stored copy in static
 * state. init() must run first: it loads the music, takes the Display that vibrate() uses and
 * reads or creates the settings record. Each setter writes both toggles back.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * MIDI music, vibration and the stored sound settings.
 */
public class SoundManager {

	/** MIDI player. */
	private static Player music;
	/** Toggles. */
	private static boolean musicOn = true;
	private static boolean vibrationOn = true;
	/** Settings. */
	private static RecordStore recordStore;
	/** Display. */
	private static Display display;

	public static void playMusic() {
		// Starts only when music is loaded, enabled and not already playing.
		if ((music != null) && musicOn && music.getState() != Player.STARTED) {
			try {
				music.start();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setVibrationEnabled(final boolean b) {
		vibrationOn = b;
		saveSettings();
	}

	public static void setMusicEnabled(final boolean b) {
		musicOn = b;
		// Disabling stops and rewinds at once; enabling starts nothing until the next playMusic().
		if (!musicOn) {
			stopMusic();
		}
		saveSettings();
	}

	public static void stopMusic() {
		if (music != null) {
			try {
				music.stop();
				// Rewinding makes the next start begin the track from its start.
				music.setMediaTime(0);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static boolean isMusicEnabled() {
		return musicOn;
	}

	public static boolean isVibrationEnabled() {
		return vibrationOn;
	}

	public static void vibrate() {
		// Default pulse of 1000 ms.
		vibrate(1000);
	}

	public static void vibrate(final int pms) {
		// Vibration follows its own toggle.
		if (vibrationOn) {
			display.vibrate(pms);
		}
	}

	/**
	 * Record 1 holds two bytes: music on, vibration on. Write failures are ignored, so the setting
	 * lasts only for this run.
	 */
	private static void saveSettings() {
		try {
			final byte[] b = new byte[2];
			b[0] = (byte) (musicOn ? 1 : 0);
			b[1] = (byte) (vibrationOn ? 1 : 0);
			// Overwrites the record that init() added, which RMS numbers 1 in a new store.
			recordStore.setRecord(1, b, 0, b.length);
		} catch (final Exception e) {
		}
	}

	public static void init(final MIDlet midlet) {
		try {
			music = Manager.createPlayer(midlet.getClass()
					.getResourceAsStream("/UrbanPunk.mid"), "audio/midi");
			music.prefetch();
			// A loop count of -1 repeats the track until it is stopped.
			music.setLoopCount(-1);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		display = Display.getDisplay(midlet);
		try {
			// If opening or reading fails, both toggles keep their default of on, and later saves
			// fail silently.
			recordStore = RecordStore.openRecordStore("wb_soundsettings", true);
			byte[] b;
			// First run: both toggles are stored as on.
			if (recordStore.getNumRecords() == 0) {
				b = new byte[2];
				b[0] = 1;
				b[1] = 1;
				recordStore.addRecord(b, 0, b.length);
			} else {
				b = recordStore.getRecord(1);
			}
			// Any non-zero byte means on.
			musicOn = (b[0] != 0);
			vibrationOn = (b[1] != 0);
		} catch (final Exception e) {
		}
	}
}
