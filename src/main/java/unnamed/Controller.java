package unnamed;

public class Controller extends ItemListScreen
{
    /**
     * BACK and HOME share a label. handleCommand tells them apart by reference only.
     */
    public static final MenuItem BACK_COMMAND = new MenuItem("Назад", (byte) 0);
    public static final MenuItem HOME_COMMAND = new MenuItem("Назад", (byte) 0);

    /**
     * Shared by all controllers. reset() shows it, or does nothing while it is unset.
     */
    private static Widget homeScreen = null;
    
    private Widget parentScreen = null;
    private MenuItem leftCommand = null;
    private MenuItem rightCommand = null;
    private MenuItem selectCommand = null;
    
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

    public void handleCommand(MenuItem command)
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
            // 53 is Canvas.KEY_NUM5. These keys skip ItemListScreen.keyPressed, so the item gets
            // them only when selectable. The select command runs whether or not anything is
            // selected.
            case -8:
            case 53:
                TextComponent textcomponent = getItem(getSelectedIndex());

                if(textcomponent != null && textcomponent.isSelectable())
                {
                    textcomponent.keyPressed(i);
                }
                if(selectCommand != null)
                {
                    handleCommand(selectCommand);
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

    protected final void onShow()
    {
        MenuItem command = getActiveLeftCommand();
        if(command != null) handleCommand(command);
    }

    protected final void onFocus()
    {
        MenuItem command = rightCommand;
        if(command != null) handleCommand(command);
    }
}
