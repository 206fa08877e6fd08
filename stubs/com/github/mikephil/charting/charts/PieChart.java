// Stand-in for MPAndroidChart's PieChart (not served by Maven Central): keeps its data and centre
// text and draws the slices as plain arcs, the centre text over them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {
    /** The description and the legend, each shown while enabled. */
    public static final class Component {
        private boolean enabled = true;

        /**
         * The flag is only stored: this stub draws no description or legend at all, while
         * MPAndroidChart draws each while it is enabled.
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private final Component description = new Component();
    private final Component legend = new Component();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
    }

    public Component getDescription() {
        return description;
    }

    public Component getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.total <= 0f) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        RectF box = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        float start = -90f;
        int i = 0;
        // Slices get no value or entry labels here, so the data's value formatter is never used,
        // unlike MPAndroidChart.
        for (PieEntry entry : data.dataSet.entries) {
            float sweep = 360f * entry.value / data.total;
            paint.setColor(data.dataSet.colors[i++ % data.dataSet.colors.length]);
            canvas.drawArc(box, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(0xFF000000);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(centerText.toString(), getWidth() / 2f, getHeight() / 2f, paint);
    }
}
