/*
 * Opens main tile 5 and checks the about screen: an image as the first item, the later text items
 * with the host on a line of its own, both soft-key labels, and a round trip to the main screen.
 * Last, it checks that the left soft key ends the MIDlet and asks the device to open a URL.
 */
package org.fenromex.shtrafy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class AboutTest {

	@Test
	public void aboutShowsTheSiteHostInItsOwnLineAndOpensTheSite() throws Exception {
		// Index 5 means five presses of 8 from the first tile, then FIRE.
		Phone.openTile(5);
		assertEquals("О программе", Phone.title());
		List<String> texts = Phone.texts();
		assertEquals("ImageView", Phone.call(Phone.screen(), "getItem", 0).getClass().getSimpleName());
		assertEquals("Штрафы Украина", texts.get(1));
		assertEquals("SampleSoft 2010 (C)\nВерсия 1.0.0\nНовую версию можно скачать на сайте ", texts.get(2));
		assertEquals("wap.example.com", texts.get(3));
		assertTrue(texts.get(4), texts.get(4).startsWith("Данная программа содержит"));
		assertEquals("WAP-Сайт", Phone.leftLabel());
		assertEquals("Назад", Phone.rightLabel());
		Phone.key(Phone.RIGHT_SOFT);
		assertEquals("MainScreen", Phone.screenName());
		Phone.key(Phone.FIRE);
		assertEquals("О программе", Phone.title());
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitForExit();
		// The URL request arrives through the emulator's message listener, so it is awaited apart
		// from the exit.
		Phone.waitFor(() -> !Phone.requests.isEmpty());
		assertEquals("MIDlet requests that the device handle the following URL: http://wap.example.com/?shtrafy",
			Phone.requests.get(0));
	}
}
