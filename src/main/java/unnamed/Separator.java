/*
 * Draws a horizontal line in the theme's border colour, with gap pixels above and below it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A line across the list with gap pixels above and below it.
 */
public final class Separator extends TextComponent
{
    private int gap = 2;

    public final void setGap(int gap)
    {
        this.gap = gap;
    }

    protected final void paintText(Graphics g, Theme theme, int w, int h, boolean selected)
    {
        g.setColor(theme.getBorderColor());
        g.drawLine(0, gap, w, gap);
    }

    protected final int[] measureText(Theme theme, int w, int h)
    {
        // The height leaves one pixel for the line between the two gaps; the default gap of 2
        // gives 5 px.
        return new int[] {w, 2 * gap + 1};
    }

    protected final void paintOverlay(Graphics g, Theme theme, int w, int h, boolean selected)
    {
    }
}
