/*
 * Listener interface with two parameterless hooks, execute and onEvent.
 */
package unnamed;

/**
 * A listener handed to TextKeyboard and SmsSender (execute) and to ScrollView (onEvent).
 */
public interface Callback {

    public void execute();

    public void onEvent();
}
