/*
 * Runs the menus of a game canvas. First comes a staged intro of title, splash and loading steps,
 * then a state machine over menu screens: main wheel, rider select, level cards, goals, results,
 * career progress, settings, help, high scores, reset and quit. update lets at most one frame
 * through per TIME_LIMIT milliseconds. On an accepted frame, render either moves introPhase on by
 * one step or sends a key bit mask to currentScreen, paints it, clears the keys and dispatches on
 * screenState. Each show method sets up one of four shared screen objects and calls showScreen,
 * and each handle method reads currentScreen.selected to pick the next state. teamData holds the
 * careers, scores and goals that all handlers share, and game receives the chosen race and reports
 * its results.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Acts as its own CommandListener, so the back and select menu commands added in setup come back
 * through commandAction.
 */
public class GameplayCanvas extends GameCanvas implements CommandListener{
	//------------------------------------------------------
    // STATE
    //------------------------------------------------------
    
    private final int STATE_MAIN		= 0;
    /**
     * screenState holds one of these codes, and updateScreen maps each code to its handle method.
     * STATE_RACE is the one code it maps to nothing.
     */
    private final int STATE_PLAYERS		= 1;
	private final int STATE_LEVELS		= 2;
	private final int STATE_GOALS		= 3;
    private final int STATE_RACE	= 4;
    private final int STATE_SCOREBOARD		= 5;
    private final int STATE_SETTINGS		= 6;
    private final int STATE_ABOUT		= 7;
	private final int STATE_QUIT		= 9;
    private final int STATE_HELP	= 10;
    private final int STATE_HELP_PAGE 		= 11;
    private final int STATE_RESET 		= 12;
    private final int STATE_RESET_CONFIRM 		= 13;
    private final int STATE_HIGH_SCORES 		= 14;
    private final int STATE_STEP 		= 16;
    private final int STATE_STAT_POINTS 		= 17;
    private final int STATE_CONGRATS 		= 18;

    //------------------------------------------------------
    // PLAY MODE
    //------------------------------------------------------
    
    private final int MODE_CAREER			= 0;
    /**
     * playMode chooses the goal text in showGoals and the results layout and score slots in
     * showResults. Only MODE_CAREER records goals and leads to the career step screens.
     */
    private final int MODE_QUICK_PLAY		= 1;
    private final int MODE_BALLOON_BURST		= 2;
    private final int MODE_THIRD			= 3;
	
	/**
	 * The smallest gap in milliseconds between accepted frames. Menu animation and input therefore
	 * run at no more than ten steps per second.
	 */
	private final int TIME_LIMIT    = 100;
	
	// Frame timing
    private int lastRedrawTime = 0;
    /**
     * Adds up every update interval, including frames that update rejects, so the intro waits
     * count real elapsed time.
     */
    private int elapsedMillis;
	
    /**
     * Values 0 to 6 each run one intro step on one accepted frame. From 7 on, render runs the menu
     * loop.
     */
    private int introPhase;
    /**
     * Set by update only on an accepted frame. render draws nothing while it is false.
     */
    private boolean redrawPending;	
    
	/**
	 * No code here assigns it. It must refer to a scene before handleGoals starts a race, because
	 * startGame, showResults, recordGoals and showStars all call it.
	 */
	public SceneCanvas game;
            
	/**
	 * Makes the title paint happen only once.
	 */
	private boolean introDrawn;
	/**
	 * Direction and soft-key flags. onKeyPressed sets them between frames, render turns them into
	 * a bit mask, and clearKeys resets them.
	 */
	private boolean upPressed;
    private boolean downPressed;
	private boolean leftPressed;
    private boolean rightPressed;
    private boolean softKeyRightPressed;
    private boolean softKeyLeftPressed;
	
	/**
	 * Set by showPlayerSelect and kept for the whole flow through level card, goals, race and
	 * results.
	 */
	private int playMode;
	/**
	 * Read by updateScreen on every accepted frame to choose the handler.
	 */
	private int screenState;
	/**
	 * The level being browsed or played. It indexes levelSlots, levelImages and the level text
	 * arrays, and stays within 0 to backgroundCount - 1.
	 */
	private int selectedIndex;
	/**
	 * The rider index chosen on playerScreen. It keys every per-rider call on teamData.
	 */
	private int selectedPlayer;
	
	/**
	 * One row per level, each entry a goal id. startGame passes the row to game.setGoals, and
	 * recordGoals pairs entry i with entry i of game.getGoalsMet. The row length is the number of
	 * goals for that level.
	 */
	private int[][] levelSlots = {
        {8, 10, 1, 6, 5, 7},
        {20, 2, 11 ,1, 6, 5, 7},
        {14, 13, 3 ,1, 6, 5, 7},
        {12, 21, 4 ,1, 6, 5, 7},
        {9, 18, 17 ,1, 6, 5, 7},
        {1}
	};

    /**
     * One background image per level. Its length sets backgroundCount, which bounds level
     * navigation and sizes levelImages.
     */
    private static String[] backgroundPaths = {
    					"/laketahoe.png", "/thedelta.png", 
    				    "/hongkong.png", "/lakepowell.png",
    				    "/louisiana.png"};
    
    public static int backgroundCount = backgroundPaths.length;

	/**
	 * Filled lazily by loadLevelImages. An entry stays null until it loads, and entry 0 also
	 * serves as the backdrop for the menu screens.
	 */
	private Image[] levelImages = new Image[backgroundCount];
 	private Image panelImage;
	private Image playersImage;
	private Image splashImage;
	private Image titleImage;
	private Image arrowImage; // arrows
	private Image iconsImage;
	private Image headerImage;
	private Image footerImage;
	private Image badgeImage;
	private Image tokenImage;
	
	/**
	 * gameStarted is set by startGame and cleared by start. cheatEnabled comes from an application
	 * property read in setup.
	 */
	public boolean gameStarted, cheatEnabled;
	
