package unnamed;

/**
 * A command of a Controller or a MenuList entry, told apart by reference.
 */
public final class MenuItem
{
    private final String label;

    /**
     * type is not kept, so two items with the same label are still different commands.
     */
    public MenuItem(String label, byte type)
    {
        this.label = label;
    }

    public final String getLabel()
    {
        return label;
    }
}
