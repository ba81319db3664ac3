/*
 * Checks the exit screen's labels and items. The right soft key and the list item at index 2 each
 * go back to the main screen, and the item at index 1 ends the MIDlet.
 */
package org.fenromex.shtrafy;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ExitTest {

	@Test
	public void noReturnsToTheMainScreenAndYesEndsTheMidlet() throws Exception {
		Phone.openTile(6);
		assertEquals("Выход", Phone.title());
		assertEquals("Да", Phone.leftLabel());
		assertEquals("Нет", Phone.rightLabel());
		assertEquals(Arrays.asList("Вы уверены, что хотите выйти?", "Да", "Нет", "Рекомендуем:", "Экзамен ПДД", "Игры",
			"Новости", "Погода", "Карты"), Phone.texts());
		Phone.key(Phone.RIGHT_SOFT);
		assertEquals("MainScreen", Phone.screenName());
		// FIRE reopens the exit screen, because the main screen's selection is still on the exit
		// tile.
		Phone.key(Phone.FIRE);
		Phone.key(Phone.DOWN);
		Phone.key(Phone.DOWN);
		// Two DOWNs from the question at index 0 select index 2.
		assertEquals(2, Phone.selected());
		Phone.key(Phone.FIRE);
		assertEquals("MainScreen", Phone.screenName());
		Phone.key(Phone.FIRE);
		Phone.key(Phone.UP);
		assertEquals(1, Phone.selected());
		Phone.key(Phone.FIRE);
		Phone.waitForExit();
	}
}
