package org.fenromex.shtrafy;

import unnamed.MenuAction;

// пункт выбора всех штрафов в меню

final class AllFinesItem implements MenuAction
{
	AllFinesItem(MainScreen screen) {
	}

	public final String getTitle() {
		return "Все штрафы";
	}

	/**
	 * Always opens the form at violation 0 on the current screen; the constructor argument is
	 * ignored.
	 */
	public final void run() {
		MainScreen screen = MainScreen.getCurrentScreen();
		ViolationForm form = new ViolationForm(screen);
		form.showViolation(0);
	}
}
