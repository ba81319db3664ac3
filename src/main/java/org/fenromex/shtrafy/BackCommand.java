/*
 * "No" answer whose action returns to the previous screen through Controller.goBack.
 */
package org.fenromex.shtrafy;

import unnamed.Action;
import unnamed.Controller;

final class BackCommand implements Action {
    
    BackCommand(MainMenu m) {
    }
    
    public final String getLabel() {
        return "Нет";
    }

    public final void execute() {
        Controller.goBack();
    }

}
