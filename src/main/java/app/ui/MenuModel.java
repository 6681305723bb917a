package app.ui;

/**
 * Interface which represents a simple menu/list model.
 */
public interface MenuModel
{
   /**
    * Item indices for getItem, counted from zero. ITEM_EIGHT is 8, which gives nine slots.
    */
   final int ITEM_ZERO = 0;
   final int ITEM_ONE = 1;
   final int ITEM_TWO = 2;
   final int ITEM_THREE = 3;
   final int ITEM_FOUR = 4;
   final int ITEM_FIVE = 5;
   final int ITEM_SIX = 6;
   final int ITEM_SEVEN = 7;
   final int ITEM_EIGHT = 8;
   
   
   /**
    * Returns a item, for a menu list it can be a
    * special text cell.
    * param itemNum the 0 based number for the list
    * starting at zero for the first item.
    */
   public Die getItem(int itemNum);
   
   /**
    * Set the object to a different mode.
    */
   public void setMode(int mode);
}
