package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
	A class for panels which use a slot machine style wheel of items
	to display their current focus.  Items wrap around to create a
	continuously scrolling list.  Contains code to handle loading,
	animating, drawing, and re-indexing the scrolling list.
 */

public class SpinWheel extends SlidePanel {

	/*
		Number of item frames in the item sheet; frames are
		picked by wrapping the item index around this count.
	 */

	private final int visibleCount = 4;

	/*
		Our current base index in the list (the item drawn at y 80).
		Scroll offset is the current transition offset
		Scroll speed is positive or negative, depending on the scrolling
		direction.
	 */

	private int baseIndex;
	private int scrollOffset;
	private int scrollSpeed;

	/*
		Width and height of each strip, sheet contains the item image strip
		while backdrop contains the image to be placed behind our
		currently selected item.
	 */

	private Image sheet;
	private Image backdrop;
	private int itemWidth;
	private int itemHeight;

	public SpinWheel(Image _background, Image _sheet, Image _backdrop, Image _press) {
		super(_background, null, null, _press);		

		setTopVisible(true, false);

		// sprite info
		sheet = _sheet;
		backdrop = _backdrop;

		/* 
			NOTE: Our item sheet is divided into "visibleCount" items, each of
			evenly divided size to its source image.
		 */

		if (sheet != null) {
			itemWidth = sheet.getWidth();
			itemHeight = sheet.getHeight() / visibleCount;
		}
		else {
			// These are fallback strip sizes, used when no sheet image is supplied.
			itemWidth = 122;
			itemHeight = 34;
		}
	}
	
	/*
		Some basic interfacing retrieval methods.
	 */

	public int currentIndex() {
		// The base index is never normalised, so it wraps here and can run past either end without
		// bound.
		return wrapIndex(baseIndex, GameText.menuItems.length);
	}

	public void handleKeys(int _key) {
		super.handleKeys(_key);

		// don't process until open
		if (!isOpen())
			return;

		// scroll timer
		if (scrollSpeed == 0) {
			// A new direction is taken only while no scroll is running, so pressing a key
			// mid-scroll cannot stack or reverse the motion.
			if ((_key & 4) == 4)				
				scrollSpeed = -10;
			else if ((_key & 8) == 8)				
				scrollSpeed = 10;
		}

		// selection
		if ((_key & 0x10) == 16)					
			selected = -2;
		else if ((_key & 0x20) == 32)				
			selected = -3;
	}

	public void paint(Graphics _g) {

		/*
			Items are drawn 42 pixels apart, downward from y 80 until the
			bottom of the screen and upward from y 38 until they no longer
			reach below the panel's top limit.
		 */

		super.paint(_g);

		if (!isOpen())
			return;

		updateScroll();
	
		int height = getHeight();

		int top = 80 - 42;
		int bottom 		= 80;
		int centerBtm	= bottom - scrollOffset;
		int centerTop 	= top - scrollOffset;

		int x_right 	= 88 - (itemWidth / 2);
		int index 		= baseIndex;
		
		// items from the base index downward

		while(centerBtm < 208) {
			drawItem(_g, index++, x_right, centerBtm, height);
			centerBtm += 42;
		}

		// items before the base index upward
		index = baseIndex - 1;
		int iter = index;
		// Upward rows are drawn only while their bottom edge is still below the panel's top limit
		// passed as height.
		while((centerTop + itemHeight) > height) {
			drawItem(_g, iter--, x_right, centerTop, height);
			centerTop -= 42;
		}
		
		// also draw in dialog box
		if (scrollOffset == 0) {
			_g.setClip(0, 0, 176, 208);

			if (backdrop != null)
				_g.drawImage(backdrop, 88, bottom - 4, Graphics.HCENTER | Graphics.TOP);
			else {
				_g.setColor(0xFED514);
				_g.drawRoundRect(23, bottom - 4, 130, 42, 10, 10);
			}
		}
	}
	
	/*
		We can wraparound the index to icon-wheel, so here is the math to do that.
	 */

	private int wrapIndex(int _index, int _count) {
		// Java's % keeps the dividend's sign, so a negative index is shifted up by the count:
		// wrapIndex(-1, 4) gives -1 % 4 = -1, then 4 + -1 = 3. A _count of zero throws
		// ArithmeticException.
		if (_index >= 0) 
			return _index % _count;		

		int val = _index % _count;
		if (val == 0)
			return 0;

		return _count + val;
	}

	/*
		This updates the actual scrolling offset and, once a full item
		step has been passed, moves the base index and stops scrolling.
	 */

	private void updateScroll() {
		
		scrollOffset += scrollSpeed;

		// The offset must pass 42 before the index moves. At speed 10 that takes five frames (10,
		// 20, 30, 40, 50), so the index changes by exactly one per key press.
		if (scrollOffset < -42) {
			baseIndex--;
			scrollOffset = 0;
			scrollSpeed = 0;
		}	
		else if (scrollOffset > 42) {
			baseIndex++;
			scrollOffset = 0;
			scrollSpeed = 0;
		}
	}

	private void drawItem(Graphics _g, int _val, int _x, int _y, int _height) {

		// frame index in the item sheet
		int index = wrapIndex(_val, visibleCount);

		int top = _y;
		int y_pos = _y + 11;
		int bottom = top + itemHeight;

		// off pos on y
		int off_y = _y - (itemHeight * index);

		// clip against the top limit
		if (top < _height) {
			if (bottom <= _height)
				return;
			top = _height;
		}

		// clip against the bottom of the screen
		if (bottom > 208) {
			if (top >= 208)
				return;
			bottom = 208;
		}

		_g.setClip(_x, top, itemWidth, bottom - top);

		if (sheet != null)
			_g.drawImage(sheet, _x, off_y, Graphics.TOP | Graphics.LEFT);

		int x_center = _x + (itemWidth >> 1);

		// draw text on it.
		int text_index = wrapIndex(_val, GameText.menuItems.length);

	    _g.setColor(0x000000);
	    _g.drawString(GameText.menuItems[text_index], x_center + 1, y_pos + 1, Graphics.TOP | Graphics.HCENTER);
	    _g.setColor(0xFFFFFF);
	    _g.drawString(GameText.menuItems[text_index], x_center, y_pos, Graphics.TOP | Graphics.HCENTER);
	}
}
