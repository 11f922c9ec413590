/*
 * Looks up the Google Play advertising ID when run and stores it in DeviceInfo.advertisingId.
 * DeviceInfo.getAdvertisingId schedules it through TaskExecutor whenever that field is empty, and
 * later calls return the stored value.
 */
package app.util4;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import com.alrebex.SdkConfig;

import java.io.IOException;

class AdvertisingIdFetcher implements Runnable {

    final Context context;

    AdvertisingIdFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info info =
                    AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
            DeviceInfo.advertisingId = info.getId();
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            // Play services errors and I/O failures leave the stored ID unchanged, so the next
            // getAdvertisingId call schedules another attempt; the trace prints only when the
            // debug flag is set.
            if (SdkConfig.DebugFlags.debug) {
                e.printStackTrace();
            }
        }
    }
}
