/*
 * A Runnable that sends one text SMS to the given address through the wireless messaging API. It
 * then shows a five-second alert over the current screen saying whether the send worked. run
 * blocks while the connection opens and the message is sent, so running it on a separate thread
 * keeps the caller from waiting.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable {

    private String destinationAddress;
    private String payloadText;

    public SmsSender(String destinationAddress, String payloadText) {
        this.destinationAddress = destinationAddress;
        this.payloadText = payloadText;
    }

    public void run() {
        Alert confirmation = null;
        MessageConnection conn = null;
        try {
            conn = (MessageConnection) Connector.open("sms://" + destinationAddress);
            TextMessage message = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
            message.setPayloadText(payloadText);
            conn.send(message);
            confirmation = new Alert("Смс отправлена!", "Смс успешно отправлена", null, AlertType.INFO);
        } catch (Exception ex) {
            confirmation = new Alert("Смс не отправлена!", "Не удалось отправить смс", null, AlertType.ERROR);
        } finally {
            // Closed whether or not the send succeeded; a failed close leaves the result as it is.
            try {
                if (conn != null) conn.close();
            } catch (IOException ex) {
            }
        }
        confirmation.setTimeout(5000);
        Display display = MainApp.getDisplay();
        Displayable current = display.getCurrent();
        // The alert times out after five seconds, and the display then goes back to the screen
        // that was current.
        display.setCurrent(confirmation, current);
    }
}
