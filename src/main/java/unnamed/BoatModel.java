package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The rider behind the boat: riding, ollies, aerials, manuals, grinds, bails, combos and the goals
 * judged on them. The race screen calls update once a drawn frame (1/7 s).
 */
public class BoatModel {
	//------------------------------------------------------
	// STATE
	//------------------------------------------------------

	private final int STATE_WATER	= 0;
	private final int STATE_AIR		= 1;
	private final int STATE_MANUAL	= 2;
	private final int STATE_GRIND	= 3;

	/** Stats, as in GameText.statNames. */
	private final int STAT_JUMP		= 0;
	private final int STAT_HANGTIME	= 1;
	private final int STAT_TURNING	= 2;
	private final int STAT_RAIL		= 3;
	private final int STAT_MANUAL	= 4;
	private final int STAT_LANDING	= 5;

	/** Trick ids, as in GameText.trickNames. */
	private final int TRICK_MANUAL_TAIL	= 0;
	private final int TRICK_MANUAL_NOSE	= 1;
	private final int TRICK_OLLIE		= 2;
	private final int TRICK_WAKE_OLLIE	= 3;
	private final int TRICK_POP_OLLIE	= 4;
	private final int TRICK_FRONT_FLIP	= 9;
	private final int TRICK_TANTRUM		= 13;
	private final int TRICK_GRIND		= 14;
	private final int TRICK_BACK_GRIND	= 15;

	/** Points of each trick id. */
	private final int[] trickPoints = { 150, 200, 50, 100, 75, 250, 250, 300, 300, 600, 400, 350, 450, 800, 200, 250 };
	/** Frames an aerial takes, by trick id; 0 for the others. */
	private final int[] trickFrames = { 0, 0, 0, 0, 0, 5, 5, 6, 6, 8, 7, 7, 7, 8, 0, 0 };
	/** Keys 1-9 to trick ids: Method, Front Flip, Nose Grab, Scarecrow, Spin, Tantrum, Indy, Slim Chance, Tail Grab. */
	private final int[] keyTricks = { 7, 9, 5, 11, 10, 13, 8, 12, 6 };

	/**
	 * Speed eases toward one of these: cruising, knocked while knockFrames run, fallen while
	 * fallFrames run.
	 */
	private final int CRUISE_SPEED	= 40;
	private final int KNOCKED_SPEED	= 24;
	private final int FALLEN_SPEED	= 12;
	/** Frames after landing in which a manual or a jump still links the combo. */
	private final int LINK_FRAMES	= 14;
	/**
	 * A message shows for 14 frames, 2 s at 7 frames a second.
	 */
	private final int MESSAGE_FRAMES = 14;
	/** How far the rope lets the rider from the boat's line. */
	private final int ROPE_REACH	= 2000;
	/**
	 * The wake's edges lie at posX -200 and +200; a jump within 60 of either is a wake ollie.
	 */
	private final int WAKE_EDGE		= 200;
	/**
	 * A balance marker reaching -105 or +105 ends the manual or grind.
	 */
	private final int BALANCE_LIMIT	= 105;
	/** A manual held this long, 10 s, meets its goal. */
	private final int MANUAL_GOAL_FRAMES = 70;
	/**
	 * Frames side by side in playerOptImage.
	 */
	private final int FRAME_COUNT	= 8;

	//------------------------------------------------------
	// READ AND SET BY THE RACE SCREEN
	//------------------------------------------------------

	public Image playerOptImage;
	public int posX;
	public int altitude;
	public int speed;
	public int groundHeight;

	/** Run results: score, tricks landed, tricks in the best combo, best combo score. */
	public int points;
	public int tricksLanded;
	public int bestComboTricks;
	public int bestComboScore;
	public int meterPercent;

	public boolean goal2Done;
	public boolean goal8Done;
	public boolean goal13Done;
	public boolean goal15Done;
	public boolean goal17Done;
	public boolean goal18Failed;
	public boolean goal19Done;
	public boolean goal21Done;

	public boolean horizontalBarVisible;
	public boolean verticalBarVisible;
	public int balanceX;
	public int balanceY;

	public String messageDetail = "";

	//------------------------------------------------------
	// RUNTIME
	//------------------------------------------------------

	private int screenWidth;
	private int screenHeight;
	private int horizonY;
	private Image mistImage;
	private MenuCanvas canvas;
	private int[] stats = new int[6];

	private int state;
	private int velocityX;
	private int velocityY;
	private int steer;
	private int lastKey;
	private int fallFrames;
	private int knockFrames;
	private int linkFrames;
	private String message;
	private int messageFrames;

