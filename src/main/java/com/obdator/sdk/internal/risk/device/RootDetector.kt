/*
 * Decides whether the device looks rooted by combining independent checks. These cover installed
 * package names, binary files in known directories, build tags, a which lookup and a native file
 * check. Two more read system properties and mount options from shell commands. isRooted stops at
 * the first check that returns true. Shell helpers return empty arrays on any handled failure,
 * which makes the checks that depend on them report false. The native checks build new
 * RootCheckNative instances, and each one repeats the library load attempt.
 */
package com.obdator.sdk.internal.risk.device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner

class RootDetector(private val context: Context) : RootIndicators {

    /**
     *  @return              - [Boolean] indicator on whether the device is rooted
     */
    fun isRooted(): Boolean {
        // The result is a logical OR, so the order only decides how many checks run; for example,
        // a matching root manager package skips every check that starts a process.
        return checkRootIndicators() ||
                hasRootManagerPackage() ||
                hasBinaryFile("su") ||
                hasBinaryFile("busybox") ||
                hasDebugProps() ||
                hasRwSystemMount() ||
                hasTestKeys() ||
                hasWhichSu() ||
                hasNativeSuFile() ||
                hasBinaryFile("magisk")
    }

    private fun hasTestKeys(): Boolean {
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    /**
     * @return   indicator on whether a common root-cloak app is installed or native file is unloadable
     */
    private fun checkRootIndicators(): Boolean {
        return hasRootCloakPackage() || (isNativeLoaded() && !isNativeLoadable())
    }

    /**
     * File(parent, child) joins each RootPath directory with the name, so the trailing slash on
     * those paths does no harm; the check returns at the first path that exists.
     */
    private fun hasBinaryFile(filename: String): Boolean {
        RootIndicators.RootPath.values().forEach { path ->
            if (File(path.path, filename).exists()) return true
        }
        return false
    }

    private fun hasDebugProps(): Boolean {
        val badKeys = hashMapOf(
            "ro.debuggable" to "1",
            "ro.secure" to "0"
        )
        val props: Array<String> = getProps()

        // getprop lines have the form [key]: [value]. A line counts when it contains a bad key and
        // that key's bad value in brackets anywhere; for example, "[ro.secure]: [0]" matches.
        props.forEach { prop ->
            badKeys.keys.forEach { key ->
                if (prop.contains(key) && prop.contains("[${badKeys[key]}]"))
                    return true
            }
        }
        return false
    }

    private fun hasRwSystemMount(): Boolean {
        val mounts = getMounts()

        mounts.forEach { mount ->
            val mountArgs = mount.split(" ")
            if (mountArgs.size >= 4) {
                val path = mountArgs[1] // get the directory path
                val args = mountArgs[3] // get the mount options

                RootIndicators.SystemPath.values().forEach { system ->
                    if (path.equals(system.path, ignoreCase = true)) {
                        args.split(",").forEach { flag ->
                            if (flag.equals("rw", ignoreCase = true)) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    private fun hasWhichSu(): Boolean {
        val command = "which"
        val params = arrayOf(command, "su")
        var process: Process? = null

        // Any output line from which counts as su being found. Any Throwable, including a failed
        // start, counts as not found, and the finally block destroys a started process in every
        // case.
        return try {
            process = Runtime.getRuntime().exec(params)
            val `in` = BufferedReader(InputStreamReader(process!!.inputStream))
            `in`.readLine() != null
        } catch (e: Throwable) {
            false
        } finally {
            if (process != null) {
                process.destroy()
            }
        }
    }

    /**
     * Use native lib to check paths for root binary File.
     */
    private fun hasNativeSuFile(): Boolean {
        if (!isNativeLoaded()) {
            return false
        }

        // Appends su to each RootPath entry, relying on its trailing slash; e.g. /sbin/ becomes
        // /sbin/su.
        val paths = mutableListOf<String>()
        RootIndicators.RootPath.values().forEach { path ->
            paths.add(path.path + "su")
        }

        val rcn = RootCheckNative()
        try {
            // Any count above zero from the native check means rooted; an UnsatisfiedLinkError
            // from the call falls back to false.
            return rcn.checkForRoot(paths.toTypedArray<Any>()) > 0
        } catch (e: UnsatisfiedLinkError) {
        }

        return false
    }

    private fun hasRootManagerPackage(): Boolean {
        val packagesToCheck = mutableListOf<String>()

        // Names are collected in enum order, and hasAnyPackage stops at the first installed one.
        RootIndicators.RootManagerPackage.values().forEach { managerPackage ->
            packagesToCheck.add(managerPackage.packageName)
        }

        return hasAnyPackage(packagesToCheck)
    }

    private fun hasRootCloakPackage(): Boolean {
        val packagesToCheck = mutableListOf<String>()

        RootIndicators.RootCloakPackage.values().forEach { cloakPackage ->
            packagesToCheck.add(cloakPackage.packageName)
        }

        return hasAnyPackage(packagesToCheck)
    }

    /**
     * @return             - [Boolean] indicator on whether native root check binary is loadable
     */
    private fun isNativeLoadable(): Boolean {
        // True when constructing RootCheckNative lets no UnsatisfiedLinkError escape.
        var nativeCheckLoadable = false
        try {
            RootCheckNative()
            nativeCheckLoadable = true
        } catch (e: UnsatisfiedLinkError) {
        }

        return nativeCheckLoadable
    }

    /**
     * @return             - [Boolean] indicator on whether native root check binary is loaded
     */
    private fun isNativeLoaded(): Boolean {
        // Each call builds a fresh instance, so the load attempt and any failure logging run again
        // on every call.
        val rootCheckNative = RootCheckNative()
        return rootCheckNative.loaded
    }

    private fun getProps(): Array<String> {
        val props: Array<String>
        val properties = "getprop"

        var process: Process? = null
        try {
            val command = properties

            // getprop with no arguments prints every property, one per line.
            process = Runtime.getRuntime().exec(command)
            val inputStream = process.inputStream ?: return emptyArray()

            // The Scanner with the "\\A" delimiter reads the whole command output as one string
            val output = Scanner(inputStream).use { it.useDelimiter("\\A").next() }

            // splitting the lines of the single string returned above
            // and storing it in an array of strings
            props = output.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            return props

        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchElementException) {
            // Reached when the command prints nothing, because Scanner.next finds no token in
            // empty input.
            e.printStackTrace()
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        } finally {
            // The process is destroyed on success and on every caught error.
            process?.destroy()
        }

        // Each handled failure ends here, so hasDebugProps sees no properties and returns false.
        return emptyArray()
    }

    private fun getMounts(): Array<String> {

        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("mount")
            val inputStream = process.inputStream ?: return emptyArray()
            // Same whole-output read as getProps: the text is split into lines and trailing empty
            // lines are dropped.
            return Scanner(inputStream).use { it.useDelimiter("\\A").next() }.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
        } finally {
            process?.destroy()
        }

        return emptyArray()
    }

    private fun hasAnyPackage(packagesToCheck: List<String>): Boolean {
        val pm = context.packageManager

        // getPackageInfo throws NameNotFoundException for a package it cannot find, so a call that
        // returns marks a match and ends the scan.
        packagesToCheck.forEach {
            try {
                pm.getPackageInfo(it, 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return false
    }
}
