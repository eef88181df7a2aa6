package com.BelviLix.Video.hdvideoplayer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.FileOperations;

/** Started by the home screen: fills MyApp's map with the tracks in favourites. */
public class SetupService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The load runs on the main thread before the service stops.
        FileOperations.loadFavorites(this);
        stopSelf(startId);
        // If the process is killed, the service is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
