package com.lorrero.chargingcurrent;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.charging.NotificationHelper;

public class MyApplication extends Application {
    public static NotificationHelper appHelper;

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize the shared helper
        if (NotificationHelper.instance == null) {
            // An existing instance is reused, so the helper is created only once per process.
            NotificationHelper.instance = new NotificationHelper(this);
        }
        appHelper = NotificationHelper.instance;

        // Create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notifications must use the channel id "Battery".
            // Creating an existing channel again does not add a duplicate.
            NotificationChannel channel = new NotificationChannel("Battery", "com.example.chargingcurrent", NotificationManager.IMPORTANCE_DEFAULT);
            appHelper.context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
