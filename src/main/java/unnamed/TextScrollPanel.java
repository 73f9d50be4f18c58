/*
 * Shows word-wrapped text in a scrolling window inside the slide panel. setText() wraps the string
 * in two passes, counting rows and then filling the row and style arrays, and then resets the
 * scroll. handleKeys() reads a bit set of key flags, scrolls by one row or sets selected, and
 * updates buttonMask so the panel's glyphs show which scroll directions remain. Once the panel is
 * open, paint() adds the overlay image, an optional pulsing locked label and the visible rows.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TextScrollPanel extends SlidePanel {
	private String[] lines;
	private int[] lineStyles;
	/**
	 * Static, so the last constructed panel's font and width apply to every panel and to
	 * wrapText(); wrapping before any panel exists has no font.
	 */
	private static Font font;
	private static int maxWidth;
	private int scrollOffset;
	private int textX, textY, viewHeight;
	public Image overlayImage;
	public boolean showIcon;

	public TextScrollPanel(final Image bg, final Image footer,
			final Image icon, final Image sidebar, final Image overlay,
			final Font textFont) {
		super(bg, footer, icon, sidebar);
		setTopVisible(true, true);
		overlayImage = overlay;
		// Text window at (8, 75), 160 wide and 103 tall, which fits 103 / 16 = 6 rows.
		textY = 2 + 73;
		textX = 2 + 6;
		maxWidth = 160;
		viewHeight = 103;
		font = textFont;
	}

	public void handleKeys(final int game_action) {
		// The superclass call clears selected to -1 before any new code is chosen.
		super.handleKeys(game_action);
		// While the slide is still moving, keys are ignored and buttonMask keeps its old bits.
		if (!isOpen()) {
			return;
		}
		// Bit 4 scrolls up, bit 8 scrolls down; bits 16, 32, 1, 2 pick an action
		if ((game_action & 4) == 4) {
			setScroll(scrollOffset - 1);
		}
		if ((game_action & 8) == 8) {
			setScroll(scrollOffset + 1);
		}
		// Checked after scrolling so the glyphs match the new offset.
		if (canScrollUp()) {
			buttonMask |= 4;
		} else {
			buttonMask &= ~4;
		}
		if (canScrollDown()) {
			buttonMask |= 8;
		} else {
			buttonMask &= ~8;
		}
		// At most one code per call, with priority 16, then 32, then 1, then 2.
		if ((game_action & 0x10) == 16) {
			selected = -2;
		} else if ((game_action & 0x20) == 32) {
			selected = -3;
		} else if ((game_action & 1) == 1) {
			selected = -4;
		} else if ((game_action & 2) == 2) {
			selected = -5;
		}
	}

	public void paint(final Graphics g) {
		super.paint(g);
		if (!isOpen()) {
			return;
		}
		// Overlay region 157 by 36 at (9, 32); the locked label is drawn inside the same clip.
		g.setClip(9, 32, 157, 36);
		g.drawImage(overlayImage, 9, 32,
				Graphics.TOP | Graphics.LEFT);
		if (showIcon) {
			// The label's grey level follows wavePhase, so it pulses as advance() runs.
			g.setGrayScale(wavePhase);
			g.drawString(GameText.lockedLabel, 176 / 2, 34 + 3,
					Graphics.TOP | Graphics.HCENTER);
		}
		// Text lines
		if (lines != null) {
			drawLines(g);
		}

	}

	public void setText(final String text) {
		// Both passes apply the same wrapping rules, so the count matches the rows the second pass
		// writes.
		final int count = wrapLines(text, null, null, true);
		lines = new String[count];
		lineStyles = new int[count];
		wrapLines(text, lines, lineStyles, false);
		setScroll(0);
	}

	public static String[] wrapText(final String text, final int[] attibs) {
		final int count = wrapLines(text, null, null, true);
		final String[] lines = new String[count];
		// Styles are computed into a throwaway array.
		wrapLines(text, lines, new int[count], false);
		return lines;
	}

	/**
	 * Rows are built word by word until their width reaches maxWidth, and a space stays on the end
	 * of its word. "&" followed by 1, 2 or 3 sets the row's style and both characters are dropped;
	 * "$" is dropped and ends the row. "Hi $there" gives the rows "Hi " and "there"; "&2Best"
	 * gives one row "Best" with style 2. A "&" needs a character after it, or charAt throws.
	 */
	private static int wrapLines(final String paragraph,
			final String[] lines, final int[] styles, final boolean count_only) {
		int line_index = 0;
		int paragraph_index = 0;
		while (paragraph_index < paragraph.length()) {
			String row_content = "";
			int style = 0;
			int line_width = 0;
			int word_start_index = paragraph_index;
			int attributes = 0;
			while ((attributes == 0) && (word_start_index < paragraph.length())
					&& (line_width < maxWidth)) {
				int word_end_index = word_start_index;
				int word_terminate_index = 0;
				while (word_end_index < paragraph.length()) {
					if (paragraph.charAt(word_end_index) == ' ') {
						word_end_index++;
						break;
					}
					if (paragraph.charAt(word_end_index) == '&') {
						word_end_index++;
						if (paragraph.charAt(word_end_index) == '1') {
							style = 1;
						} else if (paragraph.charAt(word_end_index) == '2') {
							style = 2;
						} else if (paragraph.charAt(word_end_index) == '3') {
							style = 3;
						}
						word_end_index++;
						word_terminate_index = 2;
						break;
					} else if (paragraph.charAt(word_end_index) == '$') {
						word_terminate_index = 1;
						attributes = 1;
						word_end_index++;
						break;
					}
					word_end_index++;
				}
				// Cuts the marker characters off the end of the word.
				final int word_end_edge = word_end_index - word_terminate_index;
				String next_word = "";
				if (word_end_edge > word_start_index) {
					next_word = paragraph.substring(word_start_index,
							word_end_edge);
					line_width += font.stringWidth(next_word);
				}
				if (line_width < maxWidth) {
					row_content += next_word;
					word_start_index = word_end_index;
				} else {
					// An overflowing word waits for the next row; only the row's first word is
					// taken regardless, so every row advances.
					if (paragraph_index == word_start_index) {
						row_content += next_word;
						// A single word wider than the line still fills it
						word_start_index = word_end_index;
					}
				}
			}
			// The next row starts at the first character not consumed.
			paragraph_index = word_start_index;
			if (!count_only) {
				lines[line_index] = row_content;
				styles[line_index++] = style;
			} else {
				line_index++;
			}
		}
		return line_index;
	}

	/**
	 * Takes the target row offset, despite the parameter name, clamped to 0..reach: with 10 rows
	 * and 6 visible, reach is 4, so 7 gives 4 and -1 gives 0. Text shorter than the window stays
	 * at 0.
	 */
	public void setScroll(final int delta) {
		final int reach = lines.length - visibleRows();
		if (reach < 0) {
			scrollOffset = 0;
			return;
		} else {
			if (delta < 0) {
				scrollOffset = 0;
			} else if (delta > reach) {
				scrollOffset = reach;
			} else {
				scrollOffset = delta;
			}
		}
	}

	private boolean canScrollUp() {
		if (scrollOffset > 0) {
			return true;
		}
		return false;
	}

	private boolean canScrollDown() {
		// When the text is shorter than the window, maxOffset is negative and this returns false.
		final int maxOffset = lines.length - visibleRows();
		if (scrollOffset >= maxOffset) {
			return false;
		}
		return true;
	}

	private int visibleRows() {
		return viewHeight / lineHeight;
	}

	public void drawLines(final Graphics g) {
		g.setClip(textX, textY, maxWidth, viewHeight);
		int clip_index = scrollOffset;
		int line_y = textY;
		final int maxSize = visibleRows();
		// Draws at most visibleRows() rows from scrollOffset; setScroll keeps the offset at or
		// below lines.length minus the row count, so the index stays in range.
		final int lines_number = lines.length < maxSize ? lines.length
				: maxSize;
		for (int r = 0; r < lines_number; r++) {
			// Style 3 takes its grey from wavePhase, so those rows pulse as advance() runs.
			if (lineStyles[clip_index] == 1) {
				g.setColor(120, 100, 70); // brown
			} else if (lineStyles[clip_index] == 2) {
				g.setColor(70, 100, 120);
			} else if (lineStyles[clip_index] == 3) {
				g.setGrayScale(wavePhase);
			} else {
				g.setColor(0x000000);
			}
			g.drawString(lines[clip_index], textX, line_y, Graphics.TOP
					| Graphics.LEFT);
			line_y += lineHeight;
			clip_index++;
		}
	}
}
