/*
 * Holds one mutable set of drawing colours and a font, read and changed through plain getters and
 * setters. Both constructors with colour arguments end in the six-argument one, and the copy
 * constructor passes all six fields of its source, so a copy can be changed apart from it while
 * sharing the same Font object.
 */
package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Colors and font for drawing. The no-argument form has white border and text, 0 for the other
 * values, and no font; the four-colour form takes its colours, 0 for the selected text colour, and
 * no font.
 */
public final class Theme
{
    /**
     * Selected text colour that the four-argument constructor passes on.
     */
    private static int defaultValue = 0;
    /**
     * Starting border and text colour of an instance built with no arguments.
     */
    private static int defaultColor = 0xFFFFFF;

    private int borderColor = defaultColor;
    private int backgroundColor = 0;
    
    private int textColor = defaultColor;
    private int selectedTextColor = 0;
    private int gradientEndColor = 0;
    
    private Font font = null;

    public Theme()
    {
    }

    public Theme(int backgroundColor, int borderColor, int textColor, int gradientEndColor)
    {
        this(backgroundColor, borderColor, textColor, gradientEndColor, defaultValue, null);
    }

    /**
     * Values are stored as given with no checks; a null font means the theme carries none, so
     * readers of getFont get null.
     */
    public Theme(int backgroundColor, int borderColor, int textColor, int gradientEndColor, int selectedTextColor, Font font)
    {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;

        this.selectedTextColor = selectedTextColor;
        this.textColor = textColor;
        this.gradientEndColor = gradientEndColor;

        this.font = font;
    }

    /**
     * Fails with a NullPointerException when theme is null, since its fields are read directly.
     */
    public Theme(Theme theme)
    {
        this(theme.backgroundColor,
             theme.borderColor,
             theme.textColor,
             theme.gradientEndColor,
             theme.selectedTextColor,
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
        return gradientEndColor;
    }

    public final void setGradientEndColor(int color)
    {
        gradientEndColor = color;
    }

    public final int getSelectedTextColor()
    {
        return selectedTextColor;
    }

    public final void setSelectedTextColor(int color)
    {
        selectedTextColor = color;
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
