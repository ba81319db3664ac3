/*
 * Menu action showing a fixed label; when run, it opens its stored address through Links.openUrl.
 */
package org.fenromex.shtrafy;

import unnamed.Action;

class LinkCommand implements Action {

    private String label = null;
    private String url = null;

    public LinkCommand(LinksMenu linksMenu, String text, String link) {
        label = text;
        url = link;
    }

    public final String getLabel() {
        return label;
    }

    public final void execute() {
        unnamed.Links.openUrl(url);
    }

}
