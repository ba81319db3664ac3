package unnamed;

/**
 * What an ActionItem shows and runs.
 */
public interface Action
{
    /**
     * Read only once, when an ActionItem is built from this action.
     */
    String getLabel();

    void execute();
}
