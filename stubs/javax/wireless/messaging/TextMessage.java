/*
 * Stand-in for the phone's Wireless Messaging API (JSR 120): only the members the game calls.
 */
package javax.wireless.messaging;

/**
 * Only the setter is here; the JSR 120 TextMessage also declares getPayloadText.
 */
public interface TextMessage extends Message {

    public void setPayloadText(String text);
}
