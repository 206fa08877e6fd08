/*
 * Tests this package's click and deferred callbacks against real Android views under Robolectric.
 * The integer given to ClickDispatcher chooses what a click does: call a dismiss callback, or
 * close an in-app message and report the click. MenuHost passes the toolbar's navigation click on
 * as the home menu item once the menu is prepared. FontHolder applies a loaded typeface on a
 * posted step, and DeferredRunnable finishes a wakeful upload through the scheduler.
 */
package ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import display.MessageAction;
import events.EventDispatcher;
import inapp.InAppMessage;
import measurement.ServiceHost;
import measurement.UploadScheduler;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import support.ServiceBridge;

@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    /**
     * A do-nothing service, enough for Robolectric.setupService to create one for the scheduler.
     */
    public static class UploadService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void click_kinds_dismiss_report_the_menu_item_and_close_the_message() {
        boolean[] dismissed = {false};
        // Kind 0, with a null message and view, only calls the dismiss callback.
        new ClickDispatcher(null, 0, (support.Dismissable) () -> dismissed[0] = true).onClick(null);
        assertTrue(dismissed[0]);

        MenuItem[] selected = {null};
        // A proxy Window.Callback records the item passed to onMenuItemSelected as its second
        // argument. It answers true to every boolean method and null to all others.
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {Window.Callback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onMenuItemSelected")) {
                        selected[0] = (MenuItem) args[1];
                    }
                    return method.getReturnType() == boolean.class ? true : null;
                });
        // Toolbar is an AppCompat widget and needs an AppCompat theme before it is built.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        Toolbar toolbar = new Toolbar(activity);
        // A navigation icon makes the toolbar add its navigation button as its first child.
        toolbar.setNavigationIcon(new android.graphics.drawable.ColorDrawable());
        MenuHost host = new MenuHost(toolbar, "Calculator", callback);
        View navigation = toolbar.getChildAt(0);
        assertTrue(navigation instanceof ImageButton);
        navigation.performClick();
        // Until menuPrepared is set, the click reaches no menu callback.
        assertNull(selected[0]);
        host.menuPrepared = true;
        navigation.performClick();
        assertEquals(android.R.id.home, selected[0].getItemId());
        assertEquals("Calculator", selected[0].getTitle());

        InAppMessage message = new InAppMessage();
        EventDispatcher events = new EventDispatcher();
        message.message = "offer";
        message.listener = events;
        message.view = new View(activity);
        // The view is attached so the test can see the click detach it.
        activity.addContentView(message.view, new android.view.ViewGroup.LayoutParams(10, 10));
        message.view.setOnClickListener(new ClickDispatcher(message, 2, activity));
        message.view.performClick();
        // Kind 2 reports a CLICK dismissal, removes the view and clears the message and its
        // listener.
        assertEquals(Collections.singletonList(MessageAction.CLICK), events.dismissals);
        assertNull(message.view.getParent());
        assertNull(message.message);
        assertNull(message.listener);
    }

    @Test
    public void deferred_runs_apply_the_typeface_and_complete_the_upload() {
        TextView text = new TextView(activity);
        new FontHolder(text, Typeface.BOLD).onFontLoaded(Typeface.SERIF);
        // The typeface is applied on a posted step, so the looper must idle before the check.
        ShadowLooper.idleMainLooper();
        // The bold style requested is kept on the loaded serif face.
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());

        UploadScheduler scheduler = new UploadScheduler(Robolectric.setupService(UploadService.class));
        ServiceHost log = new ServiceHost();
        Intent wakeful = new Intent("upload");
        new DeferredRunnable(new ServiceBridge(scheduler, log), 3, log, wakeful).run();
        // Kind 3 hands the wakeful intent back to the scheduler as completed.
        assertEquals(Collections.singletonList(wakeful), scheduler.completedIntents);
    }
}
