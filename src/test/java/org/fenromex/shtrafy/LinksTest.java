/*
 * Opens main tile 4 and checks its five link entries and soft-key labels. It then picks the fourth
 * link with three DOWNs and the left soft key, and expects the MIDlet to end after requesting a
 * URL that carries the platform name and a count.
 */
package org.fenromex.shtrafy;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class LinksTest {

	@Test
	public void chosenLinkIsOpenedWithCountAndModelThenTheMidletEnds() throws Exception {
		Phone.openTile(4);
		assertEquals("Рекомендуем", Phone.title());
		assertEquals("ОК", Phone.leftLabel());
		assertEquals("Назад", Phone.rightLabel());
		assertEquals(Arrays.asList("Экзамен ПДД", "Игры", "Новости", "Погода", "Карты"), Phone.texts());
		for (int i = 0; i < 3; i++) Phone.key(Phone.DOWN);
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitForExit();
		Phone.waitFor(() -> !Phone.requests.isEmpty());
		assertEquals("MIDlet requests that the device handle the following URL: http://example.net/weather/?pm="
			+ "MicroEmulator-2.0&lc=1", Phone.requests.get(0));
	}
}
