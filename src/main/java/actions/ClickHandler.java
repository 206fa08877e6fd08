/*
 * One listener class serves clicks on several pages. The constructor records the object to act on,
 * a kind number that picks the action, and the page's root view, and onClick switches on that
 * kind. Kind 1 empties the two value fields and the three result labels of a DateRangeFragment.
 */
package actions;

import android.view.View;
import android.widget.TextView;

import app.finance.DateRangeFragment;

/** Click listeners of the app's pages, one per kind (1: clear the return-over-dates page). */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final View root;

    public ClickHandler(Object target, int kind, View root) {
        this.target = target;
        this.kind = kind;
        this.root = root;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // The target is cast only inside this case, so a kind 1 listener must be built
                // with a DateRangeFragment as target.
                DateRangeFragment fragment = (DateRangeFragment) target;
                fragment.startValueField.setText("");
                fragment.endValueField.setText("");
                for (TextView label : new TextView[]{fragment.gainLabel, fragment.percentLabel, fragment.annualLabel}) {
                    label.setText("");
                }
                break;
            }
            // Any kind without a case does nothing on click.
            default:
                break;
        }
    }
}
