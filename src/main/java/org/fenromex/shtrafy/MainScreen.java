package org.fenromex.shtrafy;

import javax.microedition.lcdui.Image;

import unnamed.MenuScreen;
import unnamed.Tile;

/**
 * Root screen with seven tiles; the last one opens MainMenu.
 */
public final class MainScreen extends MenuScreen {

	private final KoapSearchMenu fineSection = new KoapSearchMenu(this);
	private final TopicMenu rulesSection = new TopicMenu(this);
	private final TellFriendItem phoneSection = new TellFriendItem(this);
	private final LinksMenu hintSection = new LinksMenu(this);
	private final AboutForm aboutForm = new AboutForm(this);

	public MainScreen() {

		// Recorded in the constructor, so getCurrentScreen returns the most recently built
		// MainScreen.
		currentScreen = this;

		setTitle("Штрафы Украина");

		setSoftKeys("\u041e\u041a", "Помощь");

		Tile phoneItem = new Tile(new AllFinesItem(this));
		Tile numberItem = new Tile(fineSection);
		Tile casesItem = new Tile(rulesSection);
		Tile statusItem = new Tile(phoneSection);
		Tile linksItem = new Tile(hintSection);
		Tile infoItem = new Tile(aboutForm);
		Tile exitItem = new Tile(new MainMenu());

		// Icons are added only on screens wider than 170 pixels; narrower screens show text-only
		// tiles.
		if (getWidth() > 170) {
			// If either image fails to load, the tiles set before the failure keep their icons and
			// the rest have none.
			try {
				Image icon = Image.createImage("/images/zhezl.png");
				Image mask = Image.createImage("/images/empty.png");
				phoneItem.setIcon(icon);
				phoneItem.setFocusIcon(mask);
				numberItem.setIcon(icon);
				numberItem.setFocusIcon(mask);
				casesItem.setIcon(icon);
				casesItem.setFocusIcon(mask);
				statusItem.setIcon(icon);
				statusItem.setFocusIcon(mask);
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

		addItem(phoneItem);
		addItem(numberItem);
		addItem(casesItem);
		addItem(statusItem);
		addItem(linksItem);
		addItem(infoItem);

		// Added last so the exit entry ends the list.
		addItem(exitItem);

	}

	protected final void onRightSoftKey() {
		PDDShtrafy.hintForm.loadTextResource(this, "/1.hlp");
	}

	private static MainScreen currentScreen = null;
	
	static MainScreen getCurrentScreen() {
		return currentScreen;
	}
	
}
