/*
 * Stand-in for the phone's Wireless Messaging API (JSR 120), which no Maven package serves: only
 * the members the game calls.
 */
package javax.wireless.messaging;

/**
 * Only setAddress is declared; the JSR 120 Message interface also declares getAddress and
 * getTimestamp.
 */
public interface Message {

    public void setAddress(String address);
}
