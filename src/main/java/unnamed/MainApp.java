package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The running MIDlet, its display, the panel every screen is painted with, and the screens shown
 * so far: showing a screen that is already in that history steps back to it.
 */
public final class MainApp
{
    public static MIDlet midlet = null;

    /**
     * Widgets in the order shown; the last one is current.
     */
    static final Vector history = new Vector();

    private static Display display = null;
    // Screens built before setScreen, such as a static help screen, get the same kind of panel.
    private static StyledPanel panel = new MainScreen();

    public static void init(MIDlet app)
    {
        midlet = app;
        // show needs the display set here.
        display = Display.getDisplay(app);
    }

    public static void setScreen(StyledPanel screen)
    {
        panel = screen;
    }

    public static Display getDisplay()
    {
        return display;
    }

    public static StyledPanel getPanel()
    {
        return panel;
    }

    /**
     * Throws ClassCastException unless the panel set last is a MainScreen.
     */
    public static MainScreen getMainScreen()
    {
        return (MainScreen) panel;
    }

    public static String getPhoneModel()
    {
        return System.getProperty("microedition.platform");
    }

    public static void show(Widget widget, DisplayView view)
    {
        int i = history.indexOf(widget);
        if(i >= 0)
        {
            // Showing a widget already in the history drops all shown after it; e.g. with [A, B,
            // C], showing A leaves [A].
            history.setSize(i + 1);
        }
        else
        {
            history.addElement(widget);
        }
        display.setCurrent(view);
    }
}
