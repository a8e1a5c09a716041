/*
 * Holds the application's configuration as Gson maps it from JSON: top-level flags, strings and
 * numbers, plus three nested value types. IssueCategory groups TestItem entries into automatic and
 * manual lists. PhysicalTest entries are ordered by their orderNum. Field initialisers act as
 * defaults that stay in place when a key is absent from the JSON. Getters return the stored list,
 * array or object itself, so callers that change what they receive also change the configuration.
 * All three nested types define equality by name alone.
 */
package org.velnovio.wirelessapp;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.velnovio.wirelessapp.models.SummaryDisplayElement;

/**
 * Serializable so the whole configuration, nested categories and tests included, can be passed or
 * stored as one object. Every field type shown is either serializable or a boxed value.
 */
public class AppConfig2 implements Serializable {

    @SerializedName("serialVersionUID")
    private static final long serialVersionUID = 1L;

    /**
     * Has a getter but no setter, so only deserialisation can fill it; it stays null when the key
     * is missing.
     */
    @SerializedName("serverWARVersion")
    private String serverWarVersion;

    /**
     * Primitive long, so a missing key leaves 0 rather than null.
     */
    @SerializedName("currentServerTime")
    private long currentServerTime;

    @SerializedName("checkIMEIStolenStatus")
    private boolean checkImeiStolenStatus;

    /**
     * Primitive flags with an initialiser, such as this one, default to true; flags without one
     * default to false when the key is missing.
     */
    @SerializedName("showAnalyzeDeviceScreen")
    private boolean showAnalyzeDeviceScreen = true;

    @SerializedName("enableRAPFeature")
    private boolean enableRapFeature;

    @SerializedName("enableEmailSummary")
    private boolean enableEmailSummary = true;

    @SerializedName("enableCSAT")
    private boolean enableCsat = true;

    @SerializedName("enableTradeInFlow")
    private boolean enableTradeInFlow;

    @SerializedName("enableDiagTradeInFlow")
    private boolean enableDiagTradeInFlow;

    @SerializedName("runAllManualTests")
    private boolean runAllManualTests;

    @SerializedName("generateRAN")
    private boolean generateRan;

    /**
     * Boxed Booleans can be set to null by an explicit JSON null or a setter, and unboxing such a
     * getter result into a boolean then throws a NullPointerException.
     */
    @SerializedName("autobrightnessAvl")
    private Boolean autobrightnessAvl = true;

    @SerializedName("latestFirmware")
    private Boolean latestFirmware = false;

    @SerializedName("deviceSupported")
    private Boolean deviceSupported = true;

    @SerializedName("agentUserId")
    private String agentUserId;

    @SerializedName("preferredCarrier")
    private String preferredCarrier;

    @SerializedName("latestFirmwareVersion")
    private String latestFirmwareVersion;

    /**
     * Defaults to an empty string, so callers get "" rather than null when no format is sent.
     */
    @SerializedName("shortDateFormat")
    private String shortDateFormat = "";

    /**
     * No initialiser, so it is null when the key is absent; callers must check for null before
     * indexing.
     */
    @SerializedName("summaryDisplayElements")
    private SummaryDisplayElement[] summaryDisplayElements;

    /**
     * Boxed Integer elements, so individual entries may be null as well as the whole array.
     */
    @SerializedName("sohRange")
    private Integer[] sohRange;

    /**
     * The JSON key is the singular "category" while the field holds a list; keep the annotation if
     * the field is renamed.
     */
    @SerializedName("category")
    private List<IssueCategory> categories = new ArrayList<>();

    /**
     * Starts as an empty IssueCategory with empty test lists, so reading its tests before
     * deserialisation does not hit null.
     */
    @SerializedName("checkMyDevice")
    private IssueCategory checkMyDevice = new IssueCategory();

    @SerializedName("physicalTests")
    private List<PhysicalTest> physicalTests = new ArrayList<>();

    /**
     * Each element maps names to pass or fail flags; the LinkedList keeps the order in which the
     * JSON array lists them.
     */
    @SerializedName("fivePointCheck")
    private LinkedList<Map<String, Boolean>> fivePointCheck = new LinkedList<>();

    /**
     * Unlike checkMyDevice, this category has no default and is null when the key is absent.
     */
    @SerializedName("tradeIn")
    private IssueCategory tradeIn;

    /**
     * Kept as a raw Gson tree, not bound to a typed class; readers pick out members themselves.
     */
    @SerializedName("batteryConfig")
    private JsonObject batteryConfig;

