package calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brisatia.scientificcalculator.R;

/**
 * The scientific page: the basic page's keys plus functions, powers, constants and the angle
 * key, which switches the "mode" preference between degrees (true) and radians.
 */
public class ScientificFragment extends CalculatorFragment {

    public TextView modeKey;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scientific;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        modeKey = view.findViewById(R.id.calc_mode);
        modeKey.setText(preferences.getBoolean("mode", false) ? "DEG" : "RAD");
        modeKey.setOnClickListener(v -> {
            boolean degrees = !preferences.getBoolean("mode", false);
            preferences.edit().putBoolean("mode", degrees).apply();
            modeKey.setText(degrees ? "DEG" : "RAD");
            String input = inputView.getText().toString();
            if (!input.isEmpty()) {
                evaluate(input, false);
            }
        });
    }
}
