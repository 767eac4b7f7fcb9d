/*
 * Stand-in for the carrier's billing: the emulator's "sms" connection (MicroEmulator builds
 * org.microemu.cldc.<protocol>.Connection for Connector.open). It opens and builds text messages,
 * and answers every send unpaid: the send fails.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements MessageConnection, ConnectionImplementation {

	public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) throws IOException {
		return new Connection();
	}

	public Message newMessage(String type) {
		return new TextMessage() {
			public void setPayloadText(String data) {
			}
		};
	}

	public void send(Message msg) throws IOException {
		throw new IOException("unpaid: the carrier refuses the message");
	}

	public void close() {
	}
}
