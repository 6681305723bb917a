/*
 * Drives a dice game on a MIDP Canvas with four views picked by screen: 0 title, 1 play, 2 upper
 * scorecard, 3 lower scorecard. keyPressed either switches views or, on the play view, moves a
 * cursor through nine slots that slotOrder maps to five dice and the All, Roll, None and Pick
 * buttons. setMode highlights the current slot and activateSlot applies it through the
 * YahtzeeScorecard. Every widget is built once by layout during the first title paint, after
 * drawTitle has read the canvas size, so reset and the play handlers rely on that paint having
 * happened. Scoring takes two presses of Pick, with up and down browsing open categories in
 * between.
 */
package app.ui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DiceCanvas extends Canvas implements MenuModel
{

	private TextLabel allButton;
	private TextLabel noneButton;
	private TextLabel rollButton;
	private TextLabel pickButton;
	private TextLabel totalLabel;
	private DieView []dice;
	private int labelColor;
	private int diceColor;
	/**
	 * Maps cursor position to widget index (0–4 dice, 5 All, 6 Roll, 7 None, 8 Pick); position 0
	 * is Roll, so the cursor starts there and stepping back from Roll wraps to Pick.
	 */
	private int [] slotOrder;
	/**
	 * Cursor position into slotOrder, kept in 0–8 by the wrapping in nextSlot and previousSlot.
	 */
	private int slot;
	/**
	 * Set by layoutDice so the title paint builds the widgets only once.
	 */
	private boolean laidOut;
	/**
	 * Current view: 0 title, 1 play, 2 upper scores, 3 lower scores; paint draws nothing for other
	 * values, while keyPressed handles them as play.
	 */
	private int screen;
	private boolean demo;
	private TextLabel [] lowerButtons;
	private TextLabel [] upperButtons;
	private ScreenManager dialogs;
	/**
	 * True between the first and second press of Pick, while pickIndex names the category the
	 * second press would score.
	 */
	private boolean selecting;
	private YahtzeeScorecard game;
	private int pickIndex;
	private int idleColor;
	private int textColor;
	private int background;
	private int highlightColor;
	private int pickHighlight;
	/**
	 * Canvas size, read in drawTitle; zero until the first paint, and every layout size is derived
	 * from these two values.
	 */
	private int width;
	private int height;
	private boolean colorful;
	
	public DiceCanvas(ScreenManager dialogs, YahtzeeScorecard game, boolean colorful, boolean demo)
	{
		this.dialogs = dialogs;
		selecting = false;
		this.game = game;
		this.screen = 0;
		this.colorful = colorful;
		this.demo = demo;

		// Colour mode uses tinted labels and dice; otherwise text, background and idle buttons are
		// white, with black labels and dice.
		if(colorful) 
		{
			background = 0xaa00;
			textColor = 0xaa00;
			labelColor = 0xccffcc;
			diceColor = 0xffcccc;
			idleColor = 0xcccccc;
			highlightColor = 0xaa00;
			pickHighlight = 0x8888ff;
		} 
		else 
		{
			background = 0xffffff;
			textColor = 0xffffff;
			labelColor = 0x0;
			diceColor = 0x0;
			idleColor = 0xffffff;
			highlightColor = 0x000000;
			pickHighlight = 0x000000;
		}
		slotOrder = new int[9];
		slotOrder[0] = 6;
		slotOrder[1] = 0;
		slotOrder[2] = 1;
		slotOrder[3] = 2;
		slotOrder[4] = 3;
		slotOrder[5] = 4;
		slotOrder[6] = 5;
		slotOrder[7] = 7;
		slotOrder[8] = 8;
		slot = 0;
	}

	/**
	 * Starts a new game: clears the pending pick, puts the cursor back on Roll and resets the
	 * scorecard. Must come after the first paint, since totalLabel and pickButton are created by
	 * layout.
	 */
	public void reset()
	{
		totalLabel.setText("TOT");
		pickButton.setText("Pick");
		selecting = false;
		slot = 0;
		setMode(slotOrder[slot]);
		game.reset();
	}

	
    // The user has pressed a key.
    protected void keyPressed(int keyCode) 
    {
      // Any exception from the handlers below, including those activateSlot declares, is caught
      // and dropped here, and the repaint after the failing call is then skipped.
      try
		{
		switch(screen) {
	    // Reached only while screen is still 0; paint sets screen to 1 right after the first title
	    // draw, so later keys are handled as play keys.
	    case 0: // Title Screen
	    	screen = 1;
	    	repaint();
	    	break;
	    case 2: // Upper Scorecard Screen
	        switch (keyCode) 
	        {
	        case KEY_POUND:
	    		screen = 3;
	    		repaint();
	            break;
	        case KEY_NUM0:
	    		screen = 1;
	    		repaint();
	            break;
	        default:
	            switch (getGameAction(keyCode)) 
	            {
	            // Up and Right show the lower scorecard
	            case UP:
	            case RIGHT:
		    		screen = 3;
		    		repaint();
	                break;
	            // Left and Down return to the game
	            case LEFT:
	            case DOWN:
		    		screen = 1;
		    		repaint();
	                break;
	            }
	            break;
	        }
	    	break;
	    case 3: // Lower Scorecard Screen
	        switch (keyCode) 
	        {
	        case KEY_STAR:
	    		screen = 2;
	    		repaint();
	            break;
	        case KEY_NUM0:
	    		screen = 1;
	    		repaint();
	            break;
	        default:
	            switch (getGameAction(keyCode)) 
	            {
	            // Up and Right return to the game
	            case UP:
	            case RIGHT:
		    		screen = 1;
		    		repaint();
	                break;
	            // Left and Down show the upper scorecard
	            case LEFT:
	            case DOWN:
		    		screen = 2;
		    		repaint();
	                break;
	            }
	            break;
	        }
	    	break;
	    // Also handles any screen value other than 0, 2 and 3.
	    default: // Play Screen
	        switch (getGameAction(keyCode)) 
	        {
	        case UP:
	        	// While picking, Up steps back to the previous open category; otherwise it moves
	        	// the cursor forward like Right.
	        	if(selecting) 
	        	{
					previousPointsArea();
	        	} 
	        	else
	        	{
					nextSlot();
	    			repaint();
	        	}
	            break;
	        // Left and Right cancel a pending pick, with a Cancelled alert, before moving the
	        // cursor.
	        case LEFT:
                previousSlot();
    			repaint();
	            break;
	        case RIGHT:
				nextSlot();
				repaint();
	            break;
	        case DOWN:
	        	if(selecting) 
	        	{
					nextPointsArea();
	        	} 
	        	else
	        	{
					previousSlot();
	    			repaint();
	        	}
	            break;
	        case FIRE:
	            activateSlot();
    			repaint();
            	break;
	        default:
	            // Shortcut keys
	            switch (keyCode)
	            {
		        case KEY_POUND:
		    		screen = 3;
		    		repaint();
		            break;
		        case KEY_STAR:
		    		screen = 2;
		    		repaint();
		            break;
		        // 1 jumps to Roll (slot 0) and rolls; the pending pick is dropped here directly,
		        // with no Cancelled alert.
		        case KEY_NUM1:
					pickButton.setText("Pick");
					selecting = false;
					slot = 0;
					setMode(slotOrder[slot]);
				  	activateSlot();
		    		repaint();
		            break;
		        case KEY_NUM2:
		        	previousPointsArea();
		            break;
		        case KEY_NUM3:
			        // 3 jumps to Pick (slot 8) and presses it, so while picking it commits the
			        // shown category.
			        slot = 8;
					setMode(slotOrder[slot]);
				  	activateSlot();
		    		repaint();
		            break;
		        case KEY_NUM4:
					previousSlot();
		    		repaint();
		            break;
		        case KEY_NUM5:
		            activateSlot();
		    		repaint();
		        	break;
		        case KEY_NUM6:
					nextSlot();
		    		repaint();
		            break;
		        // 7 jumps to slot 6, which slotOrder maps to All, and holds every die.
		        case KEY_NUM7:
					pickButton.setText("Pick");
					selecting = false;
					slot = 6;
					setMode(slotOrder[slot]);
				  	activateSlot();
		    		repaint();
		            break;
		        case KEY_NUM8:
		        	nextPointsArea();
		            break;
		        case KEY_NUM9:
			        // 9 jumps to slot 7 (None) and releases every die; a pending pick stays open.
			        slot = 7;
					setMode(slotOrder[slot]);
				  	activateSlot();
		    		repaint();
		            break;
	            }
	            break;
	        }  
	    	break;
		}
	} catch(Exception e) {}
    }


	/**
	 * Moves the pick choice to the previous open category through findPrevOpen; does nothing when
	 * not picking and keeps the current choice when that returns -1.
	 */
	private void previousPointsArea() 
	{
    	if(selecting) {
    		int prevIndex = game.findPrevOpen(pickIndex);
    		if(prevIndex != -1) 
    		{
    			pickIndex = prevIndex;
    			pickButton.setText(game.getCategoryName(pickIndex));  			
    			repaint();
    		}
    	}
	}
	
	/**
	 * Mirror of previousPointsArea, using findNextOpen.
	 */
	private void nextPointsArea()
	{
    	if(selecting) {
    		int nextIndex = game.findNextOpen(pickIndex);
    		if(nextIndex != -1) 
    		{
    			pickIndex = nextIndex;
    			pickButton.setText(game.getCategoryName(pickIndex));  			
    			repaint();
    		}
    	}
	}

	/**
	 * Applies the widget under the cursor, mapping slot through slotOrder; dice and All need a
	 * roll first, while None always works.
	 */
	private void activateSlot() throws Exception
	{
		int index = slotOrder[slot];
		
    	if(index < 5) 
    	{
    		// dice
    		if(game.isDieRolled(index)) 
    		{
    			// A die only toggles hold once it has been rolled.
    			dice[index].setHeld(!dice[index].isHeld());
    		}
    	} 
    	else if(index == 5) 
    	{
    		// all button
    		if(game.hasRolled()) {
	    		// Holding all dice needs the dice to have been rolled.
	    		for(int d = 0; d < 5; d++) 
	    		{
	    			dice[d].setHeld(true);
	    		}
    		}
  		
    	} 
    	else if(index == 7) 
    	{
    		// none button
    		for(int d = 0; d < 5; d++) 
    		{
    			dice[d].setHeld(false);
    		}
    	} 
    	else if(index == 6) 
    	{
    		// roll button
    		if(game.canRoll()) 
    		{
    			game.rollDice();
    			// When that roll used the last throw, the cursor steps back from Roll (slot 0) and
    			// wraps to Pick (slot 8).
    			if(game.canRoll() == false) {
    				previousSlot();
    			}
    		} 
    		else 
    		{
    			// Out of throws: the alert depends on whether isFinished, a full board or neither
    			// holds, checked in that order.
    			if(game.isFinished()) 
    			{
    				dialogs.showAlert("Demo Over", 
    						"Demo Complete please purchase FiveDice Game.",
							ScreenManager.GRAPHIC);
    			} 
    			else if(game.isBoardFull()) 
    			{
    				dialogs.showAlert("Game Over", 
    						"You scored "+game.getScoreTotal()+" use 'new' to play again.", 
    						ScreenManager.GRAPHIC);
    			} 
    			else {
    				dialogs.showAlert("Throws used", 
    						"Please pick points area for dice values.", 
    						ScreenManager.GRAPHIC);
    				// Moves the cursor from Roll to Pick, as after the last throw.
    				previousSlot();
    			}
    		}
    	} 
    	else if(index == 8) 
    	{
    		// Pick button
    		if(game.isRolled()) 
    		{
    			if(selecting) {
    				// Second press: scores the dice into pickIndex; the return says whether a
    				// bonus was added, which extends the alert text.
    				boolean plusBonus = game.chooseCategory(pickIndex);
    				
    		        totalLabel.setText(game.getScoreTotal()+" pts");

    		        String scoreStr = game.getScore(pickIndex)+" Points assigned to "+
    		        	game.getLongCategoryName(pickIndex);
    		        
    		        if(plusBonus) 
    		        {
    		        	scoreStr += ". Plus extra bonus pts!";
    		        }
    		        
		        	// On a full board the total goes to submitScore instead of the points alert.
		        	if(game.isBoardFull()) 
		        	{
		    			dialogs.submitScore(game.getScoreTotal());
		        	} 
		        	else 
		        	{
		        		dialogs.showAlert("Take Points",
		        						  scoreStr,
		        						  ScreenManager.GRAPHIC);
					}
		    		// selecting is cleared before nextSlot so no Cancelled alert appears; from
		    		// Pick (slot 8) the cursor wraps to Roll (slot 0) for the next turn.
		    		selecting = false;
			        pickButton.setText("Pick");
			  		nextSlot();
    			} 
    			else 
    			{
    				// First press: starts picking at the first open category; -1 means none is
    				// left.
    				pickIndex = game.findFirstOpen();
        			if(pickIndex == -1) 
        			{
        				System.out.println("Pick index is "+pickIndex);
        				dialogs.showAlert("Game Over", 
        						"All points areas used", 
        						ScreenManager.GRAPHIC);
        			}
        			else 
        			{
	    				selecting = true;
	    		        pickButton.setText(game.getCategoryName(pickIndex));
        			}
    			}
    		} 
    		else 
    		{
				dialogs.showAlert("Roll Dice", 
						"Picking points not possible", 
						ScreenManager.GRAPHIC);
    		}
    	}
    	
	}

	/**
	 * Moves the cursor one slot on, wrapping 8 to 0, after cancelling any pending pick with an
	 * alert.
	 */
	public void nextSlot()
	{
		if(selecting) {
	        pickButton.setText("Pick");
			dialogs.showAlert("Cancelled", "Point Selection aborted", ScreenManager.GRAPHIC);
			selecting = false;
		}
		slot++;
		if(slot > 8) slot = 0;
		setMode(slotOrder[slot]);
	}
	
	/**
	 * Moves the cursor one slot back, wrapping 0 to 8, after cancelling any pending pick the same
	 * way as nextSlot.
	 */
	public void previousSlot()
	{
		if(selecting) {
			pickButton.setText("Pick");
			dialogs.showAlert("Cancelled", "Point Selection aborted", ScreenManager.GRAPHIC);
			selecting = false;
		}
		
		slot--;
		if(slot < 0) slot = 8;
		setMode(slotOrder[slot]);
	}
    
	/**
	 * Takes a widget index, not a cursor position: clears every highlight, then sets the one for
	 * index 0–4 (a die) or 5–8 (All, Roll, None, Pick).
	 */
	public void setMode(int index)
	{
		for(int d = 0; d < 5; d++) 
		{
			dice[d].setChecked(false);
			allButton.setChecked(false);
			rollButton.setChecked(false);
			noneButton.setChecked(false);
			pickButton.setChecked(false);
		}
		
		if(index < 5) dice[index].setChecked(true);
		if(index == 5) allButton.setChecked(true);
		else if(index == 6) rollButton.setChecked(true);
		else if(index == 7) noneButton.setChecked(true);
		else if(index == 8) pickButton.setChecked(true);
	}
	
	/**
	 * Returns die 0–4 as a Die; dice is null until layout has run.
	 */
	public Die getItem(int index) 
	{
		return dice[index];
	}
	
	protected void paint(Graphics g) 
	{
		// The title draw also reads the canvas size; layout runs once here and screen moves to
		// play, but the title stays visible until the next repaint.
		if(screen == 0) 
		{
			drawTitle(g);
			if(laidOut == false) 
			{
				layout();
	    		screen = 1;
			}
		} 
		else if(screen == 1) 
		{
			drawGame(g);
		}
		else if(screen == 2) 
		{
			drawUpperScores(g);
		}
		else if(screen == 3) 
		{
			drawLowerScores(g);
		}
	}

    /**
     * Builds the play widgets and two seven-label scorecard grids, all sized from width and
     * height.
     */
    private void layout() 
    {
    	layoutDice();
    	lowerButtons = new TextLabel[7];
    	upperButtons = new TextLabel[7];
    	layoutButtons(lowerButtons);
    	layoutButtons(upperButtons);
    }
    
    /**
     * Lays out six labels in two columns of three, 1 px apart, with a seventh centred below.
     * Example at 176x208: buttonSpace 50 and buttonWidth 86 put the left column at x 1 and the
     * right at x 88, both at y 1, 52 and 103, and the seventh at x 45, y 155.
     */
    private void layoutButtons(TextLabel [] buttons) 
    {
    	int buttonSpace = (height-5)/4;
    	int upperY = 1;
    	int buttonWidth = (width-3)/2;
    	int buttonX = 1;
    	int currentY = upperY, currentX = buttonX;
    	for(int b = 0; b < 6; b++) 
    	{
    		if(b == 3) 
    		{
    			currentY = upperY;
	    		currentX = (2*buttonX)+buttonWidth;
    		}
    		buttons[b] = new TextLabel("TOT", 
				    	labelColor, textColor,
				    	currentX, currentY, 
				    	buttonWidth, 
				    	buttonSpace, 
				    	colorful,
				    	false,
				    	false);
    		
    		// Steps down by the label height plus the 1 px gap held in buttonX.
    		currentY += buttonX+buttonSpace;
    	}
    	currentX = (width/2)-(buttonWidth/2);
    	buttons[6] = new TextLabel("TOT", 
		    	labelColor, textColor,
		    	currentX, currentY+buttonX, 
		    	buttonWidth, 
		    	buttonSpace ,
		    	colorful,
		    	false,
		    	false);
    }
    
    /**
     * Sizes everything from width/6. Example at 176x208: diceSize 29, lineWidth 5, buttonHeight 21
     * and diceSpace 34 put the dice at y 34 and x 2, 36, 70, 104 and 138; All, Roll and None at y
     * 98 and x 2, 55 and 118; and the total and Pick at y 154, x 5 and 84.
     */
    private void layoutDice() 
    {
    	int diceSize = width/6;
    	int lineWidth = diceSize/5;
    	int buttonHeight = (3*diceSize)/4;
    	int diceSpace = (height-(5*diceSize/2))/4;
    	int currentY = diceSpace;
    	int currentX = lineWidth/2;
    	dice = new DieView[5];
    	
    	for(int d = 0; d < 5; d++) 
    	{
    		dice[d] = new DieView(lineWidth, 
    				              0xcc8888, 
    						      0, 
    				              diceColor, 
    				              currentX, 
    				              currentY, 
				                  diceSize, 
				                  diceSize,
				                  colorful);
    		dice[d].value = 0;
    		currentX += diceSize + lineWidth;
    	}
    	currentX = lineWidth/2;
    	currentY += diceSize + 1 + diceSpace;
    	allButton = new TextLabel("All", 0, idleColor, 
    					          currentX, currentY, 
    	                          (3*diceSize/2)+lineWidth,
    	                          buttonHeight,
    	                          colorful);
    	currentX += (3*diceSize/2)+lineWidth + lineWidth;
    	rollButton = new TextLabel("Roll", 0, idleColor, 
    	                          currentX, currentY, 
    	                          2*diceSize,
    	                          buttonHeight,
    	                          colorful);
    	// Highlighted at start because cursor slot 0 maps to Roll.
    	rollButton.setChecked(true);

    	currentX += (2*diceSize) + lineWidth;
    	noneButton = new TextLabel("None", 0, idleColor, 
    	                          currentX, currentY, 
    	                          (3*diceSize/2)+lineWidth,
    	                          buttonHeight,
    	                          colorful);
    	currentX = lineWidth;
    	// Row for the total and Pick, computed from the top of the canvas rather than from the
    	// button row above.
    	currentY = (7*diceSize/4) + diceSpace+diceSpace+diceSpace+2;
    	
    	totalLabel = new TextLabel("TOT", labelColor, textColor, 
    	                          currentX, currentY, 
    	                          2*diceSize,
    	                          buttonHeight,
    	                          colorful,
    	                          false);

    	currentX = width - lineWidth - (3*diceSize);
    	
    	pickButton = new TextLabel("Pick", 0, pickHighlight, 
    	                          currentX, currentY, 
    	                          (3*diceSize),
    	                          buttonHeight,
    	                          colorful,
    	                          false);
    	
    	// If any of the three labels can't fit its text, all three are disabled together.
    	if(allButton.fits() == false || rollButton.fits() == false || noneButton.fits() == false) 
    	{
    		allButton.setDisabled(true);
    		rollButton.setDisabled(true);
    		noneButton.setDisabled(true);
    	}
    	
    	
    	laidOut = true;
    	
	}

	/**
	 * Sets the view without repainting; only 0–3 are drawn.
	 */
	public void setScreen(int scorecardScreen) {
		screen = scorecardScreen;
	}
	
    private void drawGame(Graphics g) 
	{
		g.setColor(background);
		g.fillRect(0,0,width,height);
    	for(int d = 0; d < 5; d++) 
    	{
    		dice[d].paint(g);
    	}
    	allButton.paint(g);
    	noneButton.paint(g);
    	rollButton.paint(g);
    	totalLabel.paint(g);
    	pickButton.paint(g);
	}
    
	/**
	 * Draws the centred, stacked title lines with 2 px padding between them, and stores the canvas
	 * size that layout and every other draw method use.
	 */
	private void drawTitle(Graphics g) 
	{
		int padding = 2;
		
		width = getWidth();
		height = getHeight();
		
		// First draw a white background.
		g.setColor(255, 255, 255);
        g.fillRect(0,0,width,height);
        
        // Now draw the title.
        g.setColor(0, 0, 0);     
        Font bigFont = Font.getFont(Font.FACE_MONOSPACE, 
        		Font.STYLE_BOLD, Font.SIZE_LARGE);
        g.setFont(bigFont);
        if(colorful) 
        {
        	// setColor(int) takes packed RGB, so 255 here is pure blue, unlike the three-argument
        	// call above.
        	g.setColor(255);
        }
        int stringWidth = bigFont.stringWidth("FiveDice");
        int stringHeight = bigFont.getHeight();
		int currentX = (width-stringWidth)/2;
		int currentY = padding;
		drawText(g, currentX, currentY, "FiveDice");
		currentY += stringHeight+padding;
		
		
		Font midFont = Font.getFont(Font.FACE_PROPORTIONAL, 
				Font.STYLE_ITALIC, Font.SIZE_SMALL);
		g.setFont(midFont);
		if(demo) 
		{
			stringWidth = midFont.stringWidth("demo");
		}
		else
		{
			stringWidth = midFont.stringWidth("by");
		}
		stringHeight = midFont.getHeight();
		
		currentX = (width-stringWidth)/2;
		
        if(colorful) 
        {
        	g.setColor(0xff0000);
        }
        if(demo) 
        {
        	drawText(g, currentX, currentY, "demo");
        }
        else {
        	drawText(g, currentX, currentY, "by");
        }
		currentY += stringHeight+padding;

		Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, 
				Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM);
		g.setFont(smallFont);
		stringWidth = smallFont.stringWidth("Examplesoft");
		stringHeight = smallFont.getHeight();
		currentX = (width-stringWidth)/2;
		
        if(colorful) 
        {
        	g.setColor(255);
        }
        drawText(g, currentX, currentY, "Examplesoft");
		currentY += stringHeight+padding;

		
		Font microFont = Font.getFont(Font.FACE_PROPORTIONAL, 
				Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM);
		g.setFont(microFont);
		stringWidth = microFont.stringWidth("Studios");
		stringHeight = microFont.getHeight();
		currentX = (width-stringWidth)/2;
		
		drawText(g, currentX, currentY, "Studios");
		currentY += stringHeight+padding;


		
	}

	/**
	 * Shows categories 0–5 in the first six labels; full-size labels are requested when the canvas
	 * is wider than 170 px.
	 */
	private void drawUpperScores(Graphics g) 
	{
		boolean fullSize = (width > 170);

		g.setColor(background);
		g.fillRect(0,0,width,height);
		
    	for(int b = 0; b < 6; b++) 
    	{
    		upperButtons[b].setText(game.getCategoryLabel(b, fullSize));
    		upperButtons[b].paint(g);
    	}
    	
	    // The seventh upper slot shows the bonus rather than the next category.
	    upperButtons[6].setText(game.getCategoryLabel(YahtzeeScorecard.BONUS, fullSize));
	    upperButtons[6].paint(g);
	}

	private void drawLowerScores(Graphics g) 
	{
		boolean fullSize = (width > 170);
		
		g.setColor(background);
		g.fillRect(0,0,width,height);
		
    	// Categories 6–11 go into labels 0–5, hence b-6.
    	for(int b = 6; b < 12; b++) 
    	{
    		lowerButtons[b-6].setText(game.getCategoryLabel(b, fullSize));
    		lowerButtons[b-6].paint(g);
    	}

	    // The seventh lower slot shows Chance.
	    lowerButtons[6].setText(game.getCategoryLabel(YahtzeeScorecard.CHANCE, fullSize));
	    lowerButtons[6].paint(g);

	}
    
    private void drawText(Graphics g, 
    		int currentX,
    		int currentY,
    		String text) 
    {
		g.drawString(text, currentX, currentY, Graphics.TOP | Graphics.LEFT);
		
    }
}
