/*
 * Scene queries and setters with default answers: zero scores and mode, new zero-filled arrays,
 * and setters that store nothing. The lifecycle overrides only delegate to GameCanvas.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * {@link GameCanvas} with empty default hooks.
 */
public class SceneCanvas extends GameCanvas {
	public int[] getGoalsMet() {
		return new int[1];
	}

	public void setRider(final Image riders, final int[] stats,
			final int rider) {
	}

	public void setLevelImages(final Image[] images) {
	}

	public void setRace(final int mode, final int stage) {
	}

	public void setGoals(final int[] goals, final LevelData data) {
	}

	public int getPoints() {
		return 0;
	}

	public int getBestComboScore() {
		return 0;
	}
	
	public int getBestComboTricks() {
		return 0;
	}
	
	public int getTricksLanded() {
		return 0;
	}

	/**
	 * Three zeroed counts in a new array on each call, so callers may write into it.
	 */
	public int[] getBalloonCounts() {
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
