/*
 * Groups a page's root scroll view with three input views and one more view, all typed only as
 * View. Callers therefore cast each one to its widget class, and kind records which page filled
 * the slots so the right casts can be chosen.
 */
package bindings;

import android.view.View;
import android.widget.ScrollView;

/**
 * The views of a page with three fields and one more view; kind tells which page (11 the loan
 * page: rate, principal and term fields and the chart).
 */
public final class MultiViewBinding {
    public final ScrollView root;
    public final View firstField;
    public final View secondField;
    public final View thirdField;
    public final View chartView;
    public final int kind;

    public MultiViewBinding(ScrollView root, View firstField, View secondField, View thirdField, View chartView, int kind) {
        this.root = root;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.chartView = chartView;
        this.kind = kind;
    }
}
