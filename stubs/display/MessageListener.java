// Stand-in for Firebase In-App Messaging's display callbacks.
package display;

/** Told when the displayed in-app message goes away, and how. */
public interface MessageListener {
    void messageDismissed(MessageAction action);
}
