/*
 * Stand-in for the phone's SMS service, reached by Connector.open("sms://<number>") in
 * MicroEmulator, which looks a scheme up as org.microemu.cldc.<scheme>.Connection. Nothing is
 * sent anywhere: each text message is appended, with its number, to the outbox file named by the
 * system property sms.outbox (sms-outbox.txt in the working folder when unset). An address with no
 * number fails the send.
 */
package org.microemu.cldc.sms;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    private static final class Text implements TextMessage {

        String address;
        String text;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }

    public javax.microedition.io.Connection open(String name) throws IOException {
        return this;
    }

    /**
     * The type is ignored and a text message is always returned, where JSR 120 gives a binary
     * message for "binary" and rejects unknown types.
     */
    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message message) throws IOException {
        // The cast means only messages made by this class's newMessage can be sent; any other
        // Message throws ClassCastException.
        Text sms = (Text) message;
        String number = sms.address == null || !sms.address.startsWith("sms://") ? "" : sms.address.substring(6);
        if (!number.matches("\\+?[0-9]+")) {
            throw new IOException("No phone number in the address " + sms.address);
        }
        Writer out = new OutputStreamWriter(new FileOutputStream(System.getProperty("sms.outbox", "sms-outbox.txt"), true), "UTF-8");
        try {
            out.write("To " + number + ": " + sms.text + "\n");
        } finally {
            out.close();
        }
    }

    /**
     * Does nothing, so the connection still works after close, unlike JSR 120, where further calls
     * throw IOException.
     */
    public void close() {
    }
}
