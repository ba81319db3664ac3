package org.fenromex.shtrafy;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.SettingsStore;
import unnamed.Widget;

final class SplashCanvas extends Canvas
{
	private Widget listener = null;
	private Timer timer = new Timer();
	private Image 
		backgroundImage = null,
		logoImage = null;

	/**
	 * If an image fails to load, close() runs at once, which with no listener yet only
	 * reschedules.
	 */
	public SplashCanvas(PDDShtrafy app, Display display, Widget owner) {
		try {
			backgroundImage = Image.createImage("/images/bgmain.png");
			logoImage = Image.createImage("/images/rp.png");
		} catch(Exception e) {
			e.printStackTrace();
			close();
		}

		setFullScreenMode(true);
		display.setCurrent(this);
	}

	public final void setListener(Widget listener) {
		this.listener = listener;
	}

	protected final void keyPressed(int k) {
		this.close();
	}

	protected final void paint(Graphics g)
	{
		int width = getWidth();
		int height = getHeight();

		// Without its images (not loaded, or dropped by close) the splash draws nothing.
		if (null == backgroundImage || null == logoImage) return;

		// Background is rescaled once to screen width keeping aspect, e.g. 240x320 on a 176-wide
		// screen gives 176x234.
		if (backgroundImage.getWidth() != width) {
			int bgHeight = backgroundImage.getHeight() * width / backgroundImage.getWidth();
			backgroundImage = SettingsStore.scaleImage(backgroundImage, width, bgHeight);
		}

		// Background centered; logo anchored to the bottom edge.
		g.drawImage(backgroundImage, width >> 1, height >> 1, Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(logoImage, width >> 1, height - 1, Graphics.HCENTER | Graphics.BOTTOM);
	}

	protected final void pointerPressed(int x, int y) {
		this.close();
	}

	/**
	 * Each show schedules another closing task on the same timer.
	 */
	protected final void showNotify() {
		// показываем заставку 2 секунды
		timer.schedule(new SplashTask(this), 2 * 1000);
	}

	private void close() {
		// Listener and timer are cleared after the first close, so later calls do nothing instead
		// of repeating show; before a listener is set, a call reschedules.
		if (null != listener) {
			// Cancelling the timer drops pending tasks; a cancelled timer rejects further
			// scheduling.
			timer.cancel();
			timer = null;
			listener.show();
			listener = null;
			backgroundImage = null;
		} else if (null != timer)
			// нет обработчика, ждем ещё сколько-то секунд
			timer.schedule(new SplashTask(this), 5 * 1000);
	}

	static void close(SplashCanvas splash) {
		splash.close();
	}
}
