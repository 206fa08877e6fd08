/*
 * Robolectric tests for the compass screen, which listens to the accelerometer, magnetometer and
 * pressure sensors and, once location permission is granted, to location updates on its own
 * locationThread. Sensors are registered with the sensor manager shadow before each activity is
 * created, and send delivers readings to every registered listener. The second test drives
 * permission, location, geocoding and the pause and resume lifecycle. It idles each looper and the
 * shared executor so that posted results reach the views before they are read.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.compass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * Index 0 is the accelerometer, 1 the magnetometer and 2 the barometer, the order send uses.
     */
    private final Sensor[] sensors = new Sensor[3];
    private ShadowSensorManager sensorManager;

    @Before
    public void addSensors() {
        sensorManager = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE};
        // Added before the activity is built, so it finds all three sensors.
        for (int i = 0; i < 3; i++) {
            sensors[i] = ShadowSensor.newInstance(types[i]);
            sensorManager.addSensor(sensors[i]);
        }
    }

    private void send(int sensor, float... values) {
        sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors[sensor]).setValues(values).build());
    }

    @Test
    public void showsHeadingPressureAndFieldStrength() {
        Compass compass = Robolectric.buildActivity(Compass.class).setup().get();
        // Device flat, magnetic north ahead along its y axis.
        send(0, 0f, 0f, 9.81f);
        send(1, 0f, 30f, -40f);
        assertEquals("North", compass.directionView.getText().toString());
        // North turned to 135.5° left of the y axis: a heading of 135.5.
        double north = Math.toRadians(135.5);
        // The field (-30 sin 135.5°, 30 cos 135.5°) keeps 30 μT horizontally and turns north
        // 135.5° off the y axis. The heading is read only after 200 identical readings.
        for (int i = 0; i < 200; i++) {
            send(1, (float) (-30 * Math.sin(north)), (float) (30 * Math.cos(north)), -40f);
        }
        send(2, 1013.25f);
        assertEquals("SE 45°", compass.directionView.getText().toString());
        // Pressure is shown to two decimals with grouping.
        assertEquals("Magnetic field: 49 μT\nPressure: 1,013.25 hPa", compass.statusView.getText().toString());
        // Within a second the needle's rotation settles at minus the heading.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(-135.5f, compass.compassImage.getRotation(), 0.01f);
    }

    @Test
    public void asksPermissionThenShowsFixAndAddressUntilPaused() throws Exception {
        ActivityController<Compass> controller = Robolectric.buildActivity(Compass.class).setup();
        Compass compass = controller.get();
        // Setup asks for fine and coarse location, and the fused client stays null until
        // permission is granted.
        ShadowActivity.PermissionsRequest request = shadowOf(compass).getLastRequestedPermission();
        assertArrayEquals(new String[]{FINE, COARSE}, request.requestedPermissions);
        assertNull(compass.fusedClient);

        shadowOf(compass.getApplication()).grantPermissions(FINE, COARSE);
        // Reports 0, PERMISSION_GRANTED, for each permission. Idling the location thread lets it
        // register for updates.
        compass.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        shadowOf(compass.locationThread.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Champ de Mars, 75007 Paris");
        // The geocoder shadow answers any lookup with this one address.
        shadowOf(compass.geocoder).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        fix.setAltitude(35);
        fix.setSpeed(1.5f);
        LocationManager locationManager = (LocationManager) compass.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(compass.locationThread.getLooper()).idle();
        // Waiting on an empty task sent to Compass.executor, then idling the main looper, lets
        // earlier work on that executor and its posted results finish first.
        Compass.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();

        String shown = compass.firstValueView.getText().toString();
        // 48.8584° is 48° 51.504', that is 48°51'30.24"; 2.2945° is 2° 17.67', that is 2°17'40.2".
        // Declination is matched by form only, and no magnetometer reading was sent, hence 0 μT.
        assertTrue(shown, shown.matches("Lat: 48°51'30\\.24\" Lng: 2°17'40\\.2\"\nHeight above sea level: 35 m\n"
                + "Speed: 1\\.5 m/s\nDeclination: -?\\d+(\\.\\d+)?°\nMagnetic field: 0 μT"));
        assertEquals("Champ de Mars, 75007 Paris", compass.secondValueView.getText().toString());

        // Pausing must remove both the location listener and the sensor listener. Resuming must
        // register exactly one location listener again.
        controller.pause();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        assertFalse(sensorManager.hasListener(compass));
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
        assertTrue(sensorManager.hasListener(compass));
    }
}
