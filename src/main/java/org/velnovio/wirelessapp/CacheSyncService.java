package org.velnovio.wirelessapp;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import retrofit2.Call;

public class CacheSyncService extends IntentService {
    private HashMap<String, String> cache;
    private String tag = StringDecryptor.indexOf("", 18);

    public CacheSyncService() {
        super(StringDecryptor.indexOf("", -93));
    }

    // Uploads one cached report and drops it from the cache once the server accepts it.
    private final void deleteRemote(String json, String id) {
        SessionReport parsed = parseJson(json, SessionReport.class);
        int skip = Integer.parseInt("0");
        SessionReport report = null;
        ApiClient manager;
        if (skip != 0) {
            manager = null;
        } else {
            report = parsed;
            manager = ApiClient.getInstance();
        }
        Call<ApiResponse5> call = manager.getSecondaryService().logTransaction(report);
        try {
            ApiResponse5 payload = call.execute().body();
            if (payload != null) {
                String status = payload.getStatus();
                int statusCheck = Integer.parseInt("0");
                int statusLow = 0;
                int statusHigh;
                if (statusCheck != 0) {
                    statusHigh = 0;
                } else {
                    statusLow = 85;
                    statusHigh = 102;
                }
                if (status.equalsIgnoreCase(StringDecoder.startsWith(statusHigh + statusLow, ""))) {
                    if (cache != null && cache.size() > 0 && cache.containsKey(id)) {
                        cache.remove(id);
                    }
                    PrefsStore.getInstance().saveEntries(cache);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private final void syncAll() {
        String startFlag;
        int startStep;
        String startTag;
        if (Integer.parseInt("0") != 0) {
            startFlag = "0";
            startStep = 9;
            startTag = null;
        } else {
            startTag = StringDecoder.startsWith(70, "");
            startFlag = "0";
            startStep = 7;
        }
        int sortStep = 12;
        int failStep = 0;
        String startText;
        int startOffset;
        int startLeft;
        int startRight;
        if (startStep != 0) {
            startText = "";
            startFlag = "0";
            startOffset = 0;
            startLeft = 58;
            startRight = 105;
        } else {
            startOffset = startStep + 12;
            startLeft = 0;
            startRight = 0;
            startText = null;
        }
        int loadStep;
        if (Integer.parseInt(startFlag) != 0) {
            loadStep = startOffset + 14;
        } else {
            Logger2.log(startTag, StringDecryptor.indexOf(startText, startLeft + startRight));
            loadStep = startOffset + 5;
        }
        HashMap<String, String> entries;
        CacheSyncService target;
        if (loadStep != 0) {
            entries = PrefsStore.getInstance().getEntries();
            target = this;
        } else {
            target = null;
            entries = null;
        }
        target.cache = entries;
        HashMap<String, String> cache = this.cache;
        if (cache != null && cache.size() != 0) {
            String countFlag;
            int countStep;
            String countTag;
            if (Integer.parseInt("0") != 0) {
                countFlag = "0";
                countStep = 5;
                countTag = null;
            } else {
                countTag = StringDecoder.startsWith(2601, "");
                countFlag = "0";
                countStep = 6;
            }
            StringBuilder countMessage;
            if (countStep != 0) {
                countMessage = new StringBuilder();
                countFlag = "0";
                countStep = 0;
            } else {
                countStep += 13;
                countMessage = null;
            }
            int countCheck = Integer.parseInt(countFlag);
            int failKey = 1;
            int prefixStep;
            int prefixKey;
            if (countCheck != 0) {
                prefixStep = countStep + 4;
                prefixKey = 1;
            } else {
                prefixKey = 149;
                prefixStep = countStep + 12;
            }
            if (prefixStep != 0) {
                countMessage.append(StringDecoder.startsWith(prefixKey, ""));
            }
            Logger2.log(countTag, countMessage.append(this.cache.size()).toString());
            int failDividend = 256;
            try {
                HashMap<String, String> source = this.cache;
                String listFlag;
                Set<String> keySet;
                ArrayList<String> keys;
                if (Integer.parseInt("0") != 0) {
                    listFlag = "0";
                    keys = null;
                    keySet = null;
                } else {
                    keySet = source.keySet();
                    keys = new ArrayList<>();
                    listFlag = "0";
                    sortStep = 5;
                }
                int listStep;
                if (sortStep != 0) {
                    keys.addAll(keySet);
                    listFlag = "0";
                    listStep = 0;
                } else {
                    listStep = sortStep + 10;
                    keys = null;
                }
                if (Integer.parseInt(listFlag) != 0) {
                    listStep += 10;
                } else {
                    Collections.sort(keys);
                    listStep += 11;
                    listFlag = "0";
                }
                int sizeLeft;
                String sizeTag;
                int sizeStep;
                int sizeRight;
                if (listStep != 0) {
                    sizeLeft = 26;
                    sizeTag = "";
                    listFlag = "0";
                    sizeStep = 0;
                    sizeRight = -21;
                } else {
                    sizeStep = listStep + 6;
                    sizeTag = null;
                    sizeLeft = 0;
                    sizeRight = 0;
                }
                StringBuilder sizeMessage;
                if (Integer.parseInt(listFlag) != 0) {
                    sizeStep += 13;
                    sizeMessage = null;
                } else {
                    sizeTag = StringDecryptor.indexOf(sizeTag, sizeLeft - sizeRight);
                    sizeMessage = new StringBuilder();
                    sizeStep += 15;
                    listFlag = "0";
                }
                int sizeKey;
                if (sizeStep != 0) {
                    listFlag = "0";
                    sizeStep = 0;
                    sizeKey = 28;
                } else {
                    sizeStep += 15;
                    sizeKey = 1;
                }
                int appendStep;
                if (Integer.parseInt(listFlag) != 0) {
                    appendStep = sizeStep + 6;
                } else {
                    sizeMessage.append(StringDecoder.startsWith(sizeKey, ""));
                    appendStep = sizeStep + 9;
                }
                if (appendStep != 0) {
                    sizeMessage.append(keys.size());
                }
                Logger2.log(sizeTag, sizeMessage.toString());
                for (int index = 0; index < keys.size(); index++) {
                    String candidate = keys.get(index);
                    String entryFlag = "0";
                    int entryStep;
                    String entryTag;
                    String key;
                    if (Integer.parseInt("0") != 0) {
                        entryStep = 14;
                        entryTag = null;
                        key = null;
                    } else {
                        key = candidate;
                        entryStep = 4;
                        entryTag = "";
                        entryFlag = "0";
                    }
                    int entryTagKey;
                    if (entryStep != 0) {
                        entryFlag = "0";
                        entryStep = 0;
                        entryTagKey = 5;
                    } else {
                        entryStep += 6;
                        entryTagKey = 1;
                    }
                    StringBuilder entryMessage;
                    if (Integer.parseInt(entryFlag) != 0) {
                        entryStep += 7;
                        entryMessage = null;
                    } else {
                        entryTag = StringDecryptor.indexOf(entryTag, entryTagKey);
                        entryMessage = new StringBuilder();
                        entryStep += 7;
                        entryFlag = "0";
                    }
                    int entryPrefixKey;
                    if (entryStep != 0) {
                        entryPrefixKey = -79;
                        entryFlag = "0";
                    } else {
                        entryPrefixKey = 1;
                    }
                    if (Integer.parseInt(entryFlag) == 0) {
                        entryMessage.append(StringDecoder.startsWith(entryPrefixKey, ""));
                    }
                    Logger2.log(entryTag, entryMessage.append(key).toString());
                    try {
                        HashMap<String, String> values = this.cache;
                        String valueFlag = "0";
                        int valueStep;
                        String value;
                        if (Integer.parseInt("0") != 0) {
                            value = null;
                            valueStep = 7;
                        } else {
                            value = values.get(key);
                            valueStep = 3;
                            valueFlag = "0";
                        }
                        int valueOffset;
                        int tagDividend;
                        int tagDivisor;
                        if (valueStep != 0) {
                            valueFlag = "0";
                            valueOffset = 0;
                            tagDividend = 703;
                            tagDivisor = 227;
                        } else {
                            valueOffset = valueStep + 6;
                            tagDividend = 256;
                            value = null;
                            tagDivisor = 256;
                        }
                        String valueTag;
                        if (Integer.parseInt(valueFlag) != 0) {
                            valueOffset += 15;
                            valueTag = null;
                        } else {
                            valueTag = StringDecoder.startsWith(tagDividend / tagDivisor, "");
                            valueOffset += 14;
                            valueFlag = "0";
                        }
                        StringBuilder valueMessage;
                        if (valueOffset != 0) {
                            valueMessage = new StringBuilder();
                            valueFlag = "0";
                            valueOffset = 0;
                        } else {
                            valueOffset += 6;
                            valueMessage = null;
                        }
                        String prefixSource;
                        int prefixFactor;
                        int prefixMultiplier;
                        if (Integer.parseInt(valueFlag) != 0) {
                            valueOffset += 7;
                            prefixSource = null;
                            prefixFactor = 0;
                            prefixMultiplier = 0;
                        } else {
                            prefixSource = "";
                            prefixFactor = 53;
                            prefixMultiplier = 55;
                            valueOffset += 12;
                        }
                        if (valueOffset != 0) {
                            valueMessage.append(StringDecryptor.indexOf(prefixSource, prefixFactor * prefixMultiplier));
                        }
                        Logger2.log(valueTag, valueMessage.append(value).toString());
                        deleteRemote(value, key);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String errorFlag;
                        int errorStep;
                        int errorLeft;
                        int errorRight;
                        String errorTag;
                        if (Integer.parseInt("0") != 0) {
                            errorFlag = "0";
                            errorStep = 7;
                            errorLeft = 0;
                            errorRight = 0;
                            errorTag = null;
                        } else {
                            errorFlag = "0";
                            errorStep = 8;
                            errorLeft = 63;
                            errorTag = "";
                            errorRight = -39;
                        }
                        StringBuilder errorMessage;
                        if (errorStep != 0) {
                            errorTag = StringDecryptor.indexOf(errorTag, errorLeft - errorRight);
                            errorMessage = new StringBuilder();
                            errorFlag = "0";
                            errorStep = 0;
                        } else {
                            errorStep += 6;
                            errorMessage = null;
                        }
                        int errorKey;
                        if (Integer.parseInt(errorFlag) != 0) {
                            errorStep += 15;
                            errorKey = 1;
                        } else {
                            errorStep += 2;
                            errorKey = 6;
                        }
                        if (errorStep != 0) {
                            errorMessage.append(StringDecoder.startsWith(errorKey, ""));
                        }
                        Logger2.log(errorTag, errorMessage.append(e.getMessage()).toString());
                    }
                    String doneTag;
                    int doneStep;
                    if (Integer.parseInt("0") != 0) {
                        doneTag = "";
                        doneStep = 7;
                    } else {
                        doneTag = StringDecryptor.indexOf("", 16);
                        doneStep = 9;
                    }
                    Logger2.log(doneTag, StringDecoder.startsWith(doneStep != 0 ? -91 : 1, ""));
                }
            } catch (Exception e) {
                String failFlag = "0";
                String failSource;
                int failOffset;
                if (Integer.parseInt("0") != 0) {
                    failSource = null;
                    failOffset = 8;
                } else {
                    failKey = 121;
                    failSource = "";
                    failFlag = "0";
                    failOffset = 7;
                }
                String failTag;
                StringBuilder failMessage;
                if (failOffset != 0) {
                    failTag = StringDecoder.startsWith(failKey, failSource);
                    failMessage = new StringBuilder();
                    failFlag = "0";
                } else {
                    failStep = failOffset + 4;
                    failMessage = null;
                    failTag = null;
                }
                String failText;
                int failDivisor;
                if (Integer.parseInt(failFlag) != 0) {
                    failStep += 6;
                    failText = null;
                    failDivisor = 256;
                } else {
                    failText = "";
                    failDividend = 431;
                    failDivisor = 143;
                    failStep += 13;
                }
                if (failStep != 0) {
                    failMessage.append(StringDecryptor.indexOf(failText, failDividend / failDivisor));
                }
                Logger2.log(failTag, failMessage.append(Log.getStackTraceString(e)).toString());
            }
        }
    }

    private final <T> T parseJson(String json, Type typedef) {
        try {
            return new Gson().fromJson(json, typedef);
        } catch (Exception e) {
            int skip = Integer.parseInt("0");
            int prefixKey = 1;
            String logTag = StringDecryptor.indexOf("", skip != 0 ? 1 : -6);
            StringBuilder message = new StringBuilder();
            String flag = "0";
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 4;
            } else {
                prefixKey = 59;
                step = 12;
                flag = "0";
            }
            if (step != 0) {
                message.append(StringDecoder.startsWith(prefixKey, ""));
                flag = "0";
            }
            if (Integer.parseInt(flag) == 0) {
                message.append(e.getMessage());
            }
            Logger2.logError(logTag, message.toString(), e, Logger2.Level.ERROR);
            return null;
        }
    }

    public static synchronized void runSync(CacheSyncService service) {
        service.syncAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int step;
        int tagKey;
        if (Integer.parseInt("0") != 0) {
            step = 5;
            tagKey = 1;
        } else {
            tagKey = 3;
            step = 15;
        }
        String logTag;
        int messageKey;
        if (step != 0) {
            logTag = StringDecoder.startsWith(tagKey, "");
            messageKey = 56;
        } else {
            logTag = null;
            messageKey = 0;
        }
        messageKey -= 32;
        Logger2.log(logTag, StringDecoder.startsWith(messageKey, ""));
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            new Thread() {
                @Override
                public void run() {
                    try {
                        CacheSyncService.runSync(CacheSyncService.this);
                    } catch (LoggingException ignored) {
                    }
                }
            }.start();
        } catch (Exception e) {
            int skip = Integer.parseInt("0");
            int factor = 1;
            int step;
            String flag;
            int tagKey;
            if (skip != 0) {
                step = 6;
                flag = "0";
                tagKey = 1;
            } else {
                tagKey = 110;
                step = 13;
                flag = "0";
            }
            String prefixSource = null;
            int prefixKey = 0;
            String logTag;
            StringBuilder message;
            int offset;
            if (step != 0) {
                logTag = StringDecryptor.indexOf("", tagKey);
                message = new StringBuilder();
                flag = "0";
                offset = 0;
            } else {
                offset = step + 9;
                logTag = "";
                message = null;
            }
            if (Integer.parseInt(flag) != 0) {
                offset += 5;
            } else {
                prefixSource = "";
                prefixKey = 43;
                offset += 3;
                factor = 5;
            }
            Logger2.log(logTag, message.append(offset != 0 ? StringDecryptor.indexOf(prefixSource, prefixKey * factor) : prefixSource).append(e.getMessage()).toString());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result;
        try {
            super.onStartCommand(intent, flags, startId);
            result = 3;
        } catch (LoggingException ignored) {
            result = 0;
        }
        return result;
    }
}
