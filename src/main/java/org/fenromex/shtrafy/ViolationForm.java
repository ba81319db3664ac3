/*
 * Shows one fine at a time and pages through a list of them. In mode 1 the list is all 54
 * violations, fetched from ViolationData by absolute index; in mode 2 it is a FineInfo array
 * passed in by the caller. Every redraw clears the form and re-adds widgets that are static, so
 * they are shared by all instances. Keys, pointer taps and menu commands all move through
 * handleItem or onKeyMove and redraw.
 */
package org.fenromex.shtrafy;

import javax.microedition.lcdui.Canvas;

import unnamed.Controller;
import unnamed.MenuItem;
import unnamed.MenuList;
import unnamed.Separator;
import unnamed.StyledPanel;
import unnamed.TextLabel;
import unnamed.Widget;

public final class ViolationForm extends Controller {

	/**
	 * 1 means index counts into ViolationData's 54 entries; 2 means index counts into items.
	 */
	private int mode = 1;

	private int index = 0, count = 0;

	private FineInfo[] items = null;

	private final MenuList commandMenu = new MenuList(this);

	/**
	 * handleItem compares commands by identity, so these exact shared objects must be the ones
	 * passed in.
	 */
	private static final MenuItem nextCommand = new MenuItem("След.", (byte) 0);
	private static final MenuItem prevCommand = new MenuItem("Предыдущий", (byte) 0);
	private static final MenuItem helpCommand = new MenuItem("Помощь", (byte) 0);
	private static final MenuItem mainMenuCommand = new MenuItem("Главное меню", (byte) 0);
	private static final MenuItem menuCommand = new MenuItem("Меню", (byte) 0);

	private static final Separator separator = new Separator();
	private static final TextLabel articleLabel = new TextLabel("КоАП:");
	private static final TextLabel penaltyLabel = new TextLabel("Чем грозит:");
	private static final TextLabel descriptionLabel =
		new TextLabel("Полное описание:");

	private static final TextLabel titleText = new TextLabel("");
	private static final TextLabel descriptionText = new TextLabel("");
	private static final TextLabel penaltyText = new TextLabel("");

	public ViolationForm(Widget linkedScreen) {

		super(linkedScreen);
		setTitle("");

		articleLabel.setFont(StyledPanel.smallBoldFont);
		penaltyLabel.setFont(StyledPanel.smallBoldFont);
		descriptionLabel.setFont(StyledPanel.smallBoldFont);

		titleText.setFont(StyledPanel.smallFont);
		descriptionText.setFont(StyledPanel.smallFont);
		penaltyText.setFont(StyledPanel.smallFont);

		this.setLeftItem(0);

		commandMenu.addItem(mainMenuCommand);
		commandMenu.addItem(helpCommand);

		addCommand(menuCommand);

		this.setLeftItem(DEFAULT);

	}

	/**
	 * Each of these keys redraws the full page through handleItem.
	 */
	public final void onKeyCommand(int keyCode) {
		switch (keyCode) {

			// Codes -5 and 6 step forward, and -2 and 4 step back.
			case -5:
			case Canvas.KEY_NUM6:
				handleItem(nextCommand);
				return;

			case -2:
			case Canvas.KEY_NUM4:
				handleItem(prevCommand);
				return;

			default:
				super.onKeyCommand(keyCode);
				return;

		}

	}

	/**
	 * Stepping onto either end shows the full page, and other steps show the brief page. For
	 * example, with count 54, going from 52 to 53 shows the full page, while going from 10 to 11
	 * shows the brief one.
	 */
	public final void onKeyMove(int keyCode) {

		switch (keyCode) {

			case -5:
			case Canvas.KEY_NUM6:

				if (index >= count - 1) return;

				if (index == count - 2) {
					index = count - 1;
					showFullPage();
				}

				else {
					++index;
					showBriefPage();
				}

				return;

			case -2:
			case Canvas.KEY_NUM4:

				if (index == 0) return;

				if (1 == index) {
					index = 0;
					showFullPage();
				}

				else {
					--index;
					showBriefPage();
				}

				return;

			default:
				super.onKeyMove(keyCode);
				return;

		}

	}

