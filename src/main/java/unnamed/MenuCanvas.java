/*
 * Runs one race scene on a phone canvas. setup reads layout values and builds the projection
 * tables, and start resets the race. After that, update lets at most one frame through per 100
 * time units, and render either advances a phased asset loader (phases 1–8), shows the pause menu,
 * or steps the boat and draws the scene. Track items are unpacked from per-stage int tables into
 * segmentTable, queued one per segment into a 32-slot ring in segmentBuffer, drawn in perspective
 * from two precomputed tables and tested against the boat at the near end. Key callbacks record
 * input in fields that the next render reads, and wave sprites are rebuilt as PNG images from a
 * packed sheet.
 */
package unnamed;

import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends SceneCanvas implements CommandListener {
    private String[] menuLines;
    private int[] wrapWidths;
    public static GameClock gameClock;

    public MenuCanvas() {
        balloonCounts = new int[3];
        // renderScene and isGoalMet read indices 0–4, so wakeLabels must have at least five
        // entries.
        badgeEarned = new boolean[GameText.wakeLabels.length];
        // Ring of 32 four-int slots (type, x, height shifted left 9, segmentTable index),
        // addressed as (segment & 31) << 2. resetState fills it with -1, which marks a slot empty.
        segmentBuffer = new int[128];
        // Holds 250 four-int entries. buildSegments writes a header, the kept items and an end
        // sentinel, so at most 248 track items fit.
        this.segmentTable = new int[1000];
        // Five (x offset, width, height) triples in the boat sheet, one per tilt step 0–4, chosen
        // in renderTrack.
        this.boatSpriteSizes = new int[]{0, 18, 19, 18, 18, 19, 36, 17, 19, 53, 18, 19, 71, 18, 19};
        // Indexed directly by item types 0–8 when renderTrack draws them.
        this.itemImages = new Image[3 + 6];
        this.currentMenu = new String[]{""};
        // Gray levels stepped through by pulseIndex & 7 so the selected menu entry pulses.
        this.pulseTable = new int[]{0, 64, 128, 192, 255, 192, 128, 64};
        // Data of the first chunk written for each wave image. loadImageSheet overwrites bytes 0–7
        // with width and height and keeps the other five bytes.
        this.chunkHeader = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 8, 3, 0, 0, 0};
    }

    /**
     * Commands are matched by label, so the labels must match the ones passed to addMenu in setup.
     */
    public synchronized void commandAction(Command command, Displayable displayable) {
        // Both commands are routed through keyPressed with negative codes, so they reach the same
        // handling as physical keys instead of acting here.
        if (command.getLabel().equals("back")) {
            this.keyPressed(-22);
        } else if (command.getLabel().equals("select")) {
            this.keyPressed(-21);
        }

    }

    /**
     * Must run before start, because it creates the boat and the projection tables that start and
     * render use.
     */
    public void setup(Object config) throws Exception {
        super.setup(config);
        this.addMenu("back", "select", this, this);
        // The clock is static, so each setup replaces the one shared by all instances. render
        // ticks it once per unpaused accepted frame.
        MenuCanvas.gameClock = new GameClock();
        // config must be an OptionsData or the cast throws. It is also kept in hud because
        // renderScene reads the meter geometry from it on every frame.
        OptionsData options = (OptionsData)config;
        this.hud = options;
        this.screenWidth = options.getScreenWidth();
        this.screenHeight = options.getScreenHeight();
        this.originX = options.getOriginX();
        this.originY = options.getOriginY();
        this.cameraOffset = options.getCameraOffset();
        this.barXA = options.getBarXA();
        this.barYA = options.getBarYA();
        this.barWidthA = options.getBarWidthA();
        this.barHeightA = options.getBarHeightA();
        this.barXB = options.getBarXB();
        this.barYB = options.getBarYB();
        this.barWidthB = options.getBarWidthB();
        this.barHeightB = options.getBarHeightB();
        this.textY = options.getTextY();
        this.initTables();
        // Images are loaded only when missing, so calling setup again reuses those already in
        // memory.
        if (this.mistImage == null) {
            this.mistImage = this.loadImage("/mist.png");
        }

        if (this.hudImage == null) {
            this.hudImage = this.loadImage("/hud.png");
        }

        // The scrolling backdrop is drawn just below the HUD image, so the HUD height becomes
        // horizonY. hudImage must be loaded here, before the boat is built with this value.
        this.horizonY = this.hudImage.getHeight();
        this.boat = new BoatModel(this.screenWidth, this.screenHeight, this.horizonY, this.mistImage, this);
    }

    public int getPoints() {
        return this.boat.points;
    }

    /**
     * Fills noiseTable and both projection tables. Each projection table is 24 rows of 24 columns
     * of three ints: depth, a curve factor and a sprite frame. Within a row, depth falls from far
     * to near by 1583 per column. Each row starts 1583/24 nearer than the one before, so the rows
     * give the same columns shifted by 1/24 of a step, and renderTrack picks a row from the
     * fraction of a segment travelled.
     */
    private void initTables() {
        Random random = new Random();
        this.noiseTable = new int[256];

        int i;
        for(i = 0; i < 128; ++i) {
            // nextInt() % 2000 keeps the sign, so entries range from -1989 to 2009. They are used
            // as sideways offsets for wave sprites.
            this.noiseTable[i] = random.nextInt() % 2000 + 10;
            // The second half copies the first, so reads that start near index 126 and continue in
            // pairs stay in bounds without wrapping.
            this.noiseTable[i + 128] = this.noiseTable[i];
        }

        int step = 1583;
        this.projectionA = new int[1728];
        int index = 0;

        int depth;
        int column;
        int row;
        for(row = 0; row < 24; ++row) {
            depth = 40000 - row * step / 24;

            for(column = 0; column < 24; ++column) {
                // Depth never drops below 2074 (row 23 starts at 38483, and 38483 − 23·1583 =
                // 2074). So renderTrack's divisions by depth never meet zero, and distance stays
                // non-negative.
                int distance = depth - 2000;
                // Size steps every 3000 units and is clamped to 0–4, so the stored frame 4 − size
                // is 0 for far columns and 4 for the nearest. Example: row 0, column 0 has depth
                // 40000 and distance 38000, and size 12 is clamped to 4, giving frame 0.
                int size = distance / 3000;
                if (size < 0) {
                    size = 0;
                }

                if (size > 4) {
                    size = 4;
                }

                this.projectionA[index++] = depth;
                // The curve factor grows with the square of distance, so when renderTrack
                // multiplies it by waveOffset, far items move sideways more than near ones.
                // Example: 38000² / 120000 = 12033, and 38000² still fits in an int.
                this.projectionA[index++] = distance * distance / 120000;
                this.projectionA[index++] = 4 - size;
                depth -= step;
            }
        }

        step = 1583;
        this.projectionB = new int[1728];
        index = 0;

        for(row = 0; row < 24; ++row) {
            depth = 40000 - row * step / 24;

            for(column = 0; column < 24; ++column) {
                int distance = depth - 2000;
                // projectionB uses 4000-unit steps clamped to 0–7. Its frames 0–7 index each of
                // the three sets of eight wave images.
                int size = distance / 4000;
                if (size < 0) {
                    size = 0;
                }

                if (size > 7) {
                    size = 7;
                }

                this.projectionB[index++] = depth;
                this.projectionB[index++] = distance * distance / 120000;
                this.projectionB[index++] = 7 - size;
                depth -= step;
            }
        }

    }

    /**
     * Digit keys are tested before game actions, so a digit that the device also maps to a game
     * action is taken as the digit. Apart from the soft key, this only records input for render to
     * read on the next frame.
     */
    public void onKeyPressed(int keyCode, int gameAction) {
        // The soft key pauses only during active play (racing or coasting in phase 9). Elsewhere
        // it raises menuRequested, which the loading screen, the controls screen and the pause
        // menu each consume.
        if (keyCode == -6) {
            if (this.raceState != this.stateRacing && this.raceState != this.stateCoasting || this.phase != 9) {
                this.menuRequested = true;
            } else {
                this.savedState = this.raceState;
                this.raceState = this.statePaused;
                // Clearing menuDrawn makes renderMenu redraw the scene behind the menu box on its
                // first frame.
                this.menuDrawn = false;
            }
        } else if (keyCode == '*') {
            this.keyStar = true;
        } else if (keyCode == '#') {
            this.keyHash = true;
        } else if (keyCode == '1') {
            this.activeKey = 1;
        } else if (keyCode == '2') {
            this.activeKey = 2;
            // Keys 2, 4, 6 and 8 set activeKey and also act as up, left, right and down.
            this.keyUp = true;
        } else if (keyCode == '3') {
            this.activeKey = 3;
        } else if (keyCode == '4') {
            this.activeKey = 4;
            this.keyLeft = true;
        } else if (keyCode == '5') {
            this.activeKey = 5;
        } else if (keyCode == '6') {
            this.activeKey = 6;
            this.keyRight = true;
        } else if (keyCode == '7') {
            this.activeKey = 7;
        } else if (keyCode == '8') {
            this.activeKey = 8;
            this.keyDown = true;
        } else if (keyCode == '9') {
            this.activeKey = 9;
        } else if (gameAction == Canvas.FIRE || keyCode == '0') {
            // FIRE or 0 gives activeKey 10, distinct from digits 1–9.
            this.activeKey = 10;
        } else if (gameAction == Canvas.UP) {
            this.keyUp = true;
        } else if (gameAction == Canvas.DOWN) {
            this.keyDown = true;
        } else if (gameAction == Canvas.LEFT) {
            this.keyLeft = true;
        } else if (gameAction == Canvas.RIGHT) {
            this.keyRight = true;
        }

    }

    /**
     * Mirrors onKeyPressed. A FIRE release that is not key 0 matches no direction and falls to the
     * final else, which clears activeKey; the soft key release ends up there too.
     */
    public void onKeyReleased(int keyCode, int gameAction) {
        if (keyCode == '*') {
            this.keyStar = false;
        } else if (keyCode == '#') {
            this.keyHash = false;
        } else if (keyCode == '1') {
            this.activeKey = 0;
        } else if (keyCode == '2') {
            this.activeKey = 0;
            this.keyUp = false;
        } else if (keyCode == '3') {
            this.activeKey = 0;
        } else if (keyCode == '4') {
            this.activeKey = 0;
            this.keyLeft = false;
        } else if (keyCode == '5') {
            this.activeKey = 0;
        } else if (keyCode == '6') {
            this.activeKey = 0;
            this.keyRight = false;
        } else if (keyCode == '7') {
            this.activeKey = 0;
        } else if (keyCode == '8') {
            this.activeKey = 0;
            this.keyDown = false;
        } else if (keyCode == '9') {
            this.activeKey = 0;
        } else if (keyCode == '0') {
            this.activeKey = 0;
        } else if (gameAction == Canvas.UP) {
            this.keyUp = false;
        } else if (gameAction == Canvas.DOWN) {
            this.keyDown = false;
        } else if (gameAction == Canvas.LEFT) {
            this.keyLeft = false;
        } else if (gameAction == Canvas.RIGHT) {
            this.keyRight = false;
        } else {
            this.activeKey = 0;
        }

    }

    /**
     * Called from start, pause, resume and showNotify so that keys held across a suspension do not
     * stay down.
     */
    private void resetInputs() {
        this.activeKey = 0;
        this.keyLeft = this.keyRight = this.keyUp = this.keyDown = this.keyStar = this.keyHash = this.keyFire = this.menuRequested = false;
    }

    public void onKeyRepeated(int keyCode, int gameAction) {
    }

    /**
     * Does one loading step per call. render calls it once per loading frame, so the progress bar
     * moves between steps. A step that throws is printed and its phase is not advanced, so the
     * same step runs again on the next frame. Images are loaded only when missing, so after a
     * restart the loader passes quickly through steps already done.
     */
    private synchronized void loadNextAsset() {
        // Collecting before each step frees memory held by earlier temporary objects before the
        // next decode.
        System.gc();

        try {
            if (this.phase == 1) {
                if (this.playerOptImage == null) {
                    this.playerOptImage = this.loadImage("/player_opt.png");
                    // The boat keeps its own reference to this image, which it receives only when
                    // the image is loaded here.
                    this.boat.playerOptImage = this.playerOptImage;
                }

                if (this.commonItemsImage == null) {
                    this.commonItemsImage = this.loadImage("/items_common.png");
                }

                if (this.itemImages[6] == null) {
                    this.itemImages[6] = this.loadImage("/items_fisherman.png");
                }

                this.phase = 2;
            } else if (this.phase == 2) {
                if (this.itemImages[0] == null) {
                    this.itemImages[0] = this.loadImage("/items_boats.png");
                }

                if (this.wakeImage == null) {
                    this.wakeImage = this.loadImage("/items_wake.png");
                }

                if (this.balloonsImage == null) {
                    this.balloonsImage = this.loadImage("/items_balloons.png");
                }

                if (this.itemImages[7] == null) {
                    this.itemImages[7] = this.loadImage("/items_alligator.png");
                }

                this.phase = 3;
            } else if (this.phase == 3) {
                if (this.itemImages[1] == null) {
                    this.itemImages[1] = this.loadImage("/items_jetski.png");
                }

                if (this.itemImages[3] == null) {
                    this.itemImages[3] = this.loadImage("/items_trash.png");
                }

                if (this.itemImages[5] == null) {
                    this.itemImages[5] = this.loadImage("/items_girl.png");
                }

                this.phase = 4;
            } else if (this.phase == 4) {
                // markTrackReady sets trackLoaded before the test, so this phase moves on within
                // the same call.
                this.markTrackReady(this.skyColors);
                if (this.trackLoaded) {
                    this.phase = 5;
                }
            } else if (this.phase == 5) {
                if (this.boatImage == null) {
                    this.boatImage = this.loadImage("/boat.png");
                }

                if (this.itemImages[4] == null) {
                    this.itemImages[4] = this.loadImage("/items_rock.png");
                }

                if (this.numbersImage == null) {
                    this.numbersImage = this.loadImage("/numbers.png");
                }

                this.phase = 6;
            } else if (this.phase == 6) {
                if (this.shadowImage == null) {
                    this.shadowImage = this.loadImage("/items_shadow.png");
                }

                if (this.hudBalloonsImage == null) {
                    this.hudBalloonsImage = this.loadImage("/hudballoons.png");
                }

                this.phase = 7;
            } else if (this.phase == 7) {
                if (this.waveImages == null) {
                    this.waveImages = this.loadImageSheet("/waves.sum");
                }

                // setLevelImages must have been called and stage must index scrollImages before phase
                // 7 runs.
                this.waterLevel = this.horizonY + this.scrollImages[this.stage].getHeight();
                this.phase = 8;
            } else if (this.phase == 8) {
                // Phase 8 stays here until renderLoading sees a key and moves to phase 9.
                this.redrawNeeded = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets trackLoaded, which phase 4 and renderLoading wait on.
     */
    private synchronized void markTrackReady(int[] colors) {
        this.trackLoaded = true;
    }

    /**
     * colors holds the top RGB in 0–2, the middle RGB in 3–5, the split row in 6 and the bottom
     * RGB in 7–9. The top gradient covers rows 0 to colors[6] and the bottom one rows colors[6] to
     * height, both shifted down by offsetY. With stage 0 colors, 107,189,210 fades to 0,147,195
     * over 15 rows and then to 65,241,234.
     */
    private void drawSky(Graphics graphics, int[] colors, int width, int height, int offsetY) {
        graphics.setClip(0, 0, width, height);
        this.drawGradient(graphics, colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], width, 0, colors[6], offsetY);
        graphics.setClip(0, 0, width, height);
        this.drawGradient(graphics, colors[3], colors[4], colors[5], colors[7], colors[8], colors[9], width, colors[6], height, offsetY);
    }

    private synchronized void drawGradient(Graphics graphics, int fromRed, int fromGreen, int fromBlue, int toRed, int toGreen, int toBlue, int width, int top, int bottom, int offsetY) {
        int lines = bottom - top;
        int redSpan = toRed - fromRed;
        int greenSpan = toGreen - fromGreen;
        int blueSpan = toBlue - fromBlue;
        int y = top + offsetY;

        for(int line = 0; line < lines; ++line) {
            graphics.setColor(redSpan * line / lines + fromRed, greenSpan * line / lines + fromGreen, blueSpan * line / lines + fromBlue);
            // Arguments are evaluated left to right, so both ends use the same y, and y moves down
            // one row after each line.
            graphics.drawLine(0, y, width, y++);
        }

    }

    private synchronized Image loadImage(String path) throws Exception {
        Image image = Image.createImage(path);
        // Collecting right after decoding gives the next load as much free memory as possible.
        System.gc();
        return image;
    }

    /**
     * Resets the race for the current mode and stage and sends the loader back to phase 0. Menu
     * action 4 also calls it to restart. setup and setRace must have run first, since resetState
     * and boat.setStats read what they set.
     */
    public void start() {
        super.start();
        this.resetState();
        this.boat.setStats(this.riderStats);
        this.showingControls = false;
        this.resetInputs();
        this.setMenuEntries(GameText.pauseMenuItems);
        this.phase = 0;
        // -1 differs from any non-negative score, so renderScoreDigits draws the digits on its
        // next pass.
        this.cachedScore = -1;
        // This sentinel puts any x far outside landsOnRail's ±160 window until a rail item sets a
        // real target.
        this.lastTapX = -100000000;
        this.lastTapY = 0;
        this.lastDeltaY = 0;
        this.lastFrameTime = 0;
        // raceState says racing, but render does not step the race until the loader reaches phase
        // 9.
        this.raceState = this.stateRacing;
        this.redrawNeeded = false;
        this.wasHidden = false;
        this.countdownActive = false;
    }

    // Unpacks a track entry: distance, item type, x offset and height
    private void decodeSegment(int packed, int[] out) {
        // The unsigned shift takes bits 23–31 as the segment number at which the item enters view,
        // 0–511. Negative packed values therefore give numbers of 256 and above.
        out[0] = packed >>> 23;
        // Bits 16–22 give the item type, 0–127.
        out[1] = (packed & 8323072) >> 16;
        // Bits 8–15 give x as (byte − 20)·100, so a byte of 20 is the track centre.
        out[2] = (((packed & 65280) >> 8) - 20) * 100;
        // Bits 0–7 give height as byte·10, shifted left 9 onto the cameraDepth scale. Example: a
        // value holding 5, 20, 25 and 3 decodes to segment 5, type 20, x 500 and height 30 << 9 =
        // 15360.
        out[3] = (packed & 255) * 10 << 9;
    }

    /**
     * Fills segmentTable with four-int entries (segment, type, x, height) from the packed stage
     * data, dropping items the mode does not use. It also stores the stage's curve points and sky
     * colors for renderTrack and drawSky.
     */
    private synchronized void buildSegments(int[] packedSegments, int[] curves, int[] skyColors, int mode) {
        int[] decoded = new int[4];
        int index = 0;
        // The header entry has segment 0 and type -1. renderTrack consumes it on segment 1 and
        // queues an empty slot.
        this.segmentTable[index++] = 0;
        this.segmentTable[index++] = -1;
        this.segmentTable[index++] = 0;
        this.segmentTable[index++] = 0;

        for(int i = 0; i < packedSegments.length; ++i) {
            this.decodeSegment(packedSegments[i], decoded);
            int type = decoded[1];
            // Balloons (types 14–16) are kept only in mode 2, and badges (types 9–13) only in mode
            // 0. Every other type is kept in all modes.
            if ((mode == 2 || type < 14 || type > 16) && (mode == 0 || type < 9 || type > 13)) {
                this.segmentTable[index++] = decoded[0];
                this.segmentTable[index++] = decoded[1];
                this.segmentTable[index++] = decoded[2];
                this.segmentTable[index++] = decoded[3];
            }
        }

        // The sentinel's segment number 1000000 is never passed, so renderTrack stops reading here
        // instead of running off the table.
        this.segmentTable[index++] = 1000000;
        this.segmentTable[index++] = -1;
        this.segmentTable[index++] = 0;
        this.segmentTable[index++] = 0;
        this.pathPoints = curves;
        this.skyColors = skyColors;
    }

    /**
     * Only the first riders image is kept. The stats and the rider index are replaced on every
     * call.
     */
    public void setRider(Image riders, int[] stats, int rider) {
        if (this.ridersImage == null) {
            this.ridersImage = riders;
        }

        this.riderStats = stats;
        this.riderIndex = rider;
        // The stats reach the boat immediately, as well as on the next start.
        this.boat.setStats(this.riderStats);
    }

    /**
     * mode selects the segment filter and HUD layout. stage selects the stage tables, scroll image
     * and goal scores, and must be 0–4: stage 5 has no track, sky or scroll image.
     */
    public void setRace(int mode, int stage) {
        this.gameMode = mode;
        this.stage = stage;
    }

    /**
     * Copies the goals because getGoalsMet zeroes entries in place.
     */
    public void setGoals(int[] goals, LevelData levelData) {
        this.goals = new int[goals.length];

        for(int i = 0; i < goals.length; ++i) {
            this.goals[i] = goals[i];
        }

        this.levelData = levelData;
    }

    /**
     * Fills currentMenu for the goals screen. Entries follow the menu format used throughout: a
     * prefix letter, a two-digit action number, one separator character, then the text that
     * renderMenu shows. Modes 1 and 2 show fixed texts, and other modes list each goal with its
     * label.
     */
    private void buildMenu() {
        if (this.gameMode == 1) {
            this.currentMenu = GameText.levelGoalLabels;
        } else if (this.gameMode == 2) {
            this.currentMenu = GameText.levelGoalDetails;
        } else {
            // The array is reused when its size still matches, since every entry is rewritten
            // below.
            if (this.currentMenu.length != this.goals.length + 1) {
                this.currentMenu = new String[this.goals.length + 1];
            }

            int entry = 0;
            // Codes start at 11, so "d" plus the code plus "_" is four characters, matching
            // renderMenu's substring(4). activateSelected ignores the code of "d" entries.
            int code = 11;
            this.currentMenu[entry++] = GameText.levelGoalsMenuHeader;

            for(int i = 0; i < this.goals.length; ++i) {
                int goal = this.goals[i];
                this.currentMenu[entry] = "d" + code + "_" + this.levelLabel(goal, this.stage);
                // A met goal gets " *" appended so it stands out in the list.
                if (this.isGoalMet(goal)) {
                    this.currentMenu[entry] += " *";
                }

                ++entry;
                ++code;
            }
        }

    }

    /**
     * A goal counts as met when levelData already records it for this rider and stage, or when
     * this race's live values reach it. Score, combo-score and trick-total thresholds are strict.
     * Goals 9 and 18 are judged only once raceTimer reaches 0, and before that they count only if
     * already recorded. Unknown codes, including 0, return false, so a goal zeroed by getGoalsMet
     * stays unmet.
     */
    private boolean isGoalMet(int goal) {
        boolean met = this.levelData.isGoalMet(this.riderIndex, this.stage, goal);
        if (goal == 3) {
            return this.getBestComboScore() > GameCanvas.scoreTier1 || met;
        } else if (goal == 4) {
            return this.getBestComboScore() > GameCanvas.scoreTier2 || met;
        } else if (goal == 5) {
            return this.boat.points > super.targetsB[this.stage] || met;
        } else if (goal == 6) {
            return this.boat.points > super.targetsA[this.stage] || met;
        } else if (goal == 7) {
            return this.boat.points > super.targetsC[this.stage] || met;
        } else if (goal == 2) {
            return this.boat.goal2Done || met;
        } else if (goal == 1) {
            // All four of badges 0–3 must be set. The non-short-circuit & gives the same result as
            // && here.
            return this.badgeEarned[0] & this.badgeEarned[1] & this.badgeEarned[2] & this.badgeEarned[3] || met;
        } else if (goal == 12) {
            return this.badgeEarned[4] || met;
        } else if (goal == 10) {
            // Combo trick counts and pickup counts use ≥, unlike the score checks.
            return this.boat.bestComboTricks >= 2 || met;
        } else if (goal == 11) {
            return this.boat.bestComboTricks >= 4 || met;
        } else if (goal == 8) {
            return this.boat.goal8Done || met;
        } else if (goal == 9) {
            if (met) {
                return true;
            } else if (this.raceTimer > 0) {
                return false;
            } else {
                // Once the timer has run out, goal 9 holds if no type-7 hit set hasPenalty during
                // the race.
                return !this.hasPenalty || met;
            }
        } else if (goal == 14) {
            return this.pickupCountA >= 4 || met;
        } else if (goal == 20) {
            return this.pickupCountB >= 3 || met;
        } else if (goal == 21) {
            return this.boat.goal21Done || met;
        } else if (goal == 15) {
            return this.boat.goal15Done || met;
        } else if (goal == 19) {
            return this.boat.goal19Done || met;
        } else if (goal == 16) {
            return this.boat.tricksLanded > 30 || met;
        } else if (goal == 18) {
            if (met) {
                return true;
            } else if (this.raceTimer > 0) {
                return false;
            } else {
                return !this.boat.goal18Failed || met;
            }
        } else if (goal == 13) {
            return this.boat.goal13Done || met;
        } else if (goal == 17) {
            return this.boat.goal17Done || met;
        } else {
            return false;
        }
    }

    /**
     * When no goals are set, this returns a single 0. Otherwise it zeroes unmet goals in place and
     * returns the same array, so an unmet goal stays 0 until setGoals is called again.
     */
    public int[] getGoalsMet() {
        if (this.goals == null) {
            return new int[1];
        } else {
            for(int i = 0; i < this.goals.length; ++i) {
                if (!this.isGoalMet(this.goals[i])) {
                    this.goals[i] = 0;
                }
            }

            return this.goals;
        }
    }

    public void setLevelImages(Image[] images) {
        if (this.scrollImages == null) {
            this.scrollImages = images;
        }

    }

    /**
     * Empties the item ring and rebuilds segmentTable for the current stage and mode, then zeroes
     * race counters and progress. A stage outside 0–5 leaves the previous segmentTable, curve
     * points and colors in place.
     */
    private synchronized void resetState() {
        int i;
        for(i = 0; i < this.segmentBuffer.length; ++i) {
            // -1 marks a slot empty, so nothing is drawn or hit until items are queued.
            this.segmentBuffer[i] = -1;
        }

        // Balloon counts reset only in mode 2 and badges only in mode 0.
        if (this.gameMode == 2) {
            for(i = 0; i < this.balloonCounts.length; ++i) {
                this.balloonCounts[i] = 0;
            }
        } else if (this.gameMode == 0) {
            for(i = 0; i < this.badgeEarned.length; ++i) {
                this.badgeEarned[i] = false;
            }
        }

        if (this.stage == 0) {
            this.buildSegments(this.stage0Segments, this.stage0Curves, this.stage0Colors, this.gameMode);
        } else if (this.stage == 1) {
            this.buildSegments(this.stage1Segments, this.stage1Curves, this.stage1Colors, this.gameMode);
        } else if (this.stage == 2) {
            this.buildSegments(this.stage2Segments, this.stage2Curves, this.stage2Colors, this.gameMode);
        } else if (this.stage == 3) {
            this.buildSegments(this.stage3Segments, this.stage3Curves, this.stage3Colors, this.gameMode);
        } else if (this.stage == 4) {
            this.buildSegments(this.stage4Segments, this.stage4Curves, this.stage4Colors, this.gameMode);
        } else if (this.stage == 5) {
            this.buildSegments(this.stage5Segments, this.stage5Curves, this.stage5Colors, this.gameMode);
        }

        this.hasPenalty = false;
        this.pickupCountA = 0;
        this.pickupCountB = 0;
        // 6·210 = 1260 race ticks. renderTimer shows raceTimer/7, so the clock starts at 180
        // seconds, shown as 3:00.
        this.raceTimer = 6 * 210;
        this.lastSegment = 0;
        this.checkpointIndex = 0;
        this.countdownDelay = 0;
        this.progressB = 0;
        this.progressA = 0;
        this.pathIndex = 0;
    }

    /**
     * Stops music and forces the score to be drawn on the next pass.
     */
    public void pause() {
        super.pause();
        this.cachedScore = -1;
        this.redrawNeeded = false;
        this.resetInputs();
        SoundManager.stopMusic();
        this.countdownActive = false;
    }

    public void resume() {
        super.resume();
        this.cachedScore = -1;
        this.redrawNeeded = false;
        // Clearing trackLoaded makes renderLoading mark the track again when play restarts.
        this.trackLoaded = false;
        this.resetInputs();
    }

    /**
     * Coming back from a hide during active play opens the pause menu instead of continuing the
     * race at once. Only start clears wasHidden, so later returns within the same race do the
     * same.
     */
    public synchronized void showNotify() {
        this.redrawNeeded = false;
        this.menuDrawn = false;
        this.resetInputs();
        if (this.wasHidden && (this.raceState == this.stateRacing || this.raceState == this.stateCoasting) && this.phase == 9) {
            this.savedState = this.raceState;
            this.raceState = this.statePaused;
        }

        this.resume();
    }

    public void hideNotify() {
        // wasHidden is set before pausing so that showNotify can tell a return from a hide.
        this.wasHidden = true;
        SoundManager.stopMusic();
        this.countdownActive = false;
        this.pause();
    }

    public void release() {
        super.release();
        SoundManager.stopMusic();
        this.countdownActive = false;
    }

    /**
     * Rate-limits drawing: frameReady is true only on a call at least 100 time units after the
     * last accepted one, and render draws nothing otherwise. Example: with the last accepted time
     * at 180, time 250 gives 70 and the frame is skipped, while time 280 is accepted and becomes
     * the new reference.
     */
    public void update(int elapsed, int time) {
        this.frameReady = false;
        if (time - this.lastFrameTime < 100) {
            return;
        }

        this.lastFrameTime = time;
        this.frameReady = true;
    }

    /**
     * Does one step of whichever screen is active: loading (phases 1–8), the pause menu or
     * controls screen, or the race itself. Input is read from the fields set by the key callbacks,
     * and nothing runs while the superclass is paused.
     */
    public void render(Graphics graphics) {
        if (!this.frameReady) {
            return;
        }

        if (!super.paused) {
            // With the post-decrement, music starts on the 32nd frame after countdownFrames is set
            // to 30: the checks see 30 down to 0 first, then -1.
            if (this.countdownActive && this.countdownFrames-- < 0) {
                SoundManager.playMusic();
                this.countdownActive = false;
            }

            if (this.textFont == null) {
                this.textFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
            }

            graphics.setFont(this.textFont);
            if (this.phase == 0) {
                // Phase 0 only moves on to phase 1, so the first loading step waits one frame.
                this.phase = 1;
            } else if (this.phase < 9) {
                this.renderLoading(graphics);
                // Clearing the cached image makes renderControls draw the help text afresh.
                this.clearMenuCache();
                this.loadNextAsset();
            } else if (this.raceState == this.statePaused) {
                // Up and down move the selection once per accepted frame while they are held.
                if (this.keyUp) {
                    this.moveSelection(true);
                }

                if (this.keyDown) {
                    this.moveSelection(false);
                }

                if (this.showingControls) {
                    // Any direction or a menu request closes the controls screen and forces the
                    // menu to redraw the scene.
                    if (this.menuRequested || this.keyLeft || this.keyUp || this.keyDown || this.keyRight || this.keyFire) {
                        this.keyFire = this.menuRequested = false;
                        this.showingControls = false;
                        this.redrawNeeded = false;
                        this.menuDrawn = false;
                    } else {
                        this.renderLoading(graphics);
                    }
                } else {
                    if (this.menuRequested) {
                        this.menuRequested = false;
                        this.activateSelected();
                    }

                    this.renderMenu(graphics);
                }
            } else {
                // Packs held keys into bits: left 1, right 2, up 4, down 8, star 16, hash 32. Left
                // together with up gives 5.
                int keys = 0;
                if (this.keyLeft) {
                    ++keys;
                }

                if (this.keyRight) {
                    keys += 2;
                }

                if (this.keyUp) {
                    keys += 4;
                }

                if (this.keyDown) {
                    keys += 8;
                }

                if (this.keyStar) {
                    keys += 16;
                }

                if (this.keyHash) {
                    keys += 32;
                }

                // Star and hash count as single presses and are cleared after one frame.
                // Directions stay set until their key is released.
                this.keyHash = this.keyStar = false;
                this.boat.update(keys, this.activeKey, this.waveOffset);
                int boatX = this.boat.posX;
                int altitude = this.boat.altitude;
                // The world moves opposite to the boat, so the boat's x, negated, becomes the
                // sideways offset for every projected position.
                this.horizonShift = -boatX;
                // Addition binds tighter than the shift, so this is (400 + altitude) << 9. At
                // altitude 0 it is 204800, and projected y offsets are cameraDepth/depth.
                this.cameraDepth = 400 + altitude << 9;
                this.lineStartX = this.originX;
                this.lineStartY = 400 - altitude << 9;
                // Example at altitude 0: 204800 / 4000 = 51, so the line ends 51 pixels below
                // originY.
                this.lineStartY = this.lineStartY / 4000 + this.originY;
                int advance = 0;
                if (this.raceState == this.stateRacing) {
                    advance = this.boat.speed;
                    // countdownDelay keeps the last racing speed so that coasting starts from it.
                    this.countdownDelay = advance;
                    if (this.raceTimer > 0) {
                        --this.raceTimer;
                    } else {
                        this.raceState = this.stateCoasting;
                    }
                } else if (this.raceState == this.stateCoasting) {
                    // Coasting slows by 2 per frame. From 41 it runs 41, 39, … 1, is then clamped
                    // to 0, and the race finishes on that frame.
                    advance = this.countdownDelay;
                    if (this.countdownDelay > 0) {
                        this.countdownDelay -= 2;
                    }

                    if (this.countdownDelay < 0) {
                        this.countdownDelay = 0;
                    }

                    if (this.raceState == this.stateCoasting && this.countdownDelay == 0) {
                        this.boat.finish();
                        this.raceState = this.stateFinished;
                    }
                }

                // The scene is drawn before progress advances, so each frame shows the position
                // reached on the previous frame.
                this.renderScene(graphics);
                graphics.drawImage(GameText.getPauseImage(), 0, this.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
                this.progressA += advance;
                this.progressB += advance;
                // Multiplication comes before the shift, so the backdrop moves by
                // (waveOffset·countdownDelay) >> 10. A curve of −40 at speed 50 gives −2000 >> 10
                // = −2 pixels.
                this.scrollX += this.waveOffset * this.countdownDelay >> 10;
            }

            // The shared clock ticks once per unpaused accepted frame, whichever screen is shown.
            gameClock.tick();
        }
    }

    private int getVisibleRows() {
        return 8;
    }

    /**
     * Draws the menu box over the scene. renderScene sets redrawNeeded, so the scene is drawn
     * again only after menuDrawn or redrawNeeded has been cleared. Later frames repaint just the
     * box, which keeps the selected entry pulsing.
     */
    private void renderMenu(Graphics graphics) {
        if (!this.menuDrawn || !this.redrawNeeded) {
            this.renderScene(graphics);
            this.menuDrawn = true;
        }

        int pulse = this.pulseTable[this.pulseIndex & 7];
        ++this.pulseIndex;
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        int maxWidth = 0;
        int lineHeight = this.textFont.getHeight();
        int rows = this.getVisibleRows();
        // At most eight rows are shown, and shorter menus show all their entries.
        if (rows > this.menuEntries.length) {
            rows = this.menuEntries.length;
        }

        if (this.menuEntries != null) {
            for(int i = 0; i < this.menuEntries.length; ++i) {
                // Widths are measured on the whole entry, prefix included, although only the text
                // after the prefix is drawn.
                int width = this.textFont.stringWidth(this.menuEntries[i]);
                if (width > maxWidth) {
                    maxWidth = width;
                }
            }

            int textHeight = rows * lineHeight;
            int boxWidth = maxWidth + 10;
            int boxHeight = textHeight + 10;
            int y = this.screenHeight / 2 - boxHeight / 2;
            int x = this.screenWidth / 2 - boxWidth / 2;
            graphics.setColor(215, 215, 215);
            graphics.fillRect(x, y, boxWidth, boxHeight);
            graphics.setColor(0, 0, 0);
            graphics.drawRect(x, y, boxWidth - 1, boxHeight - 1);
            y += 5;
            // Starting at scrollOffset stays in bounds because moveSelection sets it only to
            // selectedIndex − 7, so scrollOffset + 8 never passes the entry count.
            int entry = this.scrollOffset;

            for(int row = 0; row < rows; ++row) {
                // "d" entries keep their color even when selected, so the pulse shows only on
                // other entries. Index 0, the header, has its own color.
                if (this.menuEntries[entry].startsWith("d")) {
                    graphics.setColor(70, 100, 120);
                } else if (entry == this.selectedIndex) {
                    graphics.setGrayScale(pulse);
                } else if (entry == 0) {
                    graphics.setColor(120, 100, 70);
                } else {
                    graphics.setColor(0, 0, 0);
                }

                // substring(4) drops the prefix letter, the two-digit code and the separator.
                graphics.drawString(this.menuEntries[entry].substring(4), this.screenWidth / 2, y, Graphics.TOP | Graphics.HCENTER);
                y += lineHeight;
                ++entry;
            }

            Image softKeys = GameText.getSelectBackImage();
            int keyWidth = softKeys.getWidth() / 2;
            int keyHeight = softKeys.getHeight() + 1;
            // The soft-key position uses a fixed screen height of 208 pixels, and the clip shows
            // only the left half of the image.
            int keyY = 208 - keyHeight;
            int keyX = 1;
            graphics.setClip(keyX, keyY, keyWidth, keyHeight);
            graphics.drawImage(softKeys, keyX, keyY, Graphics.LEFT | Graphics.TOP);
        }

    }

    /**
     * Starting at index 0 and moving down selects the first selectable entry after the header, and
     * if there is none, index 0 stays selected. Clearing both redraw flags makes renderMenu redraw
     * the scene under the new box.
     */
    private void setMenuEntries(String[] entries) {
        this.menuEntries = entries;
        this.selectedIndex = 0;
        this.scrollOffset = 0;
        this.moveSelection(false);
        this.redrawNeeded = false;
        this.menuDrawn = false;
    }

    // Moves to the previous or next selectable entry (prefixed with "s" or "d")
    private void moveSelection(boolean up) {
        int i;
        if (up) {
            // Moving up stops before index 0, so the header is never reached this way. If no
            // selectable entry lies above, the selection stays where it is.
            for(i = this.selectedIndex - 1; i > 0; --i) {
                if (this.menuEntries[i].startsWith("s") || this.menuEntries[i].startsWith("d")) {
                    this.selectedIndex = i;
                    break;
                }
            }
        } else {
            for(i = this.selectedIndex + 1; i < this.menuEntries.length; ++i) {
                if (this.menuEntries[i].startsWith("s") || this.menuEntries[i].startsWith("d")) {
                    this.selectedIndex = i;
                    break;
                }
            }
        }

        if (this.selectedIndex < 0 || this.selectedIndex >= this.menuEntries.length) {
            this.selectedIndex = 0;
        }

        // Example: selecting index 10 sets scrollOffset to 3, showing entries 3–10 with the
        // selection on the last row. scrollOffset changes only while the selection is at index 8
        // or beyond.
        int rows = this.getVisibleRows();
        if (this.selectedIndex >= rows) {
            this.scrollOffset = this.selectedIndex - (rows - 1);
        }

    }

    /**
     * Reads the prefix letter and the two digits after it, so every entry must carry a numeric
     * code there or parseInt throws. Any "d" entry returns to the pause menu. For other entries
     * the number selects the action.
     */
    private void activateSelected() {
        String prefix = this.menuEntries[this.selectedIndex].substring(0, 1);
        int action = Integer.parseInt(this.menuEntries[this.selectedIndex].substring(1, 3));
        if (prefix.equals("d")) {
            this.setMenuEntries(GameText.pauseMenuItems);
        } else {
            switch(action) {
                case 1:
                    this.raceState = this.savedState;
                    this.countdownActive = true;
                    // Music restarts after the 30-frame countdown in render rather than at once.
                    this.countdownFrames = 30;
                    break;
                case 2:
                    this.buildMenu();
                    this.setMenuEntries(this.currentMenu);
                    break;
                case 3:
                    this.boat.finish();
                    this.raceState = this.stateFinished;
                    // onRaceFinish does nothing here; it is the hook for classes that extend this
                    // one.
                    this.onRaceFinish();
                    break;
                case 4:
                    // Restarting rebuilds the race and sends the loader back to phase 0.
                    this.start();
                    break;
                case 5:
                    this.setMenuEntries(GameText.soundMenuItems);
                    break;
                case 6:
                    this.showingControls = true;
                    break;
                case 10:
                    SoundManager.setMusicEnabled(true);
                    SoundManager.playMusic();
                    this.setMenuEntries(GameText.pauseMenuItems);
                    break;
                case 11:
                    SoundManager.setMusicEnabled(false);
                    SoundManager.stopMusic();
                    this.countdownActive = false;
                    this.setMenuEntries(GameText.pauseMenuItems);
                    break;
                case 19:
                    this.setMenuEntries(GameText.pauseMenuItems);
                    break;
                default:
                    break;
            }

        }
    }

    public void onRaceFinish() {
    }

    /**
     * Draws the grey loading screen with the controls help and, unless the controls screen is
     * open, a status line and a progress bar. From phase 8, any key field moves play to phase 9,
     * starts the music, and marks the track ready again if resume cleared it.
     */
    private void renderLoading(Graphics graphics) {
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        graphics.setColor(150, 150, 150);
        graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
        this.renderControls(graphics);
        short barWidth = 90;
        short barHeight = 7;
        int barX = this.screenWidth / 2 - barWidth / 2;
        int barY = this.screenHeight - 10;
        // The bar fills by eighths of its 86-pixel inner width: phase 4 gives 43 and phase 8 the
        // full 86. Phase 9 would give 96, which the clamp cuts back to 86.
        int filled = (barWidth - 4) * this.phase / 8;
        if (filled > barWidth) {
            filled = barWidth - 4;
        }

        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        graphics.setColor(0, 0, 0);
        if (!this.showingControls) {
            if (this.phase >= 8) {
                graphics.drawString(GameText.pressAnyKeyText, this.screenWidth / 2, barY - 2 * SlidePanel.lineHeight, Graphics.TOP | Graphics.HCENTER);
                // activeKey counts as well, so a digit or FIRE also starts play.
                if (this.menuRequested || this.activeKey != 0 || this.keyLeft || this.keyRight || this.keyUp || this.keyDown || this.keyHash || this.keyStar) {
                    this.menuRequested = false;
                    this.phase = 9;
                    // Clearing both flags makes the first race frame draw the full scene.
                    this.redrawNeeded = false;
                    this.menuDrawn = false;
                    SoundManager.playMusic();
                    if (!this.trackLoaded) {
                        this.markTrackReady(this.skyColors);
                    }
                }
            } else {
                graphics.drawString(GameText.loadingText, this.screenWidth / 2, barY - 2 * SlidePanel.lineHeight, Graphics.TOP | Graphics.HCENTER);
                this.waitTicks = 0;
            }

            graphics.setColor(255, 255, 255);
            graphics.drawRect(barX, barY, barWidth, barHeight);
            graphics.setColor(255, 84, 0);
            graphics.fillRect(barX + 2, barY + 2, filled, barHeight - 4);
        }
    }

    /**
     * Draws the controls help in a 176×208 area centred at x 88. The help page is wrapped once and
     * the lines are kept in menuLines. When cachedMenu holds an image, that image is drawn
     * instead, centred at (88, 102).
     */
    private void renderControls(Graphics graphics) {
        graphics.setClip(0, 0, 176, 208);
        if (this.cachedMenu == null) {
            if (this.menuLines == null) {
                this.menuLines = TextScrollPanel.wrapText(GameText.helpPages[1], this.wrapWidths);
            }

            int y = SlidePanel.lineHeight;

            for(int line = 0; line < this.menuLines.length; ++line) {
                if (this.menuLines != null) {
                    graphics.setColor(0);
                    graphics.drawString(this.menuLines[line], 88, y, Graphics.TOP | Graphics.HCENTER);
                    y += SlidePanel.lineHeight;
                } else {
                    y += SlidePanel.lineHeight / 2;
                }
            }
        } else {
            graphics.drawImage(this.cachedMenu, 88, 102, Graphics.VCENTER | Graphics.HCENTER);
        }

    }

    public void clearMenuCache() {
        this.cachedMenu = null;
    }

    /**
     * Draws a full frame in layers: HUD, mode-specific counters or badges, rider portrait,
     * wrapping backdrop, sky, meter, then the track, score and timer. It sets redrawNeeded, which
     * renderMenu reads as "scene already drawn". It also resets cachedScore, so the score digits
     * are repainted every time.
     */
    private void renderScene(Graphics graphics) {
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        graphics.drawImage(this.hudImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        int x;
        if (this.gameMode == 2) {
            x = 3;
            graphics.setClip(x, 23, 6, 7);
            graphics.drawImage(this.hudBalloonsImage, x, 23, Graphics.TOP | Graphics.LEFT);
            x += 24;
            graphics.setClip(x, 23, 6, 7);
            // Each icon uses a 6×7 clip at y 23, but the image is drawn at y 23, 16 and 9, so the
            // three icons show image rows 0–6, 7–13 and 14–20.
            graphics.drawImage(this.hudBalloonsImage, x, 16, Graphics.TOP | Graphics.LEFT);
            x += 24;
            graphics.setClip(x, 23, 6, 7);
            graphics.drawImage(this.hudBalloonsImage, x, 9, Graphics.TOP | Graphics.LEFT);
            x = 11;
            graphics.setClip(x, 21, 8, 12);
            // Digit glyphs sit 8 pixels apart in numbersImage, so shifting the image left by 8·n
            // shows digit n in the 8×12 clip. A count of 3 shifts it 24 pixels.
            int digitX = 8 * this.balloonCounts[0];
            graphics.drawImage(this.numbersImage, x - digitX, 21, Graphics.TOP | Graphics.LEFT);
            x += 24;
            graphics.setClip(x, 21, 8, 12);
            digitX = 8 * this.balloonCounts[1];
            graphics.drawImage(this.numbersImage, x - digitX, 21, Graphics.TOP | Graphics.LEFT);
            x += 24;
            graphics.setClip(x, 21, 8, 12);
            digitX = 8 * this.balloonCounts[2];
            graphics.drawImage(this.numbersImage, x - digitX, 21, Graphics.TOP | Graphics.LEFT);
        } else {
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 15, 40, 9);
        }

        if (this.gameMode == 0) {
            // Badges 0–4 are drawn 10 pixels apart starting at x 6, using frames 47, 52, 57, 62
            // and 67.
            x = 6;
            if (this.badgeEarned[0]) {
                SpriteDrawer.drawSprite(graphics, 47, this.wakeImage, x, 25);
            }

            x += 10;
            if (this.badgeEarned[1]) {
                SpriteDrawer.drawSprite(graphics, 52, this.wakeImage, x, 25);
            }

            x += 10;
            if (this.badgeEarned[2]) {
                SpriteDrawer.drawSprite(graphics, 57, this.wakeImage, x, 25);
            }

            x += 10;
            if (this.badgeEarned[3]) {
                SpriteDrawer.drawSprite(graphics, 62, this.wakeImage, x, 25);
            }

            x += 10;
            if (this.badgeEarned[4]) {
                SpriteDrawer.drawSprite(graphics, 67, this.wakeImage, x, 25);
            }
        }

        // The riders image holds 7 portraits side by side. riderIndex selects the one shown at the
        // right edge.
        int frameWidth = this.ridersImage.getWidth() / 7;
        int frameHeight = this.ridersImage.getHeight();
        graphics.setClip(this.screenWidth - frameWidth, 0, frameWidth, frameHeight);
        // Example: a 140-pixel image gives 20-pixel frames. With rider 2 on a 176-pixel screen,
        // the image is drawn at x 116, which puts image columns 40–59 at screen columns 156–175.
        int frameX = this.riderIndex * frameWidth;
        graphics.drawImage(this.ridersImage, this.screenWidth - frameWidth - frameX, 0, Graphics.TOP | Graphics.LEFT);
        this.cachedScore = -1;
        this.redrawNeeded = true;
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        // Java's % keeps the sign, so a negative remainder is moved into 0..width−1. Example:
        // scrollX −30 on a 176-pixel screen gives 146.
        int scroll = this.scrollX % this.screenWidth;
        if (scroll < 0) {
            scroll = this.screenWidth + scroll;
        }

        // Two copies side by side cover the screen at any scroll value.
        graphics.drawImage(this.scrollImages[this.stage], -scroll, this.horizonY, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(this.scrollImages[this.stage], -scroll + this.screenWidth, this.horizonY, Graphics.TOP | Graphics.LEFT);
        this.drawSky(graphics, this.skyColors, this.getWidth(), this.getHeight(), this.waterLevel);
        int percent = this.boat.meterPercent;
        int meterWidth = this.hud.getMeterWidth();
        if (percent > 0) {
            // Example: a 40-pixel meter at 25 percent fills 10 pixels in red over the dark bar.
            int filled = meterWidth * percent / 100;
            graphics.setColor(44, 44, 44);
            graphics.fillRect(this.hud.getMeterX(), this.hud.getMeterY(), meterWidth, 2);
            graphics.setColor(226, 78, 80);
            graphics.fillRect(this.hud.getMeterX(), this.hud.getMeterY(), filled, 2);
        } else {
            graphics.setColor(44, 44, 44);
            graphics.fillRect(this.hud.getMeterX(), this.hud.getMeterY(), meterWidth, 2);
        }

        this.renderTrack(graphics);
        this.renderScoreDigits(graphics);
        this.renderTimer(graphics);
    }

    /**
     * Draws the score as nine fixed digits, most significant first, 9 pixels apart, so 12345 shows
     * as 000012345. The cache check skips drawing when the score has not changed since the last
     * draw.
     */
    private void renderScoreDigits(Graphics graphics) {
        int value = this.boat.points;
        if (value == this.cachedScore) {
            return;
        }

        this.cachedScore = value;
        int x = 2;
        int y = 2;
        int divisor = 100000000;

        for(int i = 0; i < 9; ++i) {
            int digit = value / divisor;
            graphics.setClip(x, y, 8, 12);
            int imageX = x - 8 * digit;
            graphics.drawImage(this.numbersImage, imageX, y, Graphics.TOP | Graphics.LEFT);
            value -= digit * divisor;
            divisor /= 10;
            x += 9;
        }

    }

    /**
     * Shows raceTimer/7 as one minute digit and two second digits. Example: raceTimer 1000 gives
     * 142 seconds, drawn as 2, 2 and 2. A boat message, if any, is drawn with a one-pixel shadow,
     * with the two colors swapped on stage 2.
     */
    private void renderTimer(Graphics graphics) {
        int x = 104;
        int y = 12;
        int seconds = this.raceTimer / 7;
        int minutes = seconds / 60;
        int remainder = seconds % 60;
        int tens = remainder / 10;
        int units = remainder % 10;
        graphics.setClip(x, y, 8, 12);
        int imageX = x - 8 * minutes;
        graphics.drawImage(this.numbersImage, imageX, y, Graphics.TOP | Graphics.LEFT);
        x += 18;
        graphics.setClip(x, y, 8, 12);
        imageX = x - 8 * tens;
        graphics.drawImage(this.numbersImage, imageX, y, Graphics.TOP | Graphics.LEFT);
        x += 9;
        graphics.setClip(x, y, 8, 12);
        imageX = x - 8 * units;
        graphics.drawImage(this.numbersImage, imageX, y, Graphics.TOP | Graphics.LEFT);
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        String message = this.boat.getMessage();
        if (message != null) {
            String detail = this.boat.messageDetail;
            if (this.stage != 2) {
                graphics.setColor(128, 180, 200);
            } else {
                graphics.setColor(0, 0, 0);
            }

            graphics.drawString(message, this.screenWidth / 2 + 1, this.textY + 1, Graphics.TOP | Graphics.HCENTER);
            graphics.drawString(detail, this.screenWidth / 2 + 1, this.textY + 1 + SlidePanel.lineHeight, Graphics.TOP | Graphics.HCENTER);
            if (this.stage != 2) {
                graphics.setColor(0, 0, 0);
            } else {
                graphics.setColor(220, 220, 220);
            }

            graphics.drawString(message, this.screenWidth / 2, this.textY, Graphics.TOP | Graphics.HCENTER);
            graphics.drawString(detail, this.screenWidth / 2, this.textY + SlidePanel.lineHeight, Graphics.TOP | Graphics.HCENTER);
        }

    }

    /**
     * Returns true when the previous call's y was above lastTapY, this call's y is below it, x is
     * within 160 of lastTapX and no rail end is pending. lastDeltaY is stored only when false is
     * returned, so after a true result, later calls below the rail can also return true. Example:
     * with lastTapY 50, a call at y 60 and then one at y 45 returns true if |x − lastTapX| < 160.
     */
    public boolean landsOnRail(int x, int y) {
        int deltaY = y - this.lastTapY;
        if (!this.resetPending && deltaY < 0 && this.lastDeltaY > 0) {
            int deltaX = x - this.lastTapX;
            if (deltaX < 160 && deltaX > -160) {
                return true;
            }
        }

        this.lastDeltaY = deltaY;
        return false;
    }

    /**
     * Advances the curve and item state for this frame, then draws waves, the boat sprite, track
     * items, rails and balance bars, and finally calls boat.draw. Progress is kept in quarter
     * units: progressA >> 2 is the distance along the current curve pair, and progressB >> 2 is
     * the distance along the whole track at 24 units per segment.
     */
    private void renderTrack(Graphics graphics) {
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        int boatX = this.boat.posX;
        int boatAltitude = this.boat.altitude;
        int pathCursor = this.pathIndex;
        // pathPoints holds (distance, curve) pairs. The current pair and the next one bound the
        // stretch being travelled.
        int startDistance = this.pathPoints[pathCursor++];
        int startCurve = this.pathPoints[pathCursor++];
        int endDistance = this.pathPoints[pathCursor++];
        int endCurve = this.pathPoints[pathCursor];
        int distanceSpan = endDistance - startDistance;
        int curveSpan = endCurve - startCurve;
        int travelled = this.progressA >> 2;
        // Example: the pairs (1200, −50) and (1800, −30) with travelled 300 give −50 + 20·300/600
        // = −40. The value is set before the pair advances, so on the frame that crosses into the
        // next pair, travelled can exceed the span slightly.
        this.waveOffset = startCurve + curveSpan * travelled / distanceSpan;
        if (travelled >= distanceSpan) {
            this.pathIndex += 2;
            // Only the whole span is removed, so any overshoot carries into the next pair.
            this.progressA -= distanceSpan << 2;
            // Reaching the last pair restarts the curve list, item progress and the segmentTable
            // position, so items that were not collected appear again.
            if (this.pathIndex == this.pathPoints.length - 2) {
                this.pathIndex = 0;
                this.progressB = 0;
                this.checkpointIndex = 0;
            }
        }

        int position = this.progressB >> 2;
        // rowPhase picks the projection row for the fraction of a segment travelled. Example:
        // progressB 4000 gives position 1000, segment 41 and rowPhase 16.
        int rowPhase = position % 24;
        int segment = position / 24;
        int waveIndex = rowPhase * 24 * 3;
        // The noise start moves down one pair per segment and repeats every 64 segments. It is at
        // most 126.
        int noiseIndex = (63 - (segment & 63)) * 2;
        // The wave count scales with speed: at 50 all 24 columns get waves, and at 25 only the 12
        // farthest do.
        int waveRowsLeft = 24 * this.countdownDelay / 50;

        while(waveRowsLeft-- > 0) {
            int depth = this.projectionB[waveIndex++];
            int curveShift = this.projectionB[waveIndex++] * this.waveOffset >> 8;
            int frame = this.projectionB[waveIndex++];
            int baseX = curveShift + this.horizonShift;
            // Projection: world x is shifted left 9, divided by depth and offset by originX, and y
            // is cameraDepth/depth plus originY, so items lie closer to originY the farther away
            // they are.
            int waveX = (baseX + this.noiseTable[noiseIndex++] << 9) / depth + this.originX;
            int waveY = this.cameraDepth / depth + this.originY;
            graphics.drawImage(this.waveImages[frame + 16], waveX, waveY, Graphics.VCENTER | Graphics.HCENTER);
            int secondWaveX = (baseX + this.noiseTable[noiseIndex++] << 9) / depth + this.originX;
            graphics.drawImage(this.waveImages[frame + 16], secondWaveX, waveY, Graphics.VCENTER | Graphics.HCENTER);
            // Side waves sit 200 units left and right of the track centre. The right side uses the
            // second set of eight frames, and the spray uses the third.
            int leftX = baseX - 200;
            int leftScreenX = (leftX << 9) / depth + this.originX;
            graphics.drawImage(this.waveImages[frame], leftScreenX, waveY, Graphics.VCENTER | Graphics.HCENTER);
            frame += 8;
            int rightScreenX = (leftX + 400 << 9) / depth + this.originX;
            graphics.drawImage(this.waveImages[frame], rightScreenX, waveY, Graphics.VCENTER | Graphics.HCENTER);
        }

        int spriteIndex = rowPhase * 24 * 3;
        // The boat sprite sits 500 beyond the farthest column and follows the curve factor of
        // projectionB's first entry.
        int boatDepth = this.projectionB[0] + 500;
        int boatScreenX = ((this.projectionB[1] * this.waveOffset >> 8) + this.horizonShift << 9) / boatDepth + this.originX;
        // Example at altitude 0: 204800 / 40500 = 5, so the top of the sprite is at originY + 5 −
        // cameraOffset.
        int boatScreenY = this.cameraDepth / boatDepth + this.originY - this.cameraOffset;
        // waveOffset >> 5 rounds toward negative infinity, so −50 gives −2. After the clamp and
        // +2, the tilt index is 0–4: −50 picks the triple (0, 18, 19), 0 picks (36, 17, 19) and 40
        // picks (53, 18, 19).
        int tilt = this.waveOffset >> 5;
        if (tilt < -2) {
            tilt = -2;
        } else if (tilt > 2) {
            tilt = 2;
        }

        tilt += 2;
        int sizeIndex = tilt * 3;
        int frameX = this.boatSpriteSizes[sizeIndex++];
        int frameWidth = this.boatSpriteSizes[sizeIndex++];
        int frameHeight = this.boatSpriteSizes[sizeIndex];
        int boatLeft = boatScreenX - (frameWidth >> 1);
        graphics.setClip(boatLeft, boatScreenY, frameWidth, frameHeight);
        // The clip shows one frame, and drawing the sheet frameX pixels to the left brings that
        // frame under it.
        graphics.drawImage(this.boatImage, boatLeft - frameX, boatScreenY, Graphics.TOP | Graphics.LEFT);
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        // An item queued into slot segment+1 is drawn from the farthest column to the nearest. It
        // is tested here 23 segments after it first shows, on the frame when it occupies the
        // nearest column.
        int lookBack = 23;
        int newItem = -1;
        // This block runs once per frame in which the segment number changed, however many
        // segments the frame advanced.
        if (segment != this.lastSegment) {
            // Check the item the boat is passing now and queue the next one from the track table
            int oldSlot = (segment - lookBack & 31) << 2;
            int item = this.segmentBuffer[oldSlot];
            int dx = boatX - this.segmentBuffer[oldSlot + 1];
            int dy = boatAltitude - (this.segmentBuffer[oldSlot + 2] >> 9);
            int newSlot = (segment + 1 & 31) << 2;
            // At most one table entry is queued per segment change, so entries that share a
            // segment number enter on successive segments.
            if (segment > this.segmentTable[this.checkpointIndex]) {
                newItem = this.segmentTable[this.checkpointIndex + 1];
                this.segmentBuffer[newSlot + 1] = this.segmentTable[this.checkpointIndex + 2];
                this.segmentBuffer[newSlot + 2] = this.segmentTable[this.checkpointIndex + 3];
                this.segmentBuffer[newSlot + 3] = this.checkpointIndex;
                this.checkpointIndex += 4;
            }

            // Without a new item the slot gets -1, so the stale x and height left in it are never
            // read.
            this.segmentBuffer[newSlot] = newItem;
            boolean collected = false;
            if (item >= 0) {
                if (item <= 8) {
                    if (item <= 3) {
                        // Types 0–3, like type 19 below, crash the boat only when it is within 170
                        // sideways, below altitude 100 and not already fallen.
                        if (dx < 170 && dx > -170 && boatAltitude < 100 && !this.boat.isFallen()) {
                            this.boat.crash(19, true);
                        }
                    } else if (item == 6) {
                        // For types 6 and 5 within 300 sideways, a height difference under 200
                        // either way bumps the boat. Being more than 200 above shows a message and
                        // counts in pickupCountA (type 6) or pickupCountB (type 5). At exactly
                        // 200, or 200 or more below, nothing happens.
                        if (dx < 300 && dx > -300) {
                            if (dy < 200 && dy > -200) {
                                this.boat.bump(20, true);
                            } else if (dy > 200) {
                                this.boat.showMessage(GameText.offTheHookText, "");
                                ++this.pickupCountA;
                            }
                        }
                    } else if (item == 5) {
                        if (dx < 300 && dx > -300) {
                            if (dy < 200 && dy > -200) {
                                this.boat.bump(20, true);
                            } else if (dy > 200) {
                                this.boat.showMessage(GameText.tubularText, "");
                                ++this.pickupCountB;
                            }
                        }
                    } else if (dx < 200 && dx > -200 && dy < 200 && dy > -200) {
                        // Types 4, 7 and 8 bump the boat inside a 200-unit box. Type 7 also sets
                        // hasPenalty, which decides goal 9.
                        this.boat.bump(20, true);
                        if (item == 7) {
                            this.boat.showMessage(GameText.ouchText, "");
                            this.hasPenalty = true;
                        }
                    }
                } else if (item <= 13) {
                    if (dx < 170 && dx > -170 && dy < 170 && dy > -170) {
                        int badge = item - 9;
                        this.badgeEarned[badge] = true;
                        // Clearing the slot removes the badge from view for the rest of its pass.
                        this.segmentBuffer[oldSlot] = -1;
                        this.boat.showMessage(GameText.collectedPrefix + GameText.wakeLabels[badge], "");
                        this.redrawNeeded = false;
                        if (badge == 4) {
                            // Badge 4 is worth 10000 points in addition to counting for its goal.
                            this.boat.addPoints(10000);
                        }

                        collected = true;
                    }
                } else if (item < 19) {
                    if (item > 16) {
                        // Types 17 and 18 pay 50 points each, and only while racing: type 17 when
                        // the boat passes on its left (dx < 0), type 18 when it passes on its
                        // right.
                        if (this.raceState == this.stateRacing) {
                            if (item == 17) {
                                if (dx < 0) {
                                    this.boat.addPoints(50);
                                }
                            } else if (dx > 0) {
                                this.boat.addPoints(50);
                            }
                        }
                    } else if (dx < 190 && dx > -190 && dy < 190 && dy > -190) {
                        // Types 14–16 map to balloon counts 0–2. renderScene shows each count as one digit
                        // glyph.
                        int balloon = item - 14;
                        this.balloonCounts[balloon]++;
                        this.redrawNeeded = false;
                        this.segmentBuffer[oldSlot] = -1;
                        if (balloon == 0) {
                            this.boat.showMessage(GameText.redBalloonCollectedText, "");
                        } else if (balloon == 1) {
                            this.boat.showMessage(GameText.yellowBalloonCollectedText, "");
                        } else {
                            this.boat.showMessage(GameText.greenBalloonCollectedText, "");
                        }

                        collected = true;
                    }
                } else if (item == 19) {
                    if (dx < 170 && dx > -170 && boatAltitude < 100 && !this.boat.isFallen()) {
                        this.boat.crash(19, true);
                    }
                } else if (item == 20) {
                    // Types 20–24 are rail points. Each stores its x and height in lastTapX and
                    // lastTapY so that landsOnRail can measure against them. Type 24 stores the
                    // -100000000 sentinel instead, which disables landsOnRail.
                    this.lastTapX = this.segmentBuffer[oldSlot + 1];
                    this.lastTapY = this.segmentBuffer[oldSlot + 2] >> 9;
                    if (dx < 140 && dx > -140 && boatAltitude < 100) {
                        // Type 20 starts a rail ride when the boat is within 140 sideways and
                        // below altitude 100, snapping the boat onto the rail's x.
                        this.boat.setRamp(true);
                        this.boat.beginRamp();
                        this.boat.posX = this.lastTapX;
                    }

                    // Clearing resetPending lets landsOnRail report landings again.
                    this.resetPending = false;
                } else if (item == 21) {
                    this.lastTapX = this.segmentBuffer[oldSlot + 1];
                    this.lastTapY = this.segmentBuffer[oldSlot + 2] >> 9;
                    // Types 21 and 22 move the boat onto the rail point only while the horizontal
                    // balance bar is showing.
                    if (this.boat.horizontalBarVisible) {
                        this.boat.posX = this.lastTapX;
                        this.boat.groundHeight = this.lastTapY;
                    }
                } else if (item == 22) {
                    this.lastTapX = this.segmentBuffer[oldSlot + 1];
                    this.lastTapY = this.segmentBuffer[oldSlot + 2] >> 9;
                    if (this.boat.horizontalBarVisible) {
                        this.boat.posX = this.lastTapX;
                        this.boat.groundHeight = this.lastTapY;
                    }
                } else if (item == 23) {
                    this.lastTapX = this.segmentBuffer[oldSlot + 1];
                    this.lastTapY = 0;
                    if (this.boat.horizontalBarVisible) {
                        this.boat.posX = this.lastTapX;
                        this.boat.groundHeight = 0;
                        // Type 23 sets the rail height to 0 and, when applied, blocks landsOnRail
                        // until the next type 20.
                        this.resetPending = true;
                    }
                } else if (item == 24) {
                    this.lastTapX = -100000000;
                    this.lastTapY = 0;
                    if (this.boat.horizontalBarVisible) {
                        this.boat.endRamp();
                        this.resetPending = true;
                    }
                }
            }

            this.lastSegment = segment;
            if (collected) {
                // The stored table index lets a collected item be marked -1 in segmentTable, so it
                // is not queued again when the track restarts. resetState rebuilds the table.
                int tableIndex = this.segmentBuffer[oldSlot + 3];
                this.segmentTable[tableIndex + 1] = -1;
            }
        }

        int rowsLeft = 24;
        // Slots are walked from the current segment backwards, farthest first, so nearer sprites
        // are drawn over farther ones. & 124 wraps the cursor within the 32-slot ring.
        int slotCursor = segment << 2;
        int lastX = 0;
        int lastY = 0;
        graphics.setColor(10, 20, 40);

        while(rowsLeft-- > 0) {
            int slot = slotCursor & 124;
            slotCursor -= 4;
            int item = this.segmentBuffer[slot];
            if (item < 0) {
                // Empty slots still skip their three projection values, so later slots stay on the
                // right column.
                spriteIndex += 3;
            } else {
                int depth = this.projectionA[spriteIndex++];
                int curveShift = this.projectionA[spriteIndex++] * this.waveOffset >> 8;
                int frameOffset = this.projectionA[spriteIndex++];
                int itemX = (curveShift + this.segmentBuffer[++slot] + this.horizonShift << 9) / depth + this.originX;
                if (item <= 8) {
                    int itemY = (this.cameraDepth - this.segmentBuffer[++slot]) / depth + this.originY;
                    // Items 0–8 use their own sheet with frame frameOffset + item·5, so each type
                    // has five distance frames.
                    SpriteDrawer.drawSpriteClipped(graphics, frameOffset + item * 5, this.itemImages[item], itemX, itemY);
                } else if (item < 19) {
                    int itemY = (this.cameraDepth - this.segmentBuffer[++slot]) / depth + this.originY;
                    if (item <= 13) {
                        // Badges and balloons get a shadow at water level and are drawn 5 pixels
                        // above their height.
                        int shadowY = this.cameraDepth / depth + this.originY;
                        SpriteDrawer.drawSpriteClipped(graphics, frameOffset + 110, this.shadowImage, itemX, shadowY);
                        SpriteDrawer.drawSpriteClipped(graphics, frameOffset + item * 5, this.wakeImage, itemX, itemY - 5);
                    } else if (item <= 16) {
                        int shadowY = this.cameraDepth / depth + this.originY;
                        SpriteDrawer.drawSpriteClipped(graphics, frameOffset + 110, this.shadowImage, itemX, shadowY);
                        SpriteDrawer.drawSpriteClipped(graphics, frameOffset + item * 5, this.balloonsImage, itemX, itemY - 5);
                    } else {
                        SpriteDrawer.drawSpriteClipped(graphics, frameOffset + item * 5, this.commonItemsImage, itemX, itemY);
                    }
                } else if (item < 23) {
                    if (item == 20) {
                        int waterY = this.cameraDepth / depth + this.originY;
                        if (lastY > 0) {
                            graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                            graphics.drawLine(lastX - 1, lastY, itemX - 1, waterY);
                            graphics.drawLine(lastX + 1, lastY, itemX + 1, waterY);
                        }

                        lastX = itemX;
                        lastY = waterY;
                    } else if (item == 21) {
                        int waterY = this.cameraDepth / depth + this.originY;
                        int topY = (this.cameraDepth - this.segmentBuffer[++slot]) / depth + this.originY;
                        if (lastY > 0) {
                            graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                            // Type 21 also draws a post from its top down to the water.
                            graphics.drawLine(itemX, topY, itemX, waterY);
                            graphics.drawLine(lastX - 1, lastY, itemX - 1, topY);
                            graphics.drawLine(lastX + 1, lastY, itemX + 1, topY);
                        }

                        lastX = itemX;
                        lastY = topY;
                    } else if (item == 22) {
                        int topY = (this.cameraDepth - this.segmentBuffer[++slot]) / depth + this.originY;
                        if (lastY > 0) {
                            graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                            graphics.drawLine(lastX - 1, lastY, itemX - 1, topY);
                            graphics.drawLine(lastX + 1, lastY, itemX + 1, topY);
                        }

                        lastX = itemX;
                        lastY = topY;
                    } else {
                        // The only type left in this branch is 19. It is drawn with one of three
                        // frames chosen by its screen x: below 58, above 117, or in between.
                        int waterY = this.cameraDepth / depth + this.originY;
                        if (itemX < 58) {
                            SpriteDrawer.drawSpriteClipped(graphics, frameOffset + 105, this.commonItemsImage, itemX, waterY);
                        } else if (itemX > 117) {
                            SpriteDrawer.drawSpriteClipped(graphics, frameOffset + 95, this.commonItemsImage, itemX, waterY);
                        } else {
                            SpriteDrawer.drawSpriteClipped(graphics, frameOffset + 100, this.commonItemsImage, itemX, waterY);
                        }
                    }
                } else if (item == 23) {
                    int topY = (this.cameraDepth - this.segmentBuffer[++slot]) / depth + this.originY;
                    if (lastY > 0) {
                        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                        graphics.drawLine(lastX - 1, lastY, itemX - 1, topY);
                        graphics.drawLine(lastX + 1, lastY, itemX + 1, topY);
                    }

                    lastX = itemX;
                    lastY = topY;
                } else {
                    // Types 24 and above end a rail: they set the last point at water level
                    // without drawing a line.
                    lastX = itemX;
                    lastY = this.cameraDepth / depth + this.originY;
                }
            }
        }

        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        if (!this.boat.isFallen()) {
            // The line from the boat sprite to lineStartX/Y is clipped to the area below the
            // horizon.
            graphics.setClip(0, this.horizonY, this.screenWidth, this.screenHeight - this.horizonY);
            graphics.setColor(170, 110, 40);
            graphics.drawLine(boatLeft + 9, boatScreenY, this.lineStartX, this.lineStartY);
        }

        int marker;
        if (this.boat.horizontalBarVisible) {
            graphics.setColor(255, 255, 255);
            graphics.fillRect(this.barXA, this.barYA, this.barWidthA, this.barHeightA);
            // The marker moves from the bar centre by balance·width/210. Example: with width 60,
            // balanceX 105 puts it 30 pixels right of centre, at the right edge.
            marker = (this.barWidthA >> 1) + this.barXA + this.boat.balanceX * this.barWidthA / 210;
            graphics.setColor(255, 90, 35);
            graphics.fillRect(marker - 2, this.barYA, 4, this.barHeightA);
            graphics.setColor(0, 0, 0);
            graphics.drawRect(this.barXA, this.barYA, this.barWidthA, this.barHeightA);
        }

        if (this.boat.verticalBarVisible) {
            graphics.setColor(255, 255, 255);
            graphics.fillRect(this.barXB, this.barYB, this.barWidthB, this.barHeightB);
            marker = (this.barHeightB >> 1) + this.barYB + this.boat.balanceY * this.barHeightB / 210;
            graphics.setColor(255, 90, 35);
            graphics.fillRect(this.barXB, marker - 2, this.barWidthB, 4);
            graphics.setColor(0, 0, 0);
            graphics.drawRect(this.barXB, this.barYB, this.barWidthB, this.barHeightB);
        }

        // Drawn last so that it appears over the track and the bars.
        this.boat.draw(graphics, this.lineStartX, this.lineStartY);
    }

    public boolean isFinished() {
        return this.raceState == this.stateFinished;
    }

    public int getTricksLanded() {
        return this.boat.tricksLanded;
    }

    public int getBestComboTricks() {
        return this.boat.bestComboTricks;
    }

    public int getBestComboScore() {
        return this.boat.bestComboScore;
    }

    /**
     * Returns the live array, so the caller sees later pickups and the zeroing that resetState
     * does in mode 2.
     */
    public int[] getBalloonCounts() {
        return this.balloonCounts;
    }

    /**
     * Builds the per-byte table for the reflected CRC that writeChunk stores. Each entry is its
     * index run through eight shift steps, XORing in the constant whenever the low bit is set.
     */
    private void buildCrcTable() {
        this.crcTable = new int[256];

        for(int i = 0; i < 256; ++i) {
            int value = i;

            for(int bit = 0; bit < 8; ++bit) {
                if ((value & 1) == 1) {
                    value = -306674912 ^ value >>> 1;
                } else {
                    value >>>= 1;
                }
            }

            this.crcTable[i] = value;
        }

    }

    /**
     * Starts from all ones, folds each byte in through the table, and inverts the result. Each
     * byte is masked with 255 first so that negative bytes do not sign-extend into the index.
     */
    private int computeCrc(byte[] data, int offset, int length) {
        int crc;
        for(crc = -1; length-- > 0; crc = this.crcTable[(crc ^ data[offset++] & 255) & 255] ^ crc >>> 8) {
        }

        crc = ~crc;
        return crc;
    }

    // Rebuilds each image of the sheet as a PNG file that shares the sheet's palette and transparency chunks
    private Image[] loadImageSheet(String path) {
        try {
            if (this.crcTable == null) {
                this.buildCrcTable();
            }

            // Stream layout: palette length and bytes, transparency length and bytes, an image
            // count byte, then for each image a width short, a height byte, an unsigned
            // data-length short and the data.
            DataInputStream stream = new DataInputStream(this.getClass().getResourceAsStream(path));
            short paletteLength = stream.readShort();
            byte[] palette = new byte[paletteLength];
            stream.readFully(palette, 0, paletteLength);
            short transparencyLength = stream.readShort();
            byte[] transparency = new byte[transparencyLength];
            stream.readFully(transparency, 0, transparencyLength);
            int count = stream.readByte() & 255;
            Image[] images = new Image[count];

            for(int index = 0; index < count; ++index) {
                short width = stream.readShort();
                int height = stream.readByte() & 255;
                int dataLength = stream.readShort() & 65535;
                // Buffer size: the 8 header bytes plus the 25-byte first chunk (4 + 4 + 13 + 4)
                // make 33. Each further chunk adds 12 bytes around its data, and the empty end
                // chunk is 12.
                this.pngBuffer = new byte[33 + (8 + paletteLength + 4) + (8 + transparencyLength + 4) + (8 + dataLength + 4) + 12];
                this.pngOffset = 8;
                // These two words form the fixed 8-byte header, and pngOffset starts right after
                // them.
                writeInt(this.pngBuffer, 0, -1991225785);
                writeInt(this.pngBuffer, 4, 218765834);
                writeInt(this.chunkHeader, 0, width);
                writeInt(this.chunkHeader, 4, height);
                this.writeChunk(this.ihdrType, this.chunkHeader);
                // Every image in the sheet repeats the same palette and transparency chunks.
                this.writeChunk(this.paletteType, palette);
                this.writeChunk(this.transparencyType, transparency);
                byte[] imageData = new byte[dataLength];
                stream.readFully(imageData, 0, dataLength);
                this.writeChunk(this.dataType, imageData);
                this.writeChunk(this.endType, null);
                images[index] = Image.createImage(this.pngBuffer, 0, this.pngBuffer.length);
                // The buffer is dropped and memory collected before the next image, so at most one
                // PNG buffer is held at a time.
                this.pngBuffer = null;
                System.gc();
            }

            stream.close();
            return images;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the error is printed and null is returned instead of a partial sheet.
            return null;
        }
    }

    // Appends a PNG chunk: length, type, data and the CRC over type and data
    private void writeChunk(int type, byte[] data) {
        // Null data writes an empty chunk, as used for the end chunk.
        int length = 0;
        if (data != null) {
            length = data.length;
        }

        writeInt(this.pngBuffer, this.pngOffset, length);
        this.pngOffset += 4;
        int typeOffset = this.pngOffset;
        writeInt(this.pngBuffer, this.pngOffset, type);
        this.pngOffset += 4;

        for(int i = 0; i < length; ++i) {
            this.pngBuffer[this.pngOffset++] = data[i];
        }

        // The checksum covers the type word and the data, length + 4 bytes from typeOffset, but
        // not the length field.
        int crc = this.computeCrc(this.pngBuffer, typeOffset, length + 4);
        writeInt(this.pngBuffer, this.pngOffset, crc);
        this.pngOffset += 4;
    }

    /**
     * Writes value big-endian, most significant byte first, so 300 becomes 0, 0, 1, 44.
     */
    private void writeInt(byte[] buffer, int offset, int value) {
        buffer[offset + 3] = (byte)(value & 255);
        value >>>= 8;
        buffer[offset + 2] = (byte)(value & 255);
        value >>>= 8;
        buffer[offset + 1] = (byte)(value & 255);
        value >>>= 8;
        buffer[offset] = (byte)value;
    }

    /**
     * Values of raceState: racing counts the timer down, coasting slows to a stop, paused shows
     * the menu, and finished stops progress.
     */
    private final int stateRacing = 0;
    private final int stateCoasting = 1;
    private final int statePaused = 2;
    private final int stateFinished = 3;
    private final int segmentEndMarker = 1000000;
    private final int frameInterval = 100;
    private final int trackLength = 6911;
    private OptionsData hud;
    /**
     * 0 before loading, 1–8 for the loading steps run by loadNextAsset, and 9 once play has begun.
     */
    private int phase;
    private int lastFrameTime;
    private Font textFont;
    /**
     * The last score drawn. -1 forces renderScoreDigits to draw.
     */
    private int cachedScore;
    private int raceState;
    /**
     * The raceState from before pausing, restored by menu action 1.
     */
    private int savedState;
    private int gameMode;
    private int stage;
    /**
     * Race ticks left, decremented once per racing frame and shown as raceTimer/7 seconds.
     */
    private int raceTimer;
    /**
     * Holds the current speed while racing and decays by 2 per frame while coasting. It also sets
     * the number of wave rows and the backdrop scroll.
     */
    private int countdownDelay;
    private boolean hasPenalty;
    private int pickupCountA;
    private int pickupCountB;
    private int[] balloonCounts;
    private int[] riderStats;
    private boolean[] badgeEarned;
    private final int speedLimitHigh = 4000;
    private final int waveColumns = 24;
    private final int waveRows = 24;
    private final int sprayColumns = 24;
    private final int sprayRows = 24;
    private final int timeBonusA = 2000;
    private final int startOffset = 40000;
    private final int speedScale = 3000;
    private final int timeBonusB = 2000;
    private final int startOffsetB = 40000;
    private final int rampLimit = 4000;
    private final int timeThresholdB = 2000;
    private final int stepSize = 400;
    private final int curveScale = 120000;
    private final int maxLaps = 9;
    private final int minLaps = 2;
    /**
     * 0 when no digit key is held, 1–9 for digits, and 10 for FIRE or 0.
     */
    private int activeKey;
    private boolean keyLeft;
    private boolean keyRight;
    private boolean keyUp;
    private boolean keyDown;
    private boolean keyStar;
    private boolean keyHash;
    private boolean keyFire;
    private boolean menuRequested;
    private boolean frameReady;
    /**
     * Set by renderScene. renderMenu redraws the scene while it is false.
     */
    private boolean redrawNeeded = false;
    private int screenWidth;
    private int screenHeight;
    private int originX;
    private int originY;
    private int horizonY;
    private int waterLevel;
    private int cameraOffset;
    private int riderIndex;
    private int textY;
    private int barXA;
    private int barYA;
    private int barWidthA;
    private int barHeightA;
    private int barXB;
    private int barYB;
    private int barWidthB;
    private int barHeightB;
    /**
     * The current curve value, interpolated from pathPoints. It bends projected positions, tilts
     * the boat sprite and scrolls the backdrop.
     */
    private int waveOffset;
    private int horizonShift;
    private int cameraDepth;
    private int scrollX;
    private int lineStartX;
    private int lineStartY;
    /**
     * Position of the last rail point passed, which landsOnRail measures against.
     */
    public int lastTapX;
    public int lastTapY;
    private int lastDeltaY;
    private int pathIndex;
    /**
     * progressA measures along the current curve pair and progressB along the whole track, both in
     * quarter units.
     */
    private int progressA;
    private int progressB;
    private int lastSegment;
    private int[] segmentBuffer;
    /**
     * Offset in segmentTable of the next entry to queue, always a multiple of 4.
     */
    private int checkpointIndex;
    private final int laneCount = 3;
    private final int laneWidth = 8;
    private final int rowHeight = 13;
    private final int tileSize = 16;
    private final int noneIndex = -1;
    private final int zeroIndex = 0;
    private final int oneIndex = 1;
    private final int twoIndex = 2;
    private final int threeIndex = 3;
    private final int fourIndex = 4;
    private final int fiveIndex = 5;
    private final int sixIndex = 6;
    private final int sevenIndex = 7;
    private final int eightIndex = 8;
    private final int nineIndex = 9;
    private final int tenIndex = 10;
    private final int elevenIndex = 11;
    private final int twelveIndex = 12;
    private final int thirteenIndex = 13;
    private final int fourteenIndex = 14;
    private final int fifteenIndex = 15;
    private final int sixteenIndex = 16;
    private final int seventeenIndex = 17;
    private final int eighteenIndex = 18;
    private final int nineteenIndex = 19;
    private final int twentyIndex = 20;
    private final int twentyOneIndex = 21;
    private final int twentyTwoIndex = 22;
    private final int twentyThreeIndex = 23;
    private final int twentyFourIndex = 24;
    private final int ninetyFiveValue = 95;
    private final int hundredValue = 100;
    private final int hundredFiveValue = 105;
    private final int hundredTenValue = 110;
    private int[] segmentTable;
    /**
     * (distance, curve) pairs set by buildSegments.
     */
    private int[] pathPoints;
    private int[] skyColors;
    private int[] boatSpriteSizes;
    private final int scoreStep = 50;
    private int[] projectionA;
    private int[] projectionB;
    private int[] noiseTable;
    private int[] goals;
    private Image hudImage;
    private Image mistImage;
    private Image ridersImage;
    private Image cachedMenu;
    private Image boatImage;
    private Image numbersImage;
    private Image hudBalloonsImage;
    private Image playerOptImage;
    private Image[] waveImages;
    private Image[] scrollImages;
    private Image[] itemImages = new Image[9];
    private Image wakeImage;
    private Image commonItemsImage;
    private Image shadowImage;
    private Image balloonsImage;
    private BoatModel boat;
    private LevelData levelData;
    private String[] menuEntries;
    private int selectedIndex;
    private int scrollOffset;
    private final int itemIdOne = 1;
    private final int itemIdTwo = 2;
    private final int itemIdThree = 3;
    private final int itemIdFour = 4;
    private final int itemIdFive = 5;
    private final int itemIdSix = 6;
    private final int itemIdTen = 10;
    private final int itemIdEleven = 11;
    private final int itemIdNineteen = 19;
    private String[] currentMenu;
    /**
     * Set by markTrackReady and cleared by resume. Loading phase 4 and renderLoading wait on it.
     */
    private boolean trackLoaded;
    /**
     * Set by hideNotify and cleared by start. showNotify checks it to decide whether to open the
     * pause menu.
     */
    private boolean wasHidden;
    private boolean countdownActive;
    /**
     * Frames left before music resumes after the pause menu's resume action.
     */
    private int countdownFrames;
    private boolean menuDrawn;
    private int pulseIndex;
    private int[] pulseTable;
    private boolean showingControls;
    private int waitTicks;
    /**
     * Set by rail types 23 and 24 to block landsOnRail until the next type 20 clears it.
     */
    private boolean resetPending;
    /**
     * Chunk type words passed to writeChunk, in the order loadImageSheet writes them.
     */
    private int ihdrType = 1229472850;
    private int paletteType = 1347179589;
    private int transparencyType = 1951551059;
    private int dataType = 1229209940;
    private int endType = 1229278788;
    private byte[] chunkHeader;
    private int[] crcTable;
    /**
     * The image being built for the current sheet entry, filled from pngOffset onward by
     * writeChunk and writeInt.
     */
    private byte[] pngBuffer;
    private int pngOffset;
    /**
     * Packed track items for stage 0, one int per item in the layout decodeSegment reads.
     * buildSegments filters them by mode.
     */
    private int[] stage0Segments = new int[]{143853824, 168823075, 176168448, 244254976, 286530560, 294984734, 303373342, 311761950,
            320150558, 328539166, 335546624, 345316382, 353372451, 362093598, 378870814, 386472995, 395648030,
            404102174, 412425246, 420813854, 429333534, 437787648, 453970688, 546382080, 562959104, 630459392,
            638913566, 647367710, 655302144, 664144926, 672467998, 680922142, 689245214, 697699358, 706022430,
            714476574, 722799646, 731063040, 739576862, 747643683, 756354078, 764873758, 773327902, 864028672,
            889849891, 898637312, 982648064, 1016076564, 1083378432, 1175389726, 1200300032, 1233126400, 1250952252,
            1343427584, 1401887036, 1451236864, 1511262464, 1519716638, 1528105246, 1544882462, 1552943395,
            1561659678, 1578436894, 1586432291, 1595214110, 1611991326, 1628768542, 1636769792, 1645676830,
            1654130974, 1720919296, 1737499964, 1795163648, 1846811392, 1855265566, 1863719710, 1872042782,
            1880496926, 1888819998, 1897274142, 1905728286, 1914182400, 1963924254, 2081163520, 2105548288,
            2140341504, -2030039552, -2012013568};
    /**
     * (distance, curve) pairs for stage 0, ending at 6911 with curve 0.
     */
    private int[] stage0Curves = new int[]{0, 0, 1200, -50, 1800, -30, 2400, 0, 2600, 20, 2700, 40, 2800, 0, 2900, -40, 3000, -80, 3100,
            -40, 3200, -20, 3400, 0, 3600, -20, 3800, -40, 4000, -60, 4200, -40, 4400, 0, 5000, 20, 6000, 30, 6911,
            0};
    private int[] stage1Segments = new int[]{76550144, 110171904, 167840256, 184878336, 219094046, 278137344, 286591518, 295045662, 303368734,
            310451968, 320145950, 328600094, 336600862, 345377310, 353700382, 362154526, 370477598, 378931742,
            387254814, 394599454, 404032030, 412486174, 420809246, 429328926, 437783040, 462297640, 479331840,
            512042240, 563090176, 646258432, 654384128, 680074240, 696585984, 714017822, 747707392, 780474112,
            831524864, 881462016, 906300672, 924060160, 932514334, 949291550, 957745694, 966068766, 974522910,
            982845982, 990845440, 999623198, 1006968064, 1016400414, 1024854558, 1033177630, 1041631774, 1049954846,
            1058474526, 1066928640, 1083055616, 1107369472, 1142032384, 1192238336, 1266752000, 1300568576,
            1317999636, 1402145792, 1426983976, 1477124096, 1493505024, 1518412032, 1544817152, 1553271326,
            1560609536, 1570048542, 1578502686, 1586825758, 1595279902, 1603602974, 1610948352, 1620511262,
            1628965376, 1712261888, 1719737856, 1745166848, 1753286656, 1821249792, 1871976960, 1880431134,
            1888885278, 1897208350, 1905269308, 1913985566, 1922439710, 1930762782, 1939216926, 1947671070,
            1956125184, 2006124544, 2039416862, 2089093888, 2123375360, 2131827968, -2121528064, -2105208064,
            -2095898368, -2088425984, -2079060736, -2070606562, -2062671616, -2053829346, -2045375202, -2037052130,
            -2029713920, -2020274914, -2011820770, -2003497698, -1995043554, -1986720482, -1978655232, -1969943266,
            -1953034978, -1944580864, -1903878144, -1886446572};
    private int[] stage1Curves = new int[]{0, 0, 1200, -40, 1800, -20, 2400, 0, 2600, 20, 2700, 40, 2800, 0, 2900, 20, 3000, 60, 3100, 30,
            3200, 0, 3400, -20, 3600, -50, 3800, -80, 4000, -40, 4200, -10, 4400, 20, 5000, -10, 6000, 30, 6911, 0};
    private int[] stage2Segments = new int[]{84085504, 101583651, 110369792, 118823966, 127278110, 135601182, 143001856, 152378398, 159782144,
            169155614, 177609763, 185932830, 194386974, 202710046, 210766848, 219487262, 227941406, 236264478,
            244718627, 253041694, 261495838, 269818910, 278273054, 286596126, 295050270, 303373342, 311827486,
            320150558, 328604702, 335743232, 345381918, 353306915, 362093598, 378870814, 386472995, 395648030,
            412425246, 420813854, 429333534, 437787648, 462425088, 470163968, 503517952, 545660672, 587209216,
            595795456, 604903971, 621159168, 630459392, 638913566, 647367710, 655690782, 664144926, 672467998,
            680922142, 689245214, 706022430, 722799646, 730014464, 739576862, 747512611, 756354078, 764808222,
            773131294, 781519902, 798297118, 806816798, 815270912, 823074816, 873662464, 889849891, 940514580,
            956305408, 981672960, 998448640, 1032200448, 1041243648, 1048774400, 1090914816, 1116936448, 1133451555,
            1167070464, 1191185664, 1250823424, 1259609344, 1268063523, 1276517667, 1284840739, 1293294883,
            1301617955, 1310072099, 1318395171, 1326849315, 1335172387, 1343162890, 1351949603, 1359354112,
            1368857891, 1377312000, 1434847232, 1460670986, 1477118464, 1511262464, 1519716638, 1528105246,
            1536559390, 1544882462, 1552943395, 1561659678, 1569660170, 1578436894, 1586432291, 1595279646,
            1603602718, 1612056862, 1620379934, 1628768542, 1637157150, 1645545758, 1653934366, 1662322974,
            1670711582, 1679231262, 1687685376, 1720919296, 1737434403, 1821383936, 1829116160, 1862469632,
            1905266944, 1954550784, 1980699678, 1988305408, 2030439168, 2056003328, 2114849792, 2130909952,
            -2113529600, -2079324160, -2029845760, -2003893474, -1979505408};
    private int[] stage2Curves = new int[]{0, 0, 1200, 0, 1800, 0, 2400, 20, 2600, 40, 2700, 80, 2800, 80, 2900, 60, 3000, 40, 3100, 20,
            3200, 20, 3400, 0, 3600, -20, 3800, -40, 4000, -80, 4200, -80, 4400, -80, 5000, -40, 6000, -20, 6911, 0};
    private int[] stage3Segments = new int[]{58984960, 75762944, 85067776, 92544256, 110369792, 118823966, 126815518, 135601182, 144055326,
            152378398, 159651072, 169155614, 176430848, 185932830, 193858098, 202710046, 210962432, 219487262,
            227941406, 236264478, 243341312, 253041694, 261097532, 269818910, 278273054, 286596126, 295050270,
            303373342, 311827486, 320150558, 328539166, 335807232, 345316382, 353306900, 362093598, 378870814,
            386472995, 395648030, 404102174, 412093440, 420813854, 429333534, 437787648, 444663808, 470030592,
            478417664, 487589918, 503581696, 511968256, 521216256, 546247700, 570694656, 587467520, 595854592,
            604246016, 612639744, 621680946, 630459392, 638913566, 646187520, 655690782, 664144926, 672467998,
            679742720, 689245214, 706022430, 713038848, 722799646, 730080000, 739576862, 746852864, 756354078,
            764354304, 773131294, 781519902, 788796160, 798297118, 806816798, 815270912, 847322624, 864685056,
            872685312, 881067264, 889460736, 898506034, 906234112, 914624256, 923017728, 949226496, 957680670,
            966134814, 974457886, 982522122, 991235102, 999689246, 1008012318, 1016466462, 1024789534, 1033309214,
            1041763328, 1082396672, 1107364352, 1115691520, 1133451816, 1141114368, 1157899264, 1166285312,
            1174670592, 1183058176, 1199643648, 1217403924, 1241785088, 1250167040, 1300240896, 1334054656,
            1342439936, 1359225856, 1375996160, 1392777984, 1426327296, 1434722560, 1452218880, 1469124352,
            1477580288, 1493174784, 1511195648, 1519591424, 1526992128, 1544225827, 1552154880, 1560552704,
            1577984050, 1594099968, 1620320256, 1628774430, 1637228574, 1645551646, 1652818176, 1662328862,
            1670389830, 1679106078, 1686375680, 1695883294, 1703156992, 1712660510, 1721180190, 1729634304,
            1744897536, 1771176448, 1787897088, 1796217856, 1820591616, 1837375232, 1845758976, 1854936064,
            1871976960, 1880431134, 1888819742, 1897208350, 1904477184, 1913985566, 1921977856, 1930762782,
            1939151390, 1947671070, 1956125184, 1971588864, 1989019648, 2013266688, 2021926400, 2038505472,
            2047679001, 2055480064, 2063860736, 2072250368, 2089028352, 2098071040, 2131827968, -2147220992,
            -2138830336, -2121528064, -2105274624, -2096882432, -2087712512, -2080102912, -2053961984, -1978398976,
            -1969944802, -1962670848, -1953167586, -1945892352, -1936390370, -1929113856, -1919613154, -1912332288,
            -1902704866, -1894250752, -1886512108};
    private int[] stage3Curves = new int[]{0, 0, 1200, -50, 1800, -30, 2400, 0, 2600, 20, 2700, 40, 2800, 0, 2900, -40, 3000, -80, 3100,
            -40, 3200, -20, 3400, 0, 3600, -20, 3800, -40, 4000, -60, 4200, -40, 4400, 0, 5000, 20, 6000, 30, 6911,
            0};
    private int[] stage4Segments = new int[]{59181568, 85067776, 92740864, 110369792, 118823966, 126815518, 135601182, 144055326, 152378398,
            159585536, 169155614, 176627456, 185932830, 202710046, 210174208, 219487262, 227941406, 236264478,
            243729664, 253041694, 261097532, 269818910, 278273054, 286596126, 295050270, 303373342, 311827486,
            320150558, 328539166, 335741696, 345316382, 353306900, 362093598, 378870814, 386472995, 395648030,
            404102174, 411962368, 420813854, 429333534, 437787648, 470030592, 478614272, 487591936, 503516160,
            511968256, 521216256, 537791533, 570891264, 595789056, 604180480, 621812018, 630459392, 638913566,
            646187520, 655690782, 664144926, 672467998, 689245214, 696458240, 706022430, 714021913, 722799646,
            730014464, 739576862, 746787328, 756354078, 764354304, 773131294, 781519902, 798297118, 806816798,
            815270912, 830935040, 864685056, 872619776, 889395200, 922952192, 966008576, 974462750, 982522112,
            991239966, 1008017182, 1024794398, 1041571614, 1058348830, 1075126046, 1082331136, 1091903262,
            1108680478, 1125457694, 1133387555, 1141048832, 1150623518, 1159012126, 1167531806, 1175985920,
            1182992640, 1199774720, 1225790770, 1241785088, 1258753536, 1333989120, 1351552798, 1359160320,
            1392712448, 1426261760, 1452218880, 1469124352, 1477580288, 1511195648, 1519591424, 1526926592,
            1544225792, 1552089344, 1560487168, 1577984050, 1594034432, 1620320256, 1628774430, 1637228574,
            1645551646, 1652752640, 1662328862, 1670324294, 1679106078, 1686310144, 1695883294, 1703091456,
            1712660510, 1721180190, 1729634304, 1771176448, 1787897088, 1796217856, 1820788224, 1837571840,
            1845955584, 1871976960, 1880431134, 1888885278, 1897208350, 1904673792, 1913985566, 1921977856,
            1930762782, 1939216926, 1947671070, 1956125184, 1971523328, 1989150720, 2030248448, 2063802112,
            2098136591, 2131827968, -2147220992, -2138830336, -2121528064, -2105274624, -2096882432, -2087712512,
            -2080102912, -2053961984, -2046358016, -2021187328, -2003889373, -1978398976, -1969944802, -1962474240,
            -1953167586, -1945695744, -1936390370, -1929179392, -1919613154, -1912135680, -1902704866, -1894250752,
            -1886381036};
    private int[] stage4Curves = new int[]{0, 0, 1200, -50, 1800, -30, 2400, 0, 2600, 20, 2700, 40, 2800, 0, 2900, -40, 3000, -80, 3100,
            -40, 3200, -20, 3400, 0, 3600, -20, 3800, -40, 4000, -60, 4200, -40, 4400, 0, 5000, 20, 6000, 30, 6911,
            0};
    /**
     * Stage 5 has no data, so resetState would build an empty track from it.
     */
    private int[] stage5Segments = new int[0];
    private int[] stage5Curves = new int[0];
    /**
     * Ten values per stage in the layout drawSky reads: top RGB, middle RGB, split row, bottom
     * RGB.
     */
    private int[] stage0Colors = new int[]{107, 189, 210, 0, 147, 195, 15, 65, 241, 234};
    private int[] stage1Colors = new int[]{136, 189, 197, 33, 137, 157, 20, 109, 222, 214};
    private int[] stage2Colors = new int[]{117, 132, 144, 75, 97, 135, 14, 95, 150, 163};
    private int[] stage3Colors = new int[]{80, 141, 157, 0, 75, 153, 13, 48, 150, 191};
    private int[] stage4Colors = new int[]{101, 147, 141, 69, 94, 93, 22, 93, 144, 131};
    private int[] stage5Colors = new int[0];
}
