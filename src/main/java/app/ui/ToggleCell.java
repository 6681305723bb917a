/*
 * Base for a rectangular on/off cell drawn with MIDP lcdui Graphics, whose subclasses supply
 * drawContent. paint sets the fill color and draws the background through drawFill. It then
 * switches to the border color for drawContent and, when checked, for drawFrame, and finally
 * restores the caller's color. A cell built without fill is underlined: its background is only an
 * outline and its checked mark is a line under it.
 */
package app.ui;

import javax.microedition.lcdui.Graphics;

public abstract class ToggleCell
    implements Checkable
{
    int borderColor;
    int fillColor;

    int x;
    int y;
    int width;
    int height;

    boolean checked = false;
    boolean underlined;
    boolean rounded = true;
    boolean disabled = false;

    public ToggleCell( int borderColor, int fillColor, int x, int y, int width, int height, boolean fill, boolean rounded )
    {
        this( borderColor, fillColor, x, y, width, height, fill );

        this.rounded = rounded;
    }

    public ToggleCell( int borderColor, int fillColor, int x, int y, int width, int height, boolean fill )
    {
        this.borderColor = borderColor;
        this.fillColor = fillColor;

        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        // With fill false the cell is underlined, which turns the background into an outline and
        // the checked frame into a line two pixels below the bottom edge.
        this.underlined = !fill;
    }

    public void setChecked( boolean toChecked )
    {
        this.checked = toChecked;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public boolean isDisabled()
    {
        return disabled;
    }

    public void setDisabled( boolean toDisabled )
    {
        this.disabled = toDisabled;
    }

    public void paint( Graphics g )
    {
        int oldColor = g.getColor();

        // Draw the back
        g.setColor( fillColor );
        drawFill( g );

        // Draw the content
        g.setColor( borderColor );
        drawContent( g );

        if ( checked )
        {
            drawFrame( g );
        }

        // Puts back the color found on entry so the caller's later drawing is unaffected.
        g.setColor( oldColor );
    }

    public void drawFrame( Graphics g )
    {
        if ( underlined )
        {
            g.drawLine( x, y + height + 2, x + width, y + height + 2 );
        }
        else
        {
            if ( rounded )
            {
                g.drawRoundRect( x, y, width, height, height / 4, height / 4 );
                // The second outline, one pixel larger on each side, makes the frame two pixels
                // thick; arcs scale with height, e.g. height 20 gives 20/4 = 5 and 22/4 = 5.
                g.drawRoundRect( x - 1, y - 1, width + 2, height + 2, ( height + 2 ) / 4, ( height + 2 ) / 4 );
            }
            else
            {
                g.drawRect( x, y, width, height );
                g.drawRect( x - 1, y - 1, width + 2, height + 2 );
            }
        }
    }

    public void drawFill( Graphics g )
    {
        if ( !disabled )
        {
            if ( underlined )
            {
                if ( !rounded )
                {
                    g.drawRect( x, y, width, height );
                }
                else
                {
                    g.drawRoundRect( x, y, width, height, height / 4, height / 4 );
                }
            }
            else
            {
                if ( rounded )
                {
                    g.fillRoundRect( x, y, width, height, height / 4, height / 4 );
                }
                else
                {
                    g.fillRect( x, y, width, height );
                }
            }
        }
        else
        {
            // A disabled cell gets a solid square fill whatever underlined or rounded say.
            g.fillRect( x, y, width, height );
        }
    }

    public abstract void drawContent( Graphics g );
}
