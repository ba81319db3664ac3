package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Colors and font for drawing. The no-argument form has white border and text, 0 for the other
 * values, and no font; the four-colour form takes its colours, 0 for the selected text colour, and
 * no font.
 */
public final class Theme
{
    private static int defaultValue = 0;
    private static int defaultColor = 0xFFFFFF;

    private int borderColor = defaultColor;
    private int backgroundColor = 0;
    
    private int textColor = defaultColor;
    private int shadowSize = 0;
    private int highlightColor = 0;
    
    private Font font = null;

    public Theme()
    {
    }

    public Theme(int backgroundColor, int borderColor, int textColor, int highlightColor)
    {
        this(backgroundColor, borderColor, textColor, highlightColor, defaultValue, null);
    }

    public Theme(int backgroundColor, int borderColor, int textColor, int highlightColor, int shadowSize, Font font)
    {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;

        this.shadowSize = shadowSize;
        this.textColor = textColor;
        this.highlightColor = highlightColor;

        this.font = font;
    }

    /**
     * Copies all six fields. The Font reference is shared, not copied.
     */
    public Theme(Theme theme)
    {
        this(theme.backgroundColor,
             theme.borderColor,
             theme.textColor,
             theme.highlightColor,
             theme.shadowSize,
             theme.font);
    }

    public final int getBackgroundColor()
    {
        return backgroundColor;
    }

    public final void setBackgroundColor(int color)
    {
        backgroundColor = color;
    }

    public final int getBorderColor()
    {
        return borderColor;
    }

    public final void setBorderColor(int color)
    {
        borderColor = color;
    }

    public final int getTextColor()
    {
        return textColor;
    }

    public final void setTextColor(int color)
    {
        textColor = color;
    }

    public final int getGradientEndColor()
    {
        return highlightColor;
    }

    public final void setGradientEndColor(int color)
    {
        highlightColor = color;
    }

    public final int getSelectedTextColor()
    {
        return shadowSize;
    }

    public final void setSelectedTextColor(int color)
    {
        shadowSize = color;
    }

    public final Font getFont()
    {
        return font;
    }

    public final void setFont(Font font)
    {
        this.font = font;
    }
}
