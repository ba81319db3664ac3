/*
 * Menu entry for telling a friend. Selecting it creates a new friend form and makes it the current
 * display.
 */
package org.fenromex.shtrafy;

import javax.microedition.lcdui.Display;

import unnamed.Controller;
import unnamed.MainApp;
import unnamed.Widget;

public final class TellFriendItem extends Controller
{
	public TellFriendItem(Widget parent)
	{
		super(parent);
		this.setTitle("Рассказать другу");
	}
	
	@Override
	public final void onSelect()
	{
		TellFriendForm form = new TellFriendForm(this);
		Display display = MainApp.getDisplay();
		display.setCurrent(form);
	}
}
