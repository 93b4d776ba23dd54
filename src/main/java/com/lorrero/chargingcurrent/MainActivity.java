/*
 * Shows live battery readings from ACTION_BATTERY_CHANGED broadcasts, sets up a current-over-time
 * line chart, and places Unity Ads and Audience Network banners and interstitials. The receiver
 * built in the constructor writes into the text views and the preference editor that onCreate
 * prepares, and onDestroy unregisters it. The receiver and onResume share rawTemperature and
 * temperatureUnit to format the temperature, so a unit change in settings shows on return without
 * waiting for a new broadcast. At the end of onCreate a StartupTask is started on its own thread
 * with this activity.
 */
package com.lorrero.chargingcurrent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.BatteryManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.charging.BatteryCurrentReader;
import app.charging.InterstitialAdHandler;
import app.charging.StartupTask;

import b.b.c.a_2;
import b.b.c.b_2;
import b.b.c.m;
import b.b.c.o;

import c.b.a.a.c.h;
import c.b.a.a.c.i;
import c.b.a.a.d.f;
import c.b.a.a.e.e;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.navigation.NavigationView;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * The activity is also the navigation view's item-selected listener, registered in onCreate.
 */
public class MainActivity extends m implements NavigationView.a_2 {
    public final ArrayList<f> entries;
    public final BroadcastReceiver batteryReceiver;
    /**
     * The two arrows wrap the x-axis label text in onCreate, giving "← Time →".
     */
    public String arrowLeft;
    public String arrowRight;
    public TextView chargingTimeText;
    public BatteryCurrentReader currentReader;
    public Object powerProfile;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;

    public boolean destroyed;
    public InterstitialAd interstitialAd;
    public b_2 drawerToggle;
    public DrawerLayout drawerLayout;
    public String degreeSymbol;
    /**
     * 0 selects Celsius and any other value Fahrenheit; it is parsed from the "temperature"
     * preference string in onCreate and onResume.
     */
    public int temperatureUnit;
    /**
     * Whole mAh from PowerProfile's getBatteryCapacity, refreshed on each broadcast and truncated;
     * 0 when reflection fails.
     */
    public int designCapacity;
    /**
     * Design capacity scaled by charge level, e.g. 4000 mAh at level 57 gives (int)(4000 × 0.57) =
     * 2280.
     */
    public int remainingMah;
    /**
     * Tenths of a degree Celsius as the broadcast reports them, e.g. 312 means 31.2 °C; it is kept
     * in a field so onResume can reformat it.
     */
    public int rawTemperature;
    public ArrayList<c.b.a.a.g.b.e> currentHistory;
    public String temperatureLabel;
    public int maxCurrent;
    public int minCurrent;
    public TextView percentText;
    public TextView chargingStatusText;
    public TextView healthText;
    public TextView temperatureText;
    public TextView technologyText;
    public TextView voltageText;
    public TextView sourceText;
    public TextView capacityText;
    public TextView remainingCapacityText;
    public TextView minText;
    public TextView maxText;
    public TextView xAxisLabel;
    public TextView yAxisLabel;
    public LineChart ampsChart;
    public TextView currentText;
    public LinearLayout readingsLayout;
    public LinearLayout chartLayout;
    /**
     * Incremented once for each Unity interstitial show call in showInterstitialAd.
     */
    public int adShowCount;
    /**
     * Set only by the Unity initialization callbacks; onCreate reads it once to choose the banner
     * network.
     */
    public boolean unityReady;