	/**
	 * Points to one of the four screens below. render sends keys to it, and handlers read its
	 * selected field.
	 */
	private SlidePanel currentScreen;
	private StatSelector playerScreen;
	private SpinWheel mainScreen;
	private TextList optionsScreen;
	private TextScrollPanel messageScreen;
    			
	/**
	 * Careers of 7 riders plus per-level score records, record holders and goal completion.
	 */
	private LevelData teamData;
		
	private Font font;
	
	private int levelIndex;
	
	/**
	 * Static cache of the two music labels, built on the first call to refreshSettingLabels.
	 */
	private static String[] settingLabels;

	/**
	 * lastScore keeps the last balloon-burst final score. countdownTicks holds the scoreboard back
	 * until it reaches below zero.
	 */
	private int lastScore, countdownTicks;
	
	/**
	 * pendingChoice keeps the career picked on the reset list until it is confirmed. stepResult is
	 * 0 when nothing unlocked, 1 when a new level opened and 2 when every level is open.
	 */
	private int pendingChoice, stepResult;
    
	public GameplayCanvas(){
	    super();
	}

    //------------------------------------------------------
    // GAME LOGIC
    //------------------------------------------------------
	
	public synchronized void commandAction(Command command, Displayable displayable) 
	{
		// Sends the menu commands to keyPressed as fixed key codes instead of acting on them here.
		if (command.getLabel().equals("back")) keyPressed(-22);
		else if(command.getLabel().equals("select")) keyPressed(-21);
	}
	
	public void setup(Object args) throws Exception {
		super.setup(args);
		// Adds the back and select commands, with this canvas as the listener.
		super.addMenu("back", "select", this, this);

	    try {
	    	// getAppProperty returns null when the property is absent. The equals call then
	    	// throws, and the catch leaves cheatEnabled false.
	    	String cheat = super.midlet.getAppProperty("SUMEA-Cheat");
	    	if (cheat.equals("true") || cheat.equals("TRUE")) cheatEnabled = true;
	    }catch(Exception e){cheatEnabled = false;}
	    
		introDrawn = false;	
		introPhase = 0;
		// Sized for backgroundCount levels and 7 careers.
		teamData = new LevelData(backgroundCount, 7, this);		
			
		// Applies resetCareer(..., false) to all 7 careers before any screen reads teamData.
		for (int inc = 0; inc < 7; inc++) teamData.resetCareer(inc, false);
		
		try{
			// loadImages catches its own errors, so a failed load just leaves titleImage null and
			// render paints a plain black title screen.
			loadImages(IMAGES_TITLE);
		}catch(Exception e){
			e.printStackTrace();
			titleImage = null;				
		}
				
		this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// Panel line spacing is the font height minus 2. A 14-pixel font gives rows 12 pixels
		// apart.
		SlidePanel.lineHeight = font.getHeight() - 2;		
	}
		
	public void start() {
		super.start();
		
		// Clearing the last redraw time lets the first update after a start or restart go through
		// at once.
		lastRedrawTime = 0;
		gameStarted = false;
		
		// returning from a finished game
		if (screenState == STATE_RACE) {
			showResults();
			showScreen(STATE_SCOREBOARD, 3, true);
		}
	}
	
	public synchronized void update(int interval, int currentTime) {
		this.elapsedMillis += interval;
		// Cleared on every call so that a rejected frame cancels any earlier pending redraw.
		redrawPending = false;
		
		// redraw at most once per TIME_LIMIT milliseconds
		if(currentTime - lastRedrawTime < TIME_LIMIT) return;
		
		// Example: with lastRedrawTime 0 and updates at 40, 80 and 120, the first two are rejected
		// and the frame at 120 is accepted.
		lastRedrawTime = currentTime;
		redrawPending = true; 
	}
        
