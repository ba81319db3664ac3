package org.fenromex.shtrafy;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class StartTest {

	@Test
	public void splashGivesWayToTheMainScreenWithItsSevenTiles() throws Exception {
		Phone.start();
		assertEquals("Штрафы Украина", Phone.title());
		assertEquals(Arrays.asList("Все штрафы", "Найти по КоАП", "Найти по тематике", "Рассказать другу",
			"Рекомендуем", "О программе", "Выход"), Phone.texts());
		assertEquals("ОК", Phone.leftLabel());
		assertEquals("Помощь", Phone.rightLabel());
		assertEquals(0, Phone.selected());
		Phone.key(Phone.DOWN);
		Phone.key('8');
		assertEquals(2, Phone.selected());
		Phone.key('2');
		assertEquals(1, Phone.selected());
	}
}
