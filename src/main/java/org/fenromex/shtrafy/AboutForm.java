/*
 * Builds the "about" screen: an optional logo, the app name, then the about text, with the site's
 * host name picked out of that text and shown in bold between two plain parts. AppConfig.aboutText
 * must already be set when the form is constructed. The one menu command opens AppConfig.siteUrl.
 */
package org.fenromex.shtrafy;

import java.io.IOException;

import unnamed.Controller;
import unnamed.ImageView;
import unnamed.Links;
import unnamed.MenuItem;
import unnamed.StyledPanel;
import unnamed.TextLabel;
import unnamed.Widget;

public final class AboutForm extends Controller {

	private final MenuItem siteCommand = new MenuItem("WAP-Сайт", (byte) 0);

	public AboutForm(Widget linkedScreen) {

		super(linkedScreen);

		setTitle("О программе");

		// A logo that fails to load is skipped, and the form is built without it.
		try {
			ImageView logoView = new ImageView();
			logoView.load(AppConfig.logoPath);
			addItem(logoView);
		} catch (IOException ex) {}

		addItem(new TextLabel("Штрафы Украина"));


		// split the text around the site address so the host can be shown in bold
		int httpIndex = AppConfig.aboutText.indexOf("http:/");
		// The address must come after some leading text; if "http:/" is missing or at position 0,
		// the whole text is shown as one label.
		if (httpIndex > 0) {

			String firstText = AppConfig.aboutText.substring(0, httpIndex);
			String siteUrl = "";
			String secondText = "";

			char ch = AppConfig.aboutText.charAt(httpIndex + 7);
			int pos = httpIndex + 8;
			while (ch != ' ' && ch != '\n') {
				siteUrl += ch;
				ch = AppConfig.aboutText.charAt(pos++);
			}

			// Only the host is kept, e.g. "host/path" becomes "host".
			int slashIndex = siteUrl.indexOf("/");
			if (slashIndex > 0) {
				siteUrl = siteUrl.substring(0, slashIndex);
			}

			secondText = AppConfig.aboutText.substring(pos);

			TextLabel firstTextLabel = new TextLabel(firstText);
			TextLabel siteUrlLabel = new TextLabel(siteUrl);
			TextLabel secondTextLabel = new TextLabel(secondText);

			firstTextLabel.setFont(StyledPanel.smallFont);
			siteUrlLabel.setFont(StyledPanel.smallBoldFont);
			secondTextLabel.setFont(StyledPanel.smallFont);

			addItem(firstTextLabel);
			addItem(siteUrlLabel);
			addItem(secondTextLabel);

		}

		else {
			addItem(new TextLabel(AppConfig.aboutText));
		}

		addCommand(siteCommand);

		setLeftItem(EMPTY);
		setRightItem(EMPTY);

	}

	public final void handleItem(MenuItem item) {

		if (siteCommand == item) {
			Links.openUrl(AppConfig.siteUrl);
			return;
		}

		super.handleItem(item);

	}

}
