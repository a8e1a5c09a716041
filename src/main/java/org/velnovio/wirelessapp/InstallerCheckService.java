package org.velnovio.wirelessapp;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Checks the packages installed by a given installer against the date shown
 * on their web page and broadcasts the names of those whose last update is
 * older than that date.
 */

public class InstallerCheckService extends IntentService {

   private static final String tag      = "";
   public static final String EMPTY = "";

   /**
    * packages installed on the device.
    */
   public List<PackageInfo> installedPackages = null;
   /**
    * installed packages whose installer matches the checked one.
    */
   public List<PackageInfo> filteredPackages  = null;
   /**
    * names of packages from {@link #filteredPackages} whose last update time
    * is before the date found on their web page. Sent with the result
    * broadcast.
    */
   public ArrayList<String> matchedPackages   = null;
   /**
    * index of the next package in {@link #filteredPackages} to be checked.
    */
   public int retryCount                      = 0;
   /**
    * delay after which a still running page fetch is cancelled.
    */
   private long intervalMillis                = 120000L;

   private PageFetchTask task;

   /**
    * Handler that cancels a page fetch still running after the delay and
    * broadcasts the packages matched so far.
    */
   public Handler handler                     = new Handler() {
      /**
       * {@inheritDoc}
       */
      @Override
      public void handleMessage(Message msg) {
         if (msg.what == 0) {
            DeviceUtils.log(tag, StringDecoder.decode(5, ""), null, 4);
            handler.removeMessages(0);
            if (getTask() != null && getTask().getStatus() == AsyncTask.Status.RUNNING) {
               Intent response;
               if (getTask().cancel(true)) {
                  response = new Intent();
                  response.setAction(StringDecryptor.decrypt("", 2295));
                  response.putExtra(StringDecryptor.decrypt("", 3), matchedPackages);
               } else {
                  response = new Intent();
                  response.setAction(StringDecoder.decode(1845, ""));
                  response.putExtra(StringDecryptor.decrypt("", 90), matchedPackages);
               }
               sendBroadcast(response);
            }
         }
      }

   };

   public InstallerCheckService() {
      super(StringDecryptor.decrypt("", 5));
   }

   private PageFetchTask getTask() {
      return task;
   }

   private void setTask(PageFetchTask task) {
      this.task = task;
   }

   /**
    * Downloads the html page of a package and extracts the text to be
    * compared with its last update time.
    */
   class PageFetchTask extends AsyncTask<Void, Void, String> {

      /**
       * package name to be downloaded.
       */
      public String packageName = null;
      /**
       * last update time recorded by the package manager.
       */
      public long   timestamp   = 0;

      /**
       * Constructor.
       * 
       * @param packageName
       *           name of package to be downloaded.
       * @param timestamp
       *           last update time recorded by the package manager.
       */
      public PageFetchTask(String packageName, long timestamp) {
         this.packageName = packageName;
         this.timestamp = timestamp;
      }

      /** {@inheritDoc} */
      protected String doInBackground(Void... params) {
         return fetchText(params);
      }

      /**
       * Fetches the web page of the package and takes the own text of the
       * first element matching the selector.
       * 
       * @param params
       *           unused.
       * @return the extracted text, or null if nothing could be extracted.
       */
      public String fetchText(Void... params) {
         String text = null;
         try {
            String url = new StringBuilder().append(StringDecoder.decode(-40, "")).append(packageName).append(StringDecryptor
               .decrypt("", 103)).toString();
            Connection connection = Jsoup.connect(url);
            connection.userAgent(StringDecoder.decode(118, ""));
            connection.referrer(StringDecoder.decode(5, ""));
            connection.timeout(10000);
            Document doc = connection.get();
            Elements elem = doc.select(StringDecoder.decode(33, ""));
            text = elem.first().ownText();
            DeviceUtils.log(tag, new StringBuilder().append(StringDecoder.decode(16, "")).append(text.length()).toString(),
               null, 4);
            text = text.replace("", "");
            text = text.replace(" ", "");
         } catch (Exception ex) {
            ex.printStackTrace();
            DeviceUtils.log(tag, StringDecoder.decode(95, ""), ex, 6);
         }
         return text;
      }