    /**
     * Field defaults are set here; the battery receiver is created now but registered only in
     * onCreate.
     */
    public MainActivity() {
        degreeSymbol = "\u00B0";
        arrowLeft = "←";
        arrowRight = "→";
        temperatureUnit = 0;
        destroyed = false;
        adShowCount = 0;
        unityReady = false;
        entries = new ArrayList<>();
        designCapacity = 0;
        remainingMah = 0;
        rawTemperature = 0;
        currentHistory = new ArrayList<>();
        batteryReceiver = new BroadcastReceiver() {

            // Status lives on the receiver rather than in a local, so it carries the last
            // broadcast's value between calls.
            int status;
            // Holds the string resource picked by the health switch; only the seven listed health
            // codes assign it.
            int healthResId;


            @Override
            public void onReceive(Context context, Intent intent) {

                // Guards the direct calls on intent and the view updates below against null
                // arguments.
                if (context == null || intent == null) return;

                // The filter in onCreate adds only this action, so this is the branch that handles
                // every delivered broadcast.
                if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                    // Defaults to -1 when the extra is missing, which matches none of the three
                    // source checks below.
                    int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                    rawTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                    int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                    int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                    status = intent.getExtras().getInt(BatteryManager.EXTRA_STATUS, 0);
                    String chemistry = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);

                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    // A full battery counts as charging, so a phone left on the charger at 100%
                    // still shows yes and its source.
                    boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                            status == BatteryManager.BATTERY_STATUS_FULL;

                    // In both branches the outcome is stored under "isCharging" with apply(),
                    // which writes asynchronously, and both axis labels are recoloured.
                    if (isCharging) {
                        // Device is charging
                        prefsEditor.putBoolean("isCharging", true);
                        prefsEditor.apply();
                        chargingStatusText.setText(R.string.yes);
                        xAxisLabel.setTextColor(getResources().getColor(R.color.purple_500));
                        yAxisLabel.setTextColor(getResources().getColor(R.color.purple_500));

                        // Each source test compares plugged with one constant; a value matching
                        // none of USB, AC or wireless leaves sourceText as it was.
                        boolean usbCharge = (plugged == BatteryManager.BATTERY_PLUGGED_USB);
                        if (usbCharge) sourceText.setText(R.string.usb);
                        boolean acCharge = (plugged == BatteryManager.BATTERY_PLUGGED_AC);
                        if (acCharge) sourceText.setText(R.string.ac);
                        boolean wirelessCharge = (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS);
                        if (wirelessCharge) sourceText.setText(R.string.wirless_charging);

                    } else {
                        // Device is not charging
                        chargingStatusText.setText(R.string.discharging);
                        xAxisLabel.setTextColor(Color.RED);
                        yAxisLabel.setTextColor(Color.RED);
                        sourceText.setText(R.string.battery);
                        prefsEditor.putBoolean("isCharging", false);
                        prefsEditor.apply();
                    }

                    switch (health) {
                        case BatteryManager.BATTERY_HEALTH_COLD:
                            healthResId = R.string.cold;
                            break;
                        case BatteryManager.BATTERY_HEALTH_DEAD:
                            healthResId = R.string.dead;
                            break;
                        case BatteryManager.BATTERY_HEALTH_GOOD:
                            healthResId = R.string.good;
                            break;
                        case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                            healthResId = R.string.ovet_heat;
                            break;
                        case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                            healthResId = R.string.over_voltage;
                            break;
                        case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                            healthResId = R.string.unknown;
                            break;
                        case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                            healthResId = R.string.failure;
                            break;
                    }

                    // Example: raw 312 gives "31.2°C", or 31.2 × 9 / 5 + 32 = 88.16, formatted as
                    // "88.2°F"; Locale.ENGLISH keeps the decimal separator a dot.
                    if (temperatureUnit == 0) {
                        temperatureLabel = String.format(Locale.ENGLISH, "%.1f",
                                (rawTemperature / 10f)) + degreeSymbol + "C";
                    } else {
                        temperatureLabel = String.format(Locale.ENGLISH, "%.1f",
                                ((rawTemperature / 10f) * 9 / 5 + 32)) + degreeSymbol + "F";
                    }
                    // Voltage arrives in millivolts, so 4123 becomes "4.123V" through float
                    // division.
                    String voltageLabel = (voltage / 1000f) + "V";

                    // design capacity is read through the hidden PowerProfile class
                    try {
                        // PowerProfile is rebuilt on every broadcast; if construction throws,
                        // powerProfile keeps its previous value, which is null before the first
                        // success.
                        powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                                .getConstructor(Context.class).newInstance(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    double batteryCapacity;
                    try {
                        // Any of the caught reflection failures, or a powerProfile that was
                        // never built, gives a design capacity of 0, which also makes the
                        // remaining capacity 0.
                        batteryCapacity = (double) Class
                                .forName("com.android.internal.os.PowerProfile")
                                .getMethod("getBatteryCapacity")
                                .invoke(powerProfile);
                    } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException | NullPointerException e) {
                        e.printStackTrace();
                        batteryCapacity = 0.0;
                    }
                    // The cast drops any fraction, e.g. 4000.0 becomes 4000.
                    designCapacity = (int) batteryCapacity;
                    // level / 100f turns the percentage into a fraction before scaling; integer
                    // division would give 0 for every level below 100.
                    remainingMah = (int) (designCapacity * (level / 100f));
                    String capacity = designCapacity + " mAh";
                    String remainingCapacity = remainingMah + " mAh";
                    healthText.setText(healthResId);
                    // Level 57 prints as "57%"; %% emits the literal percent sign.
                    percentText.setText(String.format("%s%%", level));
                    remainingCapacityText.setText(remainingCapacity);
                    technologyText.setText(chemistry);
                    temperatureText.setText(temperatureLabel);
                    voltageText.setText(voltageLabel);
                    capacityText.setText(capacity);
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The preferences and the editor must exist before registerReceiver below, because
        // onReceive writes through prefsEditor.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        currentReader = new BatteryCurrentReader(getApplicationContext());
        // The unit is stored as a string, so it is parsed here; a non-numeric value makes parseInt
        // throw.
        temperatureUnit = Integer.parseInt(prefs.getString("temperature", "0"));

        // Initialization reports back asynchronously through this listener, whose callbacks only
        // set unityReady.
        UnityAds.initialize(getApplicationContext(),
                getResources().getString(R.string.app_id),
                false, new IUnityAdsInitializationListener() {
                    @Override
                    public void onInitializationComplete() {

                        unityReady = true;
                    }

                    @Override
                    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                        unityReady = false;

                    }
                });

        AudienceNetworkAds.initialize(this);
        // The Audience Network interstitial is created and loaded here, with an
        // InterstitialAdHandler built from this activity as its listener.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdHandler(this));
        interstitialAd.loadAd();

        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // onReceive updates views that are bound later in this method; receivers registered
        // without a Handler run on the main thread, so the battery broadcast is handled only after
        // onCreate returns.
        registerReceiver(batteryReceiver, ifilter);


        // o.z receives 2 when the theme preference is "1" and 1 otherwise, and it is called before
        // super.onCreate.
        if (prefs.getString("theme", "0").equals("1")) {
            o.z(2);
        } else {
            o.z(1);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navView = findViewById(R.id.nav_view_drawer);
        drawerToggle = new b_2(this, drawerLayout, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        // register the toggle as a drawer listener
        if (drawerLayout.z == null) {
            drawerLayout.z = new ArrayList<>();
        }
        drawerLayout.z.add(drawerToggle);

        // sync the toggle indicator with the state of the start drawer
        View startDrawer = drawerLayout.d(Gravity.START);
        // drawerToggle.e gets 1.0 when drawerLayout.m holds for the start drawer, and 0.0 when it
        // doesn't or no start drawer exists.
        if (startDrawer != null && drawerLayout.m(startDrawer)) {
            drawerToggle.e(1.0F);
        } else {
            drawerToggle.e(0.0F);
        }
        View stateDrawer = drawerLayout.d(Gravity.START);
        // The same test chooses between the toggle's e and d resources, which are passed to
        // drawerToggle.a.b at the end of this block.
        int stateRes = (stateDrawer != null && drawerLayout.m(stateDrawer)) ? drawerToggle.e : drawerToggle.d;
        // f is set right after the warning, so it is logged at most once for this toggle.
        if (!drawerToggle.f && !drawerToggle.a.d()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.f = true;
        }
        drawerToggle.a.b(drawerToggle.c_4, stateRes);


        // requireNonNull throws here if t() returns null, rather than failing later at the h call.
        a_2 actionBar = Objects.requireNonNull(t());
        actionBar.h(true);

        navView.setNavigationItemSelectedListener(this);

        xAxisLabel = findViewById(R.id.xAxisLabel);
        yAxisLabel = findViewById(R.id.yAxisLabel);

        chargingTimeText = findViewById(R.id.text_charging_time);
        percentText = findViewById(R.id.percentText);
        chargingStatusText = findViewById(R.id.t4);
        healthText = findViewById(R.id.health);
        temperatureText = findViewById(R.id.temperature);
        technologyText = findViewById(R.id.technology);
        voltageText = findViewById(R.id.voltage);
        sourceText = findViewById(R.id.source);
        capacityText = findViewById(R.id.capacity);
        remainingCapacityText = findViewById(R.id.rem_capacity);
        currentText = findViewById(R.id.currentVal);
        minText = findViewById(R.id.minTV);
        maxText = findViewById(R.id.maxTV);
        ampsChart = findViewById(R.id.line_chart_amps);
        readingsLayout = findViewById(R.id.readings_layout);
        chartLayout = findViewById(R.id.chart_layout);

        String xLabel = arrowLeft + " Time " + arrowRight;
        xAxisLabel.setText(xLabel);

        // graph
        ampsChart.getDescription().a = false;
        ampsChart.setTouchEnabled(false);
        ampsChart.setDragEnabled(true);
        ampsChart.setScaleEnabled(true);
        ampsChart.setDrawGridBackground(false);
        ampsChart.setPinchZoom(false);
        ampsChart.setBackgroundColor(Color.TRANSPARENT);

        h xAxis = ampsChart.getXAxis();
        xAxis.a = true;
        xAxis.s = true;

        // Gridlines are drawn as dashes 1 unit long with 4-unit gaps and no phase offset.
        xAxis.u = new DashPathEffect(new float[]{1f, 4f}, 0f);
        xAxis.i = Color.BLUE;
        xAxis.e(11, true);
        xAxis.E = 2;


        // Tick values are shown as whole numbers by truncation, e.g. 12.7 becomes "12" and -0.5
        // becomes "0".
        xAxis.f_3 = new e() {

            @Override
            public String a(float value) {
                return String.valueOf((int) value);
            }
        };

        i leftAxis = ampsChart.getAxisLeft();
        leftAxis.s = true;
        leftAxis.e(9, true);
        // The left axis gets the same dash pattern and the same Color.BLUE assignment as the x
        // axis.
        leftAxis.u = new DashPathEffect(new float[]{1f, 4f}, 0f);
        leftAxis.I = 1;
        leftAxis.i = Color.BLUE;

        // Only the left axis stays enabled; the right axis and the legend are switched off.
        ampsChart.getAxisRight().a = false;
        ampsChart.getLegend().a = false;
        ampsChart.getAxisLeft().a = true;
        // graph code finishes

        if (unityReady) {
            LinearLayout adContainer = findViewById(R.id.banner_container);
            BannerView bannerView = new BannerView(this,
                    getResources().getString(R.string.unity_banner_id), new UnityBannerSize(320, 50));
            bannerView.load();
            adContainer.addView(bannerView);
        } else {
            LinearLayout adContainer = findViewById(R.id.banner_container);
            if (getApplicationContext() != null) {
                AdView adView = new AdView(getApplicationContext(),
                        getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

                adContainer.addView(adView);
                adView.loadAd();
            }
        }


        // An interstitial is attempted on every creation, recreations included.
        this.showInterstitialAd();

        // StartupTask receives this activity and runs off the main thread.
        Thread guiUpdateThread = new Thread(new StartupTask(this));
        guiUpdateThread.start();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_activity2, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        destroyed = true;

        // This pairs with the registerReceiver call in onCreate, so each creation registers the
        // receiver once and each destruction unregisters it once.
        unregisterReceiver(batteryReceiver);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // the home button toggles the drawer
        boolean handledByToggle;
        // The home item is handled entirely by drawerToggle.f and consumed.
        if (item != null && item.getItemId() == android.R.id.home) {
            drawerToggle.f();
            handledByToggle = true;
        } else {
            handledByToggle = false;
        }
        if (handledByToggle) {
            return true;
        }


        if (item.getItemId() == R.id.action_settings) {

            // Choosing settings also makes an interstitial attempt before SettingsActivity starts.
            this.showInterstitialAd();
            Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();

        // refresh the settings
        temperatureUnit = Integer.parseInt(prefs.getString("temperature", "0"));
        // The last broadcast temperature is reformatted so the new unit shows at once; before any
        // broadcast rawTemperature is 0, which gives "0.0°C" or "32.0°F".
        if (temperatureUnit == 0) {
            temperatureLabel = String.format(Locale.ENGLISH, "%.1f",
                    (rawTemperature / 10f)) + degreeSymbol + "C";
        } else {
            temperatureLabel = String.format(Locale.ENGLISH, "%.1f",
                    ((rawTemperature / 10f) * 9 / 5 + 32)) + degreeSymbol + "F";
        }
        temperatureText.setText(temperatureLabel);


    }

    /**
     * Requests a Unity interstitial load and, in the same call, shows the placement only if
     * UnityAds already reports it ready.
     */
    public void showInterstitialAd() {

        // Both load callbacks are empty, so the result of this load is not acted on here.
        UnityAds.load(getResources().getString(R.string.unity_interstitial_id), new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            }
        });

        // Readiness is checked right after the load is requested, so the decision rests on the
        // state at this moment, not on the outcome of the load just started.
        if (UnityAds.isReady(getResources().getString(R.string.unity_interstitial_id))) {
            UnityAds.show(this, getResources().getString(R.string.unity_interstitial_id));
            adShowCount++;
        }

    }


}
