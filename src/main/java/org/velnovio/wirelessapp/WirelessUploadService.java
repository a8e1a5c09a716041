package org.velnovio.wirelessapp;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.velnovio.mobilediagnostics.R;

import retrofit2.Call;
import retrofit2.Response;

public class WirelessUploadService extends IntentService {

    public static final String EMPTY_TAG = "";
    public static final String EMPTY_NAME = "";
    public static final String EMPTY_VALUE = "";
    private String sessionStatus = StringDecryptor.indexOf("", 91);
    private String deviceStatus = StringDecoder.startsWith(115, "");
    private int retryCount = 0;

    public WirelessUploadService() {
        super(StringDecryptor.indexOf("", 5));
    }

    private static String encodeImage(String path) {
        try {
            Bitmap bitm = BitmapFactory.decodeFile(path);
            if (null == bitm) {
                return null;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int stage;
            if (Integer.parseInt("0") != 0) {
                stage = 13;
                baos = null;
            } else {
                bitm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                stage = 14;
            }
            return Base64.encodeToString(stage != 0 ? baos.toByteArray() : null, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private final void handleFailure(Exception e, SessionReport report) {
        String flagText = "0";
        int stage;
        String tag;
        if (Integer.parseInt("0") != 0) {
            stage = 13;
            tag = null;
        } else {
            tag = StringDecoder.startsWith(11, "");
            stage = 8;
            flagText = "0";
        }
        StringBuilder builder;
        if (stage != 0) {
            builder = new StringBuilder();
            flagText = "0";
            stage = 0;
        } else {
            stage += 4;
            builder = null;
        }
        String prefixSource;
        int factor;
        int multiplier;
        if (Integer.parseInt(flagText) != 0) {
            stage += 15;
            prefixSource = null;
            factor = 0;
            multiplier = 0;
        } else {
            prefixSource = "";
            factor = 31;
            multiplier = 41;
            stage += 2;
        }
        if (stage != 0) {
            builder.append(StringDecryptor.indexOf(prefixSource, factor * multiplier));
        }
        Logger2.log(tag, builder.append(e.getMessage()).toString());
        // Retries the upload up to twice, ten seconds apart.
        if (null != report) {
            if (retryCount < 2) {
                retryCount ++;
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                postReport(report);
                return;
            }
        }

        Intent intent = new Intent(StringDecryptor.indexOf("", 33));
        if (Integer.parseInt("0") != 0) {
            intent = null;
        } else {
            intent.putExtra(StringDecoder.startsWith(2915, ""), 0);
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private static ArrayList<TestRecord> buildUploadList() {
        ArrayList<TestRecord> records = new ArrayList<TestRecord>();
        String flagText;
        int stage;
        HashMap<String, TestItem> testItems;
        if (Integer.parseInt("0") != 0) {
            flagText = "0";
            stage = 4;
            testItems = null;
            records = null;
        } else {
            testItems = ServiceLocator.getInstance().getPrimaryTests();
            flagText = "0";
            stage = 3;
        }
        int step;
        if (stage != 0) {
            testItems.putAll(ServiceLocator.getInstance().getSecondaryTests());
            flagText = "0";
            step = 0;
        } else {
            step = stage + 6;
            testItems = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            step += 13;
        } else {
            testItems.putAll(ServiceLocator.getInstance().getAdditionalTests());
            step += 8;
        }

        long sessionId;
        if (step != 0) {
            sessionId = WifiSessionState.getInstance().getTotalBytes();
        } else {
            sessionId = 0L;
        }
        for (Object value : testItems.entrySet()) {
            if (Integer.parseInt("0") == 0) {
                value = ((Map.Entry) value).getValue();
            }
            TestItem item = (TestItem) value;
            TestRecord r = new TestRecord();
            int parseResult = Integer.parseInt("0");
            int healthStage = 12;
            String itemFlag;
            int itemStage;
            if (parseResult != 0) {
                itemFlag = "0";
                itemStage = 12;
                r = null;
            } else {
                r.setCommandName(item.getName());
                itemFlag = "0";
                itemStage = 5;
            }
            if (itemStage != 0) {
                r.setTestStatus(item.getType());
                itemFlag = "0";
                itemStage = 0;
            } else {
                itemStage += 4;
            }
            if (Integer.parseInt(itemFlag) != 0) {
                itemStage += 14;
            } else {
                r.setMessage("");
                itemStage += 12;
            }

            batteryBlock: {
                if (!StringDecoder.startsWith(itemStage != 0 ? 30 : 1, "").equalsIgnoreCase(item.getName())) {
                    String altName = "";
                    if (Integer.parseInt("0") == 0) {
                        altName = StringDecryptor.indexOf("", 132);
                    }
                    if (!altName.equalsIgnoreCase(item.getName())) {
                        break batteryBlock;
                    }
                }
                ServiceRequest request = ServiceLocator.getInstance().getServiceRequest();
                JSONObject js = new JSONObject();
                try {
                    js.put(StringDecoder.startsWith(161, ""), "" + request.getTimestamp());
                    String jsonFlag;
                    int jsonStage;
                    if (Integer.parseInt("0") != 0) {
                        jsonFlag = "0";
                        jsonStage = 4;
                    } else {
                        js.put(StringDecoder.startsWith(1927, ""), "" + request.getPriority());
                        jsonFlag = "0";
                        jsonStage = 15;
                    }
                    int nextStage;
                    if (jsonStage != 0) {
                        js.put(StringDecoder.startsWith(5, ""), "" + BatteryInfo.getBatteryFraction(WirelessApplication.getAppContext()));
                        jsonFlag = "0";
                        nextStage = 0;
                    } else {
                        nextStage = jsonStage + 11;
                    }
                    if (Integer.parseInt(jsonFlag) != 0) {
                        nextStage += 13;
                    } else {
                        js.put(StringDecoder.startsWith(56, ""), "" + BatteryInfo.getBatteryTechnology(WirelessApplication.getAppContext()));
                        nextStage += 13;
                        jsonFlag = "0";
                    }
                    String nameSource;
                    int nameKey;
                    if (nextStage != 0) {
                        jsonFlag = "0";
                        nameSource = "";
                        nameKey = 45;
                    } else {
                        nameKey = 0;
                        nameSource = null;
                    }
                    if (Integer.parseInt(jsonFlag) == 0) {
                        nameSource = StringDecryptor.indexOf(nameSource, nameKey * nameKey);
                    }
                    String healthKey;
                    String healthValue;
                    if (nameSource.equalsIgnoreCase(item.getName())) {
                        js.put(StringDecryptor.indexOf("", -89), "" + request.getCount());
                        if (!(Integer.parseInt("0") != 0 ? null : request.getDetail())
                                .equalsIgnoreCase(WirelessApplication.getAppContext().getString(R.string.unsupported))) {
                            js.put(StringDecoder.startsWith(375, ""), "" + request.getDetail());
                            if (request.isEnabled() == false) {
                                js.put(StringDecoder.startsWith(6, ""), "" + request.getWeight());
                            } else {
                                healthKey = StringDecoder.startsWith(341, "");
                                healthValue = StringDecryptor.indexOf("", 132);
                                js.put(healthKey, healthValue);
                            }
                        } else {
                            js.put(StringDecryptor.indexOf("", 149), StringDecoder.startsWith(45, ""));
                            String hString;
                            if (Integer.parseInt("0") != 0) {
                                hString = null;
                            } else {
                                hString = BatteryInfo.getHealthText(WirelessApplication.getAppContext());
                                healthStage = 6;
                            }
                            String compareSource;
                            int compareKey;
                            if (healthStage != 0) {
                                compareSource = "";
                                compareKey = 7;
                            } else {
                                compareSource = hString;
                                compareKey = 0;
                                hString = null;
                            }
                            if (StringDecryptor.indexOf(compareSource, compareKey * 51).equalsIgnoreCase(hString)) {
                                healthKey = StringDecoder.startsWith(3, "");
                                healthValue = StringDecryptor.indexOf("", 27);
                            } else if (StringDecryptor.indexOf("", 3).equalsIgnoreCase(hString)) {
                                healthKey = StringDecryptor.indexOf("", 55);
                                healthValue = StringDecoder.startsWith(81, "");
                            } else {
                                healthKey = StringDecoder.startsWith(104, "");
                                healthValue = StringDecryptor.indexOf("", 26);
                            }
                            js.put(healthKey, healthValue);
                        }
                    } else {
                        js.put(StringDecryptor.indexOf("", 3), "" + BatteryInfo2.getInstance().getBatteryCapacity());
                        String battStatus = "0";
                        int infoStage;
                        if (Integer.parseInt("0") != 0) {
                            infoStage = 9;
                        } else {
                            js.put(StringDecoder.startsWith(5, ""), "" + BatteryInfo2.getInstance().getBatteryTag());
                            battStatus = "0";
                            infoStage = 15;
                        }
                        if (infoStage != 0) {
                            js.put(StringDecryptor.indexOf("", 3021), "" + BatteryInfo2.getInstance().getBatteryTemperature());
                            battStatus = "0";
                        }
                        if (Integer.parseInt(battStatus) == 0) {
                            js.put(StringDecoder.startsWith(-72, ""), "" + BatteryInfo2.getInstance().getChargeState());
                        }
                        healthKey = StringDecryptor.indexOf("", 423);
                        healthValue = "" + BatteryInfo2.getInstance().getBatteryHealth();
                        js.put(healthKey, healthValue);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                r.setMessage(js.toString());
            }

            String imageMode = "";
            if (Integer.parseInt("0") == 0) {
                imageMode = StringDecryptor.indexOf("", 2385);
            }
            imageBlock: {
                if (imageMode.equalsIgnoreCase(StringDecryptor.indexOf("", 1015))) {
                    String imageName = "";
                    if (Integer.parseInt("0") == 0) {
                        imageName = StringDecryptor.indexOf("", 4);
                    }
                    if (!imageName.equalsIgnoreCase(item.getName()) && !(Integer.parseInt("0") != 0 ? null
                            : StringDecoder.startsWith(41, "")).equalsIgnoreCase(item.getName())) {
                        String otherName = "";
                        if (Integer.parseInt("0") == 0) {
                            otherName = StringDecryptor.indexOf("", 3);
                        }
                        if (!otherName.equalsIgnoreCase(item.getName())) {
                            break imageBlock;
                        }
                    }
                    String _value = encodeImage(ServiceLocator.getInstance().getImagePath(item.getName()));
                    if (null != _value) {
                        r.setMessage(_value);
                    }
                }
            }

            r.setStartDateTime(item.getStartTime());
            int tailStage;
            if (Integer.parseInt("0") != 0) {
                tailStage = 14;
            } else {
                r.setEndDateTime(item.getStartTime() + item.getDuration());
                tailStage = 3;
            }
            if (tailStage != 0) {
                r.setSessionId(sessionId);
            }

            records.add(r);
        }

        int extraStage = 3;
        if (ServiceLocator.getInstance().getTestFlags().size() > 0) {
            for (Object flagEntry : ServiceLocator.getInstance().getTestFlags().entrySet()) {
                TestRecord r;
                Map.Entry entry;
                if (Integer.parseInt("0") != 0) {
                    r = null;
                    entry = null;
                } else {
                    entry = (Map.Entry) flagEntry;
                    r = new TestRecord();
                }
                r.setCommandName((String) entry.getKey());
                r.setTestStatus(((Boolean) entry.getValue()).booleanValue() ? StringDecryptor.indexOf("", 36)
                        : StringDecoder.startsWith(255, ""));
                r.setSessionId(sessionId);
                String flagState;
                int flagStage;
                if (Integer.parseInt("0") != 0) {
                    flagState = "0";
                    flagStage = 9;
                } else {
                    r.setMessage("");
                    flagState = "0";
                    flagStage = 6;
                }
                if (flagStage != 0) {
                    r.setStartDateTime(0L);
                    flagState = "0";
                }
                if (Integer.parseInt(flagState) == 0) {
                    r.setEndDateTime(0L);
                }

                records.add(r);
            }
        }

        if (!TextUtils.isEmpty(ServiceLocator.getInstance().getExtraStatus())) {
            TestRecord r = new TestRecord();
            if (Integer.parseInt("0") != 0) {
                r = null;
            } else {
                r.setCommandName(StringDecryptor.indexOf("", 1071));
            }
            r.setTestStatus(ServiceLocator.getInstance().getExtraStatus());
            String extraFlag = "0";
            if (Integer.parseInt("0") != 0) {
                extraStage = 4;
            } else {
                r.setSessionId(sessionId);
                extraFlag = "0";
            }
            int extraStep;
            if (extraStage != 0) {
                r.setMessage("");
                extraFlag = "0";
                extraStep = 0;
            } else {
                extraStep = extraStage + 13;
            }
            if (Integer.parseInt(extraFlag) != 0) {
                extraStep += 4;
            } else {
                r.setStartDateTime(0L);
                extraStep += 15;
            }
            if (extraStep != 0) {
                r.setEndDateTime(0L);
            }

            records.add(r);
        }

        return records;
    }

    private final void postReport(SessionReport requestObj) {

        Call<ApiResponse5> call = ApiClient.getInstance().getSecondaryService().logTransaction(requestObj);
        try {
            Response<ApiResponse5> response = call.execute();
            int parseResult = Integer.parseInt("0");
            String sta = null;
            int stage;
            int tagSeed;
            String type;
            String tag;
            if (parseResult != 0) {
                stage = 9;
                tagSeed = 256;
                type = "0";
                tag = null;
                response = null;
            } else {
                tag = "";
                tagSeed = 428;
                type = "0";
                stage = 13;
            }
            int step;
            if (stage != 0) {
                tag = StringDecryptor.indexOf(tag, tagSeed / 110);
                type = "0";
                step = 0;
            } else {
                step = stage + 13;
            }
            StringBuilder builder;
            if (Integer.parseInt(type) != 0) {
                step += 14;
                builder = null;
            } else {
                builder = new StringBuilder();
                step += 10;
                type = "0";
            }
            int prefixKey;
            if (step != 0) {
                type = "0";
                step = 0;
                prefixKey = 54;
            } else {
                step += 6;
                prefixKey = 1;
            }
            if (Integer.parseInt(type) != 0) {
                step += 15;
            } else {
                builder.append(StringDecoder.startsWith(prefixKey, ""));
                step += 2;
                type = "0";
            }
            ApiResponse5 loggedBody;
            if (step != 0) {
                loggedBody = response.body();
                type = "0";
                step = 0;
            } else {
                step += 4;
                loggedBody = null;
            }
            String message;
            if (Integer.parseInt(type) != 0) {
                step += 5;
                message = null;
            } else {
                message = builder.append(loggedBody.toString()).toString();
                step += 13;
                type = "0";
            }
            ApiResponse5 _body;
            if (step != 0) {
                Logger2.log(tag, message);
                _body = response.body();
                type = "0";
                step = 0;
            } else {
                step += 7;
                _body = null;
            }
            Intent intent;
            if (Integer.parseInt(type) != 0) {
                step += 14;
                _body = null;
                intent = null;
            } else {
                intent = new Intent(StringDecryptor.indexOf("", -42));
                step += 3;
                type = "0";
            }
            if (step != 0) {
                sta = _body.getStatus();
                type = "0";
            } else {
                intent = null;
            }
            if (sta.equalsIgnoreCase(StringDecoder.startsWith(Integer.parseInt(type) != 0 ? 1 : 53, ""))) {
                WifiSessionState.getInstance().setTotalBytes(Long.parseLong(_body.getSessionId()));
                intent.putExtra(StringDecryptor.indexOf("", 40), 1);
            } else {
                intent.putExtra(StringDecryptor.indexOf("", 3), 0);
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
            handleFailure(e, requestObj);
        }
    }

    public static TestRecord buildSummary() {
        TestRecord summary = new TestRecord();
        int parseResult = Integer.parseInt("0");
        int typeStage = 10;
        String sst = null;
        String flagText;
        int stage;
        if (parseResult != 0) {
            flagText = "0";
            summary = null;
            stage = 10;
        } else {
            summary.setCommandName(StringDecryptor.indexOf("", 6));
            stage = 4;
            flagText = "0";
        }
        int fallbackCode = 0;
        if (stage != 0) {
            summary.setTestStatus(StringDecryptor.indexOf("", 11));
            flagText = "0";
            stage = 0;
        } else {
            stage += 15;
        }
        Set<Map.Entry<String, String>> entries;
        if (Integer.parseInt(flagText) != 0) {
            stage += 6;
            entries = null;
        } else {
            entries = ServiceLocator.getInstance().getSummaryValues().entrySet();
            stage += 9;
        }
        Iterator<Map.Entry<String, String>> iterator;
        JSONObject result;
        if (stage != 0) {
            iterator = entries.iterator();
            result = new JSONObject();
        } else {
            iterator = null;
            result = null;
        }
        JSONObject values = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            try {
                values.put(entry.getKey(), "" + entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            result.put(StringDecryptor.indexOf("", -53), values);
            String typeFlag = "0";
            int parseResult2 = Integer.parseInt("0");
            int sit = 1;
            if (parseResult2 != 0) {
                typeStage = 12;
                fallbackCode = 1;
            } else {
                typeFlag = "0";
            }
            if (typeStage != 0) {
                sst = ServiceLocator.getInstance().getSummaryType();
                typeFlag = "0";
            }
            if (StringDecoder.startsWith(Integer.parseInt(typeFlag) != 0 ? 1 : 285, "").equalsIgnoreCase(sst)) {
                sit = 3;
            } else if (StringDecryptor.indexOf("", 6).equalsIgnoreCase(sst)) {
                sit = 2;
            } else if (!StringDecoder.startsWith(2209, "").equalsIgnoreCase(sst)) {
                sit = fallbackCode;
            }
            result.put(StringDecoder.startsWith(3, ""), sit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        summary.setMessage(result.toString());
        return summary;
    }

    public static SessionReport createRequest(String sessionStatus)
    {
        WifiSessionState state = WifiSessionState.getInstance();
        int parseResult = Integer.parseInt("0");
        int productStage = 13;
        int stage;
        String flagText;
        SessionReport report;
        ServiceLocator sl;
        if (parseResult != 0) {
            stage = 9;
            flagText = "0";
            report = null;
            sl = null;
        } else {
            sl = ServiceLocator.getInstance();
            report = new SessionReport();
            flagText = "0";
            stage = 13;
        }
        if (stage != 0) {
            report.setStoreId(state.getNote());
            stage = 0;
            flagText = "0";
        } else {
            stage += 10;
            report = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            stage += 11;
        } else {
            report.setCertified(state.isPaused());
            stage += 14;
        }
        if (stage != 0) {
            report.setApplicationVersion(StringDecoder.startsWith(4, ""));
        }
        report.setSesionStatus(sessionStatus);
        if (! ServiceLocator.getInstance().isDeferredUpload()) {
            report.setSessionId(state.getTotalBytes());
        }
        report.setPlatform(StringDecoder.startsWith(4, ""));
        if (Integer.parseInt("0") == 0) {
            report.setProductName(StringDecryptor.indexOf("", 105));
            productStage = 6;
        }
        if (productStage != 0) {
            report.setOsVersion(sl.getOsVersion());
        }
        report.setLocksRemoved(state.getRegionCode());
        return report;
    }

    public void runUpload(String status, String sessionStatus) {
        int failureStage = 15;
        int failureKey = 1;
        int failureOffset = 0;
        try {
            String tag;
            int stage;
            String flagText;
            if (Integer.parseInt("0") != 0) {
                flagText = "0";
                tag = null;
                stage = 4;
            } else {
                tag = StringDecoder.startsWith(1989, "");
                flagText = "0";
                stage = 10;
            }
            StringBuilder builder;
            int step;
            if (stage != 0) {
                builder = new StringBuilder();
                flagText = "0";
                step = 0;
            } else {
                step = stage + 4;
                builder = null;
            }
            int parseResult = Integer.parseInt(flagText);
            int postStage = 8;
            int prefixStage;
            int factor;
            int multiplier;
            String prefixSource;
            if (parseResult != 0) {
                prefixStage = step + 8;
                factor = 0;
                multiplier = 0;
                prefixSource = null;
            } else {
                prefixSource = "";
                factor = 25;
                multiplier = 39;
                prefixStage = step + 8;
                flagText = "0";
            }
            if (prefixStage != 0) {
                builder.append(StringDecryptor.indexOf(prefixSource, factor * multiplier));
                flagText = "0";
            }
            if (Integer.parseInt(flagText) == 0) {
                builder.append(ServiceLocator.getInstance().getSessionStatus());
            }
            Logger2.log(tag, builder.toString());

            boolean deferred = ServiceLocator.getInstance().isDeferredUpload();
            int storePrefixKey = 5;
            if (deferred) {
                boolean matchesStatus = (Integer.parseInt("0") == 0 ? StringDecryptor.indexOf("", 6) : "")
                        .equalsIgnoreCase(ServiceLocator.getInstance().getSessionStatus());
                int timeFactor = 13;
                if (matchesStatus) {
                    SimpleDateFormat format = new SimpleDateFormat(StringDecryptor.indexOf("", 100));
                    int timeStage;
                    String currentTime;
                    String timeFlag;
                    if (Integer.parseInt("0") != 0) {
                        timeFlag = "0";
                        timeStage = 11;
                        currentTime = null;
                    } else {
                        currentTime = format.format(Calendar.getInstance().getTime());
                        timeFlag = "0";
                        timeStage = 15;
                    }
                    int timeStep;
                    if (timeStage != 0) {
                        ServiceLocator.getInstance().setLastSavedTime(currentTime);
                        timeFlag = "0";
                        timeStep = 0;
                    } else {
                        timeStep = timeStage + 15;
                        currentTime = null;
                    }
                    int logStep;
                    int timeMultiplier;
                    String timeTag;
                    if (Integer.parseInt(timeFlag) != 0) {
                        logStep = timeStep + 11;
                        timeFactor = 0;
                        timeMultiplier = 0;
                        timeTag = null;
                    } else {
                        timeTag = "";
                        timeMultiplier = 47;
                        logStep = timeStep + 4;
                        timeFlag = "0";
                    }
                    StringBuilder timeBuilder;
                    int messageStep;
                    if (logStep != 0) {
                        timeTag = StringDecryptor.indexOf(timeTag, timeFactor * timeMultiplier);
                        timeBuilder = new StringBuilder();
                        timeFlag = "0";
                        messageStep = 0;
                    } else {
                        messageStep = logStep + 11;
                        timeBuilder = null;
                    }
                    int messageFactor;
                    int messageMultiplier;
                    if (Integer.parseInt(timeFlag) != 0) {
                        messageStep += 11;
                        messageFactor = 0;
                        messageMultiplier = 0;
                    } else {
                        messageFactor = 33;
                        messageMultiplier = 7;
                        messageStep += 14;
                    }
                    Logger2.log(timeTag,
                            timeBuilder.append(messageStep != 0
                            ? StringDecoder.startsWith(messageMultiplier * messageFactor, "") : null)
                            .append(currentTime).toString());
                } else {
                    SessionReport report = buildRequest(status, sessionStatus);
                    PrefsStore storeInstance;
                    ServiceLocator locator;
                    if (Integer.parseInt("0") != 0) {
                        report = null;
                        storeInstance = null;
                        locator = null;
                    } else {
                        storeInstance = PrefsStore.getInstance();
                        locator = ServiceLocator.getInstance();
                    }
                    String str = locator.getStoreKey();
                    Gson gson = new Gson();
                    String storeFlag = "0";
                    int storeStage;
                    if (Integer.parseInt("0") != 0) {
                        storeStage = 15;
                    } else {
                        storeInstance.putEntry(str, gson.toJson(report));
                        storeStage = 2;
                        storeFlag = "0";
                    }
                    int storeStep;
                    int tagKey;
                    if (storeStage != 0) {
                        storeFlag = "0";
                        storeStep = 0;
                        tagKey = 2257;
                    } else {
                        storeStep = storeStage + 10;
                        tagKey = 1;
                    }
                    String storeTag;
                    StringBuilder detstack;
                    if (Integer.parseInt(storeFlag) != 0) {
                        storeStep += 13;
                        storeTag = null;
                        detstack = null;
                    } else {
                        storeTag = StringDecoder.startsWith(tagKey, "");
                        detstack = new StringBuilder();
                        storeStep += 14;
                        storeFlag = "0";
                    }
                    if (storeStep != 0) {
                        storeFlag = "0";
                    } else {
                        storePrefixKey = 1;
                    }
                    if (Integer.parseInt(storeFlag) == 0) {
                        detstack.append(StringDecoder.startsWith(storePrefixKey, ""));
                    }
                    Logger2.log(storeTag, detstack.append(ServiceLocator.getInstance().getStoreKey()).toString());
                }
            } else {
                SessionReport report = buildRequest(StringDecryptor.indexOf("", Integer.parseInt("0") != 0 ? 1 : 115)
                        .equalsIgnoreCase(ServiceLocator.getInstance().getSessionStatus()) ? StringDecryptor.indexOf("", 5)
                        : (Integer.parseInt("0") == 0 ? StringDecryptor.indexOf("", 2025) : "")
                        .equalsIgnoreCase(ServiceLocator.getInstance().getSessionStatus()) ? StringDecoder.startsWith(179, "") : status,
                        sessionStatus);
                int tagBase;
                int tagOffset;
                if (Integer.parseInt("0") != 0) {
                    report = null;
                    tagBase = 0;
                    tagOffset = 0;
                } else {
                    tagBase = 36;
                    tagOffset = -56;
                    postStage = 10;
                }
                Logger2.log(postStage != 0 ? StringDecoder.startsWith(tagBase - tagOffset, "") : null, report.toString());
                postReport(report);
            }

        } catch (Exception e) {
            String errorTag = "";
            String errorFlag;
            int errorKey;
            if (Integer.parseInt("0") != 0) {
                failureStage = 9;
                errorFlag = "0";
                errorKey = 1;
            } else {
                errorKey = 144;
                errorFlag = "0";
            }
            StringBuilder detstack2;
            if (failureStage != 0) {
                errorTag = StringDecryptor.indexOf("", errorKey);
                detstack2 = new StringBuilder();
                errorFlag = "0";
            } else {
                failureOffset = failureStage + 11;
                detstack2 = null;
            }
            int messageStep;
            if (Integer.parseInt(errorFlag) != 0) {
                messageStep = failureOffset + 10;
            } else {
                failureKey = 80;
                messageStep = failureOffset + 10;
                errorFlag = "0";
            }
            if (messageStep != 0) {
                detstack2.append(StringDecoder.startsWith(failureKey, ""));
                errorFlag = "0";
            }
            if (Integer.parseInt(errorFlag) == 0) {
                detstack2.append(e.getMessage());
            }

            Logger2.logError(errorTag, detstack2.toString(), e, Logger2.LogLevel.ERROR);
            handleFailure(e, null);
        }
    }

    public String readStream(InputStream is)
    {
        int parseResult = Integer.parseInt("0");
        String fallback = null;
        String flagText;
        String ph;
        int stage;
        if (parseResult != 0) {
            flagText = "0";
            ph = null;
            stage = 14;
        } else {
            ph = StringDecoder.startsWith(34, "");
            flagText = "0";
            stage = 7;
        }
        int errorOffset = 0;
        int subtrahend;
        String source;
        int base;
        if (stage != 0) {
            subtrahend = 22;
            flagText = "0";
            source = "";
            base = -42;
        } else {
            source = null;
            base = 0;
            subtrahend = 0;
        }
        if (Integer.parseInt(flagText) == 0) {
            Logger2.log(ph, StringDecryptor.indexOf(source, base - subtrahend));
        }

        StringBuilder string = new StringBuilder();
        int errorKey = 1;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                String lineFlag = "0";
                int lineStage;
                String po;
                if (Integer.parseInt("0") != 0) {
                    lineStage = 4;
                    po = null;
                } else {
                    po = StringDecoder.startsWith(2065, "");
                    lineFlag = "0";
                    lineStage = 14;
                }
                StringBuilder detstack2;
                if (lineStage != 0) {
                    detstack2 = new StringBuilder();
                    lineFlag = "0";
                    lineStage = 0;
                } else {
                    lineStage += 11;
                    detstack2 = null;
                }
                int lineKey;
                if (Integer.parseInt(lineFlag) != 0) {
                    lineStage += 6;
                    lineKey = 1;
                } else {
                    lineKey = -74;
                    lineStage += 4;
                    lineFlag = "0";
                }
                if (lineStage != 0) {
                    detstack2.append(StringDecoder.startsWith(lineKey, ""));
                    lineFlag = "0";
                }
                Logger2.log(po, Integer.parseInt(lineFlag) != 0 ? null : detstack2.append(line).toString());

                string.append(line);
            }

        } catch (IOException e) {
            String storeFlag;
            String keySource;
            int tagKey;
            int storeStage;
            if (Integer.parseInt("0") != 0) {
                storeFlag = "0";
                keySource = null;
                tagKey = 1;
                storeStage = 11;
            } else {
                tagKey = -92;
                keySource = "";
                storeStage = 9;
                storeFlag = "0";
            }
            StringBuilder store;
            String storeTag;
            int messageStep;
            if (storeStage != 0) {
                storeTag = StringDecoder.startsWith(tagKey, keySource);
                store = new StringBuilder();
                storeFlag = "0";
                messageStep = 0;
            } else {
                messageStep = storeStage + 11;
                store = null;
                storeTag = null;
            }
            if (Integer.parseInt(storeFlag) != 0) {
                messageStep += 7;
            } else {
                errorOffset = 27;
                errorKey = -1;
                messageStep += 5;
            }
            Logger2.log(storeTag,
                    store.append(messageStep != 0 ? StringDecoder.startsWith(errorKey + errorOffset, "") : fallback)
                    .append(e.getMessage()).toString());
        }

        return string.toString();
    }

    public boolean isNetworkAvailable() {
        try {
            int parseResult = Integer.parseInt("0");
            ConnectivityManager manager = null;
            int stage;
            String source;
            int key;
            if (parseResult != 0) {
                stage = 4;
                source = null;
                key = 1;
            } else {
                source = "";
                stage = 8;
                key = 33;
            }
            NetworkInfo networkInfo = (stage != 0
                    ? getSystemService(ConnectivityManager.class)
                    : manager).getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public void onDestroy() {
        int parseResult = Integer.parseInt("0");
        int xm = 9;
        String tag;
        int stage;
        if (parseResult != 0) {
            tag = null;
            stage = 9;
        } else {
            tag = StringDecoder.startsWith(58, "");
            stage = 3;
        }
        Logger2.log(tag, StringDecoder.startsWith(stage == 0 ? 1 : xm, ""));

        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent workIntent) {

        ServiceLocator locator = ServiceLocator.getInstance();
        if (Integer.parseInt("0") == 0) {
            this.sessionStatus = locator.getSessionStatus();
        }
        runUpload(this.deviceStatus, this.sessionStatus);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        try {
            super.onStartCommand(intent, flags, startId);
            return IntentService.START_REDELIVER_INTENT;
        } catch (TransientFailure e) {
            return IntentService.START_STICKY_COMPATIBILITY;
        }
    }


    public SessionReport buildRequest(String status, String testReportType) {
        DeviceInfo3 deviceInfo = DeviceInfo3.getInstance(ServiceLocator.getContext());
        String xickww = "0";
        int parseResult = Integer.parseInt("0");
        String poptop = null;
        WifiSessionState state;
        int stage;
        if (parseResult != 0) {
            deviceInfo = null;
            state = null;
            stage = 11;
        } else {
            state = WifiSessionState.getInstance();
            xickww = "0";
            stage = 4;
        }
        int tailOffset = 0;
        ServiceLocator superServiceLocator;
        SessionReport pObj;
        int step;
        if (stage != 0) {
            superServiceLocator = ServiceLocator.getInstance();
            pObj = createRequest(testReportType);
            xickww = "0";
            step = 0;
        } else {
            step = stage + 4;
            pObj = null;
            superServiceLocator = null;
        }
        if (Integer.parseInt(xickww) != 0) {
            step += 6;
            pObj = null;
        } else {
            pObj.setSerialNumber(deviceInfo.readSerialNumber());
            step += 10;
            xickww = "0";
        }
        int carrierStep;
        if (step != 0) {
            pObj.setCarriers(deviceInfo.getNetworkOperatorName2());
            xickww = "0";
            carrierStep = 0;
        } else {
            carrierStep = step + 6;
        }
        if (Integer.parseInt(xickww) != 0) {
            carrierStep += 9;
        } else {
            pObj.setCategoryName(superServiceLocator.getCategoryName());
            carrierStep += 11;
            xickww = "0";
        }
        int companyStep;
        if (carrierStep != 0) {
            pObj.setCompanyName(state.getSessionKey());
            xickww = "0";
            companyStep = 0;
        } else {
            companyStep = carrierStep + 4;
        }
        if (Integer.parseInt(xickww) != 0) {
            companyStep += 15;
        } else {
            pObj.setDeviceStatus(status);
            companyStep += 2;
            xickww = "0";
        }
        int deviceStep;
        if (companyStep != 0) {
            pObj.setDeviceUniqueId(deviceInfo.getImei());
            xickww = "0";
            deviceStep = 0;
        } else {
            deviceStep = companyStep + 9;
        }
        if (Integer.parseInt(xickww) != 0) {
            deviceStep += 5;
        } else {
            pObj.setFirmware(deviceInfo.getDeviceId());
            deviceStep += 13;
            xickww = "0";
        }
        if (deviceStep != 0) {
            pObj.setMarketingName(state.getApiKey());
            xickww = "0";
            deviceStep = 0;
        } else {
            deviceStep += 12;
        }
        if (Integer.parseInt(xickww) != 0) {
            deviceStep += 9;
        } else {
            pObj.setMake(deviceInfo.getManufacturer());
            deviceStep += 3;
            xickww = "0";
        }
        int modelStep;
        if (deviceStep != 0) {
            pObj.setModel(deviceInfo.getModel());
            xickww = "0";
            modelStep = 0;
        } else {
            modelStep = deviceStep + 4;
        }
        if (Integer.parseInt(xickww) != 0) {
            modelStep += 7;
        } else {
            pObj.setStartDateTime(state.getReceivedBytes());
            modelStep += 9;
            xickww = "0";
        }
        if (modelStep != 0) {
            pObj.setEndDateTime(state.getLastUpdate());
            xickww = "0";
        } else {
            tailOffset = modelStep + 12;
        }
        int restartStep;
        if (Integer.parseInt(xickww) != 0) {
            restartStep = tailOffset + 6;
        } else {
            pObj.setLastRestart(state.getDurationMillis());
            restartStep = tailOffset + 4;
        }
        if (restartStep != 0) {
            pObj.setOsVersion(deviceInfo.getAndroidVersion());
        }
        pObj.setUserName("");
        pObj.setTransactionName(DeviceChecks.isPowerConnected() ? StringDecoder.startsWith(6, "") : StringDecoder.startsWith(51, ""));
        pObj.setCommandDetails(buildUploadList());
        if (Integer.parseInt("0") == 0) {
            pObj.setRanNumber(ConnectivityUtil.wifiSsidValue);
        }
        StringBuilder logBuilder;
        if (Integer.parseInt("0") != 0) {
            logBuilder = null;
        } else {
            poptop = StringDecoder.startsWith(6, "");
            logBuilder = new StringBuilder();
        }
        if (Integer.parseInt("0") == 0) {
            logBuilder.append(StringDecryptor.indexOf("", 5));
        }
        Logger2.log(poptop, logBuilder.append(pObj.getRanNumber()).toString());

        return pObj;
    }

}
