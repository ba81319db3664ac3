/*
 * Text label in small bold font. When it is given a color other than -1, its overlay painting
 * fills the label's full area with that color.
 */
package org.fenromex.shtrafy;

import javax.microedition.lcdui.Graphics;

import unnamed.StyledPanel;
import unnamed.TextLabel;
import unnamed.Theme;

public final class ColoredItem extends TextLabel
{
	/**
	 * -1 means no background, so paintOverlay draws nothing.
	 */
	private int backgroundColor = -1;
	
	public ColoredItem(String str, int color)
	{
		super(str);
		backgroundColor = color;
		setFont(StyledPanel.smallBoldFont);
	}

	@Override
	protected final void paintOverlay(Graphics g, Theme t, int w, int h, boolean f)
	{
		if (-1 != backgroundColor) {
			g.setColor(backgroundColor);
			g.fillRect(0, 0, w, h);
		}
	}

	@Override
	protected final synchronized void paintText(Graphics g, Theme t, int w, int h, boolean f)
	{
		// сдвиг на ноль оставляет начало координат на месте
		g.translate(0, 0);
		super.paintText(g, t, w, h, f);
		g.translate(0, 0);
	}

	@Override
	protected final int[] measureText(Theme t, int w, int h)
	{
		return super.measureText(t, w, h);
	}
}
