/*
 * Acts only on the Done action. Any other action returns false, so the default handling goes on.
 * Done hides the soft keyboard through the host fragment's context, drops the field's focus and
 * returns true to consume the action. requireContext throws if the host fragment is not attached
 * at that moment.
 */
package common;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * "Done" on the last field of a tool page (kind 1 linear, 2 quadratic, 3 compound interest,
 * 4 return over dates, 5 loan): hides the keyboard and drops the focus. The pages recompute on
 * every edit, so no kind computes here.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Fragment host;

    public EditorActionHandler(int kind, Fragment host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        InputMethodManager manager = (InputMethodManager) host.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
        return true;
    }
}
