/*
 * Scores the device itself and never reads the incoming score. USB debugging and emulator signals
 * add their threat weights to the low-risk base, and any nonzero total then gets the medium-risk
 * start added. A root finding adds 100.0 after that step, so root alone does not trigger the
 * medium offset.
 */
package com.obdator.sdk.internal.risk.factor

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.obdator.sdk.data.RiskScore
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.risk.IRiskFactor.ThreatWeight
import com.obdator.sdk.internal.risk.data.RiskFactorData
import com.obdator.sdk.internal.risk.device.DeviceContext
import com.obdator.sdk.internal.risk.device.RootDetector

/**
 * This RiskFactor scores the current device by USB debugging, emulator and root checks.
 */
internal class DeviceRiskFactor(private val context: Context) :
    Feature2<Any, RiskFactorData>("Device Risk Factor", RiskFactorData::class) {

    companion object {}

    override fun onStart(dataIn: Any) {
        var riskScore = RiskScore.RISK.LOW.range.first.toDouble()

        // Check for ADB Debugging
        val adbEnabled: Int = Settings.Global.getInt(
            DeviceContext(context).context.contentResolver,
            Settings.Global.ADB_ENABLED,
            0
        )

        // getInt falls back to 0 when the setting is absent, so only an explicit 1 adds the 6.5
        // USB debugging weight.
        if (adbEnabled == 1) riskScore += ThreatWeight.USB_DEBUGGING.weight

        // Check if virtual / emulator
        val isEmulator =
            Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.startsWith("unknown") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                    "google_sdk" == Build.PRODUCT

        // The emulator check matches known build fingerprint, model, manufacturer, brand, device
        // and product strings. A match adds 5.5, so debugging on an emulator reaches 12.0 above
        // the base.
        if (isEmulator) riskScore += ThreatWeight.EMULATOR.weight

        // Check if risky
        if (riskScore != 0.0) riskScore += RiskScore.RISK.MEDIUM.range.first

        // Check if rooted
        if (RootDetector(context).isRooted()) riskScore += ThreatWeight.ROOTED.weight

        // dataIn is never read here, so the result depends only on the device checks.
        dataOut.score = riskScore

        super.complete()
    }
}