	private int comboSum;
	private int comboCount;
	private boolean comboGrind;

	private int trick;
	private int trickFramesLeft;
	private boolean jumpFromWake;
	private boolean flipInJump;
	private int tantrumsInJump;
	private int manualFrames;
	private int grindFrames;
	private boolean grindFromStart;

	public BoatModel(final int screen_width, final int screen_height, final int horizon_y,
			final Image mist_image, final MenuCanvas menu_canvas) {
		screenWidth = screen_width;
		screenHeight = screen_height;
		horizonY = horizon_y;
		mistImage = mist_image;
		canvas = menu_canvas;
	}

	/**
	 * Takes the rider's six stats and starts a new run: the race screen calls it on every start
	 * and retry.
	 */
	public void setStats(final int[] rider_stats) {
		// The array is kept, not copied, so a later write to it shows in the next frame's moves.
		stats = rider_stats;
		points = tricksLanded = bestComboTricks = bestComboScore = meterPercent = 0;
		goal2Done = goal8Done = goal13Done = goal15Done = goal17Done = goal18Failed = goal19Done = goal21Done = false;
		posX = altitude = groundHeight = velocityX = velocityY = 0;
		speed = CRUISE_SPEED;
		fallFrames = knockFrames = linkFrames = messageFrames = trickFramesLeft = 0;
		message = null;
		lastKey = 0;
		comboSum = comboCount = 0;
		comboGrind = false;
		// Opens a link window on an empty combo; when it runs out, bank only clears.
		land(STATE_WATER);
	}

	//------------------------------------------------------
	// FRAME
	//------------------------------------------------------

	/**
	 * keys: 1 left, 2 right, 4 up, 8 down held, 16 * and 32 # pressed this frame. active_key: 1-9
	 * a digit held, 10 the 0 key or fire. wave_offset: the track's curve under the rider.
	 */
	public void update(final int keys, final int active_key, final int wave_offset) {
		// The message clears on the frame its count reaches 0.
		if (messageFrames > 0 && --messageFrames == 0) {
			message = null;
		}
		// A key counts on the frame it goes down.
		final int pressed = (active_key != lastKey) ? active_key : 0;
		// Holding a key gives one press; a change to another digit counts as a new press.
		lastKey = active_key;
		// -1, 0 or 1; left and right together cancel.
		steer = ((keys & 2) != 0 ? 1 : 0) - ((keys & 1) != 0 ? 1 : 0);

		// While down there is no riding or input; speed drops by 4 a frame to 12, and the rider is
		// back on the water when the count ends.
		if (fallFrames > 0) {
			speed = approach(speed, FALLEN_SPEED, 4);
			if (--fallFrames == 0) {
				land(STATE_WATER);
			}
			return;
		}
		if (knockFrames > 0) {
			knockFrames--;
		}
		// By 2 a frame: back from 24 to 40 takes 8 frames.
		speed = approach(speed, knockFrames > 0 ? KNOCKED_SPEED : CRUISE_SPEED, 2);

		// On a rail the rope and steering don't move the rider; steer tilts the balance instead.
		if (state != STATE_GRIND) {
			ride(wave_offset);
		}
		if (state == STATE_WATER) {
			updateWater(keys, pressed);
		} else if (state == STATE_AIR) {
			updateAir(pressed);
		} else if (state == STATE_MANUAL) {
			updateManual(keys, pressed);
		} else {
			updateGrind(keys, pressed);
		}

		// Full while in the air, in a manual or on a rail; on the water it drains with the link
		// window, e.g. 7 frames left of 14 gives 50.
		if (comboCount == 0) {
			meterPercent = 0;
		} else if (state == STATE_WATER) {
			meterPercent = linkFrames * 100 / LINK_FRAMES;
		} else {
			meterPercent = 100;
		}
	}

	/** Sideways: left/right steer, the curve pushes outward, the rope holds the rider. */
	private void ride(final int wave_offset) {
		// Turning 2 gives a top of 102 reached in steps of 19; Turning 9 gives 144 in steps of 33.
		final int top = 90 + 6 * stats[STAT_TURNING];
		velocityX = approach(velocityX, steer * top, 15 + 2 * stats[STAT_TURNING]);
		posX += velocityX - wave_offset / 4;
		// The rope holds the rider within 2000 of the boat's line on either side.
		if (posX > ROPE_REACH) {
			posX = ROPE_REACH;
		} else if (posX < -ROPE_REACH) {
			posX = -ROPE_REACH;
		}
	}