    public synchronized void render(Graphics g) 
    {
    	// Each intro phase below can therefore advance at most once per accepted frame.
    	if(!redrawPending) return;
    	
		g.setFont(this.font);
		            
        // 1. Title screen
        if(introPhase == 0){

        	if(!introDrawn){
        		g.setColor(0, 0, 0);
        		// The screen is drawn at a fixed 176 by 208 pixels, so 88,104 is its centre.
        		g.fillRect(0, 0, 176, 208);
        		if(titleImage != null) g.drawImage(titleImage, 88, 104, Graphics.VCENTER | Graphics.HCENTER);
        		introDrawn = true;
            	// The title phase ends on its first accepted frame. The wait before the splash is
            	// counted in phase 2.
            	introPhase++;
        	}
        	return;
        }

        // 2. First Transition
        if(introPhase == 1){
            // Restarts the clock so the 3-second wait is measured from the end of the title frame.
            elapsedMillis = 0;
            loadImages(IMAGES_SPLASH);
            introPhase++;
        	return;
        }

        // 3. Splash screen after 3 seconds
        if(introPhase == 2){
            // elapsedMillis holds the milliseconds since phase 1 reset it. The splash appears
            // once that sum passes 3000, and the sum is reset again for the wait in phase 4.
            if(elapsedMillis > 3000){
            	// Drops the title reference so the garbage collector can reclaim the image before
            	// more is loaded.
            	titleImage = null;
        		g.setColor(255, 255, 255);
        		g.fillRect(0, 0, 176, 208);
        		g.drawImage(splashImage, 88, 104, Graphics.VCENTER | Graphics.HCENTER);
            	introPhase++;
                elapsedMillis = 0;
            }
        	return;
        }
        
        if(introPhase == 3){
       		// Loads careers 0 to 2 here and 3 to 6 in phase 5, which spreads the loading over two
       		// frames.
       		for(int inc = 0; inc < 3; inc++) teamData.loadCareer(inc);
        	introPhase++;
        	return;
        }

        // Paints the loading text one frame before phase 5 does its heavy loading, so the text
        // stays on screen while the loading runs.
        if(introPhase == 4){
        	if(elapsedMillis > 3000){
        		g.setClip(0, 0, 176, 208);
        		g.setColor(0, 0, 0);
        		g.fillRect(0, 0, 176, 208);
            	g.setColor(255, 255, 255);
        		g.drawString(GameText.loadingEllipsisText, 88, 104, Graphics.TOP | Graphics.HCENTER);
            	introPhase++;
            	splashImage = null;
        	}
        }else if(introPhase == 5){
        	// The players, level, panel, arrow, header and footer images must be loaded before
        	// phase 6 builds the screens around them.
        	loadImages(IMAGES_PLAYERS);
        	loadImages(IMAGES_MENU);
        	teamData.loadScores();
       		for(int inc = 3; inc < 7; inc++) teamData.loadCareer(inc);
           	introPhase++;
			return;    

        }else if(introPhase == 6){
    		// The four screens are built once here and reused by every menu state. Each show
    		// method only reconfigures them.
    		mainScreen = new SpinWheel(tokenImage, iconsImage, badgeImage, panelImage);
    		mainScreen.setTitle(GameText.mainMenuTitle);
    		optionsScreen = new TextList(headerImage, footerImage, arrowImage, panelImage, levelImages[0]);
    		playerScreen = new StatSelector(headerImage, footerImage, arrowImage, panelImage, playersImage, GameText.riderNames, teamData);
    		messageScreen = new TextScrollPanel(headerImage, footerImage, arrowImage, panelImage, levelImages[0], this.font);
    		// Sets currentScreen, which the menu branch below needs on the next frame.
    		showMainMenu();
           	introPhase++; 
        	return;

        }else{
        	// Builds the bit mask passed to the current screen: 1 LEFT, 2 RIGHT, 4 UP, 8 DOWN,
        	// 0x10 left soft key, 0x20 right soft key.
        	int keyState = 0;
        	// Example: LEFT held together with the right soft key gives 1 | 0x20 = 0x21.
        	if(leftPressed){
        		keyState |= 1;
        	}
        	if(rightPressed){
        		keyState |= 2;
        	}
        	if(upPressed){
        		keyState |= 4;
        	}
        	if(downPressed){
        		keyState |= 8;
        	}
        	if(softKeyRightPressed){
        		keyState |= 0x20;
        	}
        	if(softKeyLeftPressed){
        		keyState |= 0x10;
        	}
    		// The screen takes the keys and moves its animation on before painting. Clearing the
    		// keys afterwards means each press counts for one frame only.
    		currentScreen.handleKeys(keyState);
        	
    		currentScreen.advance();
    		currentScreen.paint(g);
    		
    		clearKeys();

    		// Runs last, so each handler reads the selected value the screen set from this frame's
    		// keys.
    		updateScreen();
    	}       
    }
    
    // screen: 0 main menu, 1 player selector, 2 option list, 3 text panel
    public void showScreen(int state, int screen, boolean clear) {
    	// Any other screen code keeps the current screen object and changes only the state.
    	screenState = state;
    	
    	if (screen == 0) currentScreen = mainScreen;
    	else if (screen == 2) currentScreen = optionsScreen;
    	else if (screen == 1) currentScreen = playerScreen;
    	else if (screen == 3) currentScreen = messageScreen;
    	// clear=false keeps the current slide state, as showHighScores does when it switches state.
    	if (clear) currentScreen.resetSlide();
    }
    
    // selection codes: -2 select, -3 back, -4 left, -5 right
    private void updateScreen() {
		// STATE_RACE (4) has no case here. While it is set, which happens while a game runs,
		// no menu handler reacts to input.
		switch(screenState)
		{
			case STATE_MAIN:
				handleMainMenu();								
				break;
				
			case STATE_PLAYERS:
				handlePlayerSelect();                                
				break;

			case STATE_LEVELS:
				handleLevelCard();
				break;
				
			case STATE_GOALS:
				handleGoals();
				break;
				
			case STATE_SCOREBOARD:
				handleScoreboard();
				break;
				
			case STATE_SETTINGS:
				handleSettings();
				break;
	
			case STATE_ABOUT:
				handleAbout();
				break;
	
			case STATE_QUIT:
				handleQuit();
				break;
	
			case STATE_HELP:
				handleHelp();
				break;
	
			case STATE_HELP_PAGE:
				handleHelpPage();
				break;
	
			case STATE_RESET:
				handleReset();
				break;
	
			case STATE_RESET_CONFIRM:
				handleResetConfirm();
				break;
	
			case STATE_HIGH_SCORES:
				handleHighScores();
				break;
	
			case STATE_STEP:
				handleStep();
				break;
	
			case STATE_STAT_POINTS:
				handleStatPoints();
				break;
				
			case STATE_CONGRATS:
				handleCongrats();
				break;
				
			default:
				break;
		}
    }
    
    //------------------------------------------------------
    // MENU HANDLING
    //------------------------------------------------------

