package com.obdator.sdk.internal.risk.factor

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.obdator.sdk.data.RiskScore
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.risk.IRiskFactor.ThreatWeight
import com.obdator.sdk.internal.risk.data.RiskFactorData
import com.obdator.sdk.internal.risk.device.DeviceContext

/**
 * The risk factor that scores a system based off its specific system settings.
 */
internal class SettingsRiskFactor(private val context: Context) :
    Feature2<Any, RiskFactorData>("Settings Risk Factor", RiskFactorData::class) {

    companion object {}

    override fun onStart(dataIn: Any) {
        val riskFactorData = dataIn as RiskFactorData

        val deviceContext = DeviceContext(context)

        // Before O, the INSTALL_NON_MARKET_APPS setting applies, and this two-argument getInt
        // throws SettingNotFoundException when it is absent. From O on, only this app's own
        // install permission is checked.
        val isInstallAppsFromUnknownSourceEnabled = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Settings.Secure.getInt(
                deviceContext.context.contentResolver,
                Settings.Secure.INSTALL_NON_MARKET_APPS
            ) == 1
        } else {
            deviceContext.context.packageManager.canRequestPackageInstalls()
        }

        // ZERO makes the else branch pass the incoming score through unchanged when the setting is
        // off.
        val weight = if (isInstallAppsFromUnknownSourceEnabled) ThreatWeight.UNKNOWN_SOURCES.weight else ThreatWeight.ZERO.weight

        // Floor the unknown sources setting value to medium risk if it is enabled
        if (isInstallAppsFromUnknownSourceEnabled && riskFactorData.score < RiskScore.RISK.MEDIUM.range.first) {
            // When enabled and below the MEDIUM floor, the incoming score is discarded and
            // replaced by that floor plus 5.0. At or above the floor, 5.0 is added instead.
            dataOut.score = RiskScore.RISK.MEDIUM.range.first + weight
        } else {
            // Append to the score supplied by the previous risk factor
            val newScore = riskFactorData.score + weight
            dataOut.score = newScore
        }

        super.complete()
    }
}
