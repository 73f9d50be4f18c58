package unnamed;

/**
 * The race's frame clock: one tick a drawn frame, and a drawn frame counts as 1/7 s.
 */
public class GameClock {
	/** Drawn frames since the clock was made. */
	public int frames;

	/**
	 * At 7 ticks a second, 70 ticks make 10 s.
	 */
	public void tick() {
		frames++;
	}
}
