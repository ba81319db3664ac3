/*
 * Action from the main menu that shows its label and, when run, opens its address through
 * Links.openUrl.
 */
package org.fenromex.shtrafy;

import unnamed.Action;
import unnamed.Links;

final class UrlCommand implements Action {

    private String label = null;
    private String url = null;

    public UrlCommand(MainMenu menu, String text, String link) {
        label = text;
        url = link;
    }

    public final String getLabel() {
        return label;
    }

    public final void execute() {
        Links.openUrl(url);
    }

}
