package unnamed;

import javax.microedition.lcdui.Image;

/**
 * {@link GameCanvas} with empty default hooks.
 */
public class SceneCanvas extends GameCanvas {
	public int[] getStateArray() {
		// Default state is a single zeroed entry, so callers can index 0 without a null check.
		return new int[1];
	}

	public void drawSprite(final Image image, final int[] frameSequence,
			final int frame) {
	}

	public void loadImages(final Image[] images) {
	}

	public void onResize(final int w, final int h) {
	}

	public void setTrack(final int[] view_targets, final LevelData data) {
	}

	public int resetTiming() {
		return 0;
	}

	public int getLevel() {
		return 0;
	}
	
	public int getLives() {
		return 0;
	}
	
	public int getScore() {
		return 0;
	}

	public int[] getCounters() {
		// Three zeroed counters by default; callers may rely on this length.
		return new int[3];
	}

	public int getMode() {
		return 0;
	}

	public void start() {
		super.start();
	}

	public void pause() {
		super.pause();
	}

	public void resume() {
		super.resume();
	}

	public void showNotify() {
		super.showNotify();
	}

	public void hideNotify() {
		super.hideNotify();
	}
}
