package unnamed;

public class EntryScreen extends ItemContainer
{
    /**
     * Each entry is wrapped in a MenuItem2 and added as one list item.
     */
    public final void addEntry(MenuData menudata)
    {
        addItem(new MenuItem2(menudata));
    }
}