    private void handleMainMenu(){
    	
    	// Acts on select only. Scrolling the wheel is left to mainScreen itself.
    	if ( currentScreen.selected != -2) return;
    	
    	int selectedValue = mainScreen.currentIndex();
    	
    	     // Wheel positions: 0 career, 1 quick play, 2 balloon burst, 3 help, 4 high scores, 5
    	     // settings, 6 quit. Any other index does nothing.
    	     if (selectedValue == 1) showPlayerSelect(MODE_QUICK_PLAY );
    	else if (selectedValue == 2) showPlayerSelect(MODE_BALLOON_BURST);
    	else if (selectedValue == 0) showPlayerSelect(MODE_CAREER);
    	else if (selectedValue == 5) showSettings();
    	else if (selectedValue == 4) {
    		// The high score list always opens on the first level.
    		levelIndex = 0;
    		showHighScores(0,true);
    	}
    	else if (selectedValue == 3) showHelp();
    	else if (selectedValue == 6) showQuit();
    }
    
    
    private void showMainMenu() {
    	onMenuLoaded();
    	mainScreen.setSoftKeys(false, true);
    	showScreen(STATE_MAIN, 0, true);
    }
    
    
    private void showHelp() {
        optionsScreen.setTitle(GameText.howToPlayTitle);
		// The same list index later picks both the title and the page text in handleHelp, so
		// helpTitles and helpPages must line up entry by entry.
		optionsScreen.setItems(GameText.helpTitles);
		optionsScreen.buttonMask = 0;
		optionsScreen.setSoftKeys(true, true);
		optionsScreen.titleImage = levelImages[0];
        messageScreen.overlayImage = levelImages[0];
		showScreen(STATE_HELP, 2, true);
    }
    
    
    private void handleHelp(){    	
    	int action = currentScreen.selected;
    	int index = optionsScreen.selectedIndex;
    	     // A select opens the page for the highlighted entry. Back returns to the main wheel.
    	     if (action == -2) showHelpPage(GameText.helpTitles[index], GameText.helpPages[index]);
    	else if (action == -3) showMainMenu();
    }
    
    
    private void showHelpPage(String title, String text) {
    	messageScreen.setTitle(title);
    	messageScreen.setText(text);
    	messageScreen.buttonMask = 0;
    	messageScreen.setSoftKeys(true, true);
		showScreen(STATE_HELP_PAGE, 3, true);
    }
    
    
    private void handleHelpPage(){
    	int action = currentScreen.selected;
    	     // Back and select both return to the help list, which is reset to its top.
    	     if (action == -3) showHelp();
    	else if (action == -2) showHelp();
    }
    
    
    private void showHighScores(int index, boolean active) {
    	// Only the first call sets the state and title. Scrolling between levels passes active
    	// false, which changes only the text and the backdrop.
    	if (active){
        	messageScreen.buttonMask = 3;     	
	    	messageScreen.setTitle(GameText.highScoresTitle);
			showScreen(STATE_HIGH_SCORES, 3, false);
    	}

        // Score slots are 0 for total points, 1 for best combo and 2 for balloon burst. getPlayer
        // returns the rider index that holds each record.
        int totalScore = teamData.getScore(index, 0);
        int maxCombo = teamData.getScore(index, 1);
        int balloonBurst = teamData.getScore(index, 2);
        
        String name1 = GameText.riderNames[teamData.getPlayer(index, 0)];
        String name2 = GameText.riderNames[teamData.getPlayer(index, 1)];
        String name3 = GameText.riderNames[teamData.getPlayer(index, 2)];
        
        String details = "&3" + GameText.levelNames[index] + "$ $";
        
        details += (GameText.highScoreLabel 	+ totalScore + "$(" + name1 + ")$ $");
        details += (GameText.bestComboLabel 	+ maxCombo   + "$(" + name2 + ")$ $");
        details += (GameText.balloonBurstLabel + balloonBurst   + "$(" + name3 + ")");
        
    	messageScreen.setSoftKeys(true, true);
    	messageScreen.setText(details);
        messageScreen.overlayImage = levelImages[index];
        messageScreen.showIcon = false;
    }
    
    
    private void handleHighScores(){
    	int action = currentScreen.selected;
    	
    	     if (action == -2 || action == -3) showMainMenu();
    	else if (action == -5) {
    		// Wraps around the levels: with 5 backgrounds, 4+1 goes to 0 and 0-1 goes to 4.
    		// handleLevelCard wraps the same way.
    		levelIndex = (levelIndex + 1 >= backgroundCount) ? 0 : levelIndex + 1;
    		showHighScores(levelIndex, false);
    	}
    	else if (action == -4) {
    		levelIndex = (levelIndex - 1 < 0) ? backgroundCount - 1 : levelIndex - 1;
    		showHighScores(levelIndex, false);
    	}    	
    }
    
    
    private void showQuit() {
        optionsScreen.setTitle(GameText.quitConfirmTitle);
		optionsScreen.setItems(GameText.quitOptions);
		optionsScreen.setSoftKeys(true, true);
		optionsScreen.titleImage = levelImages[0];
		showScreen(STATE_QUIT, 2, true);
    }
    
    
    private void handleQuit(){
    	if (currentScreen.selected == -2) {
    		// Only entry 1 of quitOptions asks the MIDlet to stop. Any other entry goes back to
    		// the menu.
    		if (optionsScreen.selectedIndex == 1){
            	super.midlet.requestStop();
    		}
    		else showMainMenu();
    	}
        else if (currentScreen.selected == -3) showMainMenu();
    }
    
    
    private void showSettings() {
		optionsScreen.setTitle(GameText.optionsTitle);
		refreshSettingLabels();
		optionsScreen.setItems(GameText.optionsMenuItems);
		optionsScreen.buttonMask = 0;
		optionsScreen.setSoftKeys(true, true);
		optionsScreen.titleImage = levelImages[0];
		
		messageScreen.buttonMask = 0;
		messageScreen.overlayImage = levelImages[0];
		messageScreen.showIcon = false;
		
		showScreen(STATE_SETTINGS, 2, true);
    }
    
    
    private void refreshSettingLabels() {
    	// Built once, from the text of two sound menu items with their first four characters cut
    	// off.
    	if (settingLabels == null) {
    		settingLabels = new String[2];
    		settingLabels[0] = GameText.soundMenuItems[1].substring(4);
    		settingLabels[1] = GameText.soundMenuItems[2].substring(4);
    	}
    	// Writes the current music and vibration states into the shared optionsMenuItems array, in
    	// place, before showSettings hands it to the list.
    	GameText.optionsMenuItems[0] = settingLabels[SoundManager.isMusicEnabled() ? 0 : 1];
    	GameText.optionsMenuItems[1] = GameText.vibrationOptions[SoundManager.isVibrationEnabled() ? 0 : 1];
    }
    
    
    private void handleSettings(){
	    int action = currentScreen.selected;
    	if (action == -2) {
            // Entries: 0 switches music, 1 switches vibration, 2 opens career reset, 3 opens the
            // about page. Any other index does nothing.
            switch (optionsScreen.selectedIndex) {
                case 0:
	            	SoundManager.setMusicEnabled(!SoundManager.isMusicEnabled());
	            	refreshSettingLabels();
	                break;
                case 1:
	            	SoundManager.setVibrationEnabled(!SoundManager.isVibrationEnabled());
	            	refreshSettingLabels();
	                break;
                case 2:
				    showReset();
	                break;
                case 3:
                	// getAppProperty returns null when the version is absent, and string
                	// concatenation then inserts the word null.
                	String version = super.midlet.getAppProperty("MIDlet-Version");
                	String info = GameText.versionTitle + version + GameText.creditsText;
                	showAbout(GameText.aboutTitle, info);
	                break;
            }
    	} 
    	else if(action == -3) showMainMenu();
    }
    
    
    private void showAbout(String title, String text) {
    	messageScreen.setTitle(title);
    	messageScreen.setText(text);
    	messageScreen.setSoftKeys(true, true);
    	messageScreen.overlayImage = levelImages[0];
    	messageScreen.showIcon = false;
		showScreen(STATE_ABOUT, 3, true);
    }
    