	private void updateWater(final int keys, final int pressed) {
		if (pressed == 10) {
			// Off the wake when the rider is crossing one of its edges.
			final int edge = (posX < 0 ? -posX : posX) - WAKE_EDGE;
			final boolean wake = edge < 60 && edge > -60;
			jump(wake ? TRICK_WAKE_OLLIE : TRICK_OLLIE, wake);
		} else if ((keys & 16) != 0) {
			state = STATE_MANUAL;
			manualFrames = 0;
			balanceY = 0;
			verticalBarVisible = true;
			addTrick(TRICK_MANUAL_TAIL);
		} else if (linkFrames > 0 && --linkFrames == 0) {
			bank();
		}
	}

	private void updateAir(final int pressed) {
		// A new aerial starts only once the last has ended; Turning shortens it, Front Flip 8
		// frames less 9/3 is 5.
		if (pressed >= 1 && pressed <= 9 && trickFramesLeft == 0) {
			trick = keyTricks[pressed - 1];
			trickFramesLeft = trickFrames[trick] - stats[STAT_TURNING] / 3;
		}
		// The trick scores when its frames run out, before touching down.
		if (trickFramesLeft > 0 && --trickFramesLeft == 0) {
			landTrick();
		}
		// Hangtime slows the fall, not the rise.
		velocityY -= velocityY > 0 ? 8 : 8 - stats[STAT_HANGTIME] / 3;
		// Jump 2 lifts 72, then 64, 56 and so on: the peak, 360, comes after 9 frames.
		altitude += velocityY;
		// The rail is tested before the water, so a rail under the rider catches him first.
		if (canvas.landsOnRail(posX, altitude)) {
			// Coming down onto the rail just passed.
			posX = canvas.lastTapX;
			altitude = groundHeight = canvas.lastTapY;
			// After a bail the rider is already on the water, so no grind starts.
			if (touchDown()) {
				goal13Done = true;
				setRamp(true);
				// Caught mid-rail, the grind doesn't count as ridden whole.
				startGrind(false);
			}
		} else if (altitude <= 0) {
			altitude = 0;
			if (touchDown()) {
				land(STATE_WATER);
			}
		}
	}

	private void updateManual(final int keys, final int pressed) {
		manualFrames++;
		// Goal 21 after 70 frames, 10 s, in one manual.
		if (manualFrames >= MANUAL_GOAL_FRAMES) {
			goal21Done = true;
		}
		if ((keys & 16) != 0) {
			// Each * press swaps tail and nose and adds a trick to the combo.
			addTrick(trick == TRICK_MANUAL_TAIL ? TRICK_MANUAL_NOSE : TRICK_MANUAL_TAIL);
		}
		// The marker rises by itself, faster the longer the manual lasts; the Manual stat slows it.
		final int rise = 3 + manualFrames / 20 - stats[STAT_MANUAL] / 4;
		balanceY -= rise < 1 ? 1 : rise;
		if ((keys & 4) != 0) {
			balanceY -= 8;
		}
		if ((keys & 8) != 0) {
			balanceY += 8;
		}
		if (pressed == 10) {
			verticalBarVisible = false;
			jump(TRICK_POP_OLLIE, false);
		} else if (balanceY <= -BALANCE_LIMIT) {
			// Flipped forward.
			crash(14, true);
		} else if (balanceY >= BALANCE_LIMIT) {
			// Pushed to the bottom, the manual ends on the water with no bail, the combo kept and
			// the link window open.
			land(STATE_WATER);
		}
	}

	private void updateGrind(final int keys, final int pressed) {
		grindFrames++;
		if ((keys & 32) != 0) {
			// Each # press swaps the two grinds and adds a trick.
			addTrick(trick == TRICK_GRIND ? TRICK_BACK_GRIND : TRICK_GRIND);
		}
		// The board drifts to the side it leans to, faster the longer the grind; the Rail stat
		// slows it.
		int drift = 1 + grindFrames / 10 - stats[STAT_RAIL] / 4;
		if (drift < 1) {
			drift = 1;
		}
		// The drift pushes away from centre; a balance of exactly 0 drifts right.
		balanceX += balanceX < 0 ? -drift : drift;
		balanceX += 9 * steer;
		// Halves the gap to the rail each frame: 40 above becomes 20, then 10.
		altitude += (groundHeight - altitude) / 2;
		if (pressed == 10) {
			setRamp(false);
			jump(TRICK_POP_OLLIE, false);
		} else if (balanceX >= BALANCE_LIMIT || balanceX <= -BALANCE_LIMIT) {
			crash(14, true);
		}
	}

