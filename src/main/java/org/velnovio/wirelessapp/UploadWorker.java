package org.velnovio.wirelessapp;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Background work that starts the results upload once a network is there (ServiceLocator.enqueueUpload).
 */
public class UploadWorker extends Worker {

    public UploadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void enqueueWork() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadWorker.class).setConstraints(constraints).build();
        WorkManager.getInstance().enqueue(request);
    }

    @Override
    public Result doWork() {
        ServiceLocator.getInstance().startUploadNow();
        return Result.success();
    }
}
