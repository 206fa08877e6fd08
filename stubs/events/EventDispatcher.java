// Stand-in for Firebase In-App Messaging's display-callbacks dispatcher.
package events;

import display.MessageAction;
import display.MessageListener;

import java.util.ArrayList;
import java.util.List;

/** Records each dismissal of a message, in order, for the messaging side to report. */
public final class EventDispatcher implements MessageListener {
    public final List<MessageAction> dismissals = new ArrayList<>();

    @Override
    public void messageDismissed(MessageAction action) {
        dismissals.add(action);
    }
}
