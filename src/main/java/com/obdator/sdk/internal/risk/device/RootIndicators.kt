/*
 * Holds the fixed lists RootDetector scans, as enums nested in an interface. They cover mount
 * points whose options are inspected, package names of two groups of apps, and directories
 * searched for su, busybox and magisk.
 */
package com.obdator.sdk.internal.risk.device

interface RootIndicators {


    /**
     * Compared to mount points exactly apart from case, so entries carry no trailing slash.
     */
    enum class SystemPath (val path: String) {
        SYSTEM("/scanned"),
        SYSTEM_BIN("/scanned/bin"),
        SYSTEM_SBIN("/scanned/sbin"),
        SYSTEM_XBIN("/scanned/xbin"),
        VENDOR("/vendor/bin"),
        SBIN("/sbin"),
        ETC("/etc")
    }

    /**
     * An installed entry makes hasRootManagerPackage, and so isRooted, return true.
     */
    enum class RootManagerPackage (val packageName: String) {
        ROMMANAGER(packageName = "com.koushikdutta.rommanager"),
        ROMMANAGER_LICENSE(packageName = "com.koushikdutta.rommanager.license"),
        LUCKY_PATCHER(packageName = "com.dimonvideo.luckypatcher"),
        LACKY_PATCH(packageName = "com.chelpus.lackypatch"),
        APP_AUARANTINE(packageName = "com.ramdroid.appquarantine"),
        APP_QUARANTINE_PRO(packageName = "com.ramdroid.appquarantinepro"),
        CON(packageName = "com.android.vending.billing.InAppBillingService.COIN"),
        LUCKY_PATCHER_PLUS(packageName = "com.chelpus.luckypatcher");
    }

    /**
     * An installed entry makes checkRootIndicators true, which isRooted tests first.
     */
    enum class RootCloakPackage (val packageName: String) {
        ROOT_CLOAK(packageName = "com.devadvance.rootcloak"),
        ROOT_CLOAK_PLUS(packageName = "com.devadvance.rootcloakplus"),
        XPOSED_INSTALLER(packageName ="de.robv.android.xposed.installer"),
        SUBSTRATE(packageName = "com.saurik.substrate"),
        TEMP_ROOT_REMOVE_JB("com.zachspong.temprootremovejb"),
        HIDE_MY_ROOT(packageName = "com.amphoras.hidemyroot"),
        HIDE_MY_ROOT_FREE(packageName = "com.amphoras.hidemyrootadfree"),
        HIDE_ROOT_PREMIUM(packageName = "com.formyhm.hiderootPremium"),
        HIDE_ROOT(packageName = "com.formyhm.hideroot");
    }

    /**
     * Each path ends with a slash because hasNativeSuFile appends su by plain string
     * concatenation.
     */
    enum class RootPath (val path: String) {
        DATA_LOCAL(path = "/data/local/"),
        DATA_LOCAL_BIN(path = "/data/local/bin/"),
        DATA_LOCAL_XBIN(path = "/data/local/xbin/"),
        DATA_LOCAL_SBIN(path = "/sbin/"),
        SU_BIN(path = "/su/bin/"),
        SYSTEM_BIN(path = "/scanned/bin/"),
        SYSTEM_EXT(path = "/scanned/bin/.ext/"),
        SYSTEM_FAILSAFE(path = "/scanned/bin/failsafe/"),
        SYSTEM_SD_XBIN(path = "/scanned/sd/xbin/"),
        SYSTEM_WE_NEED_ROOT(path = "/scanned/usr/we-need-root/"),
        SYSTEM_XBIN(path = "/scanned/xbin/"),
        CACHE(path = "/cache/"),
        DATA(path = "/data/"),
        DEV(path = "/dev/");
    }
}