    private void handleAbout(){
	    int action = currentScreen.selected;
        // Both keys go back to the settings list.
        if (action == -2) showSettings();
        else if (action == -3) showSettings();
    }  
    
    private void showPlayerSelect(int mode){
		playerScreen.buttonMask = 0;
    	playerScreen.setSoftKeys(true, true);    	
    	// Stored here because handleLevelCard calls this method again with the same mode when
    	// going back.
    	playMode = mode;
    	playerScreen.setHorizontal(true);
    	playerScreen.setTitle(GameText.selectRiderTitle);
		showScreen(STATE_PLAYERS, 1, true);
    }
    
    
    private void handlePlayerSelect(){
    	if (currentScreen.selected == -2){
    		// A new rider starts browsing at the first level.
    		selectedPlayer = playerScreen.selectedIndex;
        	selectedIndex = 0;
        	messageScreen.setTitle(GameText.selectLevelTitle);
        	showLevelCard(selectedIndex);
        	showScreen(STATE_LEVELS, 3, true);        	
    	}
    	else if (currentScreen.selected == -3) showMainMenu();
    }
    
    
    private void showLevelCard(int index) {
    	
    	loadLevelImages();
    	// Loads any level images still missing before reading one, so the backdrop is there even
    	// if an earlier load failed.
    	messageScreen.overlayImage = levelImages[index];
		messageScreen.buttonMask = 3;
    	messageScreen.setSoftKeys(true, true);
    	
    	// A level is locked when the player's level is below its index. cheatEnabled opens every
    	// level; handleLevelCard applies the same rule.
    	boolean isLocked = teamData.getLevel(selectedPlayer) < index;
    	if (cheatEnabled) isLocked = false;
    	
		if (playMode == MODE_CAREER){
			messageScreen.showIcon = isLocked;
	    	String details = GameText.levelNames[index];
			if(isLocked){
				// In career mode a locked card shows the rider's completed goals against the
				// number this level needs.
				int goalsDone = teamData.getGoalsCompleted(selectedPlayer);
				int goalsNeeded = teamData.getGoalsNeeded(index);				
	        	details += ("$ $&2" + goalsDone + GameText.outOfText + goalsNeeded + GameText.goalsCompletedText);
	        }else{
	        	details += (" $ $" + GameText.levelDescriptions[selectedIndex]);
	        }
	    	messageScreen.setText(details);
			
		}else{
			if(isLocked){
	        	String details = GameText.levelNames[index];
	        	details += ("$ $" + GameText.unlockLevelText + GameText.riderNames[selectedPlayer] + GameText.careerModeText);
	    		messageScreen.setText(details);
			}else{
		    	messageScreen.setText(GameText.levelNames[index] + "$ $" + GameText.levelDescriptions[index]);
			}
	    	messageScreen.showIcon = isLocked;
		}
    }
    
    
    private void handleLevelCard(){
    	int action = currentScreen.selected;
    	
    	if(action == -4){
    		// Left from level 0 wraps to backgroundCount - 1, and right from the last level wraps
    		// to 0.
    		selectedIndex = ((selectedIndex - 1 < 0) ? backgroundCount - 1 : selectedIndex - 1);
            showLevelCard(selectedIndex);
    	}
    	else if(action == -5){
    		selectedIndex = ((selectedIndex + 1 > backgroundCount - 1) ? 0 : selectedIndex + 1);
            showLevelCard(selectedIndex);
    	}
    	else if (action == -2){
    		boolean unlocked = (teamData.getLevel(selectedPlayer) >= selectedIndex);
        	if (cheatEnabled) unlocked = true;
        	// Selecting a locked level does nothing, and the card stays on screen.
        	if (unlocked) {
	            showGoals();
		        showScreen(STATE_GOALS, 3, true);
        	}
    	}
    	else if (action == -3) showPlayerSelect(playMode);
    }
    
    
	private void showGoals(){
		
		messageScreen.setTitle(GameText.levelGoalsTitle);
		messageScreen.buttonMask = 0;
    	messageScreen.setSoftKeys(true, true);
    	// Quick play and balloon burst show a fixed hint. Career shows this level's goals with the
    	// remaining ones first.
    	if (playMode == MODE_QUICK_PLAY)
    		messageScreen.setText(GameText.comboHint);
		else if (playMode == MODE_BALLOON_BURST)
			messageScreen.setText(GameText.balloonHint);
		else
			messageScreen.setText(buildStatusText(true));

		messageScreen.showIcon = false;
	}

	
    private void handleGoals(){
    	int action = currentScreen.selected;
    	if (action == -2){
    		// Set before the race starts, so that start shows the results on return and
    		// updateScreen handles no menu input meanwhile.
    		screenState = STATE_RACE;
    		startGame();
    	}
    	else if (action == -3){
        	messageScreen.setTitle(GameText.selectLevelTitle);
        	showLevelCard(selectedIndex);
        	showScreen(STATE_LEVELS, 3, true);
    	}
    }

	
	private void startGame() {
   		// Drops the splash and title images before the race loads its own assets.
   		releaseSplash(selectedIndex);
		game.setRace(playMode, selectedIndex);
		game.setLevelImages(levelImages);
	   	game.setRider(playersImage, teamData.getStats(selectedPlayer), selectedPlayer);
	   	// Hands the goal row of the chosen level to the scene together with teamData.
	   	game.setGoals(levelSlots[selectedIndex], teamData);
        gameStarted = true;
	}
	
	
	private void showResults(){
		messageScreen.setSoftKeys(true, true);
		
		if (playMode == MODE_BALLOON_BURST) {
			// The array is read as red, yellow and green counts, in that order.
			int[] values = game.getBalloonCounts();
			int red = values[0];
			int yellow = values[1];
			int green = values[2];
			int points = game.getPoints();
			
			messageScreen.setTitle(GameText.scoreboardTitle);
			String results = GameText.scoreLabel + points;
			results += ("$ $" + green + GameText.greenBalloonLabel);
			results += ("$ $" + yellow + GameText.yellowBalloonLabel);
			results += ("$ $" + red + GameText.redBalloonLabel);
			results += GameText.totalScoreLabel;
			
			// Red counts 4, yellow 2 and green 1. Example: points 100, red 1, yellow 2, green 3
			// gives a multiplier of 3+4+4 = 11 and a score of 100*11/2 = 550. The division
			// truncates, so 5*3/2 gives 7.
			int multiplier = (green + (2 * yellow) + (4 * red));
			int finalScore = (points * multiplier) / 2;
			lastScore = finalScore;
			
			results += ("" + finalScore);
			messageScreen.setText(results);
			
			// The best combo is compared against the same slot 1 record that the other modes use.
			int bestCombo = game.getBestComboScore();
			boolean saveNow = false;
			// In this mode slot 2 holds finalScore and slot 1 the best combo. Records are only
			// raised, and saveScores runs only when one was beaten.
			if (finalScore > teamData.getScore(selectedIndex, 2)){
				teamData.setScore(selectedIndex, 2, finalScore, selectedPlayer);
				saveNow = true;
			}
			if (bestCombo > teamData.getScore(selectedIndex, 1)){
				teamData.setScore(selectedIndex, 1, bestCombo, selectedPlayer);
				saveNow = true;
			}
			if(saveNow) teamData.saveScores();
            
		}else{
			messageScreen.setTitle(GameText.scoreboardTitle);
			int points = game.getPoints();
			int bestCombo = game.getBestComboScore();
			
			String results = GameText.scoreLabel + points;
			results += (GameText.tricksLandedLabel + game.getTricksLanded() + GameText.tricksSuffix);
	        results += (GameText.runBestComboLabel + game.getBestComboTricks() + GameText.tricksSuffix);
			results += (GameText.comboScoreLabel + bestCombo);
			
			messageScreen.setText(results);
            
			boolean saveNow = false;
			// In the other modes slot 0 holds the raw points. Slot 1 is shared with the other
			// branch.
			if (points > teamData.getScore(selectedIndex, 0)){
				teamData.setScore(selectedIndex, 0, points, selectedPlayer);
				saveNow = true;
			}
			if (bestCombo > teamData.getScore(selectedIndex, 1)){
				teamData.setScore(selectedIndex, 1, bestCombo, selectedPlayer);
				saveNow = true;
			}
			if(saveNow) teamData.saveScores();
		}
		// handleScoreboard counts this down once per accepted frame. It starts the 20-frame hold
		// before the results screen accepts input.
		countdownTicks = 20;
	}
	
		

