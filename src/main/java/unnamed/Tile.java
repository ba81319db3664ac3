package unnamed;

import javax.microedition.lcdui.Image;

/**
 * An ActionItem of the main screen, for an action or for a screen (its title, its onSelect());
 * selected, it shows its focus icon.
 */
public final class Tile extends ActionItem
{
    private Image focusIcon = null;

    public Tile(Action action)
    {
        super(action);
    }

    /**
     * The label is the screen's title when the Tile is built, since ActionItem reads it once.
     */
    public Tile(final Controller screen)
    {
        super(new Action()
        {
            public String getLabel()
            {
                return screen.getTitle();
            }

            public void execute()
            {
                screen.onSelect();
            }
        });
    }

    public final void setFocusIcon(Image focusIcon)
    {
        this.focusIcon = focusIcon;
    }

    protected final Image getIcon(boolean selected)
    {
        // The focus icon is used only while selected and set; its size affects neither indent nor
        // height.
        if(selected && focusIcon != null) return focusIcon;
        return super.getIcon(selected);
    }
}
