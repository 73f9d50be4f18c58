package com.lanredex.wakeboarding;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;
import unnamed.GameplayCanvas;
import unnamed.MenuCanvas;
import unnamed.OptionsData;
import unnamed.SoundManager;

/**
 * Application entry: screen switching and the game loop.
 */
public class GameMIDlet extends MIDlet implements Runnable {
	/** Display. */
	private Display display;
	/** Menu and Gameplay. */
	private MenuCanvas menu;
	/**
	 * Set up in the constructor and never replaced, so every call below assumes both are non-null.
	 */
	private GameplayCanvas gameplay;
	/** Current screen: -1 none, 0 gameplay canvas, 1 menu canvas. */
	private int state = -1;
	/** Flags. */
	private volatile boolean exitRequested = false;
	private boolean stopped = false;
	private boolean firstStart = true;
	/** Game loop thread. */
	private Thread gameThread;

	/**
	 * Initialize.
	 */
	public GameMIDlet() {
		try {
			display = Display.getDisplay(this);
			gameplay = new GameplayCanvas();
			gameplay.midlet = this;
			// Gameplay gets no setup data; only the menu receives the shared OptionsData.
			gameplay.setup(null);
			final OptionsData data = new OptionsData();
			// menu.
			menu = new MenuCanvas();
			menu.midlet = this;
			menu.setup(data);
			SoundManager.init(this);
			// Gameplay keeps a reference to the menu, so the menu must be built before this
			// assignment.
			gameplay.game = menu;
		} catch (final Exception e) {
			e.printStackTrace();
			notifyDestroyed();
		}
	}

	/**
	 * Start and resume.
	 */
	public void startApp() {
		try {
			if (firstStart) {
				firstStart = false;
				// The first start goes through switchScreen so the gameplay canvas is started
				// before it becomes current; later starts only resume whichever screen state
				// names.
				switchScreen(0);
			} else if (this.state == 0) {
				gameplay.resume();
			} else {
				menu.resume();
			}
		} catch (final Exception e) {
			e.printStackTrace();
			notifyDestroyed();
		}
		// Only one loop thread is ever created; a resume after pause reuses it.
		if (gameThread == null) {
			gameThread = new Thread(this);
			gameThread.start();
		}
	}

	/**
	 * Pause the current screen.
	 */
	public void pauseApp() {
		if (state == 0) {
			gameplay.pause();
		} else {
			menu.pause();
		}
	}

	/**
	 * Shutdown the current screen and game loop thread.
	 */
	public void destroyApp(final boolean unconditional) {
		// The loop thread sees this flag, stops the current screen, releases both canvases and
		// calls notifyDestroyed itself; join waits for that to finish.
		exitRequested = true;
		try {
			if (gameThread != null) {
				gameThread.join();
			}
		} catch (final Exception e) {
		}
	}

	/**
	 * Switch between screens.
	 */
	private final synchronized void switchScreen(final int id) {
		if (id == 0) {
			showGameplay();
		}
		if (id == 1) {
			showMenu();
		}
	}

	/**
	 * Show the gameplay canvas.
	 */
	private final synchronized void showGameplay() {
		// Only the screen being left is stopped, so the other one keeps its running state until it
		// is shown again.
		if (this.state == 1) {
			menu.stop();
		}
		state = 0;
		gameplay.start();
		display.setCurrent(gameplay);
	}

	/**
	 * Show the menu canvas.
	 */
	private final synchronized void showMenu() {
		if (this.state == 0) {
			gameplay.stop();
		}
		state = 1;
		menu.start();
		display.setCurrent(menu);
	}

	/**
	 * Prepare to exit application.
	 */
	public void requestStop() {
		exitRequested = true;
	}

	/**
	 * Game loop using {@link GameCanvas#runFrame()}.
	 */
	public void run() {
		// One pass per frame; runFrame sleeps, so this loop does not spin while paused.
		while (!stopped) {
			if (this.state == 0) {
				gameplay.runFrame();
				if (gameplay.gameStarted) {
					switchScreen(1);
				}
			} else if (this.state == 1) {
				menu.runFrame();
				if (menu.isFinished()) {
					switchScreen(0);
				}
			}
			// The exit check runs after the frame, so a screen switched to in this pass is the one
			// that gets stopped.
			if (exitRequested) {
				if (this.state == 0) {
					gameplay.stop();
				} else {
					menu.stop();
				}
				stopped = true;
			}
		}
		// Release happens on the loop thread only after the last frame, so no frame runs on a
		// released canvas.
		menu.release();
		gameplay.release();
		this.notifyDestroyed();
	}
}
