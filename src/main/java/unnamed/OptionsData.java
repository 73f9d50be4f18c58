package unnamed;

/**
 * The race's layout for the 176x208 screen, handed by the MIDlet to the race screen's setup.
 */
public class OptionsData {
	/** The HUD image's height (33) plus the level strip's (36): where the water starts. */
	private final int waterTop = 33 + 36;

	/**
	 * The layout is fixed to 176x208; every position below assumes it.
	 */
	public int getScreenWidth() {
		return 176;
	}

	public int getScreenHeight() {
		return 208;
	}

	/** Vanishing point of the water. */
	public int getOriginX() {
		// Half of 176.
		return 88;
	}

	public int getOriginY() {
		return waterTop;
	}

	/** Lifts the far boat (19 px tall) so that it sits on the far edge of the water. */
	public int getCameraOffset() {
		return 19;
	}

	/** Bar A: the horizontal grind balance, at the bottom, clear of the rider. */
	public int getBarXA() {
		// (176 - 60) / 2: centred across the screen.
		return 58;
	}

	public int getBarYA() {
		return 188;
	}

	public int getBarWidthA() {
		return 60;
	}

	public int getBarHeightA() {
		return 6;
	}

	/** Bar B: the vertical manual balance, at the right edge. */
	public int getBarXB() {
		// Ends at 170, 6 px from the right edge.
		return 164;
	}

	public int getBarYB() {
		return 90;
	}

	public int getBarWidthB() {
		return 6;
	}

	public int getBarHeightB() {
		return 60;
	}

	/** The first of the two message lines, just under the level strip. */
	public int getTextY() {
		// 72: 3 px below the water's top.
		return waterTop + 3;
	}

	/** The combo meter runs under the nine score digits (x 2, 9 px apart, y 2 to 14). */
	public int getMeterX() {
		return 2;
	}

	public int getMeterY() {
		return 15;
	}

	public int getMeterWidth() {
		// Nine digits 9 px apart span 81 px, less the last gap: 80.
		return 9 * 9 - 1;
	}
}
