package unnamed;

/**
 * An item carrying a command: while it is selected, its command takes the place of the
 * Controller's left command.
 */
public interface CommandItem
{
    /**
     * Compared by reference with the Controller's commands, like any MenuItem.
     */
    MenuItem getCommand();
}
