package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An item of an ItemListScreen. paint() puts it at (x, y), fills a selected selectable item that
 * the list shows (highlighted) with the theme's gradient end colour and draws its text in the
 * selected text colour.
 */
public abstract class TextComponent
{
    private int x = 0;
    private int y = 0;
    private boolean highlighted = false;

    public final void paint(Graphics g, Theme theme, Widget screen, int x, int y, int w, int h, boolean selected)
    {
        // getX and getY give where the item was last painted.
        this.x = x;
        this.y = y;
        g.translate(x, y);
        // A non-selectable item is never filled, whatever the list passes.
        if(selected && highlighted && isSelectable())
        {
            g.setColor(theme.getGradientEndColor());
            g.fillRect(0, 0, w, h);
            // Copied so a shared theme, such as BaseScreen's static ones, keeps its text colour.
            theme = new Theme(theme);
            theme.setTextColor(theme.getSelectedTextColor());
        }
        // Overlay first, then the text over it.
        paintOverlay(g, theme, w, h, selected);
        paintText(g, theme, w, h, selected);
        // Restores the caller's origin for the next item.
        g.translate(-x, -y);
    }

    public final int[] measure(Theme theme, int w, int h)
    {
        return measureText(theme, w, h);
    }

    public final void setHighlighted(boolean highlighted)
    {
        this.highlighted = highlighted;
    }

    public boolean isSelectable()
    {
        return false;
    }

    public void keyPressed(int keyCode)
    {
    }

    public void pointerPressed(int x, int y)
    {
    }

    public final int getX()
    {
        return x;
    }

    public final int getY()
    {
        return y;
    }

    public void invalidateLines()
    {
    }

    public int getAlignment()
    {
        return Graphics.LEFT;
    }

    protected abstract void paintText(Graphics g, Theme theme, int w, int h, boolean selected);

    protected abstract int[] measureText(Theme theme, int w, int h);

    protected abstract void paintOverlay(Graphics g, Theme theme, int w, int h, boolean selected);
}
