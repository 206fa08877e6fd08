/*
 * Carries one location reading's ready-made texts and field strength; run() writes them, together
 * with the compass's declination, as five lines into the compass's first value view.
 */
package compasshelpers;

import android.icu.math.BigDecimal;

import com.brisatia.scientificcalculator.R;
import com.brisatia.scientificcalculator.main.toolbox.functions.compass.Compass;

import numbers.NumberParser;

/** Shows a fix: position, height, speed, and the declination and field strength there. */
public final class LocationInfoUpdater implements Runnable {
    public final Compass compass;
    public final String latLngText, altitudeText, speedText;
    /**
     * The field strength as a whole number, printed as it is before the μT unit.
     */
    public final int magneticField;

    public LocationInfoUpdater(Compass compass, String latLngText, String altitudeText, String speedText, int magneticField) {
        this.compass = compass;
        this.latLngText = latLngText;
        this.altitudeText = altitudeText;
        this.speedText = speedText;
        this.magneticField = magneticField;
    }

    @Override
    public void run() {
        // The declination is read from the compass when run() executes, not when the updater is
        // built, and is shown with at most two decimals.
        compass.firstValueView.setText(latLngText + "\n" + altitudeText + "\n" + speedText
                + "\n" + compass.getString(R.string.label_declination) + ": "
                + NumberParser.format(BigDecimal.valueOf(compass.declination)) + "°"
                + "\n" + compass.getString(R.string.label_magnetic_field) + ": " + magneticField + " \u03bcT");
    }
}
