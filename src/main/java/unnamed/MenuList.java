/*
 * A popup menu widget. It numbers its items, joins them into one wrapped text and draws them in a
 * framed box on top of what the controller paints. layout appends the controller's title item,
 * rebuilds the text, measures it and shows the widget. paint wraps the text lazily and uses
 * lineStarts to highlight the wrapped lines of the selected item. Keys 2 and 8 (codes -1 and -6)
 * move the selection, and 5 (code -8) picks it. A pointer press outside the box returns to the
 * controller; a press inside maps the touched line to an item and picks it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MenuList
        extends Widget {

    private Vector items = new Vector();
    private Controller controller = null;
    private int contentWidth;
    private int contentHeight;
    private int lineHeight;
    private int selectedIndex = 0;
    private String text = "";
    /**
     * Wrapped menu text; a null entry is a half-height gap that follows each newline.
     */
    private String[] lines = null;
    /**
     * Index of the first wrapped line of each item, plus one end entry; it is rebuilt together
     * with lines.
     */
    private int[] lineStarts = null;
    /**
     * The controller's entry appended by the most recent layout.
     */
    private MenuItem titleItem = null;

    public MenuList(Controller controller) {
        this.controller = controller;
    }

    protected final synchronized void paintContent(Graphics g) {
    }

    public final void keyPressed(int keyCode) {
        switch (keyCode) {
            case -8:
            // Picking calls controller.show() before handleItem, so the controller is back on
            // screen when it receives the item.
            case Canvas.KEY_NUM5:
                controller.show();
                MenuItem item = (MenuItem) items.elementAt(selectedIndex);
                controller.handleItem(item);
                return;
            case -6:
            case Canvas.KEY_NUM8:
                // The selection stops at the last item and does not wrap around; the same holds at
                // 0 for moving up.
                if (selectedIndex < items.size() - 1) {
                    selectedIndex++;
                    enableFullScreen();
                }
                return;
            case -1:
            case Canvas.KEY_NUM2:
                if (selectedIndex > 0) {
                    selectedIndex--;
                    enableFullScreen();
                }
                return;
            default:
                super.keyPressed(keyCode);
                break;
        }
    }

    protected final synchronized void paint(Graphics g) {
        controller.paintContent(g);
        controller.paint(g);

        int contentAvailableWidth = contentWidth - 8;

        Theme desktopTheme = MainApp.getMainScreen().getTheme();

        // save graphics parameters
        int savedColor = g.getColor();
        Font savedFont = g.getFont();
        int savedStrokeStyle = g.getStrokeStyle();

        // force solid line style
        g.setStrokeStyle(Graphics.SOLID);

        // The box is aligned to the bottom of the content area. With a content height of 300 and a
        // menu height of 120, it is drawn from y = 180.
        int y = getContentHeight() - contentHeight;
        g.translate(0, y);

        // menu frame
        g.setColor(desktopTheme.getBackgroundColor());
        g.fillRect(0, 0, contentWidth, contentHeight);
        g.setColor(desktopTheme.getBorderColor());
        g.drawRect(0, 0, contentWidth, contentHeight);

        // A 4-pixel inset inside the frame; this is why 8 is taken off the width and added to the
        // measured size.
        g.translate(4, 4);

        if (text != null) {
            Font font = desktopTheme.getFont();
            g.setFont(font);
            int textColor = desktopTheme.getTextColor();
            g.setColor(textColor);
            lineHeight = font.getHeight();
            int h2 = lineHeight >> 1;
            int lineY = 0;
            if (lines == null) {
                wrapLines(font, contentAvailableWidth);
            }
            int highlightColor = desktopTheme.getGradientEndColor();
            int selectedColor = desktopTheme.getSelectedTextColor();
            int clipY = g.getClipY();
            int clipYLast = clipY + g.getClipHeight();
            for (int i = 0; i < lines.length; i++) {
                // lineStarts[selectedIndex + 1] - lineStarts[selectedIndex] - 1 counts the item's
                // text lines without its trailing gap line. With starts {0, 3}, that is 2 lines.
                // For the last item, the end entry lines.length + 1 cancels the -1.
                if (i == lineStarts[selectedIndex]) {
                    // highlight the lines of the selected item
                    int highlightHeight = (lineStarts[selectedIndex + 1] - lineStarts[selectedIndex] - 1) * lineHeight;
                    g.setColor(highlightColor);
                    g.fillRoundRect(-2, lineY, contentAvailableWidth + 8 - 3, highlightHeight, 5, 5);
                    g.setColor(selectedColor);
                } else if (i == lineStarts[selectedIndex + 1]) {
                    g.setColor(textColor);
                }
                if (lines[i] == null) {
                    lineY += h2;
                } else {
                    // Only lines that meet the clip are drawn, but lineY still advances, so later
                    // lines keep their places.
                    if (lineY + lineHeight >= clipY && lineY <= clipYLast) {
                        g.drawString(lines[i], 0, lineY, Graphics.TOP | Graphics.LEFT);
                    }
                    lineY += lineHeight;
                }
            }
        }

        // restore previous graphics parameters
        g.setColor(savedColor);
        g.setFont(savedFont);
        g.setStrokeStyle(savedStrokeStyle);

        // Undoes both the bottom alignment and the inset translation.
        g.translate(-4, -y - 4);
    }

    public final void addItem(MenuItem item) {
        items.addElement(item);
        // Clears the wrap cache so the next paint or measure wraps again with the new item.
        lines = null;
        lineStarts = null;
    }

    public final void layout() {
        selectedIndex = 0;
        // the entry appended by an earlier layout gives way to this one
        if (titleItem != null) items.removeElement(titleItem);
        titleItem = controller.getTitleItem();
        addItem(titleItem);

        onPointerPressed(controller.getAnchorX(), controller.getAnchorY());
        
        text = "";
        // Produces "1. label\n2. label…". wrapLines later finds each item by this "n." prefix.
        for (int i = 1; i <= items.size(); i++) {
            MenuItem item = (MenuItem) items.elementAt(i - 1);
            text = text + i + ". " + item.getLabel() + "\n";
        }
        // Drops the final newline so the last item has no gap line after it. Here items holds at
        // least the title item, so text is not empty.
        text = text.substring(0, text.length() - 1);

        Theme desktopTheme = MainApp.getMainScreen().getTheme();
        int contentAvailableWidth = getViewWidth() - 8;
        enableFullScreen();
        
        int[] dimensions = measureItems(desktopTheme, contentAvailableWidth);
        // The frame size is the widest line and the total line height, each plus 4 pixels on both
        // sides.
        contentHeight = dimensions[1] + 8;
        contentWidth = dimensions[0] + 8;
        super.show();
    }
    
    /**
     * Wraps the text and records where each numbered item begins. Example: "1. Open\n2. Exit"
     * wraps to ["1. Open", null, "2. Exit"], giving lineStarts {0, 2, 4}, where 4 is the end entry
     * lines.length + 1.
     */
    private void wrapLines(Font font, int contentAvailableWidth) {
        lines = TextLabel.wrapText(font, text, contentAvailableWidth);
        lineStarts = new int[items.size() + 1];
        int number = 1;
        for (int j = 0; j < lines.length; j++) {
            if (null != lines[j] && lines[j].startsWith(number + ".")) {
                lineStarts[number - 1] = j;
                number++;
            }
        }
        lineStarts[number - 1] = lines.length + 1;
    }

    /**
     * Returns {widest line, total height}. Null gap lines count half a line height, as in paint.
     * It also writes the raw sum into contentHeight, which layout then replaces.
     */
    private int[] measureItems(Theme desktopTheme, int contentAvailableWidth) {
        int maxWidth = 0;
        contentHeight = 0;
        if (text != null) {
            Font font = desktopTheme.getFont();
            if (lines == null) {
                wrapLines(font, contentAvailableWidth);
            }

            int lineHeight = font.getHeight();
            int h2 = lineHeight / 2;
            for (int i = 0; i < lines.length; i++) {
                if (lines[i] == null) {
                    contentHeight += h2;
                } else {
                    int w = font.stringWidth(lines[i]);
                    if (w > maxWidth) {
                        maxWidth = w;
                    }
                    contentHeight += lineHeight;
                }
            }
        }
        return new int[]{maxWidth, contentHeight};
    }

    protected final void rightSoftKeyPressed() {
        // Returns to the controller without picking an item.
        controller.show();
    }

    protected final void onPointerPressed(int x, int y) {
        int top = getContentHeight() - contentHeight;

        // y becomes relative to the top of the box, which paint places at getContentHeight() -
        // contentHeight.
        y -= top;
        if (y < 0 || y > contentHeight || x < 0 || x > contentWidth) { // outside the menu
            controller.show();
        } else { // inside the menu
            // Before the first wrap there are no lines to map, so an inside press does nothing.
            if (lines == null) {
                return;
            }
            y -= 4;
            int itemNo = 0;
            int h2 = lineHeight / 2;
            // Walks down the lines, subtracting each height, until y goes negative. itemNo ends as
            // the touched line, or as the last line if the press is below all of them.
            for (int i = 0; i < lines.length; i++) {
                if (null == lines[i]) {
                    y -= h2;
                } else {
                    y -= lineHeight;
                }
                itemNo = i;
                if (y < 0) {
                    break;
                }
            }
            // select the item whose lines contain the touched line
            for (int i = lineStarts.length - 1; i >= 0; i--) {
                if (itemNo >= lineStarts[i]) {
                    selectedIndex = i;
                    keyPressed(-8);
                    break;
                }
            }
        }
    }
}