	//------------------------------------------------------
	// MOVES
	//------------------------------------------------------

	private void jump(final int ollie, final boolean wake) {
		// Jump 2 lifts 72; a wake ollie 72*4/3 = 96; a pop ollie 80.
		int lift = 64 + 4 * stats[STAT_JUMP];
		if (wake) {
			lift = lift * 4 / 3;
		} else if (ollie == TRICK_POP_OLLIE) {
			lift += 8;
		}
		state = STATE_AIR;
		velocityY = lift;
		// Any aerial still counting is dropped; the new jump starts clear.
		trickFramesLeft = 0;
		jumpFromWake = wake;
		flipInJump = false;
		tantrumsInJump = 0;
		// The ollie joins the combo carried from a manual, a grind or an open link window.
		addTrick(ollie);
	}

	/** An aerial finished in the air. */
	private void landTrick() {
		addTrick(trick);
		if (trick == TRICK_TANTRUM) {
			tantrumsInJump++;
		}
		if (trick == TRICK_FRONT_FLIP) {
			flipInJump = true;
		}
	}

	/**
	 * The board meets the water or a rail: a trick with more frames left than the Landing stat
	 * forgives bails; otherwise it counts and the jump's goals are judged. False after a bail.
	 */
	private boolean touchDown() {
		if (trickFramesLeft > 0) {
			// Landing 6 forgives up to 2 frames left; Landing 2 forgives none, so any frame left
			// bails.
			if (trickFramesLeft > stats[STAT_LANDING] / 3) {
				crash(14, true);
				return false;
			}
			trickFramesLeft = 0;
			// A forgiven trick still scores.
			landTrick();
		}
		// Counted per jump: jump clears them at takeoff.
		if (tantrumsInJump >= 2) {
			goal15Done = true;
		}
		if (tantrumsInJump >= 3) {
			goal19Done = true;
		}
		if (flipInJump && jumpFromWake) {
			goal8Done = true;
		}
		return true;
	}

	/** Back on the water: the link window opens for the combo in progress. */
	private void land(final int new_state) {
		state = new_state;
		altitude = velocityY = 0;
		horizontalBarVisible = verticalBarVisible = false;
		balanceX = balanceY = 0;
		// Every landing opens the full 14-frame window, 2 s; crash and bump set it back to 0
		// afterwards.
		linkFrames = LINK_FRAMES;
	}

	private void startGrind(final boolean from_start) {
		state = STATE_GRIND;
		grindFrames = 0;
		grindFromStart = from_start;
		velocityX = velocityY = 0;
		verticalBarVisible = false;
		// The lean starts to the side the rider came from.
		balanceX = steer < 0 ? -1 : 1;
		// Marks the combo as holding a grind, which goal 17 needs.
		comboGrind = true;
		addTrick(TRICK_GRIND);
	}

	private void addTrick(final int id) {
		trick = id;
		// Combo score is the sum times the count: Ollie 50 then Front Flip 600 show 650 x2 and
		// bank 1300.
		comboSum += trickPoints[id];
		comboCount++;
		showMessage(GameText.trickNames[id], comboSum + " " + GameText.multiplierLabel + comboCount);
	}

	/** The combo in progress goes into the run's results. */
	private void bank() {
		if (comboCount > 0) {
			final int total = comboSum * comboCount;
			points += total;
			tricksLanded += comboCount;
			if (comboCount > bestComboTricks) {
				bestComboTricks = comboCount;
			}
			if (total > bestComboScore) {
				bestComboScore = total;
			}
			// Goal 17 needs a combo of at least scoreTier3 that held a grind.
			if (total >= GameCanvas.scoreTier3 && comboGrind) {
				goal17Done = true;
			}
			showMessage(GameText.totalComboScoreLabel, "" + total);
		}
		// Runs with an empty combo too, clearing the meter and any aerial left counting.
		loseCombo();
	}

	private void loseCombo() {
		comboSum = comboCount = 0;
		comboGrind = false;
		// An aerial half done can't score after the combo is gone.
		trickFramesLeft = 0;
		meterPercent = 0;
	}

	/**
	 * Moves value by step toward target without passing it: (30, 40, 4) gives 34, (38, 40, 4)
	 * gives 40.
	 */
	private static int approach(final int value, final int target, final int step) {
		if (value < target) {
			return value + step < target ? value + step : target;
		}
		return value - step > target ? value - step : target;
	}

	//------------------------------------------------------
	// CALLED BY THE RACE SCREEN
	//------------------------------------------------------

	public void addPoints(final int amount) {
		points += amount;
	}

