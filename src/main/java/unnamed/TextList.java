/*
 * Shows a title image above a list of strings, with the row at selectedIndex drawn in the
 * wavePhase grey and the others in black. Up and down move the selection without wrapping. With
 * auto scrolling on, topIndex follows the selection, and bits 4 and 8 of buttonMask mark rows
 * hidden above or below. setItems turns auto scrolling off, so enableAutoScroll has to be called
 * after it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/***
 * 
 * 
 * Class name  : TextList.java
 * 
 * Description : Text list frame
 ***/

public class TextList extends SlidePanel {

	public int selectedIndex = 0;

	private String[] items;
	private boolean autoScroll = false;
	private int topIndex;
	private int textX;
	private int textY;
	private int textWidth;
	private int textHeight;

	public Image titleImage;

	public TextList(Image _background, Image _press1, Image _press2, Image _press3, Image _title) {
		super(_background, _press1, _press2, _press3);
		setTopVisible(true, true);
		titleImage = _title;
		textY = 70;
		textX = 8;
		textWidth = 160;
		textHeight = 112;
	}

	public void handleKeys(int _key) {
		super.handleKeys(_key);
	
		if (!isOpen()) 
			return;

		if ((_key & 4) == 4) {
			if (selectedIndex > 0)
				selectedIndex--;
		}
		if ((_key & 8) == 8) {
			if (selectedIndex < (items.length - 1)) 
				selectedIndex++;				
		}

		// Expose options selection
		if ((_key & 0x10) == 16) 
			selected = -2;
		else if ((_key & 0x20) == 32) 
			selected = -3;		

		if (autoScroll) {
			while ((selectedIndex - topIndex) * lineHeight < 0)
				if (topIndex > 0)
					topIndex--;
				else
					break;			
			// Scrolls down until the selected row's bottom fits in textHeight; if lineHeight were
			// 16, selecting row 7 from topIndex 0 gives 7 * 16 + 16 = 128 > 112, so topIndex moves
			// to 1.
			while ((selectedIndex - topIndex) * lineHeight + lineHeight > textHeight)
				if (topIndex < (items.length - 1))
					topIndex++;
				else
					break;
			if (topIndex > 0)
				buttonMask |= 4; 
			else
				buttonMask &= ~4; 
			// Bit 8 stays set while the rows from topIndex onward need more height than the
			// window.
			if (((items.length - topIndex) * lineHeight) > textHeight) 
				buttonMask |= 8;
			else
				buttonMask &= ~8;
		}
	}

	public void setItems(String[] _items) {
		this.items = _items;

		selectedIndex = 0;
		autoScroll = false;
		topIndex = 0;
	}

	public void enableAutoScroll() {
		autoScroll = true;
	}

	public void paint(Graphics _g) {

		super.paint(_g);

		if (!isOpen())
			return;

		_g.setClip(9, 32, 157, 36);
		_g.drawImage(titleImage, 9, 32, Graphics.TOP | Graphics.LEFT);

		// draw descriptions
		if (items != null)
		    drawPanel(_g);
	}

	public void drawPanel(Graphics _g) {

		int ty = textY;

		_g.setClip(textX, textY, textWidth, textHeight);

		// Rows past the window's bottom are still drawn, but they fall outside the clip.
		for (int c = topIndex; c < items.length; ++c) {
	        if (c == selectedIndex)
	            _g.setGrayScale(wavePhase);
	        else
	            _g.setColor(0x000000);
	        _g.drawString(items[c], textX, ty, Graphics.TOP | Graphics.LEFT);
	        ty += lineHeight;
    	}
	}
}
