package unnamed;

/**
 * A list of actions and texts with two soft keys: the left one runs the selected item, the right
 * one goes back to the parent screen.
 */
public class MenuScreen extends Controller
{
    private MenuItem leftKey = null;
    private MenuItem rightKey = null;

    public final void setSoftKeys(String left, String right)
    {
        // New items on each call, so handleItem recognises only the latest pair.
        leftKey = new MenuItem(left, (byte) 0);
        rightKey = new MenuItem(right, (byte) 0);
        setLeftCommand(leftKey);
        setRightCommand(rightKey);
    }

    public final void addItem(Action action)
    {
        addItem(new ActionItem(action));
    }

    public void handleItem(MenuItem command)
    {
        // Compared by reference, since MenuItem has no equals of its own.
        if(command == leftKey)
        {
            onLeftSoftKey();
        }
        else if(command == rightKey)
        {
            onRightSoftKey();
        }
        else
        {
            super.handleItem(command);
        }
    }

    protected void onLeftSoftKey()
    {
        TextComponent item = getItem(getSelectedIndex());
        // -8 is FIRE as items receive it; an ActionItem runs its action on it. The check covers no
        // item at the selected index.
        if(item != null) item.keyPressed(-8);
    }

    protected void onRightSoftKey()
    {
        // BACK_COMMAND goes to the Controller's own handling, past the soft-key checks above.
        super.handleItem(BACK_COMMAND);
    }
}
