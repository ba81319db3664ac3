/*
 * Menu that adds one selectable article command for each code in ViolationData.articleCodes.
 */
package org.fenromex.shtrafy;

import unnamed.MenuScreen;
import unnamed.Widget;

public final class KoapSearchMenu extends MenuScreen {

    public KoapSearchMenu(Widget parent) {
        setParentScreen(parent);
        setTitle("Найти по КоАП");

        setSoftKeys("Выбрать", "Назад");
        String[] s = ViolationData.articleCodes;

        // The array is read as pairs: a label, then a string whose first character value, less
        // one, goes to the command. The array must have even length or s[i + 1] throws.
        for (int i = 0; i < s.length; i += 2) {
            ArticleCommand command = new ArticleCommand(this, s[i], (s[i + 1].charAt(0) - 1));
            addItem(command);
        }
    }
}
