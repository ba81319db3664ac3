/*
 * A text component that wraps its string to the available width and paints it line by line. Its
 * own font and colour are used when set, otherwise the theme's. Wrapped lines are cached together
 * with the width they were made for. They are rebuilt when the width changes or when setText or
 * setFont calls invalidateLines. The static wrapText, also used by MenuList, breaks at newlines,
 * lone carriage returns, spaces, hyphens and slashes. After each newline it inserts a null gap
 * entry, which paintText and measureText count as half a line height.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextLabel
        extends TextComponent {

    private String text;
    /**
     * Cached output of wrapText for wrapWidth; null means it must be rebuilt.
     */
    private String[] wrappedLines;
    private int wrapWidth;
    private int textHeight;
    private Font font;
    /**
     * A negative value means the theme's text colour is used.
     */
    private int color = -1;

    public TextLabel() {
    }

    public TextLabel(String text) {
        setText(text);
    }

    public final void invalidateLines() {
        wrappedLines = null;
        // Clears this class's cache before the superclass does its own invalidation.
        super.invalidateLines();
    }

    public synchronized final void setText(String text) {
        this.text = text;
        invalidateLines();
    }

    private Font resolveFont(Theme desktopTheme) {
        if (null != font) {
            return font;
        } else {
            return desktopTheme.getFont();
        }
    }

    public synchronized final void setFont(Font font) {
        this.font = font;
        invalidateLines();
    }

    public final void setColor(int color) {
        this.color = color;
    }

    protected synchronized void paintText(Graphics g, Theme desktopTheme, int contentAvailableWidth, int contentAvailableHeight, boolean selected) {
        if (text != null) {
            Font font = resolveFont(desktopTheme);
            g.setFont(font);
            int savedColor;
            // Any value of 0 or more counts as set, so black (0) overrides the theme.
            if (0 <= color) {
                savedColor = color;
            } else {
                savedColor = desktopTheme.getTextColor();
            }
            g.setColor(savedColor);
            int lineHeight = font.getHeight();
            int h2 = lineHeight / 2;
            int y = 0;
            int align = getAlignment();
            int anchor = Graphics.TOP | align;
            int x;
            // The x anchor follows the alignment: 0 for left, half the width for centre, and the
            // full width for any other value.
            if (align == Graphics.LEFT) {
                x = 0;
            } else if (align == Graphics.HCENTER) {
                x = contentAvailableWidth / 2;
            } else {
                x = contentAvailableWidth;
            }

            // Rewraps only when there is no cache or the width differs from the one it was made
            // for.
            if ((wrappedLines == null) || (wrapWidth != contentAvailableWidth)) {
                wrappedLines = wrapText(font, text, contentAvailableWidth);
                wrapWidth = contentAvailableWidth;
            }
            final int clipY = g.getClipY();
            final int clipHeight = g.getClipHeight();
            final int clipYLast = clipY + clipHeight;
            for (int i = 0; i < wrappedLines.length; i++) {
                if (wrappedLines[i] == null) {
                    y += h2;
                } else {
                    // Skips drawing lines outside the clip, but y still advances so later lines
                    // keep their places.
                    if (y + lineHeight >= clipY && y <= clipYLast) {
                        g.drawString(wrappedLines[i], x, y, anchor);
                    }
                    y += lineHeight;
                }
            }
            // Records the painted height, gaps included; measureText computes the same total.
            textHeight = y;
        }
    }

    /**
     * Returns {widest line, total height}. It shares the cache with paintText, so measuring at the
     * paint width avoids a second wrap.
     */
    protected int[] measureText(Theme desktopTheme, int contentAvailableWidth, int contentAvailableHeight) {
        int maxWidth = 0;
        textHeight = 0;
        if (text != null) {
            Font font = resolveFont(desktopTheme);
            if ((wrappedLines == null) || (wrapWidth != contentAvailableWidth)) {
                wrappedLines = wrapText(font, text, contentAvailableWidth);
                wrapWidth = contentAvailableWidth;
            }

            int lineHeight = font.getHeight();
            int h2 = lineHeight / 2;
            for (int i = 0; i < wrappedLines.length; i++) {
                if (wrappedLines[i] == null) {
                    textHeight += h2;
                } else {
                    int w = font.stringWidth(wrappedLines[i]);
                    if (w > maxWidth) {
                        maxWidth = w;
                    }
                    textHeight += lineHeight;
                }
            }
        }
        return new int[]{maxWidth, textHeight};
    }

    /**
     * Wraps text to lines
     */
    public static String[] wrapText(Font font, String text, int maxWidth) {
        String[] result = null;
        if (text != null) {
            Vector lines = new Vector();
            int lastLine = 0;
            int lastWhitespace = 0;
            int lastNonSpace = 0;
            // Keeps one 'W' width of slack. lineWidth measures the characters from lastLine up to,
            // but not including, the current one.
            maxWidth = maxWidth - font.charWidth('W');
            final char[] chars = text.toCharArray();
            int i = 0;
            while (i < chars.length) {
                final char ch = chars[i];
                final boolean wordSplit = '-' == ch || '/' == ch;
                final boolean breakWord = ' ' == ch;
                final boolean breakLine = '\n' == ch;
                // A '\r' breaks alone; before a '\n' it is left to that '\n' and trimmed off.
                final boolean dropLine = '\r' == ch && (i + 1 == chars.length || '\n' != chars[i + 1]);
                final boolean forceBreak = breakLine || dropLine;
                final int lineWidth = font.charsWidth(chars, lastLine, i - lastLine);

                if (forceBreak || (lineWidth > maxWidth)) {
                    int limit;
                    if (forceBreak) {
                        limit = i;
                    } else if (lastWhitespace > lastLine) {
                        limit = lastWhitespace;
                    } else {
                        // With no break point on the line, the word is split so that the character
                        // that made it too wide moves to the next line.
                        limit = i - 1;
                    }
                    lines.addElement(text.substring(lastLine, limit).trim());
                    if (forceBreak) {
                        // A forced break skips the newline or carriage-return character itself.
                        lastLine = limit + 1;
                        if (breakLine) {
                            // a newline leaves a half-height gap
                            lines.addElement(null);
                        }
                    } else {
                        // After a width break the next line starts at the break point; a leading
                        // space there is removed by trim.
                        lastLine = limit;
                    }
                }

                if (wordSplit) {
                    // A hyphen or slash stays at the end of the first line, because the break
                    // falls just after it.
                    lastWhitespace = i + 1;
                }
                if (breakWord) {
                    // A space sets the break just after the last non-space character, so trailing
                    // spaces stay off the first line.
                    lastWhitespace = lastNonSpace + 1;
                } else {
                    lastNonSpace = i;
                }
                i++;
            }

            String tmpLine = text.substring(lastLine);
            // The text after the last break is always added, even when it is empty.
            lines.addElement(tmpLine.trim());
            // now that we know how many lines we have, properly store them in an array
            result = new String[lines.size()];
            int tmpLines = 0;
            final Enumeration linesEnum = lines.elements();
            while (linesEnum.hasMoreElements()) {
                result[tmpLines++] = (String) linesEnum.nextElement();
            }
        }
        return result;
    }

    protected void paintOverlay(Graphics g, Theme desktopTheme, int contentAvailableWidth, int contentAvailableHeight, boolean selected) {
    }
}
