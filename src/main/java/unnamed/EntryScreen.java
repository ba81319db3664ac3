package unnamed;

public class EntryScreen extends MenuScreen
{
    /**
     * Each entry is wrapped in an ActionItem and added as one list item.
     */
    public final void addEntry(Action action)
    {
        addItem(new ActionItem(action));
    }
}
