package app.ui;

import javax.microedition.lcdui.Graphics;

public class DieView extends ToggleCell implements Die {

	int value = 0;
	int pipStart;
	int pipMid;
	int pipEnd;
	int pipSize;
	boolean held;
	int heldColor;
	int markSize;
	
	public DieView(int lineWidth, 
			       int heldColor, 
			       int upperColor, 
			       int lowerColor, 
			       int x, 
			       int y,
				   int width, 
				   int height,
				   boolean underlined) 
	{
		super(upperColor, lowerColor, x, y, width, height, underlined);
		// Pip positions are offsets from the die's corner. With width 29 and lineWidth 5, pipStart
		// is 12 (centre), pipMid is 2 and pipEnd is 22 (the edges), and pips are 5 across.
		pipStart = (width / 2) - lineWidth/2;
		pipMid = lineWidth/2;
		pipEnd = width - (3*lineWidth/2);
		pipSize = lineWidth;
		held = false;
		this.heldColor = heldColor;
		markSize = width / 8;
	}

	public void setHeld(boolean newHeld) {
		held = newHeld;
		
	}

	public boolean isHeld() {
		return held;
	}
	
	public int getValue()
	{
		return value;
	}
	
	public void setValue(int newValue)
	{
		value = newValue;
	}
	
    public void drawFill(Graphics g) 
    {
		// In outline mode there is no fill colour, so a held die is marked with a small V above
		// its top edge instead.
		if(underlined)
		{
			if(held)
			{
				g.drawLine(x+(width/2)-(markSize/2), y-2, x+(width/2)+(markSize/2), y-2);
				g.drawLine(x+(width/2)-(markSize/2), y-2, x+(width/2), y+2);
				g.drawLine(x+(width/2)+(markSize/2), y-2, x+(width/2), y+2);
			}
			g.drawRoundRect(x,y, width, height, height/4, height/4);
		} else {
			// The previous colour is restored so the pips and other controls keep their colour.
			int oldColor = g.getColor();
			if(held)
			{
				g.setColor(heldColor);
			}
			g.fillRoundRect(x,y, width, height, height/4, height/4);
			if(held)
			{
				g.setColor(oldColor);
			}
		}
	}
	
    /**
     * Odd values add the centre pip, above 1 adds one diagonal, above 3 adds the other diagonal,
     * and 6 adds the middle row. Values of 0 or below draw nothing.
     */
    public void drawContent(Graphics g) 
    {
		if(value > 0) 
		{
			if(value % 2 == 1) 
			{
				g.fillArc(x+pipStart, y+pipStart, pipSize, pipSize, 0, 360);
			}
			
			if(value > 1) 
			{
				g.fillArc(x+pipMid, y+pipMid, pipSize, pipSize, 0, 360);
				g.fillArc(x+pipEnd, y+pipEnd, pipSize, pipSize, 0, 360);
			}
			
			if(value > 3) 
			{
				g.fillArc(x+pipEnd, y+pipMid, pipSize, pipSize, 0, 360);
				g.fillArc(x+pipMid, y+pipEnd, pipSize, pipSize, 0, 360);
			}
	
			if(value == 6) 
			{
				g.fillArc(x+pipMid, y+pipStart, pipSize, pipSize, 0, 360);
				g.fillArc(x+pipEnd, y+pipStart, pipSize, pipSize, 0, 360);
			}
		}
	}
}
