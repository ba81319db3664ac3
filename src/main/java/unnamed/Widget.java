/*
 * Base for screens: each Widget owns one DisplayView, made in its constructor, and show hands both
 * to MainApp. Title and soft-key labels are kept here and pushed to the view with a repaint;
 * whether they take space from the content height depends on their being set and on DisplayView's
 * static visibility switches. Input and paint methods are protected hooks for subclasses, and
 * keyPressed, keyRepeated and pointerPressed pass on to onKeyCommand, onKeyMove and
 * onPointerPressed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Widget
{
    /**
     * Created once per widget and passed along with it to MainApp.show.
     */
    private final DisplayView view;
    private boolean initialized = false;
    
    private String title;
    private String leftLabel;
    private String rightLabel;

    public Widget()
    {
        view = new DisplayView(this);
    }

    public void show()
    {
        MainApp.show(this, view);
    }

    public void onHide()
    {
    }
    
    public final String getTitle()
    {
        return title;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
        view.setTitle(title);
        view.repaint();
    }
    
    public final boolean hasTitle()
    {
        // False when there is no title or when DisplayView's static switch hides titles.
        if(title == null || !DisplayView.isTitleVisible()) return false;
        return true;
    }
    
    /**
     * Falls back to the class name when no title is set.
     */
    public String toString()
    {
        if(title == null)
        {
            return getClass().getName();
        }
        else
        {
            return title;
        }
    }

    public void setLabels(String leftLabel, String rightLabel)
    {
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        view.setLabels(leftLabel, rightLabel);
        view.repaint();
    }

    public final String getLeftLabel()
    {
        return leftLabel;
    }

    public final String getRightLabel()
    {
        return rightLabel;
    }

    public final boolean hasLabels()
    {
        // Labels count when either one is set and DisplayView's switch shows them.
        if((leftLabel == null && rightLabel == null) || !DisplayView.isLabelsVisible()) return false;
        return true;
    }

    /**
     * Overridable. getWidth always returns the raw view width.
     */
    public int getViewWidth()
    {
        return view.getWidth();
    }
    
    /**
     * View height, minus the header when a title shows and minus getBarHeight when labels show.
     */
    public final int getContentHeight()
    {
        StyledPanel panel = MainApp.getPanel();
        
        // Example: view height 320, header 30 and bar 25 give 265 with both shown.
        int i = view.getHeight();
        if(hasTitle()) i -= panel.getHeaderHeight();
        if(hasLabels()) i -= panel.getBarHeight();
        return i;
    }

    public final int getWidth()
    {
        return view.getWidth(); 
    }

    public final int getHeight()
    {
        return view.getHeight();
    }
    
    protected void leftSoftKeyPressed()
    {
    }

    protected void rightSoftKeyPressed()
    {
    }
    
    protected void keyPressed(int i)
    {
        onKeyCommand(i);
    }

    protected void keyReleased(int i)
    {
    }

    protected void keyRepeated(int i)
    {
        onKeyMove(i);
    }

    protected void pointerPressed(int i, int j)
    {
        onPointerPressed(i, j);
    }

    /**
     * Hooks for a key press, a held key and a tap that the screen itself left alone.
     */
    protected void onKeyCommand(int keyCode)
    {
    }

    protected void onKeyMove(int keyCode)
    {
    }

    protected void onPointerPressed(int x, int y)
    {
    }

    protected void pointerReleased(int i, int j)
    {
    }

    protected void pointerDragged(int i, int j)
    {
    }

    /**
     * Sets full-screen mode and repaints on each call; ItemListScreen calls it after scrolling.
     */
    public final void enableFullScreen()
    {
        view.setFullScreenMode(true);
        view.repaint();
    }

    /**
     * Takes y in content coordinates and moves it below the header when a title shows; example:
     * header 30 and y 10 repaint from 40.
     */
    public final void repaintRegion(int i, int j, int k, int l)
    {
        int y = j;

        if(hasTitle())
        {
            StyledPanel panel = MainApp.getPanel();
            y += panel.getHeaderHeight();
        }

        view.repaint(i, y, k, l);
    }

    protected void paintContent(Graphics g)
    {
        MainApp.getPanel().paintBackground(g);
    }

    /**
     * Subclasses draw their content here.
     */
    protected abstract void paint(Graphics g);

    /**
     * True when the rectangle (x, y, width, height) overlaps the clip. Each test checks a far edge
     * against the other rectangle's near edge, and x + w < x keeps a sum that overflowed counted as
     * overlapping. Example: clip 0,0,100,100 and rectangle 50,120,10,10 give false.
     */
    public static boolean intersects(Graphics g, int x, int y, int width, int height)
    {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        int clipRight = clipWidth + clipX;
        int clipBottom = clipHeight + clipY;
        int right = width + x;
        int bottom = height + y;
        boolean flag = true;
        
        flag = (right < x) || (right > clipX);
        flag &= (bottom < y) || (bottom > clipY);
        flag &= (clipRight < clipX) || (clipRight > x);
        flag &= (clipBottom < clipY) || (clipBottom > y);
        
        return flag;
    }
}