	private void handleScoreboard() {
		// At exactly 0, the 20th frame, career progress is applied once. Only below 0 is select
		// or back honoured, so early presses on the results screen are ignored.
		countdownTicks--;
		
		// timeout
		if (countdownTicks == 0) {
			// Runs only on the single frame where the count reaches exactly 0, so goals are
			// recorded once for each race.
			if(playMode == MODE_CAREER) recordGoals();

		}else if(countdownTicks < 0){
			int action = currentScreen.selected;
			if (action == -2 
				||
				action == -3) {
				// Career mode moves to the goal step screen. The other modes go back to the level
				// card of the level just played.
				if(playMode == MODE_CAREER) showNextStep();
				else{
					messageScreen.setTitle(GameText.selectLevelTitle);
                	showLevelCard(selectedIndex);
                	showScreen(STATE_LEVELS, 3, true);
				}			
			}
		}
	}
	
	
	private void showReset() {
		optionsScreen.setTitle(GameText.resetCareersTitle);
		optionsScreen.setItems(GameText.careerRiderNames);
		// Turns on auto-scroll for the career list, which can be longer than the panel.
		optionsScreen.enableAutoScroll();
		showScreen(STATE_RESET, 2, true);

    }
    

    private void handleReset() {
		// Sets the soft keys again on every frame while the reset list is showing.
		optionsScreen.setSoftKeys(true, true);
		int action = currentScreen.selected;
		
		if (action == -2) {
			// The index into careerRiderNames, kept until the confirm screen reads it.
			pendingChoice = optionsScreen.selectedIndex;
			optionsScreen.setTitle(GameText.confirmTitle);
			optionsScreen.setItems(GameText.resetOptions);
			showScreen(STATE_RESET_CONFIRM, 2, true);
		} else if (action == -3) {
			showSettings();
		}
	}


