/*
 * Checks the two search lists on main tiles 1 and 2. Picking an article or a topic opens the fine
 * viewer over just the matching fines. RIGHT stops at the last fine while a tap wraps to the
 * first. A tap beside the items clears the selection, and the right soft key goes back to the main
 * screen.
 */
package org.fenromex.shtrafy;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class SearchTest {

	@Test
	public void articleOpensItsFineAndTheViewStopsAt54() throws Exception {
		Phone.openTile(1);
		assertEquals("Найти по КоАП", Phone.title());
		assertEquals("Выбрать", Phone.leftLabel());
		assertEquals("Назад", Phone.rightLabel());
		List<String> texts = Phone.texts();
		assertEquals(16, texts.size());
		assertEquals("ст. 81", texts.get(0));
		assertEquals("ст. 121-1", texts.get(2));
		assertEquals("ст. 130", texts.get(15));
		Phone.key('8');
		Phone.key(Phone.FIRE);
		assertEquals("Штраф 2/54", Phone.title());
		assertEquals("КоАП: ст. 121", Phone.texts().get(0));
		Phone.key(Phone.RIGHT_SOFT);
		assertEquals("Найти по КоАП", Phone.title());
		// The selection is still at index 1 from the earlier 8, so fourteen DOWNs reach index 15,
		// the last article.
		for (int i = 1; i < 15; i++) Phone.key(Phone.DOWN);
		Phone.key(Phone.LEFT_SOFT);
		assertEquals("Штраф 49/54", Phone.title());
		// Seven steps from fine 49 would pass 54, so the title shows the viewer stopping at the
		// last fine.
		for (int i = 0; i < 7; i++) Phone.key(Phone.RIGHT);
		assertEquals("Штраф 54/54", Phone.title());
		Phone.tap(100, 100);
		assertEquals("Штраф 1/54", Phone.title());
		Phone.key(Phone.LEFT_SOFT);
		// 5 on the menu opened from a search leads back to that search list.
		Phone.key('5');
		assertEquals("Найти по КоАП", Phone.title());
	}

	@Test
	public void topicOpensJustItsFines() throws Exception {
		Phone.openTile(2);
		assertEquals("Найти по тематике", Phone.title());
		assertEquals("Выбрать", Phone.leftLabel());
		List<String> texts = Phone.texts();
		assertEquals(19, texts.size());
		assertEquals("Алкогольное опьянение", texts.get(0));
		// Topics alternate with items that have no text. Nine DOWNs from index 0 reach index 18,
		// so DOWN passes over those items.
		assertEquals(null, texts.get(1));
		assertEquals("Управление ТС без прав", texts.get(18));
		for (int i = 0; i < 9; i++) Phone.key(Phone.DOWN);
		assertEquals(18, Phone.selected());
		Phone.key('5');
		assertEquals("Штраф 1/4", Phone.title());
		assertEquals("КоАП: ст. 126", Phone.texts().get(0));
		// Four presses of 6 from fine 1 of 4 reach fine 4; the last press stays there.
		for (int i = 0; i < 4; i++) Phone.key('6');
		assertEquals("Штраф 4/4", Phone.title());
		assertEquals("Управление ТС без прав", Phone.texts().get(1));
	}

	@Test
	public void upAfterATapBesideTheItemsSelectsTheFirst() throws Exception {
		Phone.openTile(1);
		Phone.key('8');
		Phone.tap(150, 60);
		// -1 means no item is selected after the tap beside the items; UP then starts again at
		// index 0.
		assertEquals(-1, Phone.selected());
		Phone.key(Phone.UP);
		assertEquals(0, Phone.selected());
	}

	@Test
	public void backInAListReturnsToTheMainScreen() throws Exception {
		Phone.openTile(2);
		Phone.key(Phone.RIGHT_SOFT);
		assertEquals("MainScreen", Phone.screenName());
		Phone.openTile(1);
		Phone.key(Phone.RIGHT_SOFT);
		assertEquals("MainScreen", Phone.screenName());
	}
}
