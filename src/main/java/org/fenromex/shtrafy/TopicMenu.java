/*
 * Menu of violation topics built from pairs in ViolationData.violationTitles. Each pair is a title
 * and a string passed to its command.
 */
package org.fenromex.shtrafy;

import unnamed.MenuScreen;
import unnamed.Separator;
import unnamed.Widget;

public final class TopicMenu extends MenuScreen {

    public TopicMenu(Widget parent) {
        setParentScreen(parent);
        setTitle("Найти по тематике");

        setSoftKeys("Выбрать", "Назад");
        Separator separator = new Separator();
        separator.setGap(1);
        String[] s = ViolationData.violationTitles;

        for (int i = 0; i < s.length; i += 2) {
            ViolationsCommand command = new ViolationsCommand(this, s[i], s[i + 1]);

            addItem(command);
            // One shared separator goes between pairs but not after the last. Six strings give
            // separators after i = 0 and i = 2 only.
            if (i < s.length - 2) addItem(separator);
        }
    }
}
