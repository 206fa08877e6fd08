/*
 * A Runnable carrying one heading update for the compass. The heading text and the previous
 * azimuth are fixed when it is built, while the new azimuth and the sensor texts are read from the
 * compass when it runs. It changes views, so it must run on the main thread, for example posted
 * through a Handler or runOnUiThread.
 */
package compasshelpers;

import android.animation.ObjectAnimator;
import android.view.View;

import com.brisatia.scientificcalculator.main.toolbox.functions.compass.Compass;

/** Shows a new heading: its name, the rose turned from the previous heading, and the sensor readings. */
public final class CompassUiUpdater implements Runnable {
    public final Compass compass;
    public final String headingText;
    public final float previousAzimuth;

    public CompassUiUpdater(Compass compass, String headingText, float previousAzimuth) {
        this.compass = compass;
        this.headingText = headingText;
        this.previousAzimuth = previousAzimuth;
    }

    @Override
    public void run() {
        compass.directionView.setText(headingText);
        // The rose turns against the heading, so its north points north.
        ObjectAnimator.ofFloat(compass.compassImage, View.ROTATION, -previousAzimuth, -compass.azimuth)
                .setDuration(200).start();
        StringBuilder readings = new StringBuilder();
        for (String reading : new String[]{compass.magneticFieldText, compass.pressureText}) {
            if (reading != null) {
                // Null readings are skipped, and a newline goes only between two present readings,
                // so a single reading shows without a blank line.
                readings.append(readings.length() > 0 ? "\n" : "").append(reading);
            }
        }
        compass.statusView.setText(readings);
    }
}
