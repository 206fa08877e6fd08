// Stand-in for Firebase In-App Messaging's dismiss types.
package display;

/** How an in-app message went away. */
public enum MessageAction {
    /**
     * There is only CLICK in this stub, while Firebase's dismiss types also include AUTO, SWIPE
     * and UNKNOWN_DISMISS_TYPE.
     */
    CLICK
}
