package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

public class Controller extends ItemListScreen
{
    /**
     * BACK and HOME share a label. handleItem tells them apart by reference only.
     */
    public static final MenuItem BACK_COMMAND = new MenuItem("Назад", (byte) 0);
    public static final MenuItem HOME_COMMAND = new MenuItem("Назад", (byte) 0);

    /**
     * Shared by all controllers. reset() shows it, or does nothing while it is unset.
     */
    private static Widget homeScreen = null;

    public static final int EMPTY = -1;
    public static final int DEFAULT = -2;
    
    private Widget parentScreen = null;
    private MenuItem leftCommand = null;
    private MenuItem rightCommand = null;
    private MenuItem selectCommand = null;
    private final Vector commands = new Vector();
    private int leftItem = EMPTY;
    private int rightItem = EMPTY;
    
    private String shownLeftLabel = null;
    private String shownRightLabel = null;

    public Controller()
    {
        this(null);
    }

    public Controller(Widget parentScreen)
    {
        // Without a parent, Back re-shows this screen.
        if(parentScreen == null)
        {
            parentScreen = this;
        }

        this.parentScreen = parentScreen;
    }

    public void handleItem(MenuItem command)
    {
        if(command == BACK_COMMAND)
        {
            if(parentScreen != null)
            {
                parentScreen.show();
            }
            else
            {
                // Reached only after setParentScreen(null).
                Controller.reset();
            }
        }
        else if(command == HOME_COMMAND)
        {
            Controller.reset();
        }
    }
    
    public static void setHomeScreen(Widget screen)
    {
        homeScreen = screen;
    }

    public static void reset()
    {
        if(homeScreen != null)
        {
            homeScreen.show();
        }
    }

    /**
     * Shows the screen before the current one; from a Form or an Alert, the current one again.
     * Before any screen was shown, such as during the splash, it does nothing.
     */
    public static void goBack()
    {
        int last = MainApp.history.size() - 1;
        if(last < 0) return;
        if(MainApp.getDisplay().getCurrent() instanceof DisplayView && last > 0) last--;
        ((Widget) MainApp.history.elementAt(last)).show();
    }

    /**
     * What the screen's tile runs.
     */
    public void onSelect()
    {
        show();
    }

    /**
     * The entry a MenuList of this screen ends with: the screen's title, which only closes it.
     */
    public final MenuItem getTitleItem()
    {
        return new MenuItem(getTitle(), (byte) 0);
    }

    /**
     * A MenuList of this screen is anchored at the bottom left.
     */
    public final int getAnchorX()
    {
        return 0;
    }

    public final int getAnchorY()
    {
        return getHeight();
    }

    /**
     * A soft key shows the added command at its index, or with EMPTY its own: the first added
     * command on the left, Back on the right; DEFAULT is the first added command on either.
     */
    public final void addCommand(MenuItem command)
    {
        commands.addElement(command);
    }

    public final void setLeftItem(int item)
    {
        leftItem = item;
        updateCommands();
    }

    public final void setRightItem(int item)
    {
        rightItem = item;
        updateCommands();
    }

    public final void updateCommands()
    {
        setLeftCommand(commandAt(leftItem, null));
        setRightCommand(commandAt(rightItem, BACK_COMMAND));
    }

    private MenuItem commandAt(int item, MenuItem own)
    {
        if(item == EMPTY && own != null) return own;
        if(item < 0) item = 0;
        return item < commands.size() ? (MenuItem) commands.elementAt(item) : null;
    }

    /**
     * A selection change may change the left label through a selected CommandItem.
     */
    protected final void setSelectedIndex(int i)
    {
        super.setSelectedIndex(i);
        updateLabels();
    }

    private void updateLabels()
    {
        String left = null;
        String right = null;

        MenuItem command = getActiveLeftCommand();
        MenuItem command2 = rightCommand;

        if(command != null) left = command.getLabel();
        if(command2 != null) right = command2.getLabel();
        // Compared by reference, so setLabels runs only when a different String object is shown.
        // setLabels also marks the layout dirty.
        if(left != shownLeftLabel || right != shownRightLabel)
        {
            setLabels(left, right);
            shownLeftLabel = left;
            shownRightLabel = right;
        }
    }

    // The selected command item's command takes the place of the left command
    private MenuItem getActiveLeftCommand()
    {
        MenuItem command = leftCommand;
        
        int i = getSelectedIndex();
        if(i >= 0)
        {
            TextComponent component = getItem(i);
            if(component instanceof CommandItem)
            {
                CommandItem commanditem = (CommandItem) component;
                command = commanditem.getCommand();
            }
        }
        return command;
    }

    public final void setParentScreen(Widget widget)
    {
        parentScreen = widget;
    }
    
    public final void setLeftCommand(MenuItem command)
    {
        leftCommand = command;
        updateLabels();
    }
    
    public final void setRightCommand(MenuItem command)
    {
        rightCommand = command;
        updateLabels();
    }

    protected final void keyPressed(int i)
    {
        switch(i)
        {
            // Fire and 5 skip ItemListScreen.keyPressed, so the item gets
            // them only when selectable. The select command runs whether or not anything is
            // selected.
            case -8:
            case Canvas.KEY_NUM5:
                TextComponent textcomponent = getItem(getSelectedIndex());

                if(textcomponent != null && textcomponent.isSelectable())
                {
                    textcomponent.keyPressed(i);
                }
                if(selectCommand != null)
                {
                    handleItem(selectCommand);
                }
                break;
                
            default:
                super.keyPressed(i);
                break;
        }
    }

    public final void setSelectCommand(MenuItem command)
    {
        selectCommand = command;
    }

    /**
     * Each soft key runs the command its label shows.
     */
    protected final void leftSoftKeyPressed()
    {
        MenuItem command = getActiveLeftCommand();
        if(command != null) handleItem(command);
    }

    protected final void rightSoftKeyPressed()
    {
        MenuItem command = rightCommand;
        if(command != null) handleItem(command);
    }
}
