/*
 * Builds the home menu as a column of tiles, one for each section plus a final exit tile, with the
 * exit tile always added last. It records itself in a static field so other code can reach the
 * live instance. The right soft key opens help text in the shared hint screen.
 */
package org.fenromex.shtrafy;

import javax.microedition.lcdui.Image;

import unnamed.MenuScreen;
import unnamed.Tile;

public final class MainScreen extends MenuScreen {

	private final KoapSearchMenu koapSection = new KoapSearchMenu(this);
	private final TopicMenu topicSection = new TopicMenu(this);
	private final TellFriendItem tellFriendSection = new TellFriendItem(this);
	private final LinksMenu linksSection = new LinksMenu(this);
	private final AboutForm aboutForm = new AboutForm(this);

	public MainScreen() {

		// getCurrentScreen returns null until this constructor has run.
		currentScreen = this;

		setTitle("Штрафы Украина");

		setSoftKeys("\u041e\u041a", "Помощь");

		Tile finesItem = new Tile(new AllFinesItem(this));
		Tile koapItem = new Tile(koapSection);
		Tile topicItem = new Tile(topicSection);
		Tile tellFriendItem = new Tile(tellFriendSection);
		Tile linksItem = new Tile(linksSection);
		Tile infoItem = new Tile(aboutForm);
		Tile exitItem = new Tile(new MainMenu());

		// Icons are used only on screens wider than 170 pixels. One icon and mask pair is shared
		// by all tiles, and if either image fails to load, the tiles simply have no icons.
		if (getWidth() > 170) {
			try {
				Image icon = Image.createImage("/images/zhezl.png");
				Image mask = Image.createImage("/images/empty.png");
				finesItem.setIcon(icon);
				finesItem.setFocusIcon(mask);
				koapItem.setIcon(icon);
				koapItem.setFocusIcon(mask);
				topicItem.setIcon(icon);
				topicItem.setFocusIcon(mask);
				tellFriendItem.setIcon(icon);
				tellFriendItem.setFocusIcon(mask);
				linksItem.setIcon(icon);
				linksItem.setFocusIcon(mask);
				infoItem.setIcon(icon);
				infoItem.setFocusIcon(mask);
				exitItem.setIcon(icon);
				exitItem.setFocusIcon(mask);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		addItem(finesItem);
		addItem(koapItem);
		addItem(topicItem);
		addItem(tellFriendItem);
		addItem(linksItem);
		addItem(infoItem);

		addItem(exitItem);

	}

	protected final void onRightSoftKey() {
		// Loads "/1.hlp" into PDDShtrafy's single shared hint screen, passing this menu as the
		// screen to come from.
		PDDShtrafy.hintForm.loadTextResource(this, "/1.hlp");
	}

	private static MainScreen currentScreen = null;
	
	static MainScreen getCurrentScreen() {
		return currentScreen;
	}
	
}
