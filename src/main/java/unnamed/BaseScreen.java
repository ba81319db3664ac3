package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * The panel's four themes: primaryTheme for the background, highlightTheme for the header,
 * accentTheme for the soft-key bar and secondaryTheme for the scrollbar. List screens start
 * with no soft-key labels.
 */
public abstract class BaseScreen extends StyledPanel
{
    /**
     * All four themes pass 0 for their five numeric arguments; only the fonts differ.
     */
    public static final Theme primaryTheme = new Theme(0, 0, 0, 0, 0,
            Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
    public static final Theme highlightTheme = new Theme(0, 0, 0, 0, 0, mediumBoldFont);
    public static final Theme accentTheme = new Theme(0, 0, 0, 0, 0, mediumBoldFont);
    public static final Theme secondaryTheme = new Theme(0, 0, 0, 0, 0, smallFont);

    private Image backgroundImage = null;

    /**
     * These themes are static and shared, so changing a returned Theme changes it for every
     * BaseScreen.
     */
    public final Theme getButtonStyle()
    {
        return primaryTheme;
    }

    public final Theme getHeaderStyle()
    {
        return highlightTheme;
    }

    public final Theme getBarStyle()
    {
        return accentTheme;
    }

    public final Theme getScrollStyle()
    {
        return secondaryTheme;
    }

    public final Image getBackgroundImage()
    {
        return backgroundImage;
    }

    public final void setBackgroundImage(Image backgroundImage)
    {
        this.backgroundImage = backgroundImage;
    }

    /**
     * Final: subclasses cannot supply soft-key labels through this method.
     */
    public final String getLeftLabel()
    {
        return null;
    }

    public final String getRightLabel()
    {
        return null;
    }
}
