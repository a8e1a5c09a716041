package org.velnovio.wirelessapp;

import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProcessLister {
    private static final String logTag = "";

    public static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses() {
        File procDir = new File(StringLookup.indexOf("", 76));
        int step;
        File[] pidFiles;
        if (Integer.parseInt("") != 0) {
            step = 15;
            pidFiles = null;
        } else {
            pidFiles = procDir.listFiles();
            step = 13;
        }
        List<ActivityManager.RunningAppProcessInfo> result;
        if (step != 0) {
            result = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        } else {
            result = null;
        }
        for (File pidFile : pidFiles) {
            if (!pidFile.isDirectory()) {
                continue;
            }
            // Only directories named by a process id are read
            int pid;
            try {
                pid = Integer.parseInt(pidFile.getName());
            } catch (NumberFormatException ignore) {
                continue;
            }
            try {
                String statusText = "";
                String marker = "";
                int readStep;
                if (Integer.parseInt("") != 0) {
                    readStep = 8;
                } else {
                    statusText = StringLookup.indexOf("", 5);
                    marker = "";
                    readStep = 9;
                }
                int cmdlineArgIndex = 1;
                Object[] statusArgs;
                Object[] statusArgsAlias;
                if (readStep != 0) {
                    statusArgs = new Object[1];
                    statusArgsAlias = statusArgs;
                    marker = "";
                    readStep = 0;
                } else {
                    readStep += 8;
                    statusArgs = null;
                    statusArgsAlias = null;
                }
                int statusArgIndex;
                Integer boxedPid;
                if (Integer.parseInt(marker) != 0) {
                    readStep += 9;
                    statusArgIndex = 1;
                    boxedPid = null;
                } else {
                    boxedPid = pid;
                    readStep += 10;
                    marker = "";
                    statusArgIndex = 0;
                }
                int splitStep;
                if (readStep != 0) {
                    statusArgsAlias[statusArgIndex] = boxedPid;
                    statusText = readFileContents(String.format(statusText, statusArgs));
                    marker = "";
                    splitStep = 0;
                } else {
                    splitStep = readStep + 10;
                }
                String[] pieces;
                if (Integer.parseInt(marker) != 0) {
                    splitStep += 8;
                    pieces = null;
                } else {
                    pieces = statusText.split("\n");
                    splitStep += 7;
                }
                String model;
                int modelKey;
                if (splitStep != 0) {
                    model = Build.MODEL;
                    modelKey = 72;
                } else {
                    model = null;
                    pieces = null;
                    modelKey = 0;
                }
                modelKey += 62;
                boolean firstModelMatches = model.equalsIgnoreCase(StringDecoder.startsWith(modelKey, ""));
                int uidStep = 2;
                // The expected number of lines depends on the device model
                if (!firstModelMatches && !Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(203, ""))
                        && !Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", -18))
                        && !Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 3))
                        && !Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 1125))
                        && !Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(481, "")) ? pieces.length == 2
                        : pieces.length == 3) {
                    String name = pieces[0];
                    String statLine = pieces[1];
                    String currentModel;
                    String modelMarker;
                    int modelKey2;
                    if (Integer.parseInt("") != 0) {
                        currentModel = null;
                        modelMarker = null;
                        modelKey2 = 256;
                    } else {
                        currentModel = Build.MODEL;
                        modelMarker = "";
                        modelKey2 = 374;
                    }
                    if (currentModel.equalsIgnoreCase(StringLookup.indexOf(modelMarker, modelKey2 / 61))
                            || Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(867, ""))
                            || Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-12, ""))
                            || Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 147))
                            || Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(159, ""))
                            || Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 767))
                            || Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(735, ""))) {
                        statLine = pieces[2];
                    }
                    if (statLine.endsWith(Integer.toString(pid))) {
                        String[] statParts = statLine.split("");
                        if (Integer.parseInt("") != 0) {
                            uidStep = 5;
                        } else {
                            statParts = statParts[2].split("");
                        }
                        int uid = Integer.parseInt(uidStep != 0 ? statParts[1].replace(StringLookup.indexOf("", 145), "") : null);
                        int foreground = !name.contains(StringDecoder.startsWith(166, "")) ? 1 : 0;
                        String modelText;
                        int modelTextKey;
                        if (Integer.parseInt("") != 0) {
                            modelText = null;
                            modelTextKey = 1;
                        } else {
                            modelTextKey = 23;
                            modelText = "";
                        }
                        if (StringDecoder.startsWith(modelTextKey, modelText).equalsIgnoreCase(Build.MODEL)) {
                            foreground = !pieces[1].contains(StringDecoder.startsWith(122, "")) ? 1 : 0;
                        }
                        String processName;
                        String cmdlineMarker;
                        int cmdlineStep;
                        if (Integer.parseInt("") != 0) {
                            processName = null;
                            cmdlineMarker = "";
                            cmdlineStep = 6;
                        } else {
                            processName = StringDecoder.startsWith(109, "");
                            cmdlineMarker = "";
                            cmdlineStep = 13;
                        }
                        Object[] cmdlineArgs;
                        Object[] cmdlineArgsAlias;
                        if (cmdlineStep != 0) {
                            cmdlineArgs = new Object[1];
                            cmdlineMarker = "";
                            cmdlineArgsAlias = cmdlineArgs;
                            cmdlineStep = 0;
                        } else {
                            cmdlineStep += 12;
                            cmdlineArgs = null;
                            cmdlineArgsAlias = null;
                        }
                        Integer boxedCmdlinePid;
                        if (Integer.parseInt(cmdlineMarker) != 0) {
                            cmdlineStep += 12;
                            boxedCmdlinePid = null;
                        } else {
                            boxedCmdlinePid = pid;
                            cmdlineStep += 6;
                            cmdlineArgIndex = 0;
                        }
                        if (cmdlineStep != 0) {
                            cmdlineArgs[cmdlineArgIndex] = boxedCmdlinePid;
                            processName = readFileContents(String.format(processName, cmdlineArgsAlias));
                        }
                        ActivityManager.RunningAppProcessInfo appProcess = new ActivityManager.RunningAppProcessInfo(processName.trim(),
                                pid, null);
                        if (foreground != 0) {
                            appProcess.importance = 100;
                        } else {
                            appProcess.importance = 400;
                        }
                        appProcess.uid = uid;
                        result.add(appProcess);
                    }
                }
            } catch (IOException e) {
                String tag = logTag;
                String message;
                int logOffset;
                int logBase;
                int logStep;
                if (Integer.parseInt("") != 0) {
                    message = null;
                    logOffset = 0;
                    logBase = 0;
                    logStep = 6;
                } else {
                    message = "";
                    logOffset = 93;
                    logBase = -33;
                    logStep = 9;
                }
                if (logStep != 0) {
                    message = StringLookup.indexOf(message, logBase + logOffset);
                }
                DeviceUtils.log(tag, message, e, 6);
                e.printStackTrace();
            }
        }
        return result;
    }

    public static List<ActivityManager.RunningAppProcessInfo> getProcessesFromPs() {
        List<ActivityManager.RunningAppProcessInfo> procInfo = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        List<String> tempName = new ArrayList<String>();
        int fallbackKey = 1;
        try {
            Runtime runtime = Runtime.getRuntime();
            int execStep;
            String marker;
            int commandKey;
            if (Integer.parseInt("") != 0) {
                execStep = 7;
                marker = "";
                commandKey = 1;
            } else {
                commandKey = 183;
                marker = "";
                execStep = 5;
            }
            Process pr;
            if (execStep != 0) {
                pr = runtime.exec(StringLookup.indexOf("", commandKey));
                marker = "";
            } else {
                pr = null;
            }
            InputStream out = Integer.parseInt(marker) != 0 ? null : pr.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(out));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    return procInfo;
                }
                if (line.contains(StringLookup.indexOf("", 459))) {
                    String patternString;
                    int patternStep;
                    if (Integer.parseInt("") != 0) {
                        patternString = "";
                        patternStep = 6;
                    } else {
                        patternString = StringLookup.indexOf("", 84);
                        patternStep = 5;
                    }
                    Matcher matcher;
                    if (patternStep != 0) {
                        matcher = Pattern.compile(patternString).matcher(line);
                    } else {
                        matcher = null;
                    }
                    if (matcher.groupCount() > 0) {
                        matcher.find();
                        int groupStep;
                        String atribute;
                        String lineMarker;
                        if (Integer.parseInt("") != 0) {
                            groupStep = 14;
                            lineMarker = "";
                            atribute = null;
                        } else {
                            atribute = matcher.group();
                            groupStep = 4;
                            lineMarker = "";
                        }
                        int logBase = 0;
                        int runPID;
                        int matchEnd;
                        int parseStep;
                        if (groupStep != 0) {
                            runPID = Integer.parseInt(atribute);
                            matchEnd = matcher.end();
                            lineMarker = "";
                            parseStep = 0;
                        } else {
                            parseStep = groupStep + 6;
                            matchEnd = 1;
                            runPID = 1;
                        }
                        int indexBegin;
                        if (Integer.parseInt(lineMarker) != 0) {
                            parseStep += 5;
                            indexBegin = 1;
                        } else {
                            indexBegin = matchEnd + 1;
                            parseStep += 8;
                            lineMarker = "";
                        }
                        int slashIndex;
                        if (parseStep != 0) {
                            slashIndex = line.lastIndexOf(47);
                            lineMarker = "";
                            parseStep = 0;
                        } else {
                            parseStep += 7;
                            slashIndex = 1;
                        }
                        int lastSeparator;
                        if (Integer.parseInt(lineMarker) != 0) {
                            parseStep += 7;
                            lastSeparator = slashIndex;
                            slashIndex = 1;
                        } else {
                            lastSeparator = line.lastIndexOf("");
                            parseStep += 7;
                            lineMarker = "";
                        }
                        int tempBegin;
                        if (parseStep != 0) {
                            lineMarker = "";
                            tempBegin = lastSeparator + 1;
                            parseStep = 0;
                        } else {
                            parseStep += 5;
                            tempBegin = 1;
                        }
                        int indexEnd;
                        if (Integer.parseInt(lineMarker) != 0) {
                            parseStep += 11;
                            indexEnd = 1;
                        } else {
                            indexEnd = line.lastIndexOf("");
                            parseStep += 15;
                        }
                        String pkgProcess;
                        if (parseStep != 0) {
                            pkgProcess = line.substring(indexBegin, slashIndex);
                        } else {
                            pkgProcess = null;
                            indexEnd = 1;
                        }
                        if (pkgProcess.contains("")) {
                            pkgProcess = pkgProcess.split("")[0];
                        }
                        String temp = line.substring(tempBegin, indexEnd);
                        String stateColumn;
                        if (Integer.parseInt("") != 0) {
                            stateColumn = temp;
                            temp = null;
                        } else {
                            stateColumn = line.substring(20, 27);
                        }
                        // Each package is reported only once
                        if (!temp.contains(StringLookup.indexOf("", 166)) && !tempName.contains(pkgProcess)) {
                            tempName.add(pkgProcess);
                            ActivityManager.RunningAppProcessInfo pi;
                            if (Integer.parseInt("") != 0) {
                                pi = null;
                            } else {
                                pi = new ActivityManager.RunningAppProcessInfo(pkgProcess.trim(), runPID, null);
                            }
                            if (!stateColumn.contains("") && !stateColumn.contains("")) {
                                pi.importance = 400;
                            } else {
                                pi.importance = 100;
                            }
                            try {
                                pi.uid = WirelessApplication.getAppContext().getPackageManager().getApplicationInfo(pkgProcess.trim(), 0).uid;
                            } catch (PackageManager.NameNotFoundException ex) {
                                String tag = logTag;
                                int logStep;
                                String message;
                                int logOffset;
                                if (Integer.parseInt("") != 0) {
                                    logStep = 8;
                                    message = null;
                                    logOffset = 0;
                                } else {
                                    logBase = -33;
                                    logOffset = 28;
                                    message = "";
                                    logStep = 11;
                                }
                                if (logStep != 0) {
                                    DeviceUtils.log(tag, StringLookup.indexOf(message, logBase - logOffset), ex, 6);
                                }
                                pi.uid = -1;
                                ex.printStackTrace();
                            }
                            pi.pid = runPID;
                            procInfo.add(pi);
                        }
                    }
                }
            }
        } catch (IOException ex) {
            DeviceUtils.log(logTag,
                    StringDecoder.startsWith(Integer.parseInt("") == 0 ? 45 : fallbackKey,
                    ""), ex, 6);
            ex.printStackTrace();
        }
        return procInfo;
    }

    private static String readFileContents(String filePath) throws IOException {
        StringBuilder contents = new StringBuilder();
        int readStep;
        BufferedReader reader;
        if (Integer.parseInt("") != 0) {
            readStep = 6;
            contents = null;
            reader = null;
        } else {
            reader = new BufferedReader(new FileReader(filePath));
            readStep = 5;
        }
        if (readStep != 0) {
            contents.append(reader.readLine());
        } else {
            reader = null;
        }
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            }
            contents.append('\n');
            if (Integer.parseInt("") != 0) {
                continue;
            }
            contents.append(line);
        }
        reader.close();
        return contents.toString();
    }
}
