/*
 * Drives MainActivity and the application under Robolectric: battery broadcasts, shadowed current
 * readings, preferences and menu clicks go in, and the tests read back the activity's views and
 * fields. Each test builds its own activity through start, and the After hook tears it down. The
 * refresh task is also run directly, with designCapacity and remainingMah set by hand, so the
 * estimate rules can be checked without waiting for ticks.
 */
package com.lorrero.chargingcurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import app.charging.AxisMinFormatter;
import app.charging.ChargeRefreshTask;
import app.charging.NotificationHelper;

import com.facebook.ads.AdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BatteryManager batteryManager = app.getSystemService(BatteryManager.class);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Before every test, an interstitial that UnityAds already reports ready for the placement is
     * shown with no activity, so a ready state from an earlier test is spent before this test's
     * activity starts.
     */
    @Before
    public void useUpLoadedUnityAd() {
        String placement = app.getString(R.string.unity_interstitial_id);
        if (UnityAds.isReady(placement)) {
            UnityAds.show(null, placement);
        }
    }

    @After
    public void destroy() {
        // controller stays null in tests that never call start, such as the application test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void setCurrent(int current) {
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, current);
    }

    private void setPref(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
    }

    /**
     * setup takes the activity through create, start, resume and visible, so views and menu clicks
     * work as soon as this returns.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /**
     * Sends a full ACTION_BATTERY_CHANGED with temperature fixed at 312 and voltage at 4215, then
     * idles the main looper so the broadcast is delivered before the caller asserts.
     */
    private void battery(int status, int plugged, int health, int level) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4215)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Ticks arrive in real time, so this sleeps in 50 ms steps for up to 10 s and drains the main
     * looper each time so posted work runs; the exact count is asserted, so a missing tick and an
     * extra tick both fail.
     */
    private void awaitTicks(int ticks) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (activity.entries.size() < ticks && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ticks, activity.entries.size());
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void appStartCreatesTheChannelAndOneHelper() {
        // Cleared first, so the next onCreate must build the helper; a second onCreate must keep
        // that same instance, and MyApplication.appHelper must point to it too.
        NotificationHelper.instance = null;
        app.onCreate();
        NotificationHelper helper = NotificationHelper.instance;
        assertSame(app, helper.context);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("Battery"));
        app.onCreate();
        assertSame(helper, NotificationHelper.instance);
        assertSame(helper, MyApplication.appHelper);
    }

    @Test
    public void batteryBroadcastFillsThePanel() {
        start();
        battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_HEALTH_GOOD, 57);
        assertEquals("Charging", text(activity.chargingStatusText));
        assertEquals("USB", text(activity.sourceText));
        assertEquals("Good", text(activity.healthText));
        // Worked values: 312 shows as 31.2°C, 4215 as 4.215V, and the remaining 570 mAh is 57
        // percent of the 1000 mAh design capacity.
        assertEquals("31.2°C", text(activity.temperatureText));
        assertEquals("4.215V", text(activity.voltageText));
        assertEquals("57%", text(activity.percentText));
        assertEquals("Li-ion", text(activity.technologyText));
        assertEquals("1000 mAh", text(activity.capacityText));
        assertEquals("570 mAh", text(activity.remainingCapacityText));
        // The receiver also stores the charging state in isCharging, the preference
        // BatteryCurrentReader reads.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isCharging", false));
    }

    /**
     * Makes constructing PowerProfile throw, so the design capacity cannot be read; both capacity
     * texts must then show 0 mAh while the percentage still shows.
     */
    @Implements(className = "com.android.internal.os.PowerProfile", isInAndroidSdk = false)
    public static class UnbuildablePowerProfile {
        @Implementation
        protected void __constructor__(Context context) {
            throw new IllegalStateException("hidden class not available");
        }
    }

    @Test
    @Config(shadows = UnbuildablePowerProfile.class)
    public void unreadableDesignCapacityShowsZero() {
        start();
        battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_HEALTH_GOOD, 57);
        assertEquals("0 mAh", text(activity.capacityText));
        assertEquals("0 mAh", text(activity.remainingCapacityText));
        assertEquals("57%", text(activity.percentText));
    }

    @Test
    public void receiverRules() {
        setPref("temperature", "1");
        start();
        int[][] sources = {{BatteryManager.BATTERY_PLUGGED_AC, R.string.ac},
                {BatteryManager.BATTERY_PLUGGED_USB, R.string.usb},
                {BatteryManager.BATTERY_PLUGGED_WIRELESS, R.string.wirless_charging},
                {0, R.string.wirless_charging}};
        // Plug value 0 falls back to the wirless_charging text, the same as a wireless plug.
        for (int[] source : sources) {
            battery(BatteryManager.BATTERY_STATUS_FULL, source[0], BatteryManager.BATTERY_HEALTH_GOOD, 50);
            assertEquals(app.getString(source[1]), text(activity.sourceText));
        }
        // Unit 1 was set before start, so 31.2 times 9/5 plus 32 gives 88.16, shown as 88.2°F.
        assertEquals("88.2°F", text(activity.temperatureText));

        int[][] healths = {{BatteryManager.BATTERY_HEALTH_COLD, R.string.cold},
                {BatteryManager.BATTERY_HEALTH_DEAD, R.string.dead},
                {BatteryManager.BATTERY_HEALTH_GOOD, R.string.good},
                {BatteryManager.BATTERY_HEALTH_OVERHEAT, R.string.ovet_heat},
                {BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE, R.string.over_voltage},
                {BatteryManager.BATTERY_HEALTH_UNKNOWN, R.string.unknown},
                {BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, R.string.failure},
                {0, R.string.failure}};
        // Health 0 matches no listed state and shows the failure text, the same as
        // BATTERY_HEALTH_UNSPECIFIED_FAILURE.
        for (int[] health : healths) {
            battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 0, health[0], 50);
            assertEquals(app.getString(health[1]), text(activity.healthText));
        }
        // After discharging broadcasts with no plug, the status reads Discharging, the source
        // reads Battery, the x-axis label is red and isCharging is stored false.
        assertEquals("Discharging", text(activity.chargingStatusText));
        assertEquals("Battery", text(activity.sourceText));
        assertEquals(Color.RED, activity.xAxisLabel.getCurrentTextColor());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isCharging", true));
    }

    @Test
    public void ticksShowCurrentMinMaxChartAndEstimate() throws InterruptedException {
        // The first reading, -300, is in place before start; the loop then waits up to 5 s for
        // minCurrent to leave 0, so that reading is taken before the current changes to -500.
        setCurrent(-300);
        start();
        long deadline = System.currentTimeMillis() + 5000;
        while (activity.minCurrent == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 0, BatteryManager.BATTERY_HEALTH_GOOD, 50);
        setCurrent(-500);
        awaitTicks(1);
        assertEquals("-500 mA", text(activity.currentText));
        // The max of -300 can only come from that first reading, since the one tick so far read
        // -500.
        assertEquals("min:-500 mA", text(activity.minText));
        assertEquals("max:-300 mA", text(activity.maxText));
        setCurrent(-100);
        awaitTicks(2);
        assertEquals("min:-500 mA", text(activity.minText));
        assertEquals("max:-100 mA", text(activity.maxText));
        // Discharging at 100 mA with 500 mAh left (50 percent of 1000 mAh) gives 500 / 100 = 5
        // hours.
        assertEquals("Estimated Discharging time: 5 hrs 0mins", text(activity.chargingTimeText));
        for (int tick = 0; tick < 2; tick++) {
            // Each entry takes its tick index as x and that tick's reading as y.
            assertEquals(tick, activity.entries.get(tick).getX(), 0f);
        }
        assertEquals(-100f, activity.entries.get(1).getY(), 0f);
    }

    @Test
    public void refreshRulesForChargingAndDischarging() {
        start();
        // Set by hand after start, so the estimates use 1000 mAh design and 400 mAh remaining
        // whatever the broadcasts said.
        activity.designCapacity = 1000;
        activity.remainingMah = 400;
        activity.prefsEditor.putBoolean("isCharging", true).commit();
        setCurrent(300);
        // The task runs on the test thread and is given the current entry count in a one-element
        // array.
        new ChargeRefreshTask(activity, new int[]{activity.entries.size()}).run();
        c.b.a.a.d.h charging = (c.b.a.a.d.h) activity.currentHistory.get(0);
        int purple = app.getColor(R.color.purple_500);
        // Charging at 300 mA needs 1000 - 400 = 600 mAh more, and 600 / 300 gives 2 hrs 0mins.
        assertEquals("Estimated Charging time: 2 hrs 0mins", text(activity.chargingTimeText));
        setCurrent(0);
        new ChargeRefreshTask(activity, new int[]{activity.entries.size()}).run();
        // A zero reading leaves the earlier estimate unchanged.
        assertEquals("Estimated Charging time: 2 hrs 0mins", text(activity.chargingTimeText));
        // While charging, the dataset and the checked x-axis field both carry purple_500, and
        // charging.H stays null.
        assertEquals(purple, charging.getColor());
        assertEquals(purple, activity.ampsChart.getXAxis().e);
        assertNull(charging.H);

        activity.prefsEditor.putBoolean("isCharging", false).commit();
        setCurrent(-160);
        new ChargeRefreshTask(activity, new int[]{activity.entries.size()}).run();
        c.b.a.a.d.h discharging = (c.b.a.a.d.h) activity.currentHistory.get(0);
        // Still only one dataset after the switch to discharging, so the switch adds no second
        // history entry.
        assertEquals(1, activity.currentHistory.size());
        // Discharging 400 mAh at 160 mA gives 400 / 160 = 2.5 hours, shown as 2 hrs 30mins.
        assertEquals("Estimated Discharging time: 2 hrs 30mins", text(activity.chargingTimeText));
        // The discharging dataset's H gives back -160, the reading of this refresh.
        assertEquals(-160f, discharging.H.a(discharging, activity.ampsChart), 0f);
        setCurrent(0);
        new ChargeRefreshTask(activity, new int[]{activity.entries.size()}).run();
        assertEquals("Estimated Discharging time: 2 hrs 30mins", text(activity.chargingTimeText));
        // After the zero reading, the discharging dataset and the checked left-axis field stay
        // red, and H is an AxisMinFormatter.
        assertEquals(Color.RED, discharging.getColor());
        assertEquals(Color.RED, activity.ampsChart.getAxisLeft().e);
        assertTrue(discharging.H instanceof AxisMinFormatter);
    }

    @Test
    public void temperatureUnitOneShowsFahrenheitOnResume() {
        start();
        battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_GOOD, 50);
        assertEquals("31.2°C", text(activity.temperatureText));
        setPref("temperature", "1");
        // The unit is changed after the reading is shown; pause and resume alone, with no new
        // broadcast, must redraw the last temperature in Fahrenheit.
        controller.pause().resume();
        assertEquals("88.2°F", text(activity.temperatureText));
    }

    @Test
    public void themeOneIsNightAndZeroIsNot() {
        setPref("theme", "1");
        // Each theme value is checked on a freshly started activity, and the night bits of uiMode
        // show which mode applied.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, start().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        controller.pause().stop().destroy();
        setPref("theme", "0");
        assertEquals(Configuration.UI_MODE_NIGHT_NO, start().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void homeOpensThenClosesTheStartDrawer() {
        start();
        View drawer = activity.findViewById(R.id.nav_view_drawer);
        // m on the drawer view goes from false to true and back to false, one step per home click.
        assertFalse(activity.drawerLayout.m(drawer));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.drawerLayout.m(drawer));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertFalse(activity.drawerLayout.m(drawer));
    }

    @Test
    public void interstitialsAreShownAndCounted() {
        start();
        // The Facebook interstitial loaded during the start; the Unity load of onCreate is ready by now.
        assertEquals(1, activity.adShowCount);
        // The first settings click shows an interstitial and starts SettingsActivity; a second
        // click leaves the count at 2, so no further ad is shown.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(2, activity.adShowCount);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(2, activity.adShowCount);
    }

    @Test
    public void bannerFollowsUnityReady() {
        LinearLayout banners = start().findViewById(R.id.banner_container);
        assertTrue(banners.getChildAt(0) instanceof AdView);
        controller.pause().stop().destroy();
        // Built but not yet set up, so unityReady is already true when onCreate runs; the banner
        // container then holds a BannerView instead of the default AdView.
        controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().unityReady = true;
        banners = controller.setup().get().findViewById(R.id.banner_container);
        assertTrue(banners.getChildAt(0) instanceof BannerView);
    }
}
