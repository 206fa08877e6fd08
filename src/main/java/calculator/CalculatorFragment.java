/*
 * Builds the calculator page and routes every key in VIEW_IDS and FUNCTION_IDS to onClick. onClick
 * edits the input, mostly through a FloatingWindow helper aimed at this page's views, and then
 * asks CalcViewModel to evaluate. The view model's LiveData feed the views back through
 * CalcInputListener, and a tapped history entry is sent as a "select" fragment result to that same
 * listener kind. History lives in the separate "history" preferences, which this page watches to
 * rebuild its list. Settings such as "vib" and "mode" come from the app's main preferences file.
 */
package calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brisatia.scientificcalculator.R;
import com.brisatia.scientificcalculator.features.FloatingWindow;
import com.brisatia.scientificcalculator.main.calculator.MyScrollListView;

import java.util.ArrayList;

import display.CalcDisplay;
import preference.PreferenceKeys;
import touch.TouchFeedbackListener;
import ui.callbacks.TextChangeWatcher;
import util.NumberUtils;

/**
 * The basic calculator page: keypad, input, result preview and the history list, newest first.
 */
public class CalculatorFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /** Keys whose text is typed or that edit the input; the scientific page's are absent here. */
    public static final int[] VIEW_IDS = {
            R.id.calc_0, R.id.calc_1, R.id.calc_2, R.id.calc_3, R.id.calc_4, R.id.calc_5, R.id.calc_6,
            R.id.calc_7, R.id.calc_8, R.id.calc_9, R.id.calc_point, R.id.calc_plus, R.id.calc_minus,
            R.id.calc_multiply, R.id.calc_divide, R.id.calc_percent, R.id.calc_bracket,
            R.id.calc_plusminus, R.id.calc_delete, R.id.calc_clear, R.id.calc_equals,
            R.id.calc_power, R.id.calc_pi, R.id.calc_e
    };
    /** Function keys: each types its name and an open bracket. */
    public static final int[] FUNCTION_IDS = {
            R.id.fn_sin, R.id.fn_cos, R.id.fn_tan, R.id.fn_cot, R.id.fn_asin, R.id.fn_acos,
            R.id.fn_atan, R.id.fn_acot, R.id.fn_log, R.id.fn_ln, R.id.fn_exp
    };

    public TextView inputView, resultView;
    public ColorStateList defaultTextColor;
    /** True while the evaluation under way is the "=" key's. */
    public boolean isFinalResult;
    public SharedPreferences preferences;
    /** The "history" preferences; "newHistory" holds one "expression = result" per line. */
    public SharedPreferences options;
    public CalcViewModel viewModel;
    /** The floating calculator's key rules, run over this page's input and result views. */
    public final FloatingWindow keypad = new FloatingWindow();
    public ArrayAdapter<String> historyAdapter;

    public int getLayoutId() {
        return R.layout.fragment_calculator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireContext();
        preferences = context.getSharedPreferences(PreferenceKeys.getPreferencesName(context), Context.MODE_PRIVATE);
        options = context.getSharedPreferences("history", Context.MODE_PRIVATE);
        // The view model is scoped to this fragment, so it and its LiveData survive onDestroyView
        // and are reused when the view is built again.
        viewModel = new ViewModelProvider(this).get(CalcViewModel.class);
        inputView = view.findViewById(R.id.calc_input);
        resultView = view.findViewById(R.id.calc_result);
        defaultTextColor = resultView.getTextColors();
        resultView.addTextChangedListener(new TextChangeWatcher(2, this));
        // The helper writes straight into these two views, so both assignments must happen before
        // any key can be clicked.
        keypad.inputDisplay = inputView;
        keypad.resultDisplay = resultView;
        for (int[] ids : new int[][]{VIEW_IDS, FUNCTION_IDS}) {
            for (int id : ids) {
                View key = view.findViewById(id);
                // Ids missing from the inflated layout return null and are skipped, such as the
                // function keys on the basic page.
                if (key != null) {
                    // Haptic feedback is read once here. This page listens only to the history
                    // preferences, so a later change of "vib" applies only when the view is built
                    // again.
                    key.setHapticFeedbackEnabled(preferences.getBoolean("vib", false));
                    key.setOnClickListener(this);
                    key.setOnTouchListener(new TouchFeedbackListener(key));
                }
            }
        }
        // The observers are bound to the view's lifecycle, so they stop with the view and are
        // added fresh each time onViewCreated runs.
        viewModel.input.observe(getViewLifecycleOwner(), new CalcInputListener(this, 1));
        viewModel.result.observe(getViewLifecycleOwner(), new CalcInputListener(this, 0));
        // onItemClick sets this result on the child fragment manager, so the listener must be
        // registered on that same manager under the same key.
        getChildFragmentManager().setFragmentResultListener("select", getViewLifecycleOwner(), new CalcInputListener(this, 0));

        MyScrollListView historyList = view.findViewById(R.id.history_list);
        historyAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(this);
        // One manual call fills the list from what is already stored, because the registered
        // listener fires only on later changes.
        onSharedPreferenceChanged(options, "newHistory");
        options.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        // A page built again (rotation, recreate) shows what was on screen and goes on from it.
        viewModel.input.setValue(inputView.getText().toString());
        viewModel.result.setValue(resultView.getText().toString());
        // This matches the registration in onViewCreated; the adapter the callback fills belongs
        // to the view that is being destroyed.
        options.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }

    /** Refills the history list from "newHistory", which Settings' clean empties. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences history, String key) {
        // The list is rebuilt whole on any change. Splitting an empty string gives one empty
        // entry, which the isEmpty check drops, so an empty history shows an empty list.
        historyAdapter.clear();
        for (String entry : history.getString("newHistory", "").split("\n")) {
            if (!entry.isEmpty()) {
                historyAdapter.add(entry);
            }
        }
    }

    /** A tapped entry's result goes into the input through the "select" result. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String entry = historyAdapter.getItem(position);
        Bundle result = new Bundle();
        // The result is the text after the last " = ", so the entry "2+3 = 5" sends "5".
        result.putString("select", entry.substring(entry.lastIndexOf(" = ") + 3));
        getChildFragmentManager().setFragmentResult("select", result);
    }

    @Override
    public void onClick(View v) {
        String input = inputView.getText().toString();
        int id = v.getId();
        // The counts follow the brackets in the text, whatever "=" or a history entry put there.
        keypad.openBrackets = (int) input.chars().filter(c -> c == '(').count();
        keypad.closeBrackets = (int) input.chars().filter(c -> c == ')').count();
        if (id == R.id.calc_equals) {
            // Pressing "=" on an empty input does nothing, so it writes neither an error nor a
            // history entry.
            if (!input.isEmpty()) {
                evaluate(input, true);
            }
            // Returning here skips the preview step below, so "=" evaluates only once.
            return;
        }
        if (id == R.id.calc_clear) {
            inputView.setText("");
            resultView.setText("");
        } else if (id == R.id.calc_delete) {
            keypad.deleteLast(input);
        } else if (id == R.id.calc_bracket) {
            keypad.toggleParenthesis(input);
        } else if (id == R.id.calc_plusminus) {
            keypad.toggleNegative(input);
        } else if (contains(FUNCTION_IDS, id)) {
            // As with "(", a function after a number, ')' or a constant is multiplied.
            String last = input.isEmpty() ? "" : input.substring(input.length() - 1);
            // For the input "(1+2)" and the key "sin", this gives "(1+2)×sin(". The name comes
            // from the key's label, so the layout's label text is what the parser receives.
            String times = NumberUtils.isNumber(last) || ")".equals(last) || "π".equals(last) || "e".equals(last) ? "×" : "";
            inputView.setText(input + times + ((TextView) v).getText() + "(");
        } else {
            keypad.appendButtonText(v, input);
        }
        // The text is read after the key's edit and before refreshDisplay runs on the view, so the
        // evaluation uses the text as the key left it.
        String updated = inputView.getText().toString();
        CalcDisplay.refreshDisplay(inputView);
        // Emptying the input, by clear or by deleting the last character, clears the result
        // instead of evaluating an empty string.
        if (updated.isEmpty()) {
            resultView.setText("");
        } else {
            evaluate(updated, false);
        }
    }

    /** Evaluates the input in the angle unit of "mode" (true: degrees). */
    public final void evaluate(String input, boolean isFinal) {
        // The flag is stored on the fragment before the view model runs, so code that reads
        // isFinalResult while the result is delivered sees this call's value.
        isFinalResult = isFinal;
        // A new parser is built on every evaluation, so a change of "mode" applies from the next
        // key press.
        viewModel.evaluate(input, new ExpressionParser(preferences.getBoolean("mode", false)), preferences, options,
                isFinalResult, getString(2131886147), getString(2131886249));
    }

    /**
     * A linear search is enough here, since each array holds only a few dozen ids.
     */
    public static boolean contains(int[] ids, int id) {
        for (int each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }
}
