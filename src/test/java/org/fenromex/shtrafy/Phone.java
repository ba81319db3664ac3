package org.fenromex.shtrafy;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Runs PDDShtrafy in MicroEmulator's Headless mode, once per JVM, and works its keys and screen.
 * The MIDlet's classes come from the emulator's MIDlet class loader, so they are reached by name.
 */
final class Phone {

	/**
	 * Raw key codes; LEFT_SOFT and RIGHT_SOFT match DisplayView's soft-key codes.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	/**
	 * The emulator runs once per JVM; later calls only go back home.
	 */
	private static boolean started = false;

	/** What the emulator was told, platform requests among it. */
	static final List<String> requests = new Vector<String>();

	/** Starts the MIDlet and ends the splash with a key, or goes home: the main screen is current, its first tile selected. */
	static synchronized void start() throws Exception {
		if (!started) {
			started = true;
			// Every emulator message is kept, so platform-request URLs can be asserted.
			Message.addListener((level, title, text, throwable) -> requests.add(text));
			String jad = new File(Phone.class.getResource("/shtrafy.jad").toURI()).getPath();
			Headless.main(new String[] {"--propertiesjad", jad, PDDShtrafy.class.getName()});
			waitFor(() -> current() != null && current().getClass().getSimpleName().equals("SplashCanvas"));
			Thread.sleep(200);
			display().keyPressed(FIRE);
		} else {
			// Reselects the first tile and shows the main screen, whatever the previous test left.
			Object main = readStatic("MainScreen", "currentScreen");
			call(main, "revealItem", 0);
			call(main, "show");
		}
		waitFor(() -> "MainScreen".equals(screenName()));
		paint();
	}

	/** Waits for the MIDlet to end: the emulator's launcher takes its place. */
	static void waitForExit() throws Exception {
		waitFor(Phone::ended);
	}

	static boolean ended() {
		// Once the MIDlet exits, the emulator's launcher is the current MIDlet.
		return !midlet().getClass().getName().equals(PDDShtrafy.class.getName());
	}

	/** From the main screen, opens the tile at the index with keys 8 and fire. */
	static void openTile(int index) throws Exception {
		start();
		// Each '8' moves one tile down from tile 0.
		for (int i = 0; i < index; i++) key('8');
		key(FIRE);
	}

	static Object midlet() {
		return MIDletBridge.getMIDletAccess().midlet;
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess() == null ? null : MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		return display() == null ? null : display().getCurrent();
	}

	/** The Widget whose view is current, or null. */
	static Object screen() {
		Displayable current = current();
		// Only a DisplayView has a widget; any other Displayable, e.g. the splash, gives null.
		return current != null && current.getClass().getName().equals("unnamed.DisplayView") ? read(current, "widget") : null;
	}

	static String screenName() {
		Object screen = screen();
		return screen == null ? null : screen.getClass().getSimpleName();
	}

	static String title() {
		return (String) call(screen(), "getTitle");
	}

	static String leftLabel() {
		return (String) call(screen(), "getLeftLabel");
	}

	static String rightLabel() {
		return (String) call(screen(), "getRightLabel");
	}

	static int selected() {
		return (Integer) call(screen(), "getSelectedIndex");
	}

	/** The texts of the current list's items, null for an item without one. */
	static List<String> texts() {
		Object list = screen();
		List<String> texts = new ArrayList<String>();
		int count = (Integer) call(list, "getItemCount");
		for (int i = 0; i < count; i++) texts.add(text(call(list, "getItem", i)));
		return texts;
	}

	/** Paints the current screen as the phone does after each event, and gives the picture (none once the MIDlet ended). */
	static Image paint() throws Exception {
		final boolean[] done = {false};
		// callSerially runs after the events already queued, so waiting for it lets them finish;
		// ended() stops the wait if the MIDlet exits first.
		display().getDisplay().callSerially(() -> done[0] = true);
		waitFor(() -> done[0] || ended());
		if (ended()) return null;
		// Painted off-screen at 240x320.
		Image image = Image.createImage(240, 320);
		display().paint(image.getGraphics());
		return image;
	}

	/** The text of a TextLabel, null for other items. */
	static String text(Object item) {
		// Walks up the class chain, so subclasses such as ActionItem count too.
		for (Class c = item.getClass(); c != null; c = c.getSuperclass()) {
			if (c.getSimpleName().equals("TextLabel")) return (String) read(item, "text");
		}
		return null;
	}

	static void key(int keyCode) throws Exception {
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
		// Each key is a press and a release followed by a paint.
		paint();
	}

	static void tap(int x, int y) throws Exception {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		paint();
	}

	static Object call(Object target, String name, Object... args) {
		// The first method with the name and argument count wins, searched from the object's class
		// upward; argument types are not checked.
		for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
					try {
						method.setAccessible(true);
						return method.invoke(target, args);
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		throw new IllegalArgumentException(name);
	}

	static Object read(Object target, String name) {
		return field(target.getClass(), name, target);
	}

	/** A static field of a class of the MIDlet (org.fenromex.shtrafy). */
	static Object readStatic(String className, String name) throws Exception {
		// Loaded through the MIDlet's class loader, whose copy of the class differs from the
		// test's.
		return field(midlet().getClass().getClassLoader().loadClass("org.fenromex.shtrafy." + className), name, null);
	}

	static Object field(Class type, String name, Object target) {
		// The first class up the chain that declares the name wins.
		for (Class c = type; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	static void waitFor(Condition condition) throws Exception {
		// 10 s limit, polled every 20 ms.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.holds()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
