/*
 * Menu action for all fines. Executing it builds a violation form on the current main screen and
 * shows entry zero.
 */
package org.fenromex.shtrafy;

import unnamed.Action;

// пункт выбора всех штрафов в меню

final class AllFinesItem implements Action
{
	AllFinesItem(MainScreen screen) {
	}

	public final String getLabel() {
		return "Все штрафы";
	}

	public final void execute() {
		MainScreen screen = MainScreen.getCurrentScreen();
		ViolationForm form = new ViolationForm(screen);
		form.showViolation(0);
	}
}
