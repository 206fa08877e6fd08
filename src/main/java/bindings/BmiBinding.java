/*
 * Holds one reference to each view of the BMI screen, passed in once through the constructor and
 * kept final. The screen's code and its listeners then reach the views through this single object;
 * BmiEditorActionListener, for example, uses weightInput to move the focus on from the height
 * field.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/** The views of the BMI screen's layout, found once when it is inflated. */
public final class BmiBinding {
    public final ScrollView root;
    public final MaterialCardView cardTop;
    public final TextView BMI;
    public final MaterialCardView cardBottom;
    public final TextView statusText;
    public final LinearLayout differenceLayout;
    public final LinearLayout normalLayout;
    public final TextInputEditText heightInput;
    /**
     * The nine band rows (three thinness, normal, overweight and three obese) are declared in no
     * band order, so code that walks the bands must name each field rather than rely on
     * declaration order.
     */
    public final LinearLayout obeseOneLayout;
    public final LinearLayout obeseTwoLayout;
    public final LinearLayout obeseThreeLayout;
    public final LinearLayout overweightLayout;
    public final TextView differenceValue;
    public final LinearLayout moderateThinnessLayout;
    public final TextView kgText;
    public final LinearLayout mildThinnessLayout;
    public final LinearLayout severeThinnessLayout;
    public final TextInputEditText weightInput;
    public final TextView differenceHint;

    /**
     * The arguments come in the same order as the fields, and many share a type. Swapping two of
     * them, such as heightInput and weightInput, still compiles but binds the wrong view.
     */
    public BmiBinding(ScrollView root, MaterialCardView cardTop, TextView BMI, MaterialCardView cardBottom,
                      TextView statusText, LinearLayout differenceLayout, LinearLayout normalLayout,
                      TextInputEditText heightInput, LinearLayout obeseOneLayout, LinearLayout obeseTwoLayout,
                      LinearLayout obeseThreeLayout, LinearLayout overweightLayout, TextView differenceValue,
                      LinearLayout moderateThinnessLayout, TextView kgText, LinearLayout mildThinnessLayout,
                      LinearLayout severeThinnessLayout, TextInputEditText weightInput, TextView differenceHint) {
        this.root = root;
        this.cardTop = cardTop;
        this.BMI = BMI;
        this.cardBottom = cardBottom;
        this.statusText = statusText;
        this.differenceLayout = differenceLayout;
        this.normalLayout = normalLayout;
        this.heightInput = heightInput;
        this.obeseOneLayout = obeseOneLayout;
        this.obeseTwoLayout = obeseTwoLayout;
        this.obeseThreeLayout = obeseThreeLayout;
        this.overweightLayout = overweightLayout;
        this.differenceValue = differenceValue;
        this.moderateThinnessLayout = moderateThinnessLayout;
        this.kgText = kgText;
        this.mildThinnessLayout = mildThinnessLayout;
        this.severeThinnessLayout = severeThinnessLayout;
        this.weightInput = weightInput;
        this.differenceHint = differenceHint;
    }
}