    /**
     * Public and unannotated, so Gson maps it by its field name, userName, and other code may also
     * write it directly.
     */
    public String userName = "";

    @SerializedName("marketingName")
    private String marketingName = "";

    @SerializedName("certified")
    private Boolean certified = false;

    /**
     * The default value comes from a StringDecoder call when the object is constructed, and JSON
     * data under "pkeys" replaces it.
     */
    @SerializedName("pkeys")
    private String pkeys = StringDecoder.startsWith(68, "");

    /**
     * Default built from a TextDecoder call; like pkeys it is included in toString output.
     */
    @SerializedName("vkeys")
    private String vkeys = TextDecoder.indexOf("", 6);

    /**
     * Null when absent, since there is no initialiser.
     */
    @SerializedName("hybridTests")
    private String[] hybridTests;

    @SerializedName("callTestNumber")
    private String callTestNumber = "";

    @SerializedName("batteryDesignCapacity")
    private String batteryDesignCapacity = "";

    @Expose
    @SerializedName("sessionTimeoutInMins")
    private int sessionTimeoutInMins;

    @SerializedName("ownershipCheckProceed")
    private Boolean ownershipCheckProceed = true;

    /**
     * Zero is both the default and the value a missing key yields.
     */
    @SerializedName("lastRestartThresholdDays")
    private int lastRestartThresholdDays = 0;

    /**
     * The JSON keys for the two e-mail fields are all lower case, unlike their camel-case field
     * names.
     */
    @SerializedName("storeemail")
    private String storeEmail = "";

    @SerializedName("countryemail")
    private String countryEmail = "";

    public String getLatestFirmwareVersion() {
        return latestFirmwareVersion;
    }

    /**
     * Setters such as this one store the given reference as is, with no copying or validation, and
     * accept null.
     */
    public void setPreferredCarrier(String preferredCarrier) {
        try {
            this.preferredCarrier = preferredCarrier;
        } catch (SilentException ignored) {
        }
    }

    private int retryLimit = 0;

    // Falls back to 5 when no limit has been set
    public int getRetryLimit() {
        // Only the value 0 triggers the fallback: 3 gives 3, a negative value such as -1 is
        // returned unchanged, and 0 gives 5.
        return ((retryLimit != 0) ? retryLimit : 5);
    }

    public boolean isEnableTradeInFlow() {
        return enableTradeInFlow;
    }

    public boolean isGenerateRan() {
        return generateRan;
    }

    public Boolean getDeviceSupported() {
        return deviceSupported;
    }

    public String getPreferredCarrier() {
        return preferredCarrier;
    }

    public void setCurrentServerTime(long currentServerTime) {
        try {
            this.currentServerTime = currentServerTime;
        } catch (SilentException ignored) {
        }
    }

    public void setBatteryDesignCapacity(String batteryDesignCapacity) {
        try {
            this.batteryDesignCapacity = batteryDesignCapacity;
        } catch (SilentException ignored) {
        }
    }

    public boolean isEnableEmailSummary() {
        return enableEmailSummary;
    }

    public Boolean getAutobrightnessAvl() {
        return autobrightnessAvl;
    }

    public Boolean getOwnershipCheckProceed() {
        return ownershipCheckProceed;
    }

    public int getLastRestartThresholdDays() {
        return lastRestartThresholdDays;
    }

    public void setCheckMyDevice(IssueCategory checkMyDevice) {
        try {
            this.checkMyDevice = checkMyDevice;
        } catch (SilentException ignored) {
        }
    }

    /**
     * Returns the live list; adding to or sorting it changes this configuration.
     */
    public List<IssueCategory> getCategories() {
        return categories;
    }

    public int getSessionTimeoutInMins() {
        return sessionTimeoutInMins;
    }

    /**
     * May be null when the JSON carried no batteryConfig object.
     */
    public JsonObject getBatteryConfig() {
        return batteryConfig;
    }

    public void setPhysicalTests(List<PhysicalTest> physicalTests) {
        try {
            this.physicalTests = physicalTests;
        } catch (SilentException ignored) {
        }
    }

    /**
     * May be null; check before reading the range bounds.
     */
    public Integer[] getSohRange() {
        return sohRange;
    }

    public IssueCategory getTradeIn() {
        return tradeIn;
    }

    public void setCertified(Boolean certified) {
        try {
            this.certified = certified;
        } catch (SilentException ignored) {
        }
    }

