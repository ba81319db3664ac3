/*
 * Stand-in for the phone's SMS service: MicroEmulator's Connector opens it for "sms://" addresses.
 * Like the phone's, a send takes a moment; it prints each message it is asked to send and each
 * close, and fails for an address a phone cannot send to.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    private static final long SEND_TIME = 500;

    private String number;

    public javax.microedition.io.Connection open(String name) throws IOException {
        number = name.substring(name.indexOf("://") + 3);
        return this;
    }

    /**
     * Any type gives a text message here, whereas WMA throws IllegalArgumentException for an
     * unknown type.
     */
    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message msg) throws IOException {
        // handing a message to the network takes a phone a moment, whatever comes of it
        try {
            Thread.sleep(SEND_TIME);
        } catch (InterruptedException e) {
            throw new IOException("sending interrupted");
        }
        // a number is digits, with a '+' at most in front
        String digits = number.startsWith("+") ? number.substring(1) : number;
        if (digits.length() == 0) {
            throw new IOException("no number to send to");
        }
        for (int i = 0; i < digits.length(); i++) {
            if (!Character.isDigit(digits.charAt(i))) {
                throw new IOException("not a phone number: " + number);
            }
        }
        System.out.println("SMS to " + number + ": " + ((Text) msg).text);
    }

    public void close() {
        System.out.println("SMS connection closed");
    }

    private static final class Text implements TextMessage {

        private String text;

        public void setPayloadText(String data) {
            text = data;
        }
    }
}
