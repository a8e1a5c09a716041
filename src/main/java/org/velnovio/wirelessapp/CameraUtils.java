/*
 * Chooses camera preview sizes, counts and locates camera ids by facing, maps display rotation to
 * sensor degrees, checks runtime permissions and keeps bitmaps in a shared memory cache. Size
 * selection runs from chooseBestSize into chooseSizeForModel, which applies a per-device index or
 * an aspect-ratio match through findClosestSizeByRatio, and drops to pickLargestSize when no rule
 * gives a size. countCamerasByFacing and findCameraId walk the same CameraManager id list,
 * splitting each camera into legacy or physical counts by SDK level and capability. findCameraId
 * hands off to findLegacyCameraId when fallbackCamId is -1. BitmapCache is a lazily created
 * singleton whose LruCache is measured in kilobytes.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.CamcorderProfile;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.collection.LruCache;
import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CameraUtils {

    public static final int ONE=1,ZERO=0;
    public static final String EMPTY_TAG="";
    public static final String EMPTY_KEY="";
    public static final String EMPTY_VALUE="";



    /**
     * Process-wide bitmap store: callers reach it only through getInstance, which makes sure both
     * the instance and its LruCache exist before any put or get.
     */
    public static class BitmapCache
    {

        private static BitmapCache instance;

        private LruCache<String, Bitmap> cache;

        /**
         * Heap limit in kilobytes, so it shares units with sizeOf; a 256 MB limit gives 262144 KB,
         * and cacheSize below becomes 32768 KB.
         */
        public final int maxKb = (int)(Runtime.getRuntime().maxMemory() /1024);;

        // Use 1/8th of the available memory for this memory cache.
        private final int cacheSize = maxKb /8;

        private BitmapCache()
        {
            //constructor marked as private so that user shud call getInstance() to obtain instance.

        }

        /**
         * Builds the LruCache once; later calls see a non-null cache and do nothing, so repeated
         * getInstance calls never drop stored bitmaps.
         */
        private  final void initCache()
        {
            if(cache==null)
            {
                cache = new LruCache<String, Bitmap>(cacheSize) {
                    @Override
                    protected int sizeOf(String key, Bitmap bitmap) {
                        // The cache size will be measured in kilobytes rather than
                        // number of items.
                        try {


                            // Both branches return kilobytes so each entry's cost matches
                            // cacheSize; a 1920x1080 ARGB_8888 bitmap is 8294400 bytes, costing
                            // 8100.
                            if (DeviceUtils.SdkVersion.isHoneycombMr2OrLater()) {
                                return bitmap.getByteCount() / 1024;
                            } else {

                                // Before Honeycomb MR2, row stride times height gives the same
                                // byte total that getByteCount reports on later releases.
                                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
                            }
                        }
                        catch(ScanException9 se)
                        {

                            // A bitmap whose size can't be read costs nothing, as does any bitmap
                            // under 1 KB because of integer division, so such entries never push
                            // others out.
                            return ZERO;
                        }
                    }
                };

            }
        }

        /**
         * Creates the instance on first use and runs initCache every time; only the first run
         * builds the cache.
         */
        public static BitmapCache getInstance()
        {
            if(instance==null)
            {
                instance=new BitmapCache();

            }
            instance.initCache();

            return  instance;

        }

        /**
         * Stores only when the key is absent, so the first bitmap put under a key stays until it
         * is evicted or clear is called.
         */
        public void put(String key,Bitmap value)
        {
            if (get(key) == null)
                cache.put(key,value);
        }

        /**
         * Empties the cache but keeps the LruCache object, so later puts work without calling
         * getInstance again.
         */
        public void clear()
        {
            if(cache!=null)
                cache.evictAll();
        }
        /**
         * Returns null both for a missing key and when the lookup throws StateException8, so
         * callers can't tell the two apart.
         */
        public Bitmap get(String key)
        {
            try
            {
                return cache.get(key);
            }
            catch(StateException8 se)
            {

            }
            return null;
        }

    }

    /**
     * Looks up one fixed key in the shared cache; null means nothing is stored under it or the
     * lookup failed.
     */
    public static Bitmap getCachedBitmap() {

        try {
            return CameraUtils.BitmapCache.getInstance().get(StringDecoder.startsWith(15, ""));
        } catch (StateException8 e) {

        }

        return null;
    }

    /**
     * Returns CameraController on API 21 and later and ConnectionManager below it; null only when
     * construction throws StateException8.
     */
    public static MenuView createCameraApi() {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                return new CameraController();
            else
                return new ConnectionManager();
        } catch (StateException8 e) {

        }

        return null;
    }

    /**
     * Same API 21 split as createCameraApi, returning CameraRecorder2 or CameraRecorder, and null
     * on StateException8.
     */
    public static DiagnosticListener createCameraWrapper() {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                return new CameraRecorder2();
            else
                return new CameraRecorder();
        } catch (StateException8 e) {

        }

        return null;
    }

    /**
     * A device-specific pick wins when chooseSizeForModel returns one; otherwise the size with the
     * greatest area is used.
     */
    public static Size chooseBestSize(List<Size> choices, String from, FrameLayout textureView) {

        Size ss = chooseSizeForModel(choices, from, textureView);

        if (ss == null) {

            ss = pickLargestSize(choices);
        }

        return ss;

    }

    /**
     * Expects a non-empty list: it starts from the first element and replaces it only on strictly
     * larger area, so the earliest of equal-area sizes is kept. For [640x480, 1920x1080, 1280x720]
     * the areas are 307200, 2073600 and 921600, giving 1920x1080.
     */
    private static Size pickLargestSize(List<Size> sizes) {
        if (sizes.size() == ONE) return sizes.get(ZERO);

        Size ss = sizes.get(ZERO);

        for (int i = ZERO; i < sizes.size(); i++) {
            if (sizes.get(i).getWidth() * sizes.get(i).getHeight() > ss.getWidth() * ss.getHeight()) {
                ss = sizes.get(i);

            }
        }

        return ss;
    }

    /**
     * Reads the pixel size of the default display, then scans sizes in array order and returns the
     * first that qualifies, so the order of the array decides the result.
     */
    public static Size chooseSizeUnderScreen(Size[] sizes) {

        Point screenResolution;

        screenResolution = new Point();
        Context context=WirelessApplication.getAppContext();

        WindowManager wm = context.getSystemService(WindowManager.class);

        Display display = wm.getDefaultDisplay();
        display.getSize(screenResolution);

        int mwidth = screenResolution.x, mheight = screenResolution.y;

        Log.d(StringDecoder.startsWith(280 / 61, ""), StringDecoder.startsWith(33, "") + screenResolution.x + "" + screenResolution.y);

        Size csize = null;

        // Example: on a 1080x2340 screen with [4000x3000, 1920x1080, 1280x720], every width
        // exceeds both 1080 and 1088, so nothing qualifies and the last element, 1280x720, is
        // returned.
        for (Size s : sizes) {
            Log.d(StringDecoder.startsWith(5, ""), StringDecryptor.indexOf("", 13 * 51) + s.getWidth() + "" + s.getHeight());

            // Take the first size that fits the screen or is at most 1088 wide.
            if (s.getWidth() <= mwidth && s.getHeight() <= mheight || s.getWidth() <= 1088 || s.getWidth() <= 720
                    || s.getWidth() <= 640 || s.getWidth() <= 480) {
                csize = s;


                break;

            }

        }

        // When no size qualifies, the last array element is the result.
        if (csize == null)
            csize = sizes[sizes.length - ONE];


        Log.d(StringDecryptor.indexOf("", 6), StringDecryptor.indexOf("", 50 - 25) + csize.getWidth() + "" + csize.getHeight());

        return csize;
    }


    /**
     * First pass keeps sizes whose width/height ratio is within 0.1 of the target ratio and picks
     * the one whose height is nearest targetHeight. Second pass runs only if none passed, ignoring
     * ratio. Strict less-than keeps the earliest of equal distances.
     */
    private static Size findClosestSizeByRatio(List<Size> supportedSizes, int targetWidth, int targetHeight) {
        double aspectTolerance = 0.1;
        // With a 1080x1920 view the target is 0.5625, so landscape sizes near 1.78 all fail the
        // tolerance and the second pass chooses the height nearest 1920. If both target values are
        // 0 the ratio is NaN, no comparison is true, nothing is skipped, and the smallest height
        // wins.
        double targetRatio = (double) targetWidth / targetHeight;
        if (supportedSizes == null) return null;

        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        for (Size size : supportedSizes) {
            double ratio = (double) size.getWidth() / size.getHeight();
            if (Math.abs(ratio - targetRatio) > aspectTolerance) continue;
            if (Math.abs(size.getHeight() - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.getHeight() - targetHeight);
            }
        }

        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Size size : supportedSizes) {
                if (Math.abs(size.getHeight() - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.getHeight() - targetHeight);
                }
            }
        }
        return optimalSize;
    }


    /**
     * Compares Build.MODEL case-insensitively, and usually the caller tag in from, against fixed
     * strings. The first matching branch sets a fixed index into choices or fits the texture view.
     * No match leaves ss null, so chooseBestSize takes the largest size.
     */
    private static Size chooseSizeForModel(List<Size> choices, String from, FrameLayout textureView) {
        Size ss = null;
        try
        {
            // Branches are tested top to bottom and only the first match applies, so moving one
            // can change which index a device gets.
            if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(21 + 56, "")) && from.equals(StringDecoder.startsWith(1173, ""))) {
                // Asks whether camera 0 has the camcorder profile with quality constant 5; without
                // it, it logs and returns null so the caller uses the largest size.
                if (CamcorderProfile.hasProfile(ZERO, 5) == false) {
                    DeviceUtils.log(StringDecoder.startsWith(3, ""), StringDecryptor.indexOf("", 45 * 43), null, 3);
                    return null;

                }

                // Fixed indices assume the list order and length the device reports for that
                // caller; an index past the end throws from choices.get.
                ss = choices.get(ZERO);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -95)) && from.equals(StringDecoder.startsWith(5, ""))) {
                ss = choices.get(4);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(4, "")) && from.equals(StringDecryptor.indexOf("", 611))) {
                ss = choices.get(9);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -69)) && from.equals(StringDecryptor.indexOf("", 441))) {
                ss = choices.get(2);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(6, "")) && from.equals(StringDecoder.startsWith(3, ""))) {
                ss = choices.get(9);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 6)) && from.equals(StringDecryptor.indexOf("", 3363))) {
                ss = choices.get(0);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 98)) && from.equals(StringDecoder.startsWith(-80, ""))) {
                ss = choices.get(3);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(5, "")) && from.equals(StringDecryptor.indexOf("", 3))) {
                ss = choices.get(5);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-2, "")) && from.equals(StringDecoder.startsWith(172, ""))) {
                ss = choices.get(2);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -93)) && from.equals(StringDecryptor.indexOf("", 134))) {
                ss = choices.get(7);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 3)) && from.equals(StringDecryptor.indexOf("", 6))) {
                ss = choices.get(1);

            } else if ((Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -67)) && from.equals(StringDecoder.startsWith(1575, "")))
                    || (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(199, "")) && from.equals(StringDecoder.startsWith(637, "")))
                    || (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -12)) && from.equals(StringDecoder.startsWith(102, "")))) {
                ss = choices.get(2);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 6)) && from.equals(StringDecryptor.indexOf("", 96))) {
                ss = choices.get(3);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(6, "")) && from.equals(StringDecoder.startsWith(114, ""))) {
                ss = choices.get(2);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 6))) {
                ss = choices.get(5);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(4, "")) && from.equals(StringDecoder.startsWith(2537, ""))) {
                ss = choices.get(6);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(2385, ""))) {
                // Picks the last element of the list.
                int vsize = choices.size();
                ss = vsize > 0 ? choices.get(vsize - 1) : choices.get(0);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 2115))
                    || (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 5)) && from.equals(StringDecryptor.indexOf("", 187)))) {
                ss = choices.get(3);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -20)) && from.equals(StringDecryptor.indexOf("", 141))) {
                ss = choices.get(4);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 47))) {
                // Fits to the current size of the texture view, so the result depends on the view
                // having been laid out.
                int width = textureView.getWidth(), height = textureView.getHeight();
                ss = findClosestSizeByRatio(choices, width, height);
            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(187, ""))) {
                int width = textureView.getWidth(), height = textureView.getHeight();
                ss = findClosestSizeByRatio(choices, width, height);
            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(245, ""))) {
                ss = choices.get(13);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(18, ""))) {
                int width = textureView.getWidth(), height = textureView.getHeight();
                ss = findClosestSizeByRatio(choices, width, height);
            } else if ((Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -119)) && from.equals(StringDecryptor.indexOf("", 34)))
                    || (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(4, "")) && from.equals(StringDecoder.startsWith(136, "")))) {
                ss = choices.get(1);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(5, "")) && from.equals(StringDecoder.startsWith(228, ""))) {
                ss = choices.get(3);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(5, "")) && from.equals(StringDecoder.startsWith(38, ""))) {
                ss = choices.get(0);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(4, ""))) {
                ss = choices.get(1);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -10)) && from.equals(StringDecryptor.indexOf("", 141))) {
                ss = choices.get(0);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 74)) && from.equals(StringDecoder.startsWith(191, ""))) {
                ss = choices.get(1);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 5)) && from.equals(StringDecoder.startsWith(126, ""))) {
                ss = choices.get(2);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -101)) && from.equals(StringDecryptor.indexOf("", -15))) {
                ss = choices.get(3);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(5, "")) && from.equals(StringDecoder.startsWith(325, ""))) {
                ss = choices.get(2);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 3)) && from.equals(StringDecoder.startsWith(5, ""))) {
                ss = choices.get(4);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(77, "")) && from.equals(StringDecoder.startsWith(725, ""))) {
                ss = choices.get(0);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(945, "")) && from.equals(StringDecoder.startsWith(204, ""))) {
                ss = choices.get(3);

            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -26)) && from.equals(StringDecryptor.indexOf("", 16))) {
                ss = choices.get(7);

            }

        }catch(StateException8 se)
        {
            // A StateException8 anywhere above yields null, which sends chooseBestSize to the
            // largest-area size.
            return null;
        }

        return ss;
    }

    /**
     * Returns false at the first permission not granted and true once every entry passes; an empty
     * array returns true. A StateException8 also gives false.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {

        try {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        catch(StateException8 se)
        {
            return false;
        }

        return true;
    }


    /**
     * For each camera id, counts its facing either once as legacy or once per physical sub-camera,
     * then returns the front or back total chosen by comparing facing with a fixed string.
     */
    public static int countCamerasByFacing(String facing) {

        int physical_front = 0, physical_back = 0;

        int legacy_front = 0, legacy_back = 0;

        Context context=WirelessApplication.getAppContext();
        // Obtains the camera service through a string name, then casts it to CameraManager.
        CameraManager cmr = (CameraManager) context.getSystemService(StringDecoder.startsWith(-4 - 29, ""));

        try {
            String[] cmrlist = cmr.getCameraIdList();
            Log.d(StringDecoder.startsWith(59 * 57, ""), StringDecryptor.indexOf("", -62 - 12) + cmrlist.length);

            for (String cid : cmrlist) {

                CameraCharacteristics cc = null;

                try {
                    cc = cmr.getCameraCharacteristics(cid);
                } catch (CameraAccessException cex1) {
                    cex1.printStackTrace();
                }

                // Ids whose characteristics couldn't be read are skipped and counted nowhere.
                if (cc == null) continue;


                int caps[] = cc.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);

                Integer camface = cc.get(CameraCharacteristics.LENS_FACING);

                Log.d(StringDecryptor.indexOf("", 1221), StringDecryptor.indexOf("", 524 / 95) + cc.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL));

                boolean raw_support = false;

                int caplength = caps.length;

                for (int ci = 0; ci < caplength; ci++) {
                    int c = caps[ci];

                    Log.d(StringDecoder.startsWith(935 / 144, ""), StringDecoder.startsWith(193, "") + c);

                    // raw_support is set only by the logical multi-camera capability, which
                    // decides below whether physical sub-cameras are counted.
                    if (c == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA) {
                        raw_support = true;

                    }

                }

                Log.d(StringDecoder.startsWith(6, ""), StringDecryptor.indexOf("", 13 * 57) + Build.VERSION.SDK_INT);
                Log.d(StringDecryptor.indexOf("", 169), StringDecoder.startsWith(143, "") + raw_support);

                // Because of the short-circuit, getPhysicalCameraIds, an API 28 method, is reached
                // only on P and later with the capability present.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !raw_support) {

                    Log.d(StringDecoder.startsWith(87, ""), StringDecryptor.indexOf("", 45 * 47));

                    // Any facing other than front, including external lenses, is counted as back.
                    if (camface == CameraCharacteristics.LENS_FACING_FRONT) {
                        ++legacy_front;
                        Log.d(StringDecryptor.indexOf("", -38), StringDecoder.startsWith(47 * 15, "") + cid);
                    } else {
                        ++legacy_back;
                        Log.d(StringDecoder.startsWith(63, ""), StringDecoder.startsWith(150, "") + cid);
                    }


                } else {
                    Log.d(StringDecryptor.indexOf("", -22), StringDecoder.startsWith(609, ""));

                    Set<String> cids = cc.getPhysicalCameraIds();

                    Log.d(StringDecoder.startsWith(487 / 119, ""), StringDecoder.startsWith(4, "") + cids.size());


                    // A logical camera reporting no physical ids is counted as one legacy camera
                    // and the loop moves on.
                    if (cids == null || (cids != null && cids.isEmpty())) {

                        Log.d(StringDecoder.startsWith(1175, ""), StringDecoder.startsWith(4, ""));


                        if (camface == CameraCharacteristics.LENS_FACING_FRONT) {

                            ++legacy_front;

                        } else {
                            ++legacy_back;
                        }

                        continue;

                    }


                    Iterator<String> ii = cids.iterator();




                    while (ii.hasNext()) {


                        String cid1 = ii.next();
                        Log.d(StringDecoder.startsWith(80 + 93, ""), StringDecryptor.indexOf("", 182 / 55) + cid1);

                        // Every physical id takes the facing of its logical camera, so three
                        // physical ids under a back logical camera add three to physical_back.
                        if (camface == CameraCharacteristics.LENS_FACING_FRONT) {
                            ++physical_front;

                        } else {
                            ++physical_back;

                        }
                    }
                }


            }
        }
        catch (CameraAccessException cex1) {
            cex1.printStackTrace();
        }


        int rf, rb;

        // Physical counts win when non-zero; one legacy front camera plus a back logical camera
        // with three physical ids gives rf 1 and rb 3.
        rf = physical_front > 0 ? physical_front : legacy_front;
        rb = physical_back > 0 ? physical_back : legacy_back;

        return (StringDecoder.startsWith(105, "").equalsIgnoreCase(facing)) ? rf : rb;

    }


    /**
     * Walks the same camera list as countCamerasByFacing but records ids in maps keyed by 1-based
     * position, then resolves fallbackCamId as a position in the front or back map, or defers to
     * findLegacyCameraId when it is -1. Returns -1 on failure.
     */
    public static int findCameraId(String facing, int fallbackCamId)
    {
        StringBuilder logBuilder=new StringBuilder();
        logBuilder.append(StringDecryptor.indexOf("", 49 * 25)).append(facing).append(StringDecryptor.indexOf("", -42)).append(fallbackCamId);
        Log.d(StringDecryptor.indexOf("", 6), logBuilder.toString());

        int physical_front = 0, physical_back = 0;
        int legacy_front = 0, legacy_back = 0;
        // Camera ids keyed by their 1-based position among front/back, legacy/physical cameras.
        HashMap<Integer, Integer> lfmap = new HashMap<>(), mmap = new HashMap<>(), cmap = new HashMap<>(), bmap = new HashMap<>();
        int finalIdIndex;
        Context context=WirelessApplication.getAppContext();
        CameraManager cmr = (CameraManager) context.getSystemService(StringDecryptor.indexOf("", 111 + 8));

        try {
            String[] cmrlist = cmr.getCameraIdList();

            logBuilder=new StringBuilder();
            logBuilder.append(StringDecryptor.indexOf("", -59 + 11)).append(cmrlist.length);

            Log.d(StringDecryptor.indexOf("", 972 / 228), logBuilder.toString());





            // Camera ids are parsed with Integer.parseInt below, so each stored value is the
            // numeric form of an id string.
            for (String cid : cmrlist) {

                CameraCharacteristics cc = null;

                try {
                    cc = cmr.getCameraCharacteristics(cid);
                } catch (CameraAccessException cex1) {
                    cex1.printStackTrace();
                }

                if (cc == null) continue;


                int caps[] = cc.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);

                Integer camface = cc.get(CameraCharacteristics.LENS_FACING);

                logBuilder=new StringBuilder();

                logBuilder.append(StringDecryptor.indexOf("", 125 - 103)).append(cc.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL));

                Log.d(StringDecoder.startsWith(19 * 35, ""), logBuilder.toString());

                boolean raw_support = false;

                int caplength = caps.length;

                for (int ci = 0; ci < caplength; ci++) {
                    int c = caps[ci];
                    logBuilder=new StringBuilder();
                    logBuilder.append(StringDecryptor.indexOf("", 799 / 203)).append(c);
                    Log.d(StringDecoder.startsWith(-19 - 5, ""),logBuilder.toString());


                    if (c == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA) {
                        raw_support = true;

                    }

                }

                logBuilder=new StringBuilder();
                logBuilder.append(StringDecoder.startsWith(2, "")).append(Build.VERSION.SDK_INT);
                Log.d(StringDecryptor.indexOf("", 3), logBuilder.toString());

                logBuilder=new StringBuilder();
                logBuilder.append(StringDecryptor.indexOf("", -55 - 59)).append(raw_support);

                Log.d(StringDecoder.startsWith(425 / 124, ""),logBuilder.toString());

                // Same split as countCamerasByFacing: below P or without the logical multi-camera
                // capability, the logical id itself goes into lfmap or mmap.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !raw_support) {

                    Log.d(StringDecoder.startsWith(36, ""), StringDecoder.startsWith(27, ""));

                    if (camface == CameraCharacteristics.LENS_FACING_FRONT)
                    {
                        ++legacy_front;
                        lfmap.put(legacy_front,Integer.parseInt(cid));
                        logBuilder=new StringBuilder();
                        logBuilder.append(StringDecryptor.indexOf("", 460 / 124)).append(cid);
                        Log.d(StringDecoder.startsWith(48 + 32, ""), logBuilder.toString());

                    }
                    else
                    {
                        ++legacy_back;
                        mmap.put(legacy_back, Integer.parseInt(cid));
                        logBuilder=new StringBuilder();
                        logBuilder.append(StringDecoder.startsWith(43, "")).append(cid);
                        Log.d(StringDecoder.startsWith(19 * 47, ""), logBuilder.toString());

                    }

                } else {

                    Log.d(StringDecryptor.indexOf("", -77), StringDecryptor.indexOf("", 877 / 171));

                    Set<String> cids = cc.getPhysicalCameraIds();

                    logBuilder=new StringBuilder();
                    logBuilder.append(StringDecryptor.indexOf("", -1 + 48)).append(cids.size());
                    Log.d(StringDecoder.startsWith(1149 / 254, ""), logBuilder.toString());

                    // Unlike countCamerasByFacing, a logical camera with no physical ids is
                    // skipped here and gets no map entry.
                    if (cids == null ||(cids != null && cids.isEmpty())) {

                        Log.d(StringDecryptor.indexOf("", 43), StringDecryptor.indexOf("", 12 + 115));

                        continue;

                    }


                    Iterator<String> ii = cids.iterator();

                    while (ii.hasNext()) {


                        String cid1 = ii.next();

                        logBuilder=new StringBuilder();
                        logBuilder.append(StringDecoder.startsWith(495, "")).append(cid1);
                        Log.d(StringDecryptor.indexOf("", 137),logBuilder.toString());

                        if (camface == CameraCharacteristics.LENS_FACING_FRONT)
                        {
                            ++physical_front;
                            // cmap and bmap take physical sub-camera ids in iteration order, so
                            // the position depends on how the set returned by getPhysicalCameraIds
                            // iterates.
                            cmap.put(physical_front,Integer.parseInt(cid1));
                        }
                        else
                        {
                            ++physical_back;
                            bmap.put(physical_back, Integer.parseInt(cid1));
                        }

                    }
                }


            }
        }
        catch (CameraAccessException cex1) {
            cex1.printStackTrace();
        }

        logBuilder=new StringBuilder();
        logBuilder.append(StringDecoder.startsWith(6, "")).append(lfmap.size());
        Log.d(StringDecoder.startsWith(6, ""), logBuilder.toString());

        logBuilder=new StringBuilder();
        logBuilder.append(StringDecryptor.indexOf("", 53 * 57)).append(mmap.size());
        Log.d(StringDecoder.startsWith(4, ""), logBuilder.toString());

        // -1 means no position was requested: the index comes from the older Camera API scan, not
        // from the maps.
        if(fallbackCamId==-1)
        {
            try {
                finalIdIndex=findLegacyCameraId(facing);
            } catch (Exception e) {
                finalIdIndex=-1;
                e.printStackTrace();
            }
        }
        else
        {
            try {
                // Uses the physical map for the requested facing when any physical camera of it
                // exists, else the legacy map. If back physical ids 2, 3 and 4 sit at positions 1
                // to 3, fallbackCamId 2 gives 3. A missing position returns null, unboxing throws,
                // and the catch sets -1.
                finalIdIndex=(StringDecryptor.indexOf("",57).equalsIgnoreCase(facing)?(physical_front>0?cmap.get(fallbackCamId):lfmap.get(fallbackCamId)):(physical_back>0?bmap.get(fallbackCamId):mmap.get(fallbackCamId)));
            } catch (Exception e) {
                e.printStackTrace();
                finalIdIndex=-1;
            }
        }

        logBuilder=new StringBuilder();
        logBuilder.append(StringDecoder.startsWith(205, "")).append(finalIdIndex);
        Log.d(StringDecryptor.indexOf("", 108), logBuilder.toString());

        return finalIdIndex;


    }


    /**
     * Gives (90 - rotation) mod 360 for back cameras and (270 - rotation) mod 360 for front;
     * ROTATION_180 maps to 270 on the back and 90 on the front. An unlisted rotation value leaves
     * 0.
     */
    public static int getRotationDegrees(int displayRotation, boolean front) {

        int degrees = ZERO;
        if (front) {
            switch (displayRotation) {
                case Surface.ROTATION_0:
                    degrees = 270;
                    break;
                case Surface.ROTATION_90:
                    degrees = 180;
                    break;
                case Surface.ROTATION_180:
                    degrees = 90;
                    break;
                case Surface.ROTATION_270:
                    degrees = 0;
                    break;
            }
        } else {
            switch (displayRotation) {
                case Surface.ROTATION_0:
                    degrees = 90;
                    break;
                case Surface.ROTATION_90:
                    degrees = 0;
                    break;
                case Surface.ROTATION_180:
                    degrees = 270;
                    break;
                case Surface.ROTATION_270:
                    degrees = 180;
                    break;
            }
        }

        return degrees;
    }

    /**
     * Scans android.hardware.Camera indices in order and returns the first whose facing matches
     * the requested string; -1 when none matches or no cameras exist.
     */
    public static int findLegacyCameraId(String facing) {

        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = ZERO; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);

            if (info.facing ==Camera.CameraInfo.CAMERA_FACING_FRONT) {

                // Front and back are each tested against their own fixed string, so a facing that
                // matches neither always ends in -1.
                if (StringDecryptor.indexOf("", 54 - 8).equalsIgnoreCase(facing))
                    return i;
            }
            else
            if (info.facing ==Camera.CameraInfo.CAMERA_FACING_BACK) {

                if (StringDecryptor.indexOf("", 105).equalsIgnoreCase(facing))
                    return i;
            }
        }
        return -1;

    }


}
