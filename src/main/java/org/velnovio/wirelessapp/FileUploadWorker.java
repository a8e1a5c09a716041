package org.velnovio.wirelessapp;

import android.content.Context;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;

public class FileUploadWorker extends Worker {

    static private  String logTag, pathKey, secondKey, firstKey;
    private UploadClient fileStore;
    private String path;

    // Log tag and input data keys are decoded once when the class is loaded
    static {
        try {
            logTag = StringDecoder.startsWith(4, "");
            pathKey = TextDecoder.indexOf("", 9);
            secondKey = TextDecoder.indexOf("", 218);
            firstKey = StringDecoder.startsWith(315, "");
        } catch (UploadWorkerException e) {
        }
    }

    public FileUploadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Data data = workerParams.getInputData();
        fileStore = new UploadClient();
        path = data.getString(pathKey);
        fileStore.createService(data.getString(firstKey), data.getString(secondKey));
    }

    private final void checkAndStoreFile()
    {
        Log.d(logTag, StringDecoder.startsWith(1035, "")+path);
        FileLogger fileLogger = FileLogger.getInstance();
        fileLogger.write(logTag+StringDecoder.startsWith(22, "")+FileUploadWorker.this.path);
        File file = new File(FileLogger.getLogFilePath());
        fileLogger = FileLogger.getInstance();
        fileLogger.write(logTag+StringDecoder.startsWith(16, "")+file.exists());
        fileStore.upload(file, path);
    }

     static public void enqueueUpload(String firstKVal, String secondKeyVal, String pathVal)
     {
         Logger2.log(logTag, StringDecoder.startsWith(46, ""));
         WorkManager workManager = WorkManager.getInstance();
         workManager.cancelAllWorkByTag(TextDecoder.indexOf("", 209));
         Data data = new Data.Builder().putString(pathKey, pathVal).putString(secondKey, secondKeyVal).putString(firstKey, firstKVal).build();
         Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                 .build();
         OneTimeWorkRequest.Builder requestBuilder =
                 new OneTimeWorkRequest.Builder(FileUploadWorker.class);
         requestBuilder = requestBuilder.setInputData(data).setConstraints(constraints).addTag(TextDecoder.indexOf("", 2891));
         OneTimeWorkRequest request = requestBuilder.build();
         workManager = WorkManager.getInstance();
         workManager.enqueue(request);
         Logger2.log(logTag, StringDecoder.startsWith(47, ""));
     }

    @Override
    public Result doWork() {
        try {
            checkAndStoreFile();
            return Result.success();
        } catch (UploadWorkerException e) {
            return null;
        }
    }
}
