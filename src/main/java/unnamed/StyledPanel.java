/*
 * Abstract base for screens that supply themes and a background image; it provides shared fonts
 * and painting helpers. Subclasses return the themes for buttons, the soft-key bar, the scrollbar
 * and the header. The final paint methods take colours and fonts from those themes. They draw a
 * flat background, a gradient bar with left and right labels, a gradient header with a centred
 * title, and a gradient scrollbar with a proportional thumb. Every gradient goes through
 * drawGradient, which draws one line per pixel row or column.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class StyledPanel {

    public static final Font mediumBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
            Font.SIZE_MEDIUM);
    public static final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    public static final Font smallBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
            Font.SIZE_SMALL);

    public abstract Theme getButtonStyle();

    public abstract Image getBackgroundImage();
    
    public abstract Theme getBarStyle();

    /**
     * The soft-key bar is the font height plus a 2-pixel margin.
     */
    public final int getBarHeight() {
        Theme theme = getBarStyle();
        return theme.getFont().getHeight() + 2;
    }
    
    public abstract String getLeftLabel();
    
    public abstract String getRightLabel();

    public abstract Theme getScrollStyle();

    public abstract Theme getHeaderStyle();

    /**
     * Uses the same rule as the bar: the header font's height plus 2 pixels.
     */
    public final int getHeaderHeight() {
        Theme theme = getHeaderStyle();
        return theme.getFont().getHeight() + 2;
    }

    /**
     * At step i, value = |bias - i/limit| is the weight of backgroundColor and 1 - value the
     * weight of gradientEnd. With bias 0.1 and limit 20, step 0 mixes 10% background, step 2 is
     * pure gradientEnd, and step 19 is 85% background. The colour is therefore nearest gradientEnd
     * at the bias point. For a bias between 0 and 1 both weights stay within 0..1, so channels
     * stay within 0..255.
     */
    private static void drawGradient(Graphics g, int x, int y, int width, int height,
            boolean vertical, int backgroundColor, int gradientEnd, double bias) {
        int r1 = (backgroundColor >> 16) & 0xFF;
        int g1 = (backgroundColor >> 8) & 0xFF;
        int b1 = backgroundColor & 0xFF;
        int r2 = (gradientEnd >> 16) & 0xFF;
        int g2 = (gradientEnd >> 8) & 0xFF;
        int b2 = gradientEnd & 0xFF;

        int limit = vertical ? height : width;

        for (int i = 0; i < limit; i++) {
            double value = Math.abs(bias - (double) i / (double) limit);
            double rBlend = 1.0 - value;
            g.setColor((int) (r1 * value + r2 * rBlend), (int) (g1 * value + g2 * rBlend),
                    (int) (b1 * value + b2 * rBlend));

            // vertical means the colour changes from top to bottom, so the lines are drawn
            // horizontally, one per pixel row.
            if (vertical) {
                g.drawLine(x, y + i, x + width, y + i);
            } else {
                g.drawLine(x + i, y, x + i, y + height);
            }
        }
    }

    public final void paintBackground(Graphics g) {
        Theme theme = getButtonStyle();
        int background = theme.getBackgroundColor();
        // Fills only the clip area, so repaints of a small region stay cheap.
        int cx = g.getClipX();
        int cy = g.getClipY();
        int cw = g.getClipWidth();
        int ch = g.getClipHeight();
        g.setColor(background);
        g.fillRect(cx, cy, cw, ch);
    }

    public final void paintBar(Graphics g, String left, boolean leftSelected, String right,
            boolean rightSelected, int width, int height) {
        Theme theme = getBarStyle();
        drawGradient(g, 0, 0, width, height, true, getBarStyle().getBackgroundColor(),
                getBarStyle().getGradientEndColor(), 0.1);
        g.setColor(theme.getBorderColor());
        g.drawLine(0, 0, width, 0);

        int textColor = theme.getTextColor();
        int selectedColor = theme.getSelectedTextColor();
        Font font = theme.getFont();
        g.setFont(font);
        // The labels sit half a space width from each side edge.
        int margin = font.charWidth(' ') / 2;

        g.setColor(leftSelected ? selectedColor : textColor);
        // Both labels are anchored to the bottom edge of the bar.
        g.drawString(left, margin, height, Graphics.BOTTOM | Graphics.LEFT);

        g.setColor(rightSelected ? selectedColor : textColor);
        g.drawString(right, width - margin, height, Graphics.BOTTOM | Graphics.RIGHT);
    }

    public abstract void setBackgroundImage(Image backgroundImage);
    
    public final void paintHeader(Graphics g, String text, int width, int height) {
        Theme theme = getHeaderStyle();

        drawGradient(g, 0, 0, width, height, true,
                getHeaderStyle().getBackgroundColor(),
                getHeaderStyle().getGradientEndColor(), 0.6);
        g.setColor(theme.getBorderColor());
        // The header's border runs along its bottom row, while the bar's runs along its top.
        g.drawLine(0, height - 1, width, height - 1);
        g.setFont(theme.getFont());
        g.setColor(theme.getTextColor());
        g.drawString(text, width / 2, 1, Graphics.TOP | Graphics.HCENTER);
    }

    public final void paintScrollbar(Graphics g, int x, int y, int width, int height,
            int currentPosition, int maximumHeight) {
        // The scrollbar is a 6-pixel strip along the right edge of the given area.
        int sx = x + width - 6;
        drawGradient(g, sx, y, 6, height, false,
                getScrollStyle().getBackgroundColor(),
                getScrollStyle().getGradientEndColor(), 0.8);
        g.setColor(getScrollStyle().getBorderColor());
        g.drawLine(sx, y, sx, y + height);

        // The distance the content can scroll; currentPosition is mapped from 0..dh onto the
        // track.
        int dh = maximumHeight - height;

        // The thumb is as tall as the visible share of the track, with a minimum of 12 pixels.
        // With height 100 and maximumHeight 400 it is 25.
        int th = (int) MathUtil.round((height * ((double) height / maximumHeight)));
        th = Math.max(th, 12);
        int thh2 = th / 2;
        // The thumb top is y + round(currentPosition / dh × (height - 2 × thh2)). With dh 300,
        // position 150 and th 25, that is y + 38.
        drawGradient(g, sx, y + thh2
                + (int) MathUtil.round((currentPosition / ((double) dh)) * (height - (thh2 * 2)))
                - thh2, 6, th, false,
                getScrollStyle().getTextColor(),
                getScrollStyle().getSelectedTextColor(), 0.8);
    }

    public abstract Theme getTheme();

}
