/*
 * Covers start-up and the main screen: the splash giving way to the seven tiles, and key and tap
 * selection there. It also checks a repaint that reaches a splash already closed, the main help
 * with its error text for a missing file, wrapping of CRLF text, a pause and resume stepping back
 * through MainApp's history, and the launch count kept in the settings store.
 */
package org.fenromex.shtrafy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.SettingsStore;
import unnamed.TextLabel;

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
		// DOWN and 8 each move the selection one item down, and 2 moves it one item up.
		Phone.key('8');
		assertEquals(2, Phone.selected());
		Phone.key('2');
		assertEquals(1, Phone.selected());
		// Phone passes screen coordinates, and DisplayView subtracts the header height, so y = 75
		// lands on the tile at index 2.
		Phone.tap(40, 75);
		assertEquals(2, Phone.selected());
		assertEquals("MainScreen", Phone.screenName());
	}

	@Test
	public void splashTakesARepaintAfterItClosed() throws Exception {
		Phone.start();
		Object main = Phone.screen();
		// SplashCanvas is loaded through the MIDlet's own class loader so that the instance uses
		// the running emulator's classes. Its first constructor receives the MIDlet, the display
		// and null.
		Constructor make = Phone.midlet().getClass().getClassLoader().loadClass("org.fenromex.shtrafy.SplashCanvas")
			.getDeclaredConstructors()[0];
		make.setAccessible(true);
		Object splash = make.newInstance(Phone.midlet(), Phone.display().getDisplay(), null);
		// The new splash makes itself current, so the test waits for that before painting.
		Phone.waitFor(() -> Phone.current() == splash);
		Phone.paint();
		// With the main screen as its listener, key 5 on the splash hands control to the main
		// screen.
		Phone.call(splash, "setListener", main);
		Phone.call(splash, "keyPressed", (int) '5');
		// a repaint can reach the splash before the main screen takes its place
		Phone.call(splash, "paint", Image.createImage(240, 320).getGraphics());
		Phone.waitFor(() -> "MainScreen".equals(Phone.screenName()));
	}

	@Test
	public void helpShowsTheMainScreensTextAndBackReturns() throws Exception {
		Phone.start();
		Phone.key(Phone.RIGHT_SOFT);
		assertEquals("Подсказка", Phone.title());
		assertEquals("Назад", Phone.leftLabel());
		assertTrue(Phone.texts().get(0).startsWith("Программа содержит штрафы"));
		Phone.key('5');
		assertEquals("MainScreen", Phone.screenName());
		Object help = Phone.readStatic("PDDShtrafy", "hintForm");
		// Loading a resource that does not exist leaves an error text as the first item.
		Phone.call(help, "loadTextResource", Phone.screen(), "/none.hlp");
		Phone.paint();
		assertEquals("Ошибка чтения файла!", Phone.texts().get(0));
		Phone.key(Phone.LEFT_SOFT);
		assertEquals("MainScreen", Phone.screenName());
		// a help text with Windows line ends breaks as one with plain ones
		assertEquals(Arrays.asList("a", null, "b"), Arrays.asList(TextLabel.wrapText(Font.getDefaultFont(), "a\r\nb", 200)));
	}

	@Test
	public void resumeStepsBackOneScreen() throws Exception {
		Phone.start();
		Phone.key('8');
		Phone.key(Phone.FIRE);
		assertEquals("Найти по КоАП", Phone.title());
		// Pause and resume while the article search shows go back one step in the history, to the
		// main screen.
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		Phone.paint();
		assertEquals("MainScreen", Phone.screenName());
		// While the splash shows no screen is in the history yet: a resume then changes nothing.
		Class app = Phone.midlet().getClass().getClassLoader().loadClass("unnamed.MainApp");
		((Vector) Phone.field(app, "history", null)).removeAllElements();
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		Phone.paint();
		assertEquals("MainScreen", Phone.screenName());
	}

	@Test
	public void launchCountGoesUpByOneForEachLaunchAndIsKept() throws Exception {
		Phone.start();
		SettingsStore store = new SettingsStore("Settings");
		// With 4 stored under key 1, asking for the count gives 5, and a new store of the same
		// name reads 5 back, so the raised count is written to the store.
		store.writeValue(1, 4);
		assertEquals(5, LaunchCounter.getLaunchCount());
		assertEquals(5, new SettingsStore("Settings").readValue(1));
	}
}
