package unnamed;

import java.io.IOException;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

/**
 * Sends one text SMS on its own thread and reports the result through the callbacks.
 */
public final class SmsSender implements Runnable {

	/// <summary>
	/// Số điện thoại nhận tin
	/// </summary>
	private String phoneNumber;

	/// <summary>
	/// Nội dung cần gửi
	/// </summary>
	private String message;

	/// <summary>
	/// Gọi lại sau khi gửi thành công
	/// </summary>
	private Callback onSent;

	/// <summary>
	/// Gọi lại sau khi gửi thất bại
	/// </summary>
	private Callback onFailed;

	private SmsSender(String mes, String to, Callback onSent, Callback onFailed) {
		this.message = mes;
		this.phoneNumber = to;
		this.onSent = onSent;
		this.onFailed = onFailed;
	}

	private void start2() {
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
			if (onFailed != null) {
				onFailed.execute();
			}
		} finally {
			// The connection is closed after success or failure; errors from close are only
			// printed.
			try {
				if (smsConn != null) {
					smsConn.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This returns at once; the callbacks run on the worker thread.
	 */
	public static void send(String mes, String to, Callback onSent, Callback onFailed) {
		SmsSender net = new SmsSender(mes, to, onSent, onFailed);
		net.start2();
	}
}