	public final void showViolation(int violationIndex) {

		mode = 1;
		index = violationIndex;
		// Matches the 0..53 range accepted by ViolationData.getViolation.
		count = 54;

		showFullPage();

		super.show();

	}

	public final void showItems(FineInfo[] violationItems) {

		mode = 2;
		index = 0;
		count = violationItems.length;
		items = violationItems;

		showFullPage();

		super.show();

	}

	private void showBriefPage() {

		// A brief page shows only the article and title.
		FineInfo fineInfo = (1 == mode) ? ViolationData.getViolation(index) : items[index];

		String num = Integer.toString(index + 1);
		// The title is 1-based, e.g. index 4 of 54 gives "Штраф 5/54".
		setTitle("Штраф " + num + '/' + count);

		clear();

		articleLabel.setText("КоАП: " + fineInfo.article);
		titleText.setText(fineInfo.title);

		addItem(articleLabel);
		addItem(titleText);
		addItem(separator);


	}

	private void showFullPage() {

		FineInfo fineInfo = (1 == mode) ? ViolationData.getViolation(index) : items[index];

		String num = Integer.toString(index + 1);
		setTitle("Штраф " + num + '/' + count);

		// Clearing first keeps the shared static widgets from being added twice.
		clear();

		articleLabel.setText("КоАП: " + fineInfo.article);
		titleText.setText(fineInfo.title);
		penaltyText.setText(fineInfo.penalty);

		addItem(articleLabel);
		addItem(titleText);
		addItem(separator);

		addItem(penaltyLabel);

		// Of the category letters, 'b' is listed before the penalty text and the others after it.
		String cats = fineInfo.categories;
		if (cats.indexOf('b') >= 0) {
			addItem(ViolationData.categoryByCode('b'));
		}

		addItem(penaltyText);

		char[] buf = cats.toCharArray();
		// This local count is the number of category letters, not the page count held in the
		// field.
		int count = buf.length;
		for (int i = 0; i < count; i++) {
			// The other letters are added in the order they appear, e.g. "gf" lists seizure before
			// detention.
			if ('b' != buf[i]) {
				addItem(ViolationData.categoryByCode(buf[i]));
			}
		}

		// The description section appears only when the description is non-empty.
		if (fineInfo.description != null && fineInfo.description.length() > 0) {

			descriptionText.setText(fineInfo.description);

			addItem(separator);
			addItem(descriptionLabel);

			addItem(descriptionText);

		}

		// Scrolls back to the first item so each new page starts at the top.
		this.revealItem(0);

		updateCommands();

	}

	public final void handleItem(MenuItem item) {

		if (prevCommand == item) {
			if (index == 0) return;
			--index;
			showFullPage();
		}

		else if (nextCommand == item) {
			// Stays on the last item; the boundary checks here and in onKeyMove keep index within
			// 0..count-1.
			if (index >= count - 1) return;
			++index;
			showFullPage();
		}

		else if (menuCommand == item) {
			// Shows the popup that holds the main-menu and help commands.
			commandMenu.layout();
		}

		else if (mainMenuCommand == item) {
			goBack();
		}

		else if (helpCommand == item) {
			PDDShtrafy.hintForm.loadTextResource(this, "/2.hlp");
		}

		else {
			super.handleItem(item);
		}

	}

	protected final void onPointerPressed(int x, int y) {

		// Tapping on the last page wraps to the first. index is set to 1 so that prevCommand
		// lowers it to 0 and draws the full page; with count 3, index 2 becomes 0.
		if (index == count - 1) {
			index = 1;
			handleItem(prevCommand);
		}
		
		else {
			handleItem(nextCommand);
		}

		// The superclass still receives every press after paging.
		super.onPointerPressed(x, y);
	}


}
