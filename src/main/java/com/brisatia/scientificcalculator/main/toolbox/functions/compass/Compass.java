/*
 * Turns accelerometer and magnetometer readings into a compass heading and, when location
 * permission and Google Play services allow it, shows position, altitude, speed and field
 * strength. onCreate starts the location thread, looks up the sensors and asks for permission;
 * checkAvailabilityAndStart then posts setup work to that thread. onResume registers the sensor
 * listeners and, once permissionsGranted and locationEnabled are both set, calls
 * startLocationUpdates; onPause undoes both. Every sensor event smooths the readings into gravity
 * and geomagnetic, reruns updateLocation with the cached fix, recomputes azimuth and posts the
 * result to the UI thread.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.compass;

import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.icu.math.BigDecimal;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.internal.ApiCallMessage;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerKey;
import com.google.android.gms.common.api.internal.RegisterListenerCall;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.RegistrationBuilder;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.location.DirectExecutor;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListenerBinding;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationUpdateCall;
import com.google.android.gms.location.VoidContinuation;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.brisatia.scientificcalculator.R;

import ui.callbacks.BackgroundTask;
import ui.callbacks.ScreenRunnable;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import base.BaseActivity;

import numbers.NumberParser;

import compasshelpers.CompassLocationCallback;
import compasshelpers.CompassUiUpdater;
import compasshelpers.CoordinateFormat;
import compasshelpers.LocationInfoUpdater;
import compasshelpers.Preconditions;

public class Compass extends BaseActivity implements SensorEventListener {

    /**
     * Static, so a single worker thread runs the BackgroundTask jobs of every instance, one at a
     * time.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Low-pass filtered sensor vectors. Both onSensorChanged and updateLocation read them, and
     * they start at zero.
     */
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    /**
     * Must be started before its looper is used; onCreate starts it and onDestroy stops it.
     */
    public final HandlerThread locationThread = new HandlerThread("LocationThread");
    public FusedLocationProviderClient fusedClient;
    public LocationRequest locationRequest;
    public CompassLocationCallback locationListener;
    /**
     * The last fix passed to updateLocation, which is replayed on every sensor event.
     */
    public Location lastLocation;
    /**
     * Result of the Play services check; 0 means services are usable.
     */
    public int availabilityCode;
    public Sensor accelerometer, magnetometer, pressureSensor;
    public SensorManager sensorManager;
    public TextView directionView, statusView, firstValueView, secondValueView;
    public ImageView compassImage;
    public float azimuth, declination, altitude, longitude, latitude;
    public String addressText, pressureText, magneticFieldText;
    public boolean hasLocation = false;
    public Handler locationHandler = null;
    /**
     * permissionsGranted and locationEnabled must both be true before onResume starts location
     * updates and before onPause stops them.
     */
    public boolean permissionsGranted = false;
    public boolean locationEnabled = false;
    public Geocoder geocoder;

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_compass);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The thread has to be running before getLooper, which waits for its looper, so the start
        // comes first.
        locationThread.start();
        locationHandler = new Handler(locationThread.getLooper());
        directionView = findViewById(R.id.compass_value);
        statusView = findViewById(R.id.status_view);
        firstValueView = findViewById(R.id.first_value_view);
        secondValueView = findViewById(R.id.second_value_view);
        compassImage = findViewById(R.id.compass_image);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        accelerometer = sensorManager.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(
                Sensor.TYPE_MAGNETIC_FIELD);
        pressureSensor = sensorManager.getDefaultSensor(
                Sensor.TYPE_PRESSURE);

        availabilityCode = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(
                this,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        );

        geocoder = new Geocoder(this, Locale.getDefault());

        // Registers the location permission request with the activity result registry
        ActivityResultLauncher<String[]> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // Either fine or coarse access is enough; 0 is the granted result. If both are
            // refused, nothing further happens and the loading text stays.
            if (ContextCompat.checkSelfPermission(Compass.this, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || ContextCompat.checkSelfPermission(Compass.this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                permissionsGranted = true;
                checkAvailabilityAndStart();
            }
        });
        // When access already exists, the dialog is skipped and setup starts at once.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            permissionsGranted = true;
            checkAvailabilityAndStart();
        } else {
            activityResultLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        }

        firstValueView.setText(R.string.loading_location_and_address);
        secondValueView.setText(R.string.loading_location_and_address);

    }

    @Override
    public final void onPause() {
        super.onPause();

        // The key is built from the same listener and type string that startLocationUpdates gives
        // to its ListenerHolder, so it names that registration.
        if (permissionsGranted && locationEnabled && fusedClient != null) {
            CompassLocationCallback listener = locationListener;
            String listenerType = CompassLocationCallback.class.getSimpleName();
            Preconditions.checkNotNull(listener, "Listener must not be null");
            Preconditions.checkNotEmpty("Listener type must not be empty", listenerType);
            fusedClient.doUnregisterEventListener(new ListenerKey(listener, listenerType), 2418)
                    .continueWith(DirectExecutor.INSTANCE, VoidContinuation.INSTANCE);
        }

        if (sensorManager != null) {
            // Unregistering this one listener stops all three sensors together.
            sensorManager.unregisterListener(this);
        }


    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] v;

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            // The values are copied because the system may reuse the event's array.
            v = event.values.clone();
            // get rid of abrupt changes
            if (gravity != null) {
                for (int i = 0; i < v.length; i++) {
                    // Each sample moves the stored value 12% of the way toward the reading, so
                    // short spikes barely register. For example, a stored 0 and a reading of 10
                    // give 1.2.
                    float alpha = .12f;
                    gravity[i] = gravity[i] + alpha * (v[i] - gravity[i]);
                }
            }

        } else if (event.sensor.getType()
                == Sensor.TYPE_MAGNETIC_FIELD) {

            // The magnitude is taken from the filtered vector before this sample is folded in, and
            // is truncated to whole microtesla.
            magneticFieldText =
                    getString(R.string.label_magnetic_field) + ": "
                            + (int) Math.sqrt(Math.pow(geomagnetic[0], 2) + Math.pow(geomagnetic[1], 2)
                            + Math.pow(geomagnetic[2], 2))
                            + " \u03bcT";
            v = event.values.clone();
            for (int i = 0; i < v.length; i++) {
                float alpha = .12f;
                geomagnetic[i] = geomagnetic[i] + alpha * (v[i] - geomagnetic[i]);
            }
        } else if (event.sensor.getType()
                == Sensor.TYPE_PRESSURE) {
            pressureText = getString(R.string.label_pressure_hpa)
                    + ": " + NumberParser.format(BigDecimal.valueOf(event.values[0])) + " hPa";

        }

        // With a cached fix, this reruns the background job and the location text on every event;
        // with none, it does nothing.
        updateLocation(lastLocation);

        // The heading from before this event, handed to the UI updater together with the new text.
        float cAzimuth = azimuth;

        // Heading from the rotation built out of gravity and the magnetic field
        float Ax = gravity[0];
        float Ay = gravity[1];
        float Az = gravity[2];
        float Ex = geomagnetic[0];
        float Ey = geomagnetic[1];
        float Ez = geomagnetic[2];
        // H is the cross product of the magnetic field and gravity, a horizontal vector pointing
        // east; it is normalised next.
        float Hx = Ey * Az - Ez * Ay;
        float Hy = Ez * Ax - Ex * Az;
        float Hz = Ex * Ay - Ey * Ax;
        // Before any samples arrive, both vectors are zero, so normH is 0 and the results become
        // NaN. The int cast below turns NaN into 0.
        float normH = (float) Math.sqrt(Hx * Hx + Hy * Hy + Hz * Hz);
        float invH = 1.0f / normH;
        Hx *= invH;
        Hy *= invH;
        Hz *= invH;
        float invA = 1.0f / (float) Math.sqrt(Ax * Ax + Ay * Ay + Az * Az);
        Ax *= invA;
        Az *= invA;
        // My is the y part of gravity crossed with east, which points to magnetic north. Ay is not
        // rescaled because it is not used from here on.
        float My = Az * Hx - Ax * Hz;

        // atan2 gives -180 to 180 degrees. Adding 360 and taking the remainder maps this into 0 to
        // 360, so -90 becomes 270.
        azimuth = ((float) ((float) Math.atan2(Hy, My) / Math.PI) * 180.0f + 360.0f) % 360.0f;

        int mAzimuth = (int) azimuth;

        // Within about a degree of a cardinal direction the plain name is used: north covers 0, 1
        // and 359, and east covers 89 to 91. Every other heading falls into one of four quadrants.
        int folder = (mAzimuth >= 0 && mAzimuth < 2) || (mAzimuth > 358 && mAzimuth < 360) ? R.string.north :
                (mAzimuth > 88 && mAzimuth < 92) ? R.string.east :
                        (mAzimuth > 178 && mAzimuth < 182) ? R.string.south :
                                (mAzimuth > 268 && mAzimuth < 272) ? R.string.west :
                                        (mAzimuth >= 2 && mAzimuth <= 88) ? R.string.nec :
                                                (mAzimuth >= 92 && mAzimuth <= 178) ? R.string.sec :
                                                        (mAzimuth >= 182 && mAzimuth <= 268) ? R.string.swc : R.string.nwc;

        // Quadrant labels carry the angle from the north or south axis. For example, 135 gives the
        // south-east label with 45°, and 300 gives the north-west label with 60°.
        String howCardinal = (folder == R.string.nec) ? getString(folder) + " " + mAzimuth + "°"
                : (folder == R.string.sec) ? getString(folder) + " " + (180 - mAzimuth) + "°"
                : (folder == R.string.swc) ? getString(folder) + " " + (mAzimuth - 180) + "°"
                : (folder == R.string.nwc) ? getString(folder) + " " + (360 - mAzimuth) + "°"
                : getString(folder);

        runOnUiThread(
                new CompassUiUpdater(this, howCardinal, cAzimuth));

    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public final void checkAvailabilityAndStart() {

        // Without usable Play services, the activity shows a message and closes.
        if (availabilityCode
                == 0) {
            // Setup runs on the location thread rather than on the UI thread.
            locationHandler.post(
                    new ScreenRunnable(15, this));
        } else {
            Toast.makeText(
                            getApplicationContext(),
                            "Not available on this device.",
                            Toast.LENGTH_LONG)
                    .show();
            finish();
        }
    }

    public final void updateLocation(Location location) {
        if (location != null) {
            lastLocation = location;
            // Each call queues one more job on the shared single worker.
            executor.execute(
                    new BackgroundTask(this, 15, location));
            final String
                    latLngText =
                    getString(R.string.label_lat)
                            + ": "
                            + CoordinateFormat.degreesMinutesSeconds(location.getLatitude())
                            + " " + getString(R.string.label_lng)
                            + ": "
                            + CoordinateFormat.degreesMinutesSeconds(location.getLongitude());

            String
                    altitudeText =
                    getString(R.string.hsea)
                            + ": "
                            + NumberParser.format(
                            BigDecimal.valueOf(location.getAltitude()))
                            + " m";

            final String
                    speedText =
                    getString(R.string.speed)
                            + ": "
                            + NumberParser.format(
                            BigDecimal.valueOf(location.getSpeed()))
                            + " m/s";

            // Magnitude of the smoothed field, truncated to whole microtesla.
            int mMag = (int) Math.sqrt(Math.pow(geomagnetic[0], 2)
                    + Math.pow(geomagnetic[1], 2)
                    + Math.pow(geomagnetic[2], 2));

            hasLocation = true;
            latitude = (float) location.getLatitude();
            longitude = (float) location.getLongitude();
            altitude = (float) location.getAltitude();

            // Declination depends on position, height and time, so it is refreshed from every fix
            // using the current clock.
            declination =
                    (new GeomagneticField(
                            latitude,
                            longitude,
                            altitude,
                            System.currentTimeMillis())).getDeclination();

            runOnUiThread(
                    new LocationInfoUpdater(this, latLngText, altitudeText, speedText, mMag));

        }
    }

    // Registers the location callback with the fused location client on the location thread
    public final void startLocationUpdates() {
        // The steps below build the registration by hand. The listener holder binds the callback
        // to the looper, and the update call carries the request. The unregister call keeps the
        // listener key so the same listener can be released later.
        FusedLocationProviderClient client = fusedClient;
        LocationRequest request = locationRequest;
        CompassLocationCallback callback = locationListener;
        Looper looper = locationThread.getLooper();

        // getLooper returns null when the thread is not alive. In that case the calling thread's
        // looper is used instead, and it must exist.
        if (looper == null) {
            looper = Looper.myLooper();
            Preconditions.checkNotNull(looper, "invalid null looper");
        }
        String listenerType = CompassLocationCallback.class.getSimpleName();
        Preconditions.checkNotNull(callback, "Listener must not be null");
        ListenerHolder listenerHolder = new ListenerHolder(looper, callback, listenerType);
        LocationListenerBinding registerCall = new LocationListenerBinding(client, listenerHolder);
        LocationUpdateCall registerMethod = new LocationUpdateCall(registerCall, 24, request);
        RegistrationBuilder registration = new RegistrationBuilder();
        Feature features = Feature.LOCATION_UPDATES_WITH_CALLBACK;
        registration.registerMethod = registerMethod;
        registration.binding = registerCall;
        registration.holder = listenerHolder;
        registration.methodKey = 2436;

        ListenerKey listenerKey = listenerHolder.listenerKey;
        Preconditions.checkNotNull(listenerKey, "Key must not be null");
        ListenerHolder holder = registration.holder;
        int methodKey = registration.methodKey;

        RegisterListenerMethod registerWrapper = new RegisterListenerMethod();
        registerWrapper.registration = registration;
        registerWrapper.holder = holder;
        registerWrapper.features = null;
        registerWrapper.autoResolveMissingFeatures = true;
        registerWrapper.methodKey = methodKey;

        LocationUpdateCall unregisterMethod = new LocationUpdateCall(registration, listenerKey);
        // Both checks fail if the holder's key has been cleared, meaning the listener was already
        // released.
        Preconditions.checkNotNull(holder.listenerKey, "Listener has already been released.");
        Preconditions.checkNotNull((ListenerKey) unregisterMethod.argument, "Listener has already been released.");

        GoogleApiManager manager = client.apiManager;
        TaskCompletionSource taskSource = new TaskCompletionSource();
        // The task is tracked under the registration's method key before the message is sent.
        manager.trackTask(taskSource, registerWrapper.methodKey, client);

        RegistrationMethods registerTask = new RegistrationMethods(registerWrapper, unregisterMethod, features);
        RegisterListenerCall taskWrapper = new RegisterListenerCall(registerTask, taskSource);
        int requestId = manager.nextRequestId.get();
        ApiCallMessage message = new ApiCallMessage(taskWrapper, requestId, client);

        Handler handler = manager.handler;
        // The request reaches the manager's handler as a message, so registration completes
        // asynchronously, after this method returns.
        handler.sendMessage(handler.obtainMessage(8, message));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Location updates restart only when both flags are set, while the sensors below are
        // registered regardless.
        if (permissionsGranted && locationEnabled) {
            startLocationUpdates();
        }


        // A sensor the device lacks is skipped. The heading needs both accelerometer and
        // magnetometer, and the pressure text needs its own sensor.
        if (accelerometer != null) {
            sensorManager.registerListener(this,
                    accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
        if (magnetometer != null) {
            sensorManager.registerListener(this,
                    magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }

        if (pressureSensor != null) {
            sensorManager.registerListener(this,
                    pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages that are already due run before the looper stops.
        locationThread.quitSafely();
    }
    
}
