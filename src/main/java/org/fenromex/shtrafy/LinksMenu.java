/*
 * Menu of up to six recommended links. Each slot n takes the Link<n> property, or for slot 1 the
 * PddURL property, or else Links.readLink(n + 1). Each found value becomes an item with a
 * LinkCommand and the icon link<n>.png.
 */
package org.fenromex.shtrafy;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.ActionItem;
import unnamed.Links;
import unnamed.MenuScreen;
import unnamed.Widget;

public final class LinksMenu extends MenuScreen
{
	public LinksMenu(Widget parent)
	{
		setParentScreen(parent);
		setSoftKeys("ОК", "Назад");
		setTitle("Рекомендуем");

		MIDlet midlet = PDDShtrafy.getInstance();
		String property;

		for (int n = 1; n <= 6; ++n) {
			property = midlet.getAppProperty("Link" + n);

			// Only slot 1 falls back to PddURL, and a fixed name is prefixed so the value parses
			// as name#link.
			if (null == property && 1 == n) {
				property = midlet.getAppProperty("PddURL");
				if (null != property) property = "Экзамен ПДД#" + property;
			}

			if (null == property) property = Links.readLink(n + 1);
			
			// A missing or empty value skips the slot, so no empty items are added.
			if (null == property) continue;
			if (property.length() <= 0) continue;
		
			// формат свойства: название#ссылка
			String name = null, link = null;
			int hashIndex = property.indexOf('#');

			// The value splits at the first '#', so "A#b" gives name "A" and link "b". Without '#'
			// the whole value is both name and link.
			if (hashIndex >= 0) {
				name = property.substring(0, hashIndex);
				link = property.substring(hashIndex + 1);
			}  else
				name = link = property;
				
			LinkCommand command = new LinkCommand(this, name, link);
			ActionItem item = new ActionItem(command);

			item.setIcon(loadImage("link" + n + ".png"));
			addItem(item);
		}
	}
	
	/**
	 * Returns null when the image can't be loaded.
	 */
	private static Image loadImage(String name)
	{
		try {
			return Image.createImage("/images/" + name);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
