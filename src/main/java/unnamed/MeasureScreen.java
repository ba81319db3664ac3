/*
 * An empty widget that MainScreen creates only to read the available width.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class MeasureScreen
        extends Widget {

    MeasureScreen(MainScreen desktop) {
    }

    protected final void paint(Graphics g) {
    }
}
