/*
 * Bridges a full-screen MIDP Canvas and one Widget. paint splits the screen into three bands: the
 * current panel's header, the widget's content and the soft-key bar, clipping and translating for
 * each band. The header and bar heights come from MainApp's panel; whether the header and bar show
 * comes from the widget's hasTitle and hasLabels. Key codes and pointer positions are mapped into
 * the widget's own values. paint and contentY must subtract the same header offset, or taps would
 * miss the items drawn under them.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen Canvas a Widget draws on: the panel's header with the title, the widget's
 * content, and the soft-key bar. Keys go on to the widget with the game actions UP, DOWN, LEFT,
 * RIGHT and FIRE as their negatives (-1, -6, -2, -5, -8), digits as they are, and the soft keys
 * to its leftSoftKeyPressed() and rightSoftKeyPressed().
 */
public final class DisplayView extends Canvas
{
    /**
     * These raw codes are checked in keyPressed before toKey runs, so soft-key presses never reach
     * the widget's keyPressed.
     */
    private static final int LEFT_SOFT_KEY = -6;
    private static final int RIGHT_SOFT_KEY = -7;

    private final Widget widget;
    private String leftLabel = null;
    private String rightLabel = null;

    public DisplayView(Widget widget)
    {
        this.widget = widget;
        // Full-screen mode gives the canvas the whole display, because the header and bar are
        // drawn by this class.
        setFullScreenMode(true);
    }

    public static boolean isTitleVisible()
    {
        return true;
    }

    public static boolean isLabelsVisible()
    {
        return true;
    }

    public void setLabels(String leftLabel, String rightLabel)
    {
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    protected void paint(Graphics g)
    {
        StyledPanel panel = MainApp.getPanel();
        int width = getWidth();
        // For example, a 240x320 canvas with a 20 px header and a 24 px bar gives top 20 and
        // bottom 296, leaving a content band 276 px high.
        int top = widget.hasTitle() ? panel.getHeaderHeight() : 0;
        int bottom = getHeight() - (widget.hasLabels() ? panel.getBarHeight() : 0);
        // The caller's clip is saved so that each band can start again from it; clipRect only
        // narrows, so without setClip the later bands would be clipped to the header.
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();

        if(top > 0)
        {
            g.clipRect(0, 0, width, top);
            panel.paintHeader(g, getTitle(), width, top);
        }

        g.setClip(clipX, clipY, clipW, clipH);
        g.clipRect(0, top, width, bottom - top);
        // After the translate the widget paints from y = 0 at the top of the content band;
        // contentY removes the same offset from pointer positions.
        g.translate(0, top);
        widget.paintContent(g);
        widget.paint(g);
        g.translate(0, -top);

        if(bottom < getHeight())
        {
            g.setClip(clipX, clipY, clipW, clipH);
            g.clipRect(0, bottom, width, getHeight() - bottom);
            g.translate(0, bottom);
            // Null labels are passed as empty strings, so paintBar always gets text.
            panel.paintBar(g, leftLabel == null ? "" : leftLabel, false,
                    rightLabel == null ? "" : rightLabel, false, width, getHeight() - bottom);
            g.translate(0, -bottom);
        }
    }

    private int toKey(int keyCode)
    {
        // Digits are tested first, so keys such as 2, 5 and 8 keep their own codes even on devices
        // that also map them to game actions.
        if(keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) return keyCode;
        int action = getGameAction(keyCode);
        // For example, DOWN (game action 6) becomes -6. Negating keeps these codes apart from the
        // positive digit codes.
        if(action == UP || action == DOWN || action == LEFT || action == RIGHT || action == FIRE) return -action;
        return keyCode;
    }

    protected void keyPressed(int keyCode)
    {
        if(keyCode == LEFT_SOFT_KEY)
        {
            widget.leftSoftKeyPressed();
        }
        else if(keyCode == RIGHT_SOFT_KEY)
        {
            widget.rightSoftKeyPressed();
        }
        else
        {
            widget.keyPressed(toKey(keyCode));
        }
    }

    protected void keyReleased(int keyCode)
    {
        // Releases and repeats have no soft-key branch, so every code, soft keys included, goes
        // through toKey.
        widget.keyReleased(toKey(keyCode));
    }

    protected void keyRepeated(int keyCode)
    {
        widget.keyRepeated(toKey(keyCode));
    }

    private int contentY(int y)
    {
        // Only the header height is removed. The x position passes unchanged because the content
        // band spans the full width.
        return widget.hasTitle() ? y - MainApp.getPanel().getHeaderHeight() : y;
    }

    protected void pointerPressed(int x, int y)
    {
        widget.pointerPressed(x, contentY(y));
    }

    protected void pointerReleased(int x, int y)
    {
        widget.pointerReleased(x, contentY(y));
    }

    protected void pointerDragged(int x, int y)
    {
        widget.pointerDragged(x, contentY(y));
    }

    protected void hideNotify()
    {
        widget.onHide();
    }
}
