/*
 * Receives package-stats results for an AssetDigestIndex and folds them into that index's counters
 * and per-package cache.
 */
package org.velnovio.wirelessapp;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.RemoteException;

public class AssetDigestIndex$1 extends IPackageStatsObserver.Stub {
    public final AssetDigestIndex this$0;

    public AssetDigestIndex$1(AssetDigestIndex assetDigestIndex) {
        super();
        this$0 = assetDigestIndex;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
        // Locking on the outer index makes the counter updates atomic with respect to its other
        // synchronized code, and notify is legal only while that monitor is held.
        synchronized (this$0) {
            AssetDigestIndex.nextSequence(this$0);
            AssetDigestIndex.applyLevel(this$0, -1);
            if (succeeded) {
                AssetDigestIndex.getCacheByName(this$0).put(pStats.packageName, new NetworkStats2(pStats.codeSize, pStats.dataSize, pStats.cacheSize, pStats.externalObbSize, pStats.externalDataSize));
                // The cache size is kept out of this total and added to lastSize instead. For
                // example, code 10, data 5, OBB 0, external data 2 and cache 3 add 17 to
                // packageSize and 3 to lastSize.
                this$0.packageSize += (((pStats.codeSize + pStats.dataSize) + pStats.externalObbSize) + pStats.externalDataSize);
                this$0.lastSize += pStats.cacheSize;
            }
            // notify runs on failure as well, so a thread waiting on the index wakes whether or
            // not stats arrived.
            this$0.notify();
        }
    }
}
