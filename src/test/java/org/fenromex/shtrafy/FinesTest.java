/*
 * Walks the fine viewer opened from main tile 0. RIGHT or 6 moves forward through the 54 fines and
 * LEFT or 4 moves back, and going back stops at fine 1. The tests also check the order of the
 * penalty lines on a page, the shortened page shown while a key is held, and the left-soft-key
 * menu with its main-menu, help and return entries.
 */
package org.fenromex.shtrafy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class FinesTest {

	private static void openAllFines() throws Exception {
		Phone.openTile(0);
		assertEquals("ViolationForm", Phone.screenName());
	}

	@Test
	public void allFinesStepsForwardAndBackWithinOneTo54() throws Exception {
		openAllFines();
		assertEquals("Штраф 1/54", Phone.title());
		// A null entry is an item with no text of its own; it splits the page into sections.
		assertEquals(Arrays.asList("КоАП: ст. 81", "Нарушение по ст. 81 КоАП", null, "Чем грозит:",
			"Возможно вынесение предупреждения", "Взыскание по ст. 81 КоАП", null, "Полное описание:",
			"Статья 81 КоАП: штрафы 1-1"), Phone.texts());
		Phone.key(Phone.RIGHT);
		assertEquals("Штраф 2/54", Phone.title());
		assertEquals(Arrays.asList("КоАП: ст. 121", "Нарушение по ст. 121 КоАП", null, "Чем грозит:",
			"Взыскание по ст. 121 КоАП", "Задержание ТС", "Изъятие ВУ", null, "Полное описание:",
			"Статья 121 КоАП: штрафы 2-7"), Phone.texts());
		Phone.key('6');
		assertEquals("Штраф 3/54", Phone.title());
		// From fine 3, pressing 4 and then LEFT reaches fine 1; the further LEFT keeps fine 1.
		Phone.key('4');
		Phone.key(Phone.LEFT);
		assertEquals("Штраф 1/54", Phone.title());
		Phone.key(Phone.LEFT);
		assertEquals("Штраф 1/54", Phone.title());
	}

	@Test
	public void warningComesBeforeThePenaltyAndTheOtherCategoriesAfterIt() throws Exception {
		openAllFines();
		Phone.key(Phone.RIGHT);
		Phone.key(Phone.RIGHT);
		assertEquals(Arrays.asList("КоАП: ст. 121", "Нарушение по ст. 121 КоАП", null, "Чем грозит:",
			"Возможно вынесение предупреждения", "Взыскание по ст. 121 КоАП", "Изъятие талона ГТО"), Phone.texts());
	}

	@Test
	public void heldKeyShowsBriefPagesAndATapStepsForward() throws Exception {
		openAllFines();
		// keyRepeated bypasses Phone.key, which would also send a release and paint, so paint is
		// called here by hand. The page then holds only its first three items.
		Phone.display().keyRepeated(Phone.RIGHT);
		Phone.paint();
		assertEquals("Штраф 2/54", Phone.title());
		assertEquals(Arrays.asList("КоАП: ст. 121", "Нарушение по ст. 121 КоАП", null), Phone.texts());
		// The tap moves on to the next fine, and the full page is back, with its penalty heading
		// at index 3 again.
		Phone.tap(100, 100);
		assertEquals("Штраф 3/54", Phone.title());
		assertEquals("Чем грозит:", Phone.texts().get(3));
	}

	@Test
	public void menuOffersTheMainMenuAndHelp() throws Exception {
		openAllFines();
		Phone.key(Phone.RIGHT);
		assertEquals("Меню", Phone.leftLabel());
		Phone.key(Phone.LEFT_SOFT);
		assertEquals("MenuList", Phone.screenName());
		// The tap leaves the menu and shows fine 2 again.
		Phone.tap(5, 5);
		assertEquals("Штраф 2/54", Phone.title());
		Phone.key(Phone.LEFT_SOFT);
		// The menu's third entry carries the title of the fine it was opened from.
		assertEquals("1. Главное меню\n2. Помощь\n3. Штраф 2/54", Phone.read(Phone.screen(), "text"));
		// 8 moves to the help entry and 5 opens it.
		Phone.key('8');
		Phone.key('5');
		assertEquals("Подсказка", Phone.title());
		assertEquals("Просмотр штрафа.", Phone.texts().get(0).split("\n")[0]);
		Phone.key(Phone.FIRE);
		assertEquals("Штраф 2/54", Phone.title());
		Phone.key(Phone.LEFT_SOFT);
		assertEquals("1. Главное меню\n2. Помощь\n3. Штраф 2/54", Phone.read(Phone.screen(), "text"));
		Phone.key(Phone.FIRE);
		assertEquals("MainScreen", Phone.screenName());
		// the main screen's help, after the fine's, is laid out anew and scrolls
		Phone.key(Phone.RIGHT_SOFT);
		// scrollOffset is read from the screen's field by reflection.
		assertEquals(0, Phone.read(Phone.screen(), "scrollOffset"));
		Phone.key('8');
		assertTrue((Integer) Phone.read(Phone.screen(), "scrollOffset") > 0);
	}
}
