/*
 * Shows one image loaded from a resource path, centred horizontally at the top of its item area,
 * and reports the image's own size as the item's size. load must run before the list measures or
 * paints the item, because both read the image.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image centred in the list.
 */
public final class ImageView extends TextComponent
{
    private Image image = null;

    public final void load(String path) throws IOException
    {
        image = Image.createImage(path);
    }

    protected final void paintText(Graphics g, Theme theme, int w, int h, boolean selected)
    {
        g.drawImage(image, w / 2, 0, Graphics.TOP | Graphics.HCENTER);
    }

    protected final int[] measureText(Theme theme, int w, int h)
    {
        return new int[] {image.getWidth(), image.getHeight()};
    }

    /**
     * Left empty: the image is drawn without any overlay.
     */
    protected final void paintOverlay(Graphics g, Theme theme, int w, int h, boolean selected)
    {
    }
}
