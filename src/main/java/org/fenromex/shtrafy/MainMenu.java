/*
 * Exit confirmation screen with a question, exit and back items, a heading, then recommended
 * links. The links are built as in the links menu but use UrlCommand. The soft keys run their own
 * exit and back actions.
 */
package org.fenromex.shtrafy;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.Action;
import unnamed.ActionItem;
import unnamed.Links;
import unnamed.MenuScreen;
import unnamed.TextLabel;

public final class MainMenu extends MenuScreen
{
	/**
	 * These two actions give the soft key labels and handlers. The exit and back list items are
	 * separate instances.
	 */
	private final Action firstOption = new ExitCommand(this);
	private final Action secondOption = new BackCommand(this);
	
	private final TextLabel exitQuestion = new TextLabel("Вы уверены, что хотите выйти?");
	private final TextLabel recommendedLabel = new TextLabel("Рекомендуем:");
	
	public MainMenu()
	{
		setTitle("Выход");
		setSoftKeys(firstOption.getLabel(), secondOption.getLabel());

		addItem(exitQuestion);
		addItem(new ExitCommand(this));
		addItem(new BackCommand(this));
		addItem(recommendedLabel);
		
		MIDlet midlet = PDDShtrafy.getInstance();
		String property;

		for (int n = 1; n <= 6; ++n) {
			property = midlet.getAppProperty("Link" + n);

			// Only slot 1 falls back to PddURL, with a fixed name prefixed so it splits as
			// name#link.
			if (null == property && 1 == n) {
				property = midlet.getAppProperty("PddURL");
				if (null != property) property = "Экзамен ПДД#" + property;
			}

			// Stored links are read at n + 1, so slot 1 reads stored link 2.
			if (null == property) property = Links.readLink(n + 1);
			
			if (null == property) continue;
			if (property.length() <= 0) continue;
		
			// формат свойства: название#ссылка
			String name = null, link = null;
			int hashIndex = property.indexOf('#');

			// "A#b" gives name "A" and link "b". A value without '#' is used as both.
			if (hashIndex >= 0) {
				name = property.substring(0, hashIndex);
				link = property.substring(hashIndex + 1);
			}  else
				name = link = property;
				
			UrlCommand command = new UrlCommand(this, name, link);
			ActionItem item = new ActionItem(command);

			item.setIcon(loadImage("link" + n + ".png"));
			addItem(item);
		}

		// Runs only after every item is added, so it acts on the complete list.
		revealItem(0);
		setScrollBy(-6);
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
	
	@Override
	protected final void onLeftSoftKey()
	{
		// The left soft key exits through ExitCommand.
		firstOption.execute();
	}

	@Override
	protected final void onRightSoftKey()
	{
		// The right soft key goes back through BackCommand.
		secondOption.execute();
	}
}
