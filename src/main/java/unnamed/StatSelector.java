/*
 * Shows one entry of a set: a portrait cut from an icon strip, a two-line label and a ten-bar
 * meter for each stat the LevelData model holds for that entry. In horizontal mode, left and right
 * cycle the entry. In stat mode, up and down pick a stat row, and left and right move points
 * between a pool and the model, which can refuse a change through trySetStat. Confirm and cancel
 * go out through the inherited selected field, and in stat mode only once allMaxed holds.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class StatSelector extends SlidePanel {

	public int selectedIndex = 0;

	private LevelData model;

	private Image iconStrip;
	private boolean horizontal;
	private String[] labels;
	private int count;
	private boolean statMode;
	private int rowIndex;
	private boolean allMaxed;
	private int points;

	public StatSelector(Image _background, Image _press1, Image _press2, Image _press3, Image _icons,
						String[] _labels, LevelData _model) {

		super(_background, _press1, _press2, _press3);
		setTopVisible(true, true);
		iconStrip = _icons;
		labels = _labels;
		count = labels.length;
		model = _model;
	}

	/**
	 * The pool is replaced and the row reset only when stat mode is turned on; turning it off
	 * keeps the old values.
	 */
	public void setStatMode(boolean _mode, int _count) {
		statMode = _mode;
		if (statMode) {
			points = _count;
			rowIndex = 0;
		}
	}

	public void setHorizontal(boolean _horizontal) {
		horizontal = _horizontal;
		// Sets the same bits 1 and 2 that handleKeys reads as left and right.
		if (horizontal)
			buttonMask = 3;
		else
			buttonMask = 0;
	}

	public void handleKeys(int _key) {
		super.handleKeys(_key);

		if (!isOpen())
			return;

		if (horizontal) {
			if ((_key & 1) == 1) {
				selectedIndex--;
				if (selectedIndex < 0)
					selectedIndex = count - 1;
			}
			else if ((_key & 2) == 2) {
				selectedIndex++;
				if (selectedIndex > count - 1)
					selectedIndex = 0;
			}	
		}
		else if (statMode) {
			if ((_key & 4) == 4) {
				rowIndex--;
				if (rowIndex < 0)
					rowIndex = GameText.statNames.length - 1;
			}
			else if ((_key & 8) == 8) {
				rowIndex++;
				if (rowIndex > GameText.statNames.length - 1)
					rowIndex = 0;
			}
			else if ((_key & 1) == 1) {
				// A point returns to the pool only if the stat is above 0 and the model accepts
				// the lower value.
				int oldCount = model.getStat(selectedIndex, rowIndex);
				if (oldCount > 0) {
					if (model.trySetStat(selectedIndex, rowIndex, oldCount - 1)) {
						points += 1;
					}
				}
			}
			else if ((_key & 2) == 2) {
				int oldCount = model.getStat(selectedIndex, rowIndex);
				// Stats stop at 9, and a raise needs a point in the pool as well as the model's
				// approval.
				if (oldCount < 9 && points > 0) {
					if (model.trySetStat(selectedIndex, rowIndex, oldCount + 1)) {
						points -= 1;
					}
				}
			}
			// allMaxed turns true when the pool is empty, or when every stat of this entry is at 9
			// so the points left can't be spent; 2 points left with one stat at 8 keeps it false.
			if (points != 0) {
				allMaxed = true;
				for (int i = 0; i < GameText.statNames.length; i++) {
					if (model.getStat(selectedIndex, i) < 9)
						allMaxed = false;
				}
			}
			else
				allMaxed = true;
			if (allMaxed)
				setSoftKeys(true, true);
			else
				setSoftKeys(false, false);
		}
		if ((_key & 0x10) == 16) {			
			if (statMode) {
				if (allMaxed)
					selected = -2;
			}
			else
				selected = -2;
		}
		else if ((_key & 0x20) == 32) {
			if (statMode) {
				if (allMaxed)
					selected = -3;
			}
			else
				selected = -3;
		}
	}

	public void paint(Graphics _g) {

		super.paint(_g);

		if (!isOpen())
			return;
		
		// portrait cell size
		final int portrait_w = iconStrip.getWidth() / count;
		// With a 120 pixel strip and 4 labels, entry 2 draws the strip at x 9 - 60 = -51, so its
		// third 30 pixel cell fills the clip at x 9.
		final int offset_x = selectedIndex * portrait_w;

		_g.setClip(9, 32, portrait_w, iconStrip.getHeight());
		_g.drawImage(iconStrip, 9 - offset_x, 32, Graphics.TOP | Graphics.LEFT);
		_g.setClip(0, 0, 176, 208);

		// frame beside the portrait
		_g.setColor(0xFFBD43);
		_g.drawRect(9 + portrait_w + 1, 32, 126, 36);
		_g.setColor(0x000000);
		if (statMode) {
			_g.drawString(labels[selectedIndex], 45, 32, Graphics.TOP | Graphics.LEFT);
			_g.setGrayScale(wavePhase);
			_g.drawString("" + points + " " + GameText.pointsLeftText, 45, 32 + lineHeight, Graphics.TOP | Graphics.LEFT);
		}
		else {
			// Outside stat mode, each label is split at its first space into two lines.
			int spaceIndex = labels[selectedIndex].indexOf(" ");
			_g.drawString(labels[selectedIndex].substring(0, spaceIndex), 45, 32, Graphics.TOP | Graphics.LEFT);
			_g.drawString(labels[selectedIndex].substring(spaceIndex + 1), 45, 32 + lineHeight, Graphics.TOP | Graphics.LEFT);
		}
		int x = 10;
		int y = 74;
		int y2 = 75;
		int[] counts = model.getStats(selectedIndex);
		// -1 matches no row, so no stat is highlighted outside stat mode.
		if (!statMode)
			rowIndex = -1;
		for (int i = 0; i < GameText.statNames.length; i++) {
			if (i == rowIndex)
				_g.setColor(wavePhase, wavePhase, wavePhase);
			else
				_g.setColor(0x000000);
		   	_g.drawString(GameText.statNames[i], x, y, Graphics.TOP | Graphics.LEFT);
			int count = counts[i];
			int x2 = 136;
			for (int j = 0; j < 10; j++) {
				// Bar j is lit when the stat is at least j, so a stat of 0 lights one bar, 3
				// lights four and 9 lights all ten.
				if (count >= j)
					_g.setColor(0xF0DF00);
				else
					_g.setColor(0x000000);
				_g.fillRect(x2, y2, 2, 5);
				x2 += 3;
			}
			y += lineHeight;
			y2 += lineHeight;
		}
	}
}
