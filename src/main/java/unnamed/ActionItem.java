/*
 * Shows an Action's label as a selectable list line, optionally led by an icon, and runs the
 * action when the item gets FIRE (already negated to -8 by DisplayView) or key 5. measureText and
 * paintText shift the text right by the same indent, so the reported size and the drawing agree.
 * setIcon calls invalidateLines because the width left for the text depends on the icon.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A selectable line with an optional icon before its text; fire or 5 runs its action.
 */
public class ActionItem extends TextLabel
{
    /**
     * The action is fixed here; its label is read only once, by the constructor.
     */
    private final Action action;
    private Image icon = null;

    public ActionItem(Action action)
    {
        super(action.getLabel());
        this.action = action;
    }

    public final void setIcon(Image icon)
    {
        this.icon = icon;
        invalidateLines();
    }

    /**
     * Tile overrides this to swap in a focus icon while the item is selected.
     */
    protected Image getIcon(boolean selected)
    {
        return icon;
    }

    public final boolean isSelectable()
    {
        return true;
    }

    public final void keyPressed(int keyCode)
    {
        // -8 is FIRE after DisplayView's mapping, and MenuScreen's left soft key also sends -8 to
        // the selected item, so both routes run the action.
        if(keyCode == -8 || keyCode == Canvas.KEY_NUM5) action.execute();
    }

    protected final void paintText(Graphics g, Theme theme, int w, int h, boolean selected)
    {
        Image image = getIcon(selected);
        int indent = getIndent();
        // The icon is drawn at the item's origin before the translate, so it stays at the left
        // edge while the text moves right by the indent.
        if(image != null) g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.translate(indent, 0);
        super.paintText(g, theme, w - indent, h, selected);
        g.translate(-indent, 0);
    }

    protected final int[] measureText(Theme theme, int w, int h)
    {
        int indent = getIndent();
        int[] size = super.measureText(theme, w - indent, h);
        // For example, a 16 px wide icon gives an indent of 20: the text is measured in w - 20 and
        // the reported width grows by 20.
        size[0] += indent;
        // Only the plain icon field is measured here, not getIcon(selected).
        if(icon != null) size[1] = Math.max(size[1], icon.getHeight());
        return size;
    }

    // The text starts after the icon and a 4 px gap.
    private int getIndent()
    {
        return icon == null ? 0 : icon.getWidth() + 4;
    }
}
