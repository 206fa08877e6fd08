// Stand-in for Firebase In-App Messaging's display of one message.
package inapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import display.MessageListener;

/** The message on screen, its view in the activity, and the listener told of its dismissal. */
public final class InAppMessage {
    public Object message;
    public MessageListener listener;
    public View view;

    /** Takes the message's view out of the activity's content. */
    public void removeDisplayedMessage(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(view);
    }
}
