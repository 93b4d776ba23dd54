/*
 * Reads a properties file, seeds preferences and the shadowed current, then walks MainActivity
 * through a battery broadcast, one tick per listed current, the drawer, the settings screen and
 * the bug report, printing each screen's texts to standard output. Screenshots go to
 * target/main.png and target/settings.png. The activities are moved through their lifecycles by
 * hand, in the order a return from settings takes, before the final readout.
 */
package com.lorrero.chargingcurrent;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

/**
 * The start: plays the device and the user for the app under Robolectric, from the properties file
 * named by -Dinput, and prints what the screens show. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    /**
     * These property keys equal the BatteryManager extra names of the same meaning, so each value
     * is put into the intent under its own key as an int.
     */
    private static final String[] NUMBER_EXTRAS = {"status", "plugged", "level", "temperature", "voltage", "health"};

    @Test
    public void run() throws Exception {
        Properties input = new Properties();
        // The path comes from the input system property; FileReader throws if it is unset or the
        // file is missing.
        try (FileReader reader = new FileReader(System.getProperty("input"))) {
            input.load(reader);
        }
        Context app = RuntimeEnvironment.getApplication();
        // mail_app only needs to be present; its value is ignored.
        if (input.containsKey("mail_app")) {
            addMailApp(app);
        }
        // pref.temperature and pref.theme are written before the activity is built, so the first
        // screen already uses them.
        for (String key : new String[]{"temperature", "theme"}) {
            if (input.containsKey("pref." + key)) {
                PreferenceManager.getDefaultSharedPreferences(app).edit()
                        .putString(key, input.getProperty("pref." + key)).commit();
            }
        }
        // current is a comma list such as -300,-500, defaulting to a single 0; its first value is
        // set before start, so it is in place when the activity starts.
        String[] currents = input.getProperty("current", "0").split(",");
        BatteryManager batteryManager = app.getSystemService(BatteryManager.class);
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, Integer.parseInt(currents[0].trim()));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // Keys absent from the file put no extra into the intent.
        for (String key : NUMBER_EXTRAS) {
            if (input.containsKey(key)) {
                battery.putExtra(key, Integer.parseInt(input.getProperty(key).trim()));
            }
        }
        if (input.containsKey("technology")) {
            battery.putExtra(BatteryManager.EXTRA_TECHNOLOGY, input.getProperty("technology"));
        }
        app.sendBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();

        // For each value, the reading is set and the loop waits up to 10 s for entries to grow
        // past the tick index; on timeout it prints anyway instead of failing. With -300,-500, the
        // value in place while tick 1 is awaited is -300.
        for (int tick = 0; tick < currents.length; tick++) {
            shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, Integer.parseInt(currents[tick].trim()));
            long deadline = System.currentTimeMillis() + 10000;
            while (activity.entries.size() == tick && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("-- tick " + (tick + 1));
            printTexts(activity.findViewById(R.id.drawer_layout));
        }
        ViewGroup banners = activity.findViewById(R.id.banner_container);
        System.out.println("banner: " + (banners.getChildCount() == 0 ? "none" : banners.getChildAt(0).getClass().getName()));
        screenshot(activity.getWindow().getDecorView(), "target/main.png");

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // Prints open when m returns true for the view that d gives for Gravity.START.
        View drawer = activity.drawerLayout.d(Gravity.START);
        System.out.println("drawer after home: " + (activity.drawerLayout.m(drawer) ? "open" : "closed"));

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Main is paused and stopped before settings is built, as when one activity covers
        // another.
        main.pause().stop();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, started).setup();
        PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager().findFragmentById(android.R.id.content);
        PreferenceScreen screen = fragment.getPreferenceScreen();
        // Rows are clicked by each preference's order, which assumes the order equals the row
        // position in this list.
        ListView list = settings.get().findViewById(android.R.id.list);
        if (input.containsKey("choose.temperature")) {
            ListPreference unit = (ListPreference) screen.findPreference("temperature");
            // Clicking the row opens the list dialog; after idling, the item whose value matches
            // choose.temperature is clicked there, such as 1 for the unit MainActivityTest shows
            // in Fahrenheit.
            list.performItemClick(null, unit.getOrder(), unit.getOrder());
            shadowOf(Looper.getMainLooper()).idle();
            int choice = unit.findIndexOfValue(input.getProperty("choose.temperature"));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("-- settings");
        for (int index = 0; index < screen.getPreferenceCount(); index++) {
            CharSequence summary = screen.getPreference(index).getSummary();
            System.out.println(screen.getPreference(index).getTitle() + (summary == null ? "" : ": " + summary));
        }
        screenshot(settings.get().getWindow().getDecorView(), "target/settings.png");

        int bugReport = screen.findPreference("bug_report").getOrder();
        list.performItemClick(null, bugReport, bugReport);
        shadowOf(Looper.getMainLooper()).idle();
        // Prints the started intent's action, data, recipients and subject, or the latest toast
        // text when nothing was started.
        Intent mail = shadowOf(settings.get()).getNextStartedActivity();
        System.out.println("bug report: " + (mail != null
                ? mail.getAction() + " " + mail.getData() + " to " + String.join(",", mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
                + ", subject \"" + mail.getStringExtra(Intent.EXTRA_SUBJECT) + "\""
                : "toast \"" + ShadowToast.getTextOfLatestToast() + "\""));

        // Return order as on a device: settings pauses, main restarts and resumes, then settings
        // stops and is destroyed; main's resume is where a changed temperature unit shows, as
        // MainActivityTest checks.
        settings.get().onBackPressed();
        settings.pause();
        main.restart().start().resume();
        settings.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("-- back on the main screen");
        System.out.println("temperature: " + activity.temperatureText.getText());
        System.out.println("adShowCount: " + activity.adShowCount);
        main.pause().stop().destroy();
    }

    /** The device gets an e-mail app that takes mailto: intents. */
    static void addMailApp(Context context) {
        // Registers a resolvable activity for ACTION_SENDTO with a mailto: URI, so queries for
        // that intent find one match.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
    }

    /**
     * Walks the tree depth first in child order and prints the entry name and text of every
     * TextView with an id; views without ids are skipped, but their children are still visited.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                printTexts(((ViewGroup) view).getChildAt(index));
            }
        }
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its laid-out size and writes it as PNG, with
     * NATIVE graphics mode giving real pixels; a zero width or height makes createBitmap throw,
     * and a missing target directory makes FileOutputStream throw.
     */
    private static void screenshot(View view, String file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
