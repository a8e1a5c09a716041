/*
 * Fetches each URL's page on a pool of five threads, keeps the own text of the first element a
 * selector matches, and returns those texts keyed by URL. Callers set the URLs, and optionally a
 * listener and a delay, before calling scrapeAll. A static volatile stopped flag is shared by all
 * instances, tasks and the watchdog thread. Tasks that start after it is set return null without
 * fetching.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.jsoup.Connection;
import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PageScraper {

    private String[] urls;
    private ProgressListener listener;
    /**
     * Seconds allowed before queued tasks are stopped; the default 0 starts no watchdog.
     */
    private long delaySeconds = 0;

    /**
     * Static, so a stop reaches runs on other instances too; volatile, so every thread sees the
     * latest write.
     */
    private static volatile boolean stopped = false;

    public static Pair<String, String> scrapeUrl(String url) {
        return fetchText(url);
    }

    public static boolean setStopped(boolean b) {
        try{
            stopped = b;
            return b;
        }catch(WirelessScanException3 e){
            return false;
        }
    }

    public static long delayOf(PageScraper scraper) {
        return scraper.delaySeconds;
    }

    public static boolean isStopped() {
        return stopped;
    }

    /**
     * Returns (url, text), or null when the text is empty or an IOException is caught and logged.
     */
    private static Pair<String, String> fetchText(String url) {
        try {
            StringBuilder builder = new StringBuilder();
            // The address wraps the url in a fixed prefix and suffix; the returned pair keeps the
            // bare url.
            builder.append(StringLookup.indexOf("", 14));

            builder.append(url);
            String address = builder.append(StringDecoder.startsWith(1173, "")).toString();
            Connection connection = Jsoup.connect(address);

            connection.timeout(10000);
            Document document = connection.get();

            Elements elements = document.select(StringLookup.indexOf("", 3));
            Element element = elements.first();

            // ownText leaves out the text of child elements; empty text falls through to return
            // null.
            String text = element.ownText();
            if (text != null && text.length() > 0) {
                return new Pair<>(url, text);
            }

        } catch (HttpStatusException e) {
            // This and the timeout case both extend IOException, so Java requires them to come
            // before that catch.
            String tag = StringLookup.indexOf("", 351);
            android.util.Log.e(tag, (new StringBuilder()).append(StringDecoder.startsWith(62, "")).append(url).toString());
        } catch (SocketTimeoutException e) {
            String tag = StringDecoder.startsWith(50, "");
            android.util.Log.e(tag, (new StringBuilder()).append(StringDecoder.startsWith(1431, "")).append(url).toString());
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public PageScraper(Context context) {
    }

    public void setUrls(String[] urls) {
        try{
            this.urls = urls;
        }catch(WirelessScanException3 e){

        }
    }

    /**
     * Needs setUrls first; a null array fails at urls.length.
     */
    public HashMap<String, String> scrapeAll() {
        if (listener != null) {
            listener.onStart(urls.length);
        }
        // Clears a stop left by an earlier run, which would otherwise make every task return null.
        stopped = false;
        HashMap<String, String> results = new HashMap<String, String>();
        ExecutorService executor = Executors.newFixedThreadPool(5);
        ArrayList<Future<Pair<String, String>>> futures = new ArrayList<Future<Pair<String, String>>>(urls.length);

        long startTime = System.currentTimeMillis();

        for (String url : urls) {
            Future<Pair<String, String>> future = executor.submit(new ScrapeTask(url));
            futures.add(future);
        }

        if (delaySeconds != 0) {
            // Counts the delay down once a second, then stops the remaining tasks
            Thread watchdog = new Thread() {
                @Override
                public void run() {
                    // Example: a delay of 3 sleeps three times, then sets the flag unless the run
                    // ended first. Fetches already under way still finish. A negative delay never
                    // reaches 0, so the thread waits for the run's own stop.
                    long remaining = PageScraper.delayOf(PageScraper.this);

                    try {
                        for (; !PageScraper.isStopped() && remaining != 0; remaining -= 1) {
                            Thread.sleep(1000);
                        }
                        PageScraper.setStopped(true);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            watchdog.start();
        }

        int count = 0;
        // Waits in submission order, so a slow early URL holds back the reports for later ones.
        for (Future<Pair<String, String>> future : futures) {
            try {
                Pair<String, String> pair = future.get();
                if (pair != null) {
                    android.util.Log.d(StringDecoder.startsWith(-44, ""),
                            (new StringBuilder()).append(StringLookup.indexOf("", 99)).append(pair.first).append(StringLookup.indexOf("", 80)).append(pair.second).toString());
                    // A URL listed twice keeps the text of its later future.
                    results.put(pair.first, pair.second);
                }

                // Counts futures that returned, null results included, but not ones that threw.
                // Example: 12 returning URLs give onProgress(5) and onProgress(10) only.
                count += 1;
                if (listener != null && count % 5 == 0) {
                    listener.onProgress(count);
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
        // Marks the run finished, so a watchdog still counting exits at its next check.
        stopped = true;

        // Integer division of elapsed milliseconds: 2500 ms logs as 2 seconds.
        android.util.Log.d(StringLookup.indexOf("", -38), (new StringBuilder()).append(StringLookup.indexOf("", -23)).append((System.currentTimeMillis() - startTime) / 1000).toString());

        executor.shutdown();

        if (listener != null) {
            listener.onComplete();
        }

        return results;
    }

    public void setListener(ProgressListener listener) {
        try{
            this.listener = listener;
        } catch(WirelessScanException3 e){

        }
    }

    public void setDelaySeconds(long delaySeconds) {
        try{
            this.delaySeconds = delaySeconds;
        } catch(WirelessScanException3 e){

        }
    }

    /**
     * Callbacks run on the thread that calls scrapeAll, and onStart receives the URL count.
     */
    interface ProgressListener {

        void onProgress(int progress);

        void onStart(int max);

        void onComplete();
    }

    /**
     * Checks the shared flag once, when it starts; after a stop it returns null without making a
     * request.
     */
    private static class ScrapeTask implements Callable<Pair<String, String>> {

        private String url;

        public ScrapeTask(String url) {
            this.url = url;
        }

        @Override
        public Pair<String, String> call() throws Exception {
            try{
                if (PageScraper.isStopped())
                    return null;
                return PageScraper.scrapeUrl(url);
            }
            catch(WirelessScanException3 e){

            }
            return null;
        }
    }
}
