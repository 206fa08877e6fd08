package ui.callbacks;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * A {@link View.OnClickListener} that dispatches to one of three tagged
 * behaviours based on {@link #actionKind}.
 *
 * <ul>
 *   <li>{@code actionKind == 0} — fires {@code argument.dismiss()} on a
 *       {@link support.Dismissable}.</li>
 *   <li>{@code actionKind == 1} — invokes the window menu callback with the
 *       wrapped {@link menu.PopupMenuBuilder} if the callback is non-null
 *       AND the {@link #receiver} menu host reports its menu as ready.</li>
 *   <li>otherwise — reports a click on an in-app message and dismisses
 *       it.</li>
 * </ul>
 */
public final class ClickDispatcher implements View.OnClickListener {

    // Selector: 0 = dismissable, 1 = menu item, other = in-app message.
    public final int actionKind;

    public final Object receiver;

    // For kind==0: the Dismissable. For kind==1: a freshly-built PopupMenuBuilder.
    // Otherwise: the Activity showing the in-app message.
    public final Object argument;

    /**
     * actionKind decides how receiver and argument are cast in onClick. Mismatched types throw
     * ClassCastException on the first click.
     */
    public ClickDispatcher(Object receiver, int actionKind, Object argument) {
        this.actionKind = actionKind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (actionKind) {
            case 0:
                ((support.Dismissable) argument).dismiss();
                break;
            case 1:
                // Forward the menu item to the window callback when the
                // host's menu is ready.
                MenuHost menuHost = (MenuHost) receiver;
                Window.Callback callback = menuHost.windowCallback;
                // With no window callback, or a menu not yet prepared, the click does nothing.
                if (callback == null || !menuHost.menuPrepared) {
                    break;
                }
                // The first argument is the window feature id, here 0.
                callback.onMenuItemSelected(
                        0,
                        (menu.PopupMenuBuilder) argument);
                break;
            default:
                // Notify the in-app-message listener with the CLICK action,
                // then remove the displayed message.
                inapp.InAppMessage inAppMessage = (inapp.InAppMessage) receiver;
                display.MessageListener handler =
                        inAppMessage.listener;
                // CLICK is reported before the message is removed. Without a listener the message
                // is still removed.
                if (handler != null) {
                    display.MessageAction action = display.MessageAction.CLICK;
                    ((events.EventDispatcher) handler).messageDismissed(action);
                }
                Activity targetActivity = (Activity) argument;
                util.NumberUtils.logDebug("Dismissing fiam");
                inAppMessage.removeDisplayedMessage(targetActivity);
                // Message and listener are cleared after removal, so a later click on this
                // listener reports nothing.
                inAppMessage.message =
                        null;
                inAppMessage.listener = null;
                break;
        }
    }

    // Selects kind == 1 with a menu item built from the host's context and title.
    public ClickDispatcher(MenuHost menuHost) {
        this.actionKind = 1;
        this.receiver = menuHost;
        // The builder is built once, at construction, so every click passes the same instance.
        this.argument = new menu.PopupMenuBuilder(menuHost.toolbar.getContext(), menuHost.title);
    }
}
