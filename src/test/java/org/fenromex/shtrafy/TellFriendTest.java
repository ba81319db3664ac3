/*
 * Drives the tell-a-friend screen through the Phone helper: it opens the screen from tile 3, types
 * a number, fires the screen's commands, and checks what the SMS service printed, the alert shown
 * and the screen that follows. Each test starts from openForm, which also checks the form's title
 * and field label.
 */
package org.fenromex.shtrafy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class TellFriendTest {

	private static Form openForm() throws Exception {
		Phone.openTile(3);
		Phone.waitFor(() -> Phone.current() instanceof Form);
		Form form = (Form) Phone.current();
		assertEquals("Рассказать другу", form.getTitle());
		assertEquals("Телефон друга:", form.get(0).getLabel());
		return form;
	}

	/** Sends to the number and gives what the phone's SMS service printed and the alert shown. */
	private static String send(String number) throws Exception {
		Form form = openForm();
		((TextField) form.get(0)).setString(number);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The SMS service reports each message and each close on System.out, so output is captured
		// while the command runs, and the finally block restores it even if the wait fails.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Phone.display().commandAction((Command) Phone.read(form, "sendCommand"), form);
			Phone.waitFor(() -> Phone.current() instanceof Alert);
		} finally {
			System.setOut(out);
		}
		Alert alert = (Alert) Phone.current();
		assertEquals(5000, alert.getTimeout());
		// Output and alert title are joined into one string, so the tests check the printout with
		// contains and the alert with endsWith.
		return printed.toString("UTF-8") + alert.getTitle();
	}

	@Test
	public void sendsTheProgramLinkToTheTypedNumber() throws Exception {
		String result = send("+380501234567");
		assertTrue(result, result.contains("SMS to +380501234567: Skachai Shtrafy PDD 2010 dlya tvoego mobil'nogo "
			+ "http://example.com/shtrafy/shtrafy.jad\nSMS connection closed"));
		assertTrue(result, result.endsWith("Смс отправлена!"));
		Phone.waitFor(() -> "MainScreen".equals(Phone.screenName()));
	}

	@Test
	public void emptyNumberShowsTheErrorAlert() throws Exception {
		String result = send("");
		assertTrue(result, result.endsWith("Смс не отправлена!") && !result.contains("SMS to"));
		// The connection is closed even when sending fails for an empty number.
		assertTrue(result, result.contains("SMS connection closed"));
	}

	@Test
	public void backReturnsToTheMainScreen() throws Exception {
		Form form = openForm();
		Phone.display().commandAction((Command) Phone.read(form, "backCommand"), form);
		Phone.waitFor(() -> "MainScreen".equals(Phone.screenName()));
	}
}
