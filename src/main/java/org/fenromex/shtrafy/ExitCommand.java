/*
 * "Yes" answer whose action ends the application through the running PDDShtrafy instance.
 */
package org.fenromex.shtrafy;

import unnamed.Action;

final class ExitCommand implements Action {

    ExitCommand(MainMenu m) {
    }

    public final String getLabel() {
        return "Да";
    }

    public final void execute() {
        PDDShtrafy.getInstance().notifyDestroyed();
    }


}
