/*
 * Hosts the calculator's top screen. onCreate reads the app's private preferences, styles the
 * window and toolbar, and fills a two-page ViewPager2 with a MainFragment page and then a
 * ToolBoxFragment page. It then starts mobile-ads initialization and loads a banner. The activity
 * listens to its own preferences from onCreate until onDestroy, giving a click vibration on each
 * change while "vib" is on. The menu is built from currentPage and the "GridLayout" flag; its
 * items flip the nested calculator pager, open the floating window or settings sheet, or toggle
 * and broadcast the layout flag.
 */
package com.brisatia.scientificcalculator.main;

import themes.ThemeColors;

import adsclient.ConfigParcel;
import adsclient.InitCallback;
import adsclient.InitRunnable;
import adsclient.MobileAdsConfig;
import adsclient.MobileAdsManager;

import handlers.ActivityResultHandler;

import util.NumberUtils;

import preference.PreferenceKeys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import components.PageChangeDispatcher;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.material.appbar.MaterialToolbar;
import click.ScreenClickDispatcher;
import com.brisatia.scientificcalculator.features.FloatingWindow;
import com.brisatia.scientificcalculator.main.toolbox.ToolBoxFragment;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import components.AdInitListener;
import components.OverlayPermissionListener;
import components.ScreenPagerAdapter;

import app.settings.BottomSheetFragment;

import ads.AdRequest;
import ads.RequestConfiguration;

import request.AdRequestBuilder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.appcompat.app.ActionBar;

import haptics.HapticEffects;

