/*
 * Draws a sliding panel on a fixed 176 by 208 area: a header that drops in from above and a
 * content box that rises from below, both placed by slideProgress. Each advance() call raises
 * slideProgress by 10 until it reaches 100, and also steps a frame counter that drives a blinking
 * glyph row and the pulsing wavePhase. buttonMask picks which glyphs show and the two soft-key
 * flags pick the corner images; subclasses override handleKeys() and paint() and call back into
 * this class.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Descendants draw views inside the 'slideProgress' animation and manage the
 * buttons mask.
 */

public class SlidePanel {
	public Image icon;
	public Image footer;
	public Image background;
	public Image sideImage;
	/**
	 * Shared row height, which subclasses also use to count visible rows.
	 */
	public static int lineHeight = 16;
	private int frame;
	/** Runtime. */
	public int buttonMask = 0;
	/**
	 * Grey levels rising to 255 and falling back, read once per advance() into wavePhase.
	 */
	private int[] waveTable = { 0, 64, 128, 192, 255, 192, 128, 64 };
	public int wavePhase;
	private String title = GameText.titleLabel;
	private boolean showTop;
	private boolean showBox;
	private boolean showRight;
	private boolean showLeft;
	/** Chosen action code, -1 when none. */
	public int selected;
	/** Viewport position as percentage 0..100 (closed..open). */
	public int slideProgress;

	public SlidePanel(final Image background_image,
			final Image footer_image, final Image icon_image,
			final Image side_image) {
		this.background = background_image;
		this.footer = footer_image;
		this.icon = icon_image;
		this.sideImage = side_image;
		this.selected = -1;
	}

	public void setTopVisible(final boolean in_top, final boolean in_box) {
		showTop = in_top;
		showBox = in_box;
	}

	public void paint(final Graphics g) {
		this.drawPanel(g);
	}

	public void handleKeys(final int keys) {
		// A selection lasts one key-handling call; subclasses call this first and then set their
		// own code.
		selected = -1;
	}

	public void setTitle(final String string) {
		this.title = string;
		// A new title restarts the slide from closed.
		resetSlide();
	}

	public void resetSlide() {
		slideProgress = 0;
	}

	public boolean isOpen() {
		return (slideProgress == 100);
	}

	public void setSoftKeys(final boolean in_right, final boolean in_left) {
		showRight = in_right;
		showLeft = in_left;
	}

	public void advance() {
		// Ten calls from 0 reach exactly 100; isOpen() needs that exact value, so the step must
		// divide 100.
		if (slideProgress < 100) {
			slideProgress += 10;
		}
		// Minus binds tighter than &, so this is frame & 7, cycling through the eight entries.
		wavePhase = waveTable[frame & waveTable.length - 1];
		frame++;
	}

	public int getHeight() {
		if (background != null) {
			return background.getHeight();
		}
		// Without a background image the header is 26 pixels tall and 176 wide.
		return 2 + 24;
	}

	public int getWidth() {
		if (background != null) {
			return background.getWidth();
		}
		return 176;
	}

	private final void drawHeader(final Graphics g, final int x, final int y) {
		if (background != null) {
			g.drawImage(background, x, y, Graphics.TOP | Graphics.LEFT);
		} else {
			// Fallback header: grey fill with a 4-pixel strip along its bottom edge.
			g.setColor(0x8C8D8E);
			g.fillRect(x, y, getWidth(), getHeight());
			g.setColor(0x005078);
			g.fillRect(x, y + getHeight() - 4, getWidth(), 4);
		}
	}

	private void drawFooter(final Graphics g, final int x, final int y) {
		if (footer != null) {
			// Anchored at its bottom, so the footer ends at y and is drawn upward over the box's
			// lower edge.
			g.drawImage(footer, x, y, Graphics.LEFT | Graphics.BOTTOM);
		}
	}

