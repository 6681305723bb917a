/*
 * Draws one die as a ToggleCell and holds its face value and held flag for callers using the Die
 * interface. drawFill paints the rounded body and marks a held die, and drawContent draws pips
 * from value; pip offsets and the mark size are fixed from the width in the constructor.
 */
package app.ui;

import javax.microedition.lcdui.Graphics;

public class DieView extends ToggleCell implements Die {

	int value = 0;
	int pipCenter;
	int pipNear;
	int pipFar;
	int pipSize;
	boolean held;
	int heldColor;
	int markSize;
	
	public DieView(int lineWidth, 
			       int heldColor, 
			       int borderColor, 
			       int fillColor, 
			       int x, 
			       int y,
				   int width, 
				   int height,
				   boolean fill) 
	{
		super(borderColor, fillColor, x, y, width, height, fill);
		// Pip positions are offsets from the die's corner. With width 29 and lineWidth 5, pipCenter
		// is 12, pipNear is 2 and pipFar is 22, and pips are 5 across.
		pipCenter = (width / 2) - lineWidth/2;
		pipNear = lineWidth/2;
		pipFar = width - (3*lineWidth/2);
		pipSize = lineWidth;
		held = false;
		this.heldColor = heldColor;
		// Width of the held marker; 3 px for a 29 px die.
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
		// Outline style: a held die gets a small triangle whose top edge sits 2 px above the die,
		// pointing down to 2 px below its top.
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
			// Fill style: a held die is filled in heldColor, and the previous colour is put back
			// so later drawing isn't tinted.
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
	
    public void drawContent(Graphics g) 
    {
		// Value 0 draws no pips. Odd values add the centre pip, 2 and up one diagonal pair, 4 and
		// up the other pair, and 6 the two middle side pips; 5 is thus the centre plus four
		// corners.
		if(value > 0) 
		{
			if(value % 2 == 1) 
			{
				g.fillArc(x+pipCenter, y+pipCenter, pipSize, pipSize, 0, 360);
			}
			
			if(value > 1) 
			{
				g.fillArc(x+pipNear, y+pipNear, pipSize, pipSize, 0, 360);
				g.fillArc(x+pipFar, y+pipFar, pipSize, pipSize, 0, 360);
			}
			
			if(value > 3) 
			{
				g.fillArc(x+pipFar, y+pipNear, pipSize, pipSize, 0, 360);
				g.fillArc(x+pipNear, y+pipFar, pipSize, pipSize, 0, 360);
			}
	
			if(value == 6) 
			{
				g.fillArc(x+pipNear, y+pipCenter, pipSize, pipSize, 0, 360);
				g.fillArc(x+pipFar, y+pipCenter, pipSize, pipSize, 0, 360);
			}
		}
	}
}
