/*
 * Sets up the main screen's look. It measures the available width and drops to smaller fonts when
 * the screen is narrow. It then builds its own theme from the primary theme and sets colours on
 * that theme and on the shared accent, highlight, secondary and primary themes. Last, it loads the
 * background image. MenuList reads the screen's own theme through getTheme for its frame, text and
 * selection colours.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class MainScreen
        extends BaseScreen {

    private Theme theme = null;

    public MainScreen() {
        Widget widget = new MeasureScreen(this);
        Font font = primaryTheme.getFont();
        // If 21 'W' characters in the primary font are wider than the measured widget, highlight
        // and accent switch to small bold and primary switches to smallFont.
        if (font.stringWidth("WWWWWWWWWWWWWWWWWWWWW") > widget.getWidth()) {
            final Font boldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
            highlightTheme.setFont(boldFont);
            accentTheme.setFont(boldFont);
            primaryTheme.setFont(smallFont);
        }

        // Built after any font change above, so it starts from the font that primaryTheme has at
        // this point.
        theme = new Theme(primaryTheme);

        theme.setTextColor(0x000000);
        // The selected text colour and the gradient end colour of this theme become the
        // selected-item text and the highlight fill in MenuList.
        theme.setSelectedTextColor(0xffe400);
        theme.setBackgroundColor(0xffffff);
        theme.setGradientEndColor(0x0080ff);
        theme.setBorderColor(0x000000);

        accentTheme.setBackgroundColor(0x0000ff);
        accentTheme.setGradientEndColor(0x0080ff);
        accentTheme.setTextColor(0xffffff);
        accentTheme.setBorderColor(0x000000);

        highlightTheme.setBackgroundColor(0x0000ff);
        highlightTheme.setGradientEndColor(0x0080ff);
        highlightTheme.setTextColor(0xffffff);
        highlightTheme.setBorderColor(0x000000);

        secondaryTheme.setBackgroundColor(0x90908f);
        secondaryTheme.setGradientEndColor(0x90908f);
        secondaryTheme.setBorderColor(0x000000);
        secondaryTheme.setTextColor(0x0000ff);
        secondaryTheme.setSelectedTextColor(0x0080ff);

        primaryTheme.setBackgroundColor(0xffffff);
        primaryTheme.setGradientEndColor(0xffffff);
        primaryTheme.setBorderColor(0x000000);
        primaryTheme.setTextColor(0x66ff33);

        try {
            // If the background image fails to load, the screen is left without one.
            setBackgroundImage(Image.createImage("/images/bg.png"));
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Returns the theme built in the constructor, not one of the shared themes.
     */
    public final Theme getTheme() {
        return theme;
    }
}