      /**
       * Compares the date taken from the web page with the last update time
       * of the package and goes on with the next package.
       * 
       * @param result
       *           text extracted from the web page.
       * 
       * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
       */
      public void handleResult(String result) {
         super.onPostExecute(result);
         if (result != null) {
            try {
               Date sysDate = parseDate(result);
               Date webDate = normalizeDate(this.timestamp);
               DeviceUtils.log(tag, new StringBuilder().append(StringDecoder.decode(18, "")).append(sysDate).toString(), null, 4);
               DeviceUtils.log(tag, new StringBuilder().append(StringDecoder.decode(10, "")).append(webDate).toString(), null, 4);
               retryCount = retryCount + 1;
               if (webDate.before(sysDate)) {
                  DeviceUtils.log(tag,
                     new StringBuilder().append(StringDecryptor.decrypt("", 8)).append(webDate).toString(),
                     null, 4);
                  matchedPackages.add(packageName);
               }
               checkPackageAt(retryCount);
            } catch (Exception ex) {
               DeviceUtils.log(tag, StringDecoder.decode(561, ""), ex, 6);
               ex.printStackTrace();
               retryCount = retryCount + 1;
               checkPackageAt(retryCount);
            }
         } else {
            retryCount = retryCount + 1;
            checkPackageAt(retryCount);
         }
      }

      @Override
      protected void onPostExecute(String result) {
         handleResult(result);
      }

   }

   /**
    * Parses the date text taken from the web page.
    */
   private Date parseDate(String data) throws Exception {
      Date result = null;
      try {
         SimpleDateFormat dateFormater = new SimpleDateFormat(StringDecoder.decode(3, ""));
         result = dateFormater.parse(data);
      } catch (Exception ex) {
         throw ex;
      }
      return result;
   }

   /**
    * Starts downloading the html page of the package at the given index, or
    * broadcasts the matched packages when all of them have been checked.
    * 
    * @param index
    *           index of current package in the {@link #filteredPackages},
    *           filtered packages to be examined.
    */
   private final void checkPackageAt(int index) {
      if (index < filteredPackages.size()) {
         final String packageName = filteredPackages.get(index).packageName;
         final long lastUpdateTime = filteredPackages.get(index).lastUpdateTime;
         new Thread(new Runnable() {
            /** {@inheritDoc} */
            public void run() {
               setTask(new PageFetchTask(packageName, lastUpdateTime));
               getTask().execute();
            }
         }).start();
      } else {
         Intent broadcastResults =  new Intent();
         broadcastResults.setAction(StringDecoder.decode(731, ""));
         broadcastResults.putExtra(StringDecoder.decode(5, ""), matchedPackages);
         sendBroadcast(broadcastResults);
      }
   }

   /**
    * Formats the given time with the default {@link TimeZone} and parses it
    * back with the same format.
    * 
    * @param aDate
    *           time in milliseconds.
    * @return the parsed date, or the current date if parsing fails.
    */
   private final Date normalizeDate(long aDate) {
      Calendar sysCal = Calendar.getInstance();
      TimeZone zone = sysCal.getTimeZone();
      SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(2, ""));
      sdf.setTimeZone(zone);
      String dateString = sdf.format(new Date(aDate));
      Date date = new Date();
      try {
         date = sdf.parse(dateString);
      } catch (ParseException ex) {
         DeviceUtils.log(tag, StringDecryptor.decrypt("", -108), ex, 6);
         ex.printStackTrace();
      }
      return date;
   }

   /** {@inheritDoc} */
   @Override
   public void onHandleIntent(Intent intent) {
      installedPackages = getPackageManager().getInstalledPackages(0);
      filteredPackages = new ArrayList<PackageInfo>();
      matchedPackages = new ArrayList<String>();
      for (int i = 0; i < installedPackages.size(); i++) {
         String installer = getPackageManager().getInstallerPackageName(installedPackages.get(i).packageName);
         DeviceUtils.log(tag, new StringBuilder().append(StringDecoder.decode(517, "")).append(installer).toString(),
            null, 4);
         if (installer != null && !installer.equalsIgnoreCase("")) {
            if (installer.equalsIgnoreCase(StringDecryptor.decrypt("", 172))) {
               filteredPackages.add(installedPackages.get(i));
            }
         }

      }
      intervalMillis = intent.getLongExtra(StringDecryptor.decrypt("", 2), 120000L);
      DeviceUtils.log(tag, new StringBuilder().append(StringDecryptor.decrypt("", 1395)).append(intervalMillis).toString(), null,
         6);
      handler.sendEmptyMessageDelayed(0, intervalMillis);
      checkPackageAt(retryCount);
   }

}