	public void showMessage(final String text, final String detail) {
		message = text;
		messageDetail = detail;
		messageFrames = MESSAGE_FRAMES;
	}

	/** Null when no message shows. */
	public String getMessage() {
		return message;
	}

	/** A boat, jet ski, trash or ramp taken low: the rider bails and is down for frames. */
	public void crash(final int frames, final boolean vibrate) {
		if (vibrate) {
			SoundManager.vibrate();
		}
		land(STATE_WATER);
		loseCombo();
		// land opened the link window; closed here so nothing banks while down.
		linkFrames = 0;
		fallFrames = frames;
		// Any bail fails goal 18 for the run.
		goal18Failed = true;
	}

	/** A rock, fisherman, tuber or alligator: the rider is knocked and slowed for frames. */
	public void bump(final int frames, final boolean vibrate) {
		if (vibrate) {
			SoundManager.vibrate();
		}
		// The combo is lost but the rider stays up; in the air he keeps flying.
		loseCombo();
		if (state == STATE_MANUAL || state == STATE_GRIND) {
			land(STATE_WATER);
		}
		linkFrames = 0;
		knockFrames = frames;
	}

	public boolean isFallen() {
		return fallFrames > 0;
	}

	/** On a rail, grinding, or off it. */
	public void setRamp(final boolean on) {
		// Never shown while the rider is down.
		horizontalBarVisible = on && fallFrames == 0;
	}

	/** Ridden into a rail's first point. */
	public void beginRamp() {
		// touchDown is judged only when airborne; a bail there means no grind. From the water the
		// grind starts at once.
		if (horizontalBarVisible && (state != STATE_AIR || touchDown())) {
			groundHeight = canvas.lastTapY;
			startGrind(true);
		}
	}

	/** The rail's last point: the grind ends, ridden whole when it began at the first point. */
	public void endRamp() {
		if (state == STATE_GRIND) {
			// Goal 2 only for a grind that began at the rail's first point.
			if (grindFromStart) {
				goal2Done = true;
			}
			land(STATE_WATER);
		}
		setRamp(false);
	}

	/** The run ends: the combo in progress is banked if the rider is up. */
	public void finish() {
		// While down the combo is already gone: crash dropped it and update takes no tricks.
		if (fallFrames == 0) {
			bank();
		}
	}

	//------------------------------------------------------
	// DRAWING
	//------------------------------------------------------

	/**
	 * Draws the rider standing on the rope's end (x, y), and the spray on the water under him while
	 * he rides. playerOptImage holds eight equal frames: riding, leaning left, leaning right, in the
	 * air, a trick, a manual, a grind, fallen.
	 */
	public void draw(final Graphics g, final int x, final int y) {
		// Drawing stays below the horizon, off the HUD and level strip.
		g.setClip(0, horizonY, screenWidth, screenHeight - horizonY);
		if ((state == STATE_WATER || state == STATE_MANUAL) && fallFrames == 0 && mistImage != null) {
			// Two spray frames side by side, swapped every drawn frame.
			final int mistWidth = mistImage.getWidth() / 2;
			final int mistX = x - mistWidth / 2;
			final int mistY = y - mistImage.getHeight() / 2;
			g.clipRect(mistX, mistY, mistWidth, mistImage.getHeight());
			// frames & 1 picks the left or right half through the clip.
			g.drawImage(mistImage, mistX - mistWidth * (MenuCanvas.gameClock.frames & 1), mistY, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, horizonY, screenWidth, screenHeight - horizonY);
		}
		if (playerOptImage == null) {
			return;
		}
		int frame;
		if (fallFrames > 0) {
			frame = 7;
		} else if (state == STATE_GRIND) {
			frame = 6;
		} else if (state == STATE_MANUAL) {
			frame = 5;
		} else if (state == STATE_AIR) {
			frame = trickFramesLeft > 0 ? 4 : 3;
		} else {
			frame = steer < 0 ? 1 : (steer > 0 ? 2 : 0);
		}
		// A 128 px wide image gives 16 px per frame.
		final int width = playerOptImage.getWidth() / FRAME_COUNT;
		final int height = playerOptImage.getHeight();
		final int left = x - width / 2;
		// The rider's feet sit 2 px below y.
		final int top = y - height + 2;
		g.clipRect(left, top, width, height);
		// Shifting the image left by frame widths shows that frame through the clip.
		g.drawImage(playerOptImage, left - frame * width, top, Graphics.TOP | Graphics.LEFT);
		// Left with the whole screen as clip, not the water area.
		g.setClip(0, 0, screenWidth, screenHeight);
	}
}