    public boolean isRunAllManualTests() {
        return runAllManualTests;
    }

    public String getStoreEmail() {
        return storeEmail;
    }

    /**
     * Returns the live list, so edits made by callers persist in this object.
     */
    public LinkedList<Map<String, Boolean>> getFivePointCheck() {
        return fivePointCheck;
    }

    public void setBatteryConfig(JsonObject batteryConfig) {
        try {
            this.batteryConfig = batteryConfig;
        } catch (SilentException ignored) {
        }
    }

    public void setAutobrightnessAvl(Boolean autobrightnessAvl) {
        try {
            this.autobrightnessAvl = autobrightnessAvl;
        } catch (SilentException ignored) {
        }
    }

    public void setShortDateFormat(String shortDateFormat) {
        try {
            this.shortDateFormat = shortDateFormat;
        } catch (SilentException ignored) {
        }
    }

    public String getCountryEmail() {
        return countryEmail;
    }

    public String getVkeys() {
        return vkeys;
    }

    public String getBatteryDesignCapacity() {
        return batteryDesignCapacity;
    }

    public Boolean getCertified() {
        return certified;
    }

    public void setUserName(String userName) {
        try {
            this.userName = userName;
        } catch (SilentException ignored) {
        }
    }

    /**
     * Replaces the whole list; passing null makes getCategories return null afterwards.
     */
    public void setCategories(List<IssueCategory> categories) {
        try {
            this.categories = categories;
        } catch (SilentException ignored) {
        }
    }

    public String getCallTestNumber() {
        return callTestNumber;
    }

    public void setRunAllManualTests(boolean runAllManualTests) {
        try {
            this.runAllManualTests = runAllManualTests;
        } catch (SilentException ignored) {
        }
    }

    public String[] getHybridTests() {
        return hybridTests;
    }

    public String getShortDateFormat() {
        return shortDateFormat;
    }

    public void setOwnershipCheckProceed(Boolean ownershipCheckProceed) {
        try {
            this.ownershipCheckProceed = ownershipCheckProceed;
        } catch (SilentException ignored) {
        }
    }

    public void setCallTestNumber(String callTestNumber) {
        try {
            this.callTestNumber = callTestNumber;
        } catch (SilentException ignored) {
        }
    }

    public void setFivePointCheck(LinkedList<Map<String, Boolean>> fivePointCheck) {
        try {
            this.fivePointCheck = fivePointCheck;
        } catch (SilentException ignored) {
        }
    }

    public String getUserName() {
        return userName;
    }

    public String getServerWarVersion() {
        return serverWarVersion;
    }

    public void setDeviceSupported(Boolean deviceSupported) {
        try {
            this.deviceSupported = deviceSupported;
        } catch (SilentException ignored) {
        }
    }

    public void setSohRange(Integer[] sohRange) {
        try {
            this.sohRange = sohRange;
        } catch (SilentException ignored) {
        }
    }

    public Boolean getLatestFirmware() {
        return latestFirmware;
    }

    public String getPkeys() {
        return pkeys;
    }

    /**
     * Passing 0 makes getRetryLimit report 5 again.
     */
    public void setRetryLimit(int retryLimit) {
        try {
            this.retryLimit = retryLimit;
        } catch (SilentException ignored) {
        }
    }

    public boolean isEnableDiagTradeInFlow() {
        return enableDiagTradeInFlow;
    }

    public long getCurrentServerTime() {
        return currentServerTime;
    }

    public boolean isCheckImeiStolenStatus() {
        return checkImeiStolenStatus;
    }

    public IssueCategory getCheckMyDevice() {
        return checkMyDevice;
    }

    public boolean isShowAnalyzeDeviceScreen() {
        return showAnalyzeDeviceScreen;
    }

    public boolean isEnableRapFeature() {
        return enableRapFeature;
    }

    public void setHybridTests(String[] hybridTests) {
        try {
            this.hybridTests = hybridTests;
        } catch (SilentException ignored) {
        }
    }