	private void handleResetConfirm() {
		if (currentScreen.selected == -2) {
			// Only entry 1 of resetOptions carries out the reset. After either choice the settings
			// list opens again.
			if (optionsScreen.selectedIndex == 1) {
				// The last entry of careerRiderNames stands for all careers and applies
				// resetCareer(..., true) to all 7. Any other entry applies it to that one only.
				if (pendingChoice == GameText.careerRiderNames.length - 1){
					for( int inc=0 ; inc<7 ; inc++ ) teamData.resetCareer(inc, true);
				}else{
					teamData.resetCareer(pendingChoice, true);
				}
			}
			showSettings();
		}
	}
	
	    
    private void recordGoals(){
    	// Assumes getGoalsMet has at least as many entries as this level's row in levelSlots.
    	// Entry i refers to the goal id in slot i of that row.
    	int[] met = game.getGoalsMet();
    	
    	// The goal count of this level, e.g. 6 for the first row and 7 for the next four.
    	int total = levelSlots[selectedIndex].length;
    	int metCount = 0;
    	for (int inc = 0; inc < total; inc++) {
    		if (met[inc] != 0) metCount++;
    	}
    	int oldLevel = teamData.getLevel(selectedPlayer);
    	if (metCount > 0) {
    		// Example: row {8, 10, 1, 6, 5, 7} with met flags {1, 0, 1, 0, 0, 0} gives metCount 2
    		// and metGoals {8, 1}.
    		int[] metGoals = new int[metCount];
    		int position = 0;
    		for (int inc = 0; inc < total; inc++) {
    			int val = levelSlots[selectedIndex][inc];
    			if (met[inc] != 0) metGoals[position++] = val;
    		}
    		
    		teamData.setCompletedTargets(selectedPlayer, selectedIndex, metGoals);
    		// The rider's level may rise here. The comparison below finds that by reading the
    		// level again.
    		teamData.updateProgress(selectedPlayer);    		
    	}
    	
    	stepResult = 0;
        int newLevel = teamData.getLevel(selectedPlayer);
    	// stepResult is 1 only when this race raised the rider's level. A race that completes
    	// goals without opening a level leaves it at 0.
    	if (newLevel > oldLevel) stepResult = 1;
    }
    
    
    private void showNextStep() {
        messageScreen.setSoftKeys(true, true);
        messageScreen.setTitle(GameText.levelGoalsTitle);
        
    	String results = buildStatusText(false);
        if (stepResult > 0) {
            // Reaching backgroundCount means every level is open, and stepResult 2 leads to the
            // congratulations screen. Otherwise selectedIndex moves to the next level; it stays on
            // the last one, which only cheatEnabled lets a rider play before every level is open.
            if (teamData.getLevel(selectedPlayer) == backgroundCount) {
                stepResult = 2;
                results += GameText.allLevelsUnlockedText;
            } else {
                // Moves on to the next level, so the next card, and showStars, start from there.
                if (selectedIndex < backgroundCount - 1) selectedIndex++;
                results += GameText.nextLevelUnlockedText;
            }
        } else {
            results += GameText.nothingUnlockedText;
        } 

        messageScreen.setText(results);
		showScreen(STATE_STEP, 3, true);
    }
    
    
    private String buildStatusText(boolean reversed) {
        String results = GameText.levelNames[selectedIndex];
    	// Before a race the remaining goals come first. After a race the completed goals come
    	// first.
    	if(reversed) results += "$ $" + buildRemainingList() + "$" + buildCompletedList(); 
        else results += "$ $" + buildCompletedList() + "$" + buildRemainingList();
        return results;
    }
    
    private String buildCompletedList() {
    	String details = GameText.completedHeader;
    	int count = 0;
        // Walks the level's goal row and lists each goal teamData marks as met for this rider and
        // level.
        for (int inc = 0; inc < levelSlots[selectedIndex].length; inc++) {
            int goal = levelSlots[selectedIndex][inc];
            if (teamData.isGoalMet(selectedPlayer, selectedIndex, goal)) {
                details += (levelDescription(goal, selectedIndex) + "$");
                count++;
            }
        }
        if (count == 0)
            details += GameText.noneCompletedText;
        return details;
    }
    
    private String buildRemainingList() {
    	String details = GameText.notCompletedHeader;
    	int count = 0;
        // Mirrors buildCompletedList for the goals not yet met, and uses the same empty-list text.
        for (int inc = 0; inc < levelSlots[selectedIndex].length; inc++) {
            int goal = levelSlots[selectedIndex][inc];
            if (!teamData.isGoalMet(selectedPlayer, selectedIndex, goal)) {
                details += (levelDescription(goal, selectedIndex) + "$");
                count++;
            }
        }
        if (count == 0)
            details += GameText.noneCompletedText;
        return details;
    }


	private void handleStep() {
		int action = currentScreen.selected;
		if (action == -2
			||
			action == -3) {
            // A new level leads to awarding stat points on playerScreen, all levels open leads to
            // congratulations, and otherwise the level card returns.
            if (stepResult == 1) {
            	showStars();
                showScreen(STATE_STAT_POINTS, 1, true);
            } else if (stepResult == 2) {
                showCongrats();
			} else {
	        	messageScreen.setTitle(GameText.selectLevelTitle);
	        	showLevelCard(selectedIndex);
	        	showScreen(STATE_LEVELS, 3, true);
			}
		}
	}


