/*
 * Runs the settings screen under Robolectric and checks its preferences and its bug-report action.
 * Each test builds a fresh SettingsActivity with setup(), which takes it through create, start and
 * resume, and then looks up the settings fragment in the content view. The first test clicks the
 * bug-report row through the list view and expects an error toast and no started activity. The
 * second test calls RunApp.addMailApp first and then calls the click listener directly. It expects
 * an ACTION_SENDTO intent with the support address and subject, and no toast.
 */
package com.lorrero.chargingcurrent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.widget.ListView;

import androidx.preference.Preference;

import app.charging.EmailReportListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Relies on SettingsActivity placing its SettingsFragment at android.R.id.content.
     * findFragmentById gives null when nothing is there, and the cast then passes that null
     * through.
     */
    private static SettingsActivity.SettingsFragment fragmentOf(SettingsActivity activity) {
        return (SettingsActivity.SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void entriesAndBugReportClick() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceScreen screen = fragmentOf(activity).getPreferenceScreen();
        assertEquals(3, screen.getPreferenceCount());
        for (String key : new String[]{"temperature", "theme"}) {
            ListPreference list = (ListPreference) screen.findPreference(key);
            assertEquals("0", list.getValue());
            assertArrayEquals(new CharSequence[]{"0", "1"}, list.getEntryValues());
        }
        ListView listView = activity.findViewById(android.R.id.list);
        // performItemClick takes a list position, and the preference's order is passed as that
        // position. This matches the row only while rows appear in their order with nothing shown
        // before them.
        int bugReport = screen.findPreference("bug_report").getOrder();
        listView.performItemClick(null, bugReport, bugReport);
        // Runs what the click posted to the main looper, so that the toast and started-activity
        // checks see its outcome.
        shadowOf(Looper.getMainLooper()).idle();
        // No mail app has been added in this test, so the click is expected to toast this error
        // and start nothing.
        assertEquals("Error! Unable to send bug report", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emailReportStartsTheMailAppWhenThereIsOne() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RunApp.addMailApp(activity);
        SettingsActivity.SettingsFragment fragment = fragmentOf(activity);
        // a is the single method of the click-listener interface e in the Preference stub. It is
        // expected to return false and still start the mail activity.
        assertFalse(new EmailReportListener(fragment).a((Preference) fragment.findPreference("bug_report")));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Battery Charging Monitor - Bug Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Robolectric resets ShadowToast between tests, so a toast from the other test cannot make
        // this check fail.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