    public boolean isEnableCsat() {
        return enableCsat;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setLastRestartThresholdDays(int lastRestartThresholdDays) {
        try {
            this.lastRestartThresholdDays = lastRestartThresholdDays;
        } catch (SilentException ignored) {
        }
    }

    public void setMarketingName(String marketingName) {
        try {
            this.marketingName = marketingName;
        } catch (SilentException ignored) {
        }
    }

    public String getMarketingName() {
        return marketingName;
    }

    public SummaryDisplayElement[] getSummaryDisplayElements() {
        return summaryDisplayElements;
    }

    public List<PhysicalTest> getPhysicalTests() {
        return physicalTests;
    }

    @Override
    public String toString() {
        // Builds a one-line description from text fragments and a subset of the fields, in a fixed
        // order; fields not appended here are absent from the output.
        final StringBuilder sb = new StringBuilder();
        sb.append(TextDecoder.indexOf("", 1)).append(categories);
        sb.append(TextDecoder.indexOf("", 4)).append(checkMyDevice);
        sb.append(TextDecoder.indexOf("", 3)).append(marketingName);
        // Closing quote for the marketingName value; string-valued fields get a trailing quote,
        // while boxed Boolean values do not.
        sb.append('\'');
        sb.append(StringDecoder.startsWith(6, "")).append(certified);
        sb.append(TextDecoder.indexOf("", 5)).append(autobrightnessAvl);
        sb.append(StringDecoder.startsWith(88, "")).append(ownershipCheckProceed);
        sb.append(StringDecoder.startsWith(-43, "")).append(batteryDesignCapacity);
        sb.append('\'');
        sb.append(TextDecoder.indexOf("", 24)).append(deviceSupported);
        sb.append(TextDecoder.indexOf("", 109)).append(callTestNumber);
        sb.append('\'');
        // pkeys and vkeys appear in the output, so anything logging this string also records those
        // values.
        sb.append(TextDecoder.indexOf("", 437)).append(pkeys);
        sb.append('\'');
        sb.append(StringDecoder.startsWith(-7, "")).append(vkeys);
        sb.append('\'');
        // Closes the description after the last quoted value.
        sb.append('}');
        return sb.toString();
    }

    @SuppressWarnings({"rawtypes", "unused"})
    public static class IssueCategory implements Serializable, Comparable {

        @SerializedName("serialVersionUID")
        private static final long serialVersionUID = 1L;

        @SerializedName("issueName")
        private String issueName = "";

        @SerializedName("displayname")
        private String displayName = "";

        @SerializedName("description")
        private String description = "";

        // Both lists start empty, so a category built with the no-argument or three-argument
        // constructor can be iterated at once.
        @SerializedName("autoTests")
        private List<TestItem> autoTests = new ArrayList<>();

        @SerializedName("manualTests")
        private List<TestItem> manualTests = new ArrayList<>();

        public IssueCategory() {
            super();
        }

        // Leaves both test lists at their empty defaults.
        public IssueCategory(String issueName, String displayName, String description) {
            super();
            this.issueName = issueName;
            this.displayName = displayName;
            this.description = description;
        }

        // Replaces the default lists with the caller's references, which may be null or shared
        // with other code.
        public IssueCategory(String issueName, String displayName, String description, List<TestItem> autoTests,
                             List<TestItem> manualTests) {
            this(issueName, displayName, description);
            this.autoTests = autoTests;
            this.manualTests = manualTests;
        }

        public void setIssueName(String issueName) {
            try {
                this.issueName = issueName;
            } catch (SilentException ignored) {
            }
        }

        // Returns 0 for any argument, so compareTo ranks every pair of categories as equal; a
        // stable sort such as Collections.sort leaves their order unchanged.
        public int compareWith(IssueCategory o) {
            return 0;
        }

        // Casts the raw Comparable argument, so it is meant to be compared only with other
        // IssueCategory instances.
        public int compareTo(Object o) {
            try {
                return compareWith((IssueCategory) o);
            } catch (SilentException ignored) {
                return 0;
            }
        }

        // Two categories are equal when their issueName values match; display name, description
        // and test lists are ignored. Two categories named "audio" with different tests are
        // therefore equal.
        public boolean equals(Object obj) {

            if (this == obj)
                return true;
            if (obj == null)
                return false;
            try {
                // Exact class comparison rather than instanceof, so a subclass instance never
                // equals a plain IssueCategory.
                if (getClass() != obj.getClass())
                    return false;
                IssueCategory issueCat = (IssueCategory) obj;
                // Two null names count as equal; a null name never equals a non-null one.
                if (issueName == null) {
                    if (issueCat.issueName != null)
                        return false;
                } else if (!issueName.equals(issueCat.issueName))
                    return false;
                return true;
            } catch (SilentException ignored) {
                return false;
            }
        }

        public int hashCode() {
            final int prime = ((Integer.parseInt("") != 0) ? 0 : 31);
            int result = 1;
            // Uses only issueName, the same field equals compares, with 0 standing in for a null
            // name.
            result = (prime * result) + ((issueName == null) ? 0 : issueName.hashCode());
            return result;
        }

        public void setDescription(String description) {
            try {
                this.description = description;
            } catch (SilentException ignored) {
            }
        }

        // Returns the live list, so callers can add tests to this category directly.
        public List<TestItem> getAutoTests() {
            return autoTests;
        }

        public String getIssueName() {
            return issueName;
        }

        public String getDescription() {
            return description;
        }

        public List<TestItem> getManualTests() {
            return manualTests;
        }

        public void setDisplayName(String displayName) {
            try {
                this.displayName = displayName;
            } catch (SilentException ignored) {
            }
        }

        public String getDisplayName() {
            return displayName;
        }

    }

    @SuppressWarnings({"rawtypes", "unused"})
    public static class TestItem implements Serializable, Comparable {

        @SerializedName("serialVersionUID")
        private static final long serialVersionUID = 1L;

        @SerializedName("name")
        private String name = "";

        @SerializedName("displayname")
        private String displayName = "";

        @SerializedName("category")
        private String category = "";

        @SerializedName("severity")
        private String severity = "";

        @SerializedName("status")
        private String status = "";

        // The two message fields have no default, so they are null unless the JSON supplies them,
        // unlike the other strings, which start as "".
        @SerializedName("testDescription")
        private String testDescription;

        @SerializedName("testConfirmationMsg")
        private String testConfirmationMsg;

        public TestItem() {
            super();
        }

        public TestItem(String name, String displayName) {
            super();
            this.name = name;
            this.displayName = displayName;
        }

        // Constructors chain from four to three to two arguments, so every constructor sets name
        // and displayName the same way.
        public TestItem(String name, String displayName, String category) {
            this(name, displayName);
            this.category = category;
        }

        public TestItem(String name, String displayName, String category, String severity) {
            this(name, displayName, category);
            this.severity = severity;
        }

        public void setName(String name) {
            try {
                this.name = name;
            } catch (SilentException ignored) {
            }
        }

        public static TestItem createDefault() {
            String name = StringDecoder.startsWith(156, "");
            // The same string serves as both the name and the display name.
            TestItem ti = new TestItem(name, name, TextDecoder.indexOf("", 124));
            if (Integer.parseInt("") != 0) {
                ti = null;
            } else {
                ti.setSeverity(TextDecoder.indexOf("", 6));
            }
            ti.setStatus(TextDecoder.indexOf("", 140));
            return ti;
        }

        // Returns 0 for any argument, so sorting TestItem lists leaves their order as given.
        public int compareWith(TestItem o) {
            return 0;
        }

        // Static accessor that reads the private field directly; a null argument throws a
        // NullPointerException.
        public static String extractName(TestItem o) {
            return o.name;
        }

        public int compareTo(Object o) {

            try {
                return compareWith((TestItem) o);
            } catch (SilentException ignored) {
                return 0;
            }

        }

        // Matches on name only; for example, two items named "wifi" with different statuses are
        // equal, so a HashSet keeps one of them.
        public boolean equals(Object obj) {

            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            TestItem test = (TestItem) obj;
            if (name == null) {
                if (test.name != null)
                    return false;
            } else if (!name.equals(test.name))
                return false;
            return true;
        }

        public int hashCode() {

            final int prime = ((Integer.parseInt("") != 0) ? 0 : 31);
            int result = 1;
            // Hashes the same single field that equals compares, with a null name contributing 0.
            result = (prime * result) + ((name == null) ? 0 : name.hashCode());
            return result;
        }

        public String getTestConfirmationMsg() {
            return testConfirmationMsg;
        }

        public void setCategory(String category) {
            try {
                this.category = category;
            } catch (SilentException ignored) {
            }
        }

        public void setSeverity(String severity) {
            try {
                this.severity = severity;
            } catch (SilentException ignored) {
            }
        }

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getTestDescription() {
            return testDescription;
        }

        public String getCategory() {
            return category;
        }

        // Status has no fixed set of values in this code; any string, including null, is stored.
        public void setStatus(String status) {
            try {
                this.status = status;
            } catch (SilentException ignored) {
            }
        }

        public String getSeverity() {
            return severity;
        }

        public void setDisplayName(String displayName) {
            try {
                this.displayName = displayName;
            } catch (SilentException ignored) {
            }
        }

        // Appends every field in declaration order, each string value followed by a closing quote;
        // null fields are written as the text "null" by StringBuilder.
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.startsWith(385, "")).append(name);
            sb.append('\'');
            sb.append(TextDecoder.indexOf("", 179)).append(displayName);
            sb.append('\'');
            sb.append(TextDecoder.indexOf("", 215)).append(category);
            sb.append('\'');
            sb.append(StringDecoder.startsWith(92, "")).append(severity);
            sb.append('\'');
            sb.append(StringDecoder.startsWith(134, "")).append(status);
            sb.append('\'');
            sb.append(StringDecoder.startsWith(1755, "")).append(testDescription);
            sb.append('\'');
            sb.append(TextDecoder.indexOf("", 186)).append(testConfirmationMsg);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }

    }

    /**
     * A physical check with descriptive strings and an orderNum that sets its position. Unlike the
     * other two types, it has a working ordering: compareTo sorts by orderNum ascending, while
     * equals and hashCode still use name.
     */
    public static class PhysicalTest implements Serializable, Comparable {

        @SerializedName("serialVersionUID")
        private static final long serialVersionUID = 1L;

        @SerializedName("name")
        private String name = "";

        @SerializedName("displayName")
        private String displayName = "";

        @SerializedName("description")
        private String description = "";

        @SerializedName("category")
        private String category = "";

        @SerializedName("severity")
        private String severity = "";

        /**
         * Boxed Integer with no default, so it is null unless the JSON or a setter provides it.
         */
        @SerializedName("orderNum")
        private Integer orderNum;

        public PhysicalTest() {
            super();
        }

        /**
         * Sets every field from the arguments; orderNum may be null here, but comparisons then
         * fail on unboxing.
         */
        public PhysicalTest(String name, String displayName, String description, String category, String severity,
                            Integer orderNum) {
            this.name = name;
            this.displayName = displayName;
            this.description = description;
            this.category = category;
            this.severity = severity;
            this.orderNum = orderNum;
        }

        public String getSeverity() {
            return severity;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns a negative, zero or positive result by subtracting the other test's orderNum
         * from this one's.
         */
        public int compareByOrderNum(PhysicalTest obj) {

            try {
                // Both orderNum values are unboxed to int, so each must be non-null before
                // sorting.
                int lhs = orderNum;
                int rhs = obj.orderNum;
                // For example, 2 compared with 5 gives -3, so the test numbered 2 sorts first;
                // equal numbers give 0.
                return lhs - rhs;
            } catch (SilentException ignored) {
                return 0;
            }
        }

        /**
         * Compares only by orderNum, so two different tests with the same number rank equal in
         * order even though equals would call them different.
         */
        public int compareTo(Object o) {

            try {
                return compareByOrderNum((PhysicalTest) o);
            } catch (SilentException ignored) {
                return 0;
            }
        }

        /**
         * Equal when names match, whatever the orderNum; for example, "screen" at position 1
         * equals "screen" at position 4.
         */
        public boolean equals(Object obj) {

            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            PhysicalTest test = (PhysicalTest) obj;
            if (name == null) {
                if (test.name != null)
                    return false;
            } else if (!name.equals(test.name))
                return false;
            return true;
        }

        public void setDisplayName(String displayName) {
            try {
                this.displayName = displayName;
            } catch (SilentException ignored) {
            }
        }

        public String getCategory() {
            return category;
        }

        /**
         * Accepts null, but a test with a null orderNum cannot take part in compareByOrderNum.
         */
        public void setOrderNum(Integer orderNum) {
            try {
                this.orderNum = orderNum;
            } catch (SilentException ignored) {
            }
        }

        public void setCategory(String category) {
            try {
                this.category = category;
            } catch (SilentException ignored) {
            }
        }

        public int hashCode() {
            final int prime = ((Integer.parseInt("") != 0) ? 0 : 31);
            int result = 1;
            // Uses only name, so it stays consistent with equals even though compareTo orders by
            // orderNum.
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            return result;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getDescription() {
            return description;
        }

        public Integer getOrderNum() {
            return orderNum;
        }

        public void setSeverity(String severity) {
            try {
                this.severity = severity;
            } catch (SilentException ignored) {
            }
        }

        /**
         * Changing name alters equals and hashCode, so rename a test only while it is not a key in
         * a hash-based set or map.
         */
        public void setName(String name) {
            try {
                this.name = name;
            } catch (SilentException ignored) {
            }
        }

    }

}