	private final void drawPanel(final Graphics g) {
		// The clip is widened to the whole area first, because the glyph drawing below and the
		// drawing in subclasses leave it narrowed.
		g.setClip(0, 0, 176, 208);
		g.setColor(0x005078);
		g.fillRect(0, 0, 176, 208);
		// 100 when closed, 0 when open.
		final int reverse_offset = 100 - slideProgress;
		if (showTop) {
			final int header_height = getHeight();
			// Header text
			final int header_x = 0;
			// With a 26-pixel header: -26 (hidden) at progress 0, -13 at 50, 0 at 100.
			final int header_y = -header_height * reverse_offset / 100;
			drawHeader(g, header_x, header_y);
			g.setColor(0x000000);
			g.drawString(title, 176 / 2, header_y + 1, Graphics.HCENTER
					| Graphics.TOP);
		}
		if (showBox) {
			final int body_width = 168;
			final int body_height = body_width;
			// Main viewport offset
			final int offset_x = 4;
			// The box top moves from 234, below the screen, at progress 0 to 130 at 50 and 26 at
			// 100.
			final int offset_y = 208 * reverse_offset / 100 + 26;
			g.setColor(0xD7, 0xD7, 0xD7); // background area
			g.fillRect(offset_x, offset_y, body_width, body_height);
			g.setColor(0x000000);
			g.drawRect(offset_x, offset_y, body_width - 1, body_height - 1);
			// Horizontal bar
			final int bar_height = 38;
			g.setColor(0xfb5e21);
			g.fillRect(offset_x + 4, offset_y + 5, body_width - 9, bar_height);
			g.setColor(0x8B8B8B);
			g.drawLine(offset_x + body_width - 2, offset_y + 2,
					offset_x + body_width - 2, offset_y
							+ body_height - 5);
			drawFooter(g, offset_x, offset_y + body_height);
			// (frame & 3) > 1 holds for two frames out of every four, so the glyphs blink.
			if (isOpen() && icon != null && ((frame & 3) > 1)) { // blink
				g.setColor(0xFF, 0xFF, 0xFF);
				final int radius = 6;
				// Each glyph is a 6 by 6 clip window over the same icon strip; placing the clip
				// further right than the draw point exposes a later part of it. Bit 4 shows
				// columns 0-5 at x 139, bit 8 columns 6-11 at 145, bit 1 columns 12-17 at 154 and
				// bit 2 columns 18-23 at 161.
				int I = 139;
				final int top = 186;
				int left = I;
				if ((buttonMask & 4) == 4) {
					g.setClip(left, top, radius, radius);
					g.drawImage(icon, I, top, Graphics.TOP | Graphics.LEFT);
				}
				left += radius;
				if ((buttonMask & 8) == 8) {
					g.setClip(left, top, radius, radius);
					g.drawImage(icon, I, top, Graphics.TOP | Graphics.LEFT);
				}
				I += 3;
				left += radius + 3;
				if ((buttonMask & 1) == 1) {
					g.setClip(left, top, radius, radius);
					g.drawImage(icon, I, top, Graphics.TOP | Graphics.LEFT);
				}
				I += 1;
				left += radius + 1;
				if ((buttonMask & 2) == 2) {
					g.setClip(left, top, radius, radius);
					g.drawImage(icon, I, top, Graphics.TOP | Graphics.LEFT);
				}
			}
		}
		if (isOpen()) {
			if (sideImage != null) {
				// Each corner shows only half the side image's width; the height gets one extra
				// row.
				final int icon_width = sideImage.getWidth() / 2;
				final int icon_height = sideImage.getHeight() + 1;
				if (showLeft) {
					// Left flag: the image's left half at the bottom-left corner.
					g.setClip(1, 208 - icon_height, icon_width, icon_height);
					g.drawImage(sideImage, 1, 208 - icon_height, Graphics.TOP
							| Graphics.LEFT);
				}
				if (showRight) {
					g.setClip(176 - icon_width, 208 - icon_height, icon_width,
							icon_height);
					// Drawn one half-width further left than the clip, so the image's right half
					// lands in the bottom-right corner.
					g.drawImage(sideImage, 176 - icon_width - icon_width, 208
							- icon_height, Graphics.TOP | Graphics.LEFT);
				}
			}
		}
	}
}
