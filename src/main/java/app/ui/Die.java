/*
 * Face value and held flag of one die, as the game sees it.
 */
package app.ui;

public interface Die {

	public int getValue();
	public void setValue(int newValue);
	public void setHeld(boolean newHeld); 
	public boolean isHeld();
}
