/*
 * Draws a single line of text inside the cell area and border styling inherited from ToggleCell.
 * By default the text is centred horizontally; otherwise it sits 2 pixels in from the left edge,
 * and it is centred vertically with one extra pixel downward. The font is created lazily and
 * cached by whichever of fits or drawContent runs first, proportional from fits and monospace from
 * drawContent, so call order decides the font both use afterwards.
 */
package app.ui;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextLabel extends ToggleCell
{
   private String text;
   private Font font;
   private boolean centered = true;
   
   public TextLabel(String text, int borderColor, int fillColor,
                    int x, int y, int width, int height,
                    boolean fill, boolean rounded, boolean centered)
   {
      this(text, borderColor, fillColor, x, y, width, height, fill, rounded);
      this.centered = centered;
   }
   
   public TextLabel(String text, int borderColor, int fillColor,
                    int x, int y, int width, int height,
                    boolean fill, boolean rounded)
   {
      super(borderColor, fillColor, x, y, width, height, fill, rounded);
      this.text = text;
   }
   
   public TextLabel(String text, int borderColor, int fillColor,
                    int x, int y, int width, int height,
                    boolean fill)
   {
      super(borderColor, fillColor, x, y, width, height, fill);
      this.text = text;
   }
   
   
   public String getText()
   {
      return text;
   }
   
   public void setText(String text)
   {
      this.text = text;
   }
   
   /**
    * Requires at least 2 spare pixels in each dimension: a 40-pixel-wide cell holding text 39
    * pixels wide fails and prints both widths.
    */
   public boolean fits()
   {
      if (font == null)
         font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
      
      int fontHeight = font.getHeight();
      int fontWidth = font.stringWidth(text);
      if ((width - fontWidth) < 2)
      {
         System.out.println("Widths are " + width + " " + fontWidth);
         return false;
      }   
      
      if ((height - fontHeight) < 2)
      {
         System.out.println("Heights are " + height + " " + fontHeight);
         return false;
      }
      return true;
   }
   
   
   public void drawContent(Graphics graphics)
   {
      if (font == null)
         font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);    
      graphics.setFont(font);
      int fontHeight = font.getHeight();
      int fontWidth = font.stringWidth(text);
      
      int textX = x + (width - fontWidth) / 2;
      
      if (!centered) // helps to offset the text if not centered
         textX = x + 2;
      
      int textY = y + ((height - fontHeight) / 2) + 1;
      graphics.drawString(text, textX, textY, Graphics.LEFT | Graphics.TOP);
   }
}
