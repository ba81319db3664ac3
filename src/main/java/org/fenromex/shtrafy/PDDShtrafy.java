/*
 * Application entry point. On the first start it shows a splash, initialises the UI framework,
 * loads the background image, resolves the site address, writes the about text, and only then
 * builds MainScreen. That order matters: MainScreen creates AboutForm, which parses aboutText in
 * its constructor. Later calls to startApp only go back one screen.
 */
package org.fenromex.shtrafy;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.TextResourceScreen;

public class PDDShtrafy extends MIDlet {

	private static PDDShtrafy instance = null;

	public static final TextResourceScreen hintForm = new TextResourceScreen();

	public static final PDDShtrafy getInstance() {
		return instance;
	}

	public void startApp() {

		// instance is null only on the first start; after a pause, startApp takes the else branch.
		if (instance == null) {

			Display display = Display.getDisplay(this);

			SplashCanvas splash = new SplashCanvas(this, display, null);

			// Set before initialisation so that getInstance works for code called during setup.
			instance = this;


			try {

				unnamed.MainApp.init(this);

				unnamed.MainApp.setScreen(new unnamed.MainScreen());

				try {
					background = Image.createImage("/images/bgmain.png");
				} catch (Exception ex) {
					ex.printStackTrace();
				}


				// The SiteURL application property wins; otherwise the address comes from
				// Links.readLink(0).
				String siteUrl = getAppProperty("SiteURL");
				if (siteUrl != null) {
					AppConfig.siteUrl = siteUrl;
				} else {
					AppConfig.siteUrl = unnamed.Links.readLink(0);
				}

				AppConfig.aboutText = "SampleSoft 2010 (C)\n"
					+ "Версия " + getAppProperty("MIDlet-Version") + ".0\n"
					+ "Новую версию можно скачать на сайте " + AppConfig.siteUrl + "\n"
					+ "Данная программа содержит информацию об отвественности водителей в сфере дорожного движения\n"
					+ "С изменениями от ноября 2008 г.\n"
					+ "Размещение рекламы, ссылок рекомендуем, разработка и распространение приложений - "
					+ "обращайтесь info@samplesoft.example\n"
					+ "Все права защищены, "
					+ "неправомерное внесение изменений и использование программы или ее составляющих "
					+ "преследуется по закону.";


				MainScreen mainForm = new MainScreen();

				unnamed.Controller.setHomeScreen(mainForm);

				splash.setListener(mainForm);

			}

			catch (Throwable ex) {
				ex.printStackTrace();
			}



		}


		else {
			unnamed.Controller.goBack();
		}

	}


	public static Image background = null;

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}


}