public class MainActivity extends AppCompatActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public AdView adView;
    /**
     * Index of the outer pager's first page, which is the MainFragment page because that fragment
     * is added to the list first in onCreate.
     */
    public static final int defaultPage = 0;
    /**
     * Read by onCreateOptionsMenu: 1 shows the layout toggle and hides the calculator-mode toggle,
     * and any other value does the reverse.
     */
    public int currentPage = defaultPage;
    /**
     * Kept after inflation so the menu can be reached outside onCreateOptionsMenu; it stays null
     * until the menu is first created.
     */
    public Menu optionsMenu;
    public ImageView switchButton;
    public ViewPager2 viewPager;
    /**
     * Assigned in onCreate, so it is null if touched earlier; onDestroy relies on it having been
     * set.
     */
    public SharedPreferences preferences;

    public final ActivityResultLauncher activityResultLauncher;

    /**
     * registerForActivityResult must run before the activity reaches CREATED, so the launcher is
     * registered in the constructor, ahead of onCreate.
     */
    public MainActivity() {
        StartActivityForResult resultContract = new StartActivityForResult();
        ActivityResultHandler resultHandler = new ActivityResultHandler(23, this);
        activityResultLauncher = registerForActivityResult(resultContract, resultHandler);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same colour lookup as the action bar background below, so the status bar and toolbar
        // read as one band.
        getWindow().setStatusBarColor(ThemeColors.getColor(1, this));
        setContentView(com.brisatia.scientificcalculator.R.layout.activity_main);
        final Context context = this;
        preferences = getSharedPreferences(PreferenceKeys.getPreferencesName(context), Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);
        // The "screen" flag defaults to false; the else branch clears the keep-on flag explicitly,
        // so the window matches the stored value either way.
        if (preferences.getBoolean("screen", false)) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MaterialToolbar materialToolbar = findViewById(com.brisatia.scientificcalculator.R.id.toolbar);
        // Install the toolbar as the support action bar
        setSupportActionBar(materialToolbar);

        ActionBar actionBar = getSupportActionBar();
        // Fails fast with a NullPointerException if the theme gives no support action bar, instead
        // of failing on the calls below.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayShowTitleEnabled(false);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ThemeColors.getColor(1, this)));
        // Zero elevation removes the shadow between the toolbar and the content under it.
        getSupportActionBar().setElevation(0);

        switchButton = findViewById(com.brisatia.scientificcalculator.R.id.switch_icon);

        WormDotsIndicator wormDotsIndicator = findViewById(com.brisatia.scientificcalculator.R.id.dots_indicator);


        viewPager = findViewById(com.brisatia.scientificcalculator.R.id.viewpager);

        if (viewPager != null) {

            // Scale the inner RecyclerView's touch slop so a page swipe needs a longer drag
            try {
                // Reads the private fields mRecyclerView and mTouchSlop by reflection; if either
                // is missing or inaccessible, the exception is caught and logged and paging keeps
                // its default slop. For example, a slop of 8 px becomes 40 px, so a drag must
                // travel five times as far before it turns into a page swipe.
                Field viewPagerField = ViewPager2.class.getDeclaredField("mRecyclerView");
                viewPagerField.setAccessible(true);
                RecyclerView recyclerView = (RecyclerView) viewPagerField.get(viewPager);
                Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
                touchSlopField.setAccessible(true);
                Integer touchSlop = (Integer) touchSlopField.get(recyclerView);
                // The boxed value is checked before unboxing so that a null field cannot throw
                // during the multiplication.
                if (touchSlop != null) {
                    touchSlopField.set(recyclerView, touchSlop * 5);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // List order fixes the page indices: 0 is MainFragment and 1 is ToolBoxFragment, which
            // is the index onCreateOptionsMenu tests against.
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(new MainFragment());
            fragmentList.add(new ToolBoxFragment());

            ScreenPagerAdapter screenPagerAdapter =
                    new ScreenPagerAdapter(
                            getSupportFragmentManager(),
                            getLifecycle(),
                            fragmentList);
            viewPager.setAdapter(screenPagerAdapter);
            viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(2, this));
            wormDotsIndicator.setViewPager2(viewPager);
        }
        // switchButton is used here outside the viewPager null check, so the layout must contain
        // switch_icon.
        switchButton.setOnClickListener(new ScreenClickDispatcher(4, context));
        var initListener = new AdInitListener();
        var manager = MobileAdsManager.getInstance();
        boolean initializationPending = false;
        // Under manager.lock there are three cases. If a run is in progress, the listener is
        // queued for its result. If initialization already finished, status is reported right
        // away. Otherwise this call claims the work by setting initializing and queuing the
        // listener, so the setup below runs only for the claiming caller and outside this lock.
        synchronized (manager.lock) {
            if (manager.initializing) {
                manager.listeners.add(initListener);
            } else if (manager.initialized) {
                manager.reportStatus();
            } else {
                manager.initializing = true;
                manager.listeners.add(initListener);
                initializationPending = true;
            }
        }
        if (initializationPending) {
            // initLock serializes the connection and service setup so two setups cannot
            // interleave.
            synchronized (manager.initLock) {
                try {
                    manager.connect(context);
                    manager.service.setInitCallback(new InitCallback(manager));
                    manager.service.registerHandler(new AdapterCreator());
                    RequestConfiguration requestConfiguration = manager.requestConfiguration;
                    // A tag of -1 is treated as unset, so the configuration parcel is sent only
                    // when at least one of the two tags has been given a value.
                    if (requestConfiguration.getTagForChildDirectedTreatment() != -1
                            || requestConfiguration.getTagForUnderAgeOfConsent() != -1) {
                        try {
                            manager.service.setRequestConfiguration(new ConfigParcel(requestConfiguration));
                        } catch (RemoteException ex) {
                            AdsLogger.error("Unable to set request configuration parcel.", ex);
                        }
                    }
                } catch (RemoteException ex) {
                    AdsLogger.warning("MobileAdsSettingManager initialization failed", ex);
                }
                AdsFlags.load(context);
                // Both the flag and the allowed setting must be true to leave the calling thread.
                // The background executor is tried first with mode 0, then the second executor
                // with mode 1, and otherwise initialization runs synchronously here on the main
                // thread.
                if (AdsFlag.INIT_ON_BACKGROUND_THREAD.get() && MobileAdsConfig.instance.settings.get(AdsFlags.BACKGROUND_INIT_ALLOWED)) {
                    AdsLogger.debug("Initializing on bg thread");
                    AdsExecutors.BACKGROUND.execute(new InitRunnable(manager, context, 0));
                } else if (AdsFlag.INIT_ON_SECOND_EXECUTOR.get() && MobileAdsConfig.instance.settings.get(AdsFlags.BACKGROUND_INIT_ALLOWED)) {
                    AdsExecutors.SECOND.execute(new InitRunnable(manager, context, 1));
                } else {
                    AdsLogger.debug("Initializing on calling thread");
                    manager.initializeNow(context);
                }
            }
        }

        // The banner request is issued right after initialization has been started or queued;
        // onCreate does not wait for it to finish.
        adView = findViewById(com.brisatia.scientificcalculator.R.id.banner_ad_view);
        AdRequest adRequest = new AdRequest(new AdRequestBuilder(21));
        adView.loadAd(adRequest);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.brisatia.scientificcalculator.R.id.change_calc_mode) {
            try {
                // mainviewpager lives in MainFragment's layout, so the lookup finds it only while
                // that fragment's view is attached. A null result throws inside the try and the
                // method returns false.
                ViewPager2 mainViewPager = findViewById(com.brisatia.scientificcalculator.R.id.mainviewpager);
                // Toggles the nested pager between index 0 (ScientificFragment) and index 1
                // (CalculatorFragment), as MainFragment orders them.
                if (mainViewPager.getCurrentItem() == 0) {
                    mainViewPager.setCurrentItem(1);
                } else {
                    mainViewPager.setCurrentItem(0);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        } else if (item.getItemId() == com.brisatia.scientificcalculator.R.id.mini_calc) {
            // Drawing the floating window needs the overlay permission, so without it a dialog is
            // shown and the floating window is not started on this tap.
            if (!Settings.canDrawOverlays(this)) {
                final Context context = this;
                var dialog = new MaterialAlertDialogBuilder(context);
                dialog.setCancelable(true);
                dialog.setTitle(getString(com.brisatia.scientificcalculator.R.string.overlay_permission_title));
                dialog.setMessage(getString(com.brisatia.scientificcalculator.R.string.overlay_permission_desc));
                dialog.setNegativeButton(
                        getString(android.R.string.cancel),
                        new OverlayPermissionListener(context, 0));
                dialog.setPositiveButton(
                        getString(com.brisatia.scientificcalculator.R.string.grant),
                        new OverlayPermissionListener(context, 1));
                dialog.create().show();
            } else {
                // The floating window is started and then the activity finishes, leaving only the
                // overlay calculator on screen.
                startService(new Intent(this, FloatingWindow.class));
                finish();
            }
        } else if (item.getItemId() == com.brisatia.scientificcalculator.R.id.action_settings) {
            var bottomSheetDialog = new BottomSheetFragment();
            bottomSheetDialog.show(getSupportFragmentManager(), "dialog");
        } else if (item.getItemId() == com.brisatia.scientificcalculator.R.id.change_layout) {
            // Grid is the default. The flipped value is stored with apply, which writes
            // asynchronously, and the local copy is flipped to match it.
            boolean gridLayout = preferences.getBoolean("GridLayout", true);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("GridLayout", !gridLayout);
            editor.apply();
            gridLayout = !gridLayout;
            // The icon shows the layout the user would switch to: while the grid is active it
            // shows view_list, otherwise grid_view_icon.
            item.setIcon(
                    getDrawable(
                            gridLayout
                                    ? com.brisatia.scientificcalculator.R.drawable.view_list
                                    : com.brisatia.scientificcalculator.R.drawable.grid_view_icon));
            Bundle layoutBundle = new Bundle();
            layoutBundle.putBoolean("GridLayout", gridLayout);
            // The new flag is sent as the "ChangeLayout" fragment result so that a listener on the
            // activity's fragment manager can relayout without rereading preferences.
            getSupportFragmentManager().setFragmentResult("ChangeLayout", layoutBundle);
        }
        // Only the calculator-mode branch returns its own value; the other branches fall through,
        // and the superclass decides the result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Any preference change gives a click vibration while "vib" is on, including the change
        // that turns "vib" on.
        if (this.preferences.getBoolean("vib", false)) {
            try {
                final Vibrator vibrator;
                final VibrationEffect vibrationEffect;
                if (Build.VERSION.SDK_INT
                        >= Build.VERSION_CODES.S) {
                    // The vibrator is cached in static NumberUtils fields shared across the app.
                    // On Android 12 (S) and above it comes from VibratorManager's default
                    // vibrator; below that it comes from the legacy service.
                    if (NumberUtils.vibratorManager == null
                            || NumberUtils.vibrator
                            == null) {
                        NumberUtils.vibratorManager
                                =
                                (VibratorManager)
                                        this.getSystemService(
                                                Context.VIBRATOR_MANAGER_SERVICE);
                        NumberUtils.vibrator = NumberUtils.vibratorManager.getDefaultVibrator();
                    }
                    vibrator = NumberUtils.vibrator;
                    vibrationEffect = HapticEffects.clickEffect();
                } else {
                    if (NumberUtils.vibrator == null) {
                        NumberUtils.vibrator =
                                (Vibrator)
                                        this.getSystemService(Context.VIBRATOR_SERVICE);
                    }
                    vibrator = NumberUtils.vibrator;
                    vibrationEffect = HapticEffects.clickEffect();
                }
                vibrator.vibrate(vibrationEffect);
            } catch (Exception ignored) {
            }
        }
        // Putting the constant first means a null key cannot throw.
        if ("split".equals(key)) {
            Toast.makeText(this, getString(com.brisatia.scientificcalculator.R.string.split_supported), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.brisatia.scientificcalculator.R.menu.options_menu, menu);
        optionsMenu = menu;
        // Page 1 is the ToolBoxFragment page, where only the layout toggle applies; on any other
        // page only the calculator-mode toggle is shown.
        if (currentPage == 1) {
            menu.findItem(com.brisatia.scientificcalculator.R.id.change_calc_mode).setVisible(false);
            menu.findItem(com.brisatia.scientificcalculator.R.id.change_layout).setVisible(true);
        } else {
            menu.findItem(com.brisatia.scientificcalculator.R.id.change_calc_mode).setVisible(true);
            menu.findItem(com.brisatia.scientificcalculator.R.id.change_layout).setVisible(false);
        }
        // Sets the starting icon with the same rule used when the toggle is tapped, so the icon
        // agrees with the stored flag.
        var layout = preferences.getBoolean("GridLayout", true);
        menu.findItem(com.brisatia.scientificcalculator.R.id.change_layout)
                .setIcon(
                        getDrawable(
                                layout
                                        ? com.brisatia.scientificcalculator.R.drawable.view_list
                                        : com.brisatia.scientificcalculator.R.drawable.grid_view_icon));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the listener stops receiving changes once the
        // activity is destroyed.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
