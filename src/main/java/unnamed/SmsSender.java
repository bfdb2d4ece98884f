package unnamed;

import java.io.IOException;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender implements Runnable {

	/**
	 * Số điện thoại nhận tin
	 */
	private String phoneNumber;

	/**
	 * Nội dung cần gửi
	 */
	private String message;

	/**
	 * Gọi lại sau khi gửi thành công
	 */
	private Callback onSent;

	/**
	 * Gọi lại sau khi gửi thất bại
	 */
	private Callback onFailed;

	private SmsSender(String message, String to, Callback onSent, Callback onFailed) {
		this.message = message;
		this.phoneNumber = to;
		this.onSent = onSent;
		this.onFailed = onFailed;
	}

	private void start() {
		Thread thread = new Thread(this);
		thread.start();
	}

	public final void run() {
		String address = new StringBuffer("sms://").append(phoneNumber).toString();
		MessageConnection smsConn = null;
		try {
			smsConn = (MessageConnection) Connector.open(address);

			TextMessage smsMessage = (TextMessage) smsConn.newMessage("text");
			smsMessage.setAddress(address);
			smsMessage.setPayloadText(message);
			smsConn.send(smsMessage);
			if (onSent != null) {
				onSent.execute();
			}

		} catch (Throwable t) {
			t.printStackTrace();
			// Catching Throwable routes errors of any kind, not only IOException, to onFailed.
			if (onFailed != null) {
				onFailed.execute();
			}
		} finally {
			try {
				if (smsConn != null) {
					smsConn.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void send(String message, String to, Callback onSent, Callback onFailed) {
		SmsSender sender = new SmsSender(message, to, onSent, onFailed);
		sender.start();
	}
}
