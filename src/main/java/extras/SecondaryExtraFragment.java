/*
 * Weight converter: the length page with a kilogram table returned by units().
 */
package extras;

/** Unit converter page for weights, laid out and worked like the length page. */
public class SecondaryExtraFragment extends PrimaryExtraFragment {
    /** Each unit's symbol and its mass in kilograms. */
    public static final String[][] WEIGHTS = {{"kg", "1"}, {"g", "0.001"}, {"mg", "0.000001"}, {"t", "1000"},
            {"lb", "0.45359237"}, {"oz", "0.028349523125"}};

    @Override
    public String[][] units() {
        // 1 lb in g: 0.45359237 ÷ 0.001 = 453.5924 to four places.
        return WEIGHTS;
    }
}
