/*
 * Hosts a preference screen built from root_preferences and hands the fragment to
 * EmailReportListener, which handles clicks on the bug_report entry.
 */
package com.lorrero.chargingcurrent;

import android.os.Bundle;

import androidx.preference.Preference;

import app.charging.EmailReportListener;

import b.b.c.m;

/**
 * Shows the temperature unit, the theme and the bug report entry.
 */
public class SettingsActivity extends m {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses replace rather than add, so a repeated onCreate swaps out the fragment already in
        // the content view instead of stacking a second one.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }

    public static class SettingsFragment extends b.l.b.m {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.root_preferences);
            // findPreference returns null if the XML lacks this key, and the next line needs the
            // entry to be present.
            Preference bugReport = (Preference) findPreference("bug_report");
            bugReport.setOnPreferenceClickListener(new EmailReportListener(this));
        }
    }
}
