/*
 * Handles a preference click by building a mailto send intent with a fixed recipient, subject and
 * body. It starts the intent through the owning fragment when some activity can handle it, and
 * otherwise shows a short error toast.
 */
package app.charging;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import com.lorrero.chargingcurrent.SettingsActivity;

/** Lambda implementation of {@link Preference.e} */
public final class EmailReportListener implements Preference.e
{
    // MEMBERS **************************************

    public final SettingsActivity.SettingsFragment owner;

    // METHODS **************************************

    public EmailReportListener(SettingsActivity.SettingsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean a(Preference preference)
    {
        Intent email = new Intent();
        email.setAction(Intent.ACTION_SENDTO);
        // SENDTO with a bare mailto URI limits matching to apps that handle that scheme.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        email.putExtra(Intent.EXTRA_TEXT, "Battery Charging Monitor App");
        email.putExtra(Intent.EXTRA_SUBJECT, "Battery Charging Monitor - Bug Report");

        // Checking resolution first avoids an ActivityNotFoundException when no mail app is
        // installed.
        if (email.resolveActivity(owner.i().getPackageManager()) != null)
        {
            owner.z0(email);
        }
        else
        {
            Toast.makeText(owner.i(), "Error! Unable to send bug report", Toast.LENGTH_SHORT).show();
        }

        // Returns false in both outcomes, so the click is not reported as handled.
        return false;
    }
}
