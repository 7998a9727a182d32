/*
 * Creates one GardSyncAdapter shared by every instance of this service in the process and hands
 * its binder to clients that bind. onCreate builds the adapter under a static lock, so the adapter
 * exists before onBind returns its binder.
 */
package ru.lormemex.app.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * Service, который возвращает IBinder для SyncAdapter для клиентов
 */
public class GardSyncService extends Service {
    private static final String LOG_TAG = GardSyncService.class.getSimpleName();
    private static final Object syncAdapterLock = new Object();
    private static GardSyncAdapter gardSyncAdapter = null;

    @Override
    public void onCreate() {
        synchronized (syncAdapterLock) {
            if (gardSyncAdapter == null) {
                gardSyncAdapter = new GardSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return gardSyncAdapter.getSyncAdapterBinder();
    }
}
