/*
 * One spinner listener class for several pages, told apart by kind; only kind 3 acts, on a
 * CompoundInterestFragment target.
 */
package selection;

import android.view.View;
import android.widget.AdapterView;

import app.finance.CompoundInterestFragment;

/** Spinner selections of the app's pages, one per kind (3: compounding period). */
public final class ItemSelectedHandler implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public ItemSelectedHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 3: {
                // The position is the compounding index; the result follows at once, and half-typed
                // fields leave it as it was, like an edit does.
                CompoundInterestFragment fragment = (CompoundInterestFragment) target;
                // The index is stored first so the recompute below uses the new period.
                fragment.compoundingIndex = position;
                // A null Editable is passed, so the fragment's afterTextChanged must not read its
                // argument.
                fragment.afterTextChanged(null);
                break;
            }
            // Other kinds do nothing.
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
