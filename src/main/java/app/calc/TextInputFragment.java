package app.calc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import common.EditorActionHandler;

import ui.callbacks.TextChangeWatcher;

/**
 * Fragment with two inputs that are watched for text changes.
 */
public class TextInputFragment extends Fragment {

    public static final int DEFAULT_STATE;

    public EditText firstInput;
    public EditText secondInput;
    public TextView resultLabel;
    public TextView secondLabel;

    /**
     * One watcher instance serves both inputs, so an edit in either one triggers the same handler.
     */
    public final TextChangeWatcher watcher = new TextChangeWatcher(5, this);

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131492946, viewGroup, false);
        this.firstInput = (EditText) inflate.findViewById(2131296272);
        this.secondInput = (EditText) inflate.findViewById(2131296367);
        this.resultLabel = (TextView) inflate.findViewById(2131297113);
        this.secondLabel = (TextView) inflate.findViewById(2131296595);
        this.firstInput.addTextChangedListener(this.watcher);
        this.secondInput.addTextChangedListener(this.watcher);
        // Only the second input gets an editor-action handler.
        this.secondInput.setOnEditorActionListener(new EditorActionHandler(1, this));
        return inflate;
    }

    @Override
    public final void onDestroy() {
        // Removes the shared watcher from both inputs so the old views stop reporting edits to
        // this fragment; onCreateView attaches it to the new views.
        super.onDestroy();
        this.firstInput.removeTextChangedListener(this.watcher);
        this.secondInput.removeTextChangedListener(this.watcher);
    }
}