    private void showCongrats() {
        // The false first argument, which showMainMenu also uses, sets up only one soft key for
        // this screen.
        messageScreen.setSoftKeys(false, true);
		messageScreen.setText(GameText.congratsMessage);
		messageScreen.buttonMask = 0;
		showScreen(STATE_CONGRATS, 3, true);
    }
    
    
    private void handleCongrats() {
		int action = currentScreen.selected;
        if (action == -2
        	||
        	action == -3) {
            // Puts playerScreen back into its normal mode before the level card opens.
            playerScreen.setHorizontal(false);
            playerScreen.setStatMode(false, 0);
        	messageScreen.setTitle(GameText.selectLevelTitle);
        	showLevelCard(selectedIndex);
        	showScreen(STATE_LEVELS, 3, true);
        }
    }
    

    private void showStars(){
    	playerScreen.setTitle(GameText.addStatPointsTitle);
		playerScreen.setHorizontal(false);
		int points = game.getPoints();
		// selectedIndex was already advanced in showNextStep, so index - 1 is the level just
		// played (not so on the last level, but there cheatEnabled sets the stars). Stars range
		// from 1 to 4, one for each threshold reached.
		int star1 = ((targetsA[selectedIndex - 1]));
		int star2 = ((targetsB[selectedIndex - 1]));
		int star3 = ((targetsC[selectedIndex - 1]));
		// Every rider gets at least 1 star, plus one for each threshold the points reach. Points
		// at or above the first two thresholds but below the third give 3.
		int stars = 1;
		if (points >= star1) stars += 1;
		if (points >= star2) stars += 1;
		if (points >= star3) stars += 1;
		if (cheatEnabled) stars = 666;
		playerScreen.setStatMode(true, stars);
		
	}
    

    private void handleStatPoints() {
    	int action = currentScreen.selected;
        if (action == -2
        	||
        	action == -3) {
           	// Called again once the stat points are assigned, before going back to the level card.
           	teamData.updateProgress(selectedPlayer);
            playerScreen.setHorizontal(false);
            playerScreen.setStatMode(false, 0);
        	messageScreen.setTitle(GameText.selectLevelTitle);
        	showLevelCard(selectedIndex);
        	showScreen(STATE_LEVELS, 3, true);
        }
    }
    
    
    public void onKeyPressed(int code, int action){
	    // Soft key codes -6 and -7 are tested before game actions. Each flag stays set until
	    // clearKeys clears it after the next accepted frame.
	    if(code == -6){
	    	softKeyLeftPressed = true;
	    }else if(code == -7){
	    	softKeyRightPressed = true;
	    }else if(action == Canvas.UP){
	    	upPressed = true;
	    }else if(action == Canvas.DOWN){
	    	downPressed = true;
	    }else if(action == Canvas.LEFT){
	    	leftPressed = true;
	    }else if(action == Canvas.RIGHT){
	    	rightPressed = true;
	    }
    }
    
    /**
     * Called at the end of every accepted menu frame. A key pressed between two accepted frames is
     * seen exactly once.
     */
    public void clearKeys(){
    	softKeyRightPressed = false;
    	softKeyLeftPressed = false;
    	upPressed = false;
    	downPressed = false;
    	leftPressed = false;
    	rightPressed = false;
    }
                
	/**
	 * These lifecycle methods only pass through to GameCanvas.
	 */
	public void release() {
        super.release();
 	}
	
	public void showNotify(){
		super.showNotify();
	}
	
	public void resume(){
		super.resume();
	}
	
	public void stop(){
		super.stop();
	}
	
    //------------------------------------------------------
    // IMAGE LOADERS
    //------------------------------------------------------
	
	private static final int IMAGES_TITLE = 0;
	private static final int IMAGES_SPLASH = 1;
	private static final int IMAGES_PLAYERS = 2;
	private static final int IMAGES_MENU = 3;
    
    /**
     * Each branch catches its own failures, so a failed load leaves that image field null. Most
     * branches load only when the field is null, so repeated calls reuse the images already held.
     */
    private synchronized void loadImages(int mode)
    {
        try
        {
        	if(mode == IMAGES_TITLE){
        		// The title is loaded again on every call, unlike the other images.
        		titleImage = Image.createImage("/title.png");
        		onTitleLoaded();
                System.gc();
        	}else if(mode == IMAGES_SPLASH){
        		if(splashImage == null) splashImage = Image.createImage("/splash.png");
                System.gc();
        	}else if(mode == IMAGES_PLAYERS){
        		if(playersImage == null) playersImage = Image.createImage("/players.png");
                System.gc();
        		loadLevelImages();
        	}else if(mode == IMAGES_MENU){
        		// The panel image comes from GameText rather than from a resource path.
        		if(panelImage == null) panelImage = GameText.getSelectBackImage();
        		if(arrowImage == null) arrowImage = Image.createImage("/menuarrows.png");
                System.gc();
				onMenuLoaded();				
				// Header and footer have their own try block, so a failure there keeps the panel
				// and arrow images already loaded.
				try{
	        		if(headerImage == null){
	        			headerImage = Image.createImage("/menuheader.png");
	                    System.gc();
	        		}
	        		if(footerImage == null){
	        			footerImage = Image.createImage("/menufooter.png");
	                    System.gc();
	        		}
				}catch(IOException e){}
        	}
        }
        catch (Exception e) {}
    }
    
    private void onTitleLoaded() {
    	
    }
    
    private void onMenuLoaded() {
    	
    }
    
    
    private void loadLevelImages(){
    	try{
    		// An IOException stops the loop. The entries after it stay null and are tried again on
    		// the next call.
    		for(int cnt = 0;cnt<levelImages.length;cnt++){
	    		if(levelImages[cnt] == null){
	    			levelImages[cnt] = Image.createImage(backgroundPaths[cnt]);
                    System.gc();
	    		}
    		}
    	}catch(IOException ex){}
    }
    
    private void releaseSplash(int level) {
		// unloading
		splashImage = null;
		titleImage = null;
        System.gc();
    }
}
