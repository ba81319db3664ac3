/*
 * Form where the user enters a friend's phone number and sends an SMS containing a program
 * download link. Both back and send return through Controller.goBack, and the SMS is sent on its
 * own thread.
 */
package org.fenromex.shtrafy;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import unnamed.Controller;
import unnamed.Links;
import unnamed.SmsSender;

final class TellFriendForm extends Form implements CommandListener
{
	/**
	 * Accepts up to 20 characters with the phone-number input constraint.
	 */
	private final TextField phoneField = new TextField("Телефон друга:", "", 20, TextField.PHONENUMBER);
	private final StringItem infoItem = new StringItem("", "Вы можете отправить другу обычную SMS со ссылкой на загрузку этой замечательной программы");
	private final Command backCommand, sendCommand;

	public TellFriendForm(TellFriendItem control)
	{
		super("Рассказать другу");
		append(phoneField);
		append(infoItem);

		backCommand = new Command("Назад", Command.CANCEL, 1);
		addCommand(backCommand);

		sendCommand = new Command("Отправить", Command.OK, 2);
		addCommand(sendCommand);
		
		setCommandListener(this);
	}
	
	/**
	 * Commands are matched by identity against the two created in the constructor, and any other
	 * command does nothing.
	 */
	public final void commandAction(Command cmd, Displayable displayable)
	{
		if (backCommand == cmd) {
			Controller.goBack();
			return;
		}
		
		if (sendCommand == cmd) {
			MIDlet midlet = PDDShtrafy.getInstance();
			String property;
			// Uses the ProgURL property first, otherwise stored link 1.
			property = midlet.getAppProperty("ProgURL");

			if (null == property) {
				property = Links.readLink(1);
			}
			
			String ph = phoneField.getString();
			String text = "Skachai Shtrafy PDD 2010 dlya tvoego mobil'nogo " + property;
			SmsSender sender = new SmsSender(ph, text);
			// Sending runs in a separate thread so the command handler returns at once. The form
			// goes back without waiting for any send result.
			Thread thread = new Thread(sender);

			thread.start();
			Controller.goBack();
		}	
	}
}
