/*
 * Shows a blank black screen that hands an install or uninstall request to the system package UI
 * and reports the outcome through the ResultReceiver carried in the launching intent. onCreate
 * reads the receiver and a boolean install flag. It then builds either an APK view intent for a
 * file path or an uninstall intent for a package name, and starts it for result. A missing path or
 * package name, a back press and onActivityResult all end in sendResult, which sends a bundle with
 * an int code under the shared request code.
 */
package com.obdator.sdk.internal.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.view.Window
import androidx.core.content.FileProvider
import com.obdator.sdk.R
import java.io.File

class MitigationActivity : Activity() {

  /**
   * Replaced in onCreate by the receiver from the intent extra, which is asserted non-null.
   */
  private var receiver: ResultReceiver = ResultReceiver(null)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.decorView.setBackgroundColor(Color.BLACK)
    if (intent == null) {
      finish()
    }
    receiver = intent.getParcelableExtra<ResultReceiver>("com.obdator.sdk::package_receiver")!!
    val install = intent.getBooleanExtra("com.obdator.sdk::install", false)
    if (install) {
      val fileLocation = intent.getStringExtra("com.obdator.sdk::location")
      if (fileLocation == null) {
        sendResult(0)
        return
      }
      val intent = Intent(Intent.ACTION_VIEW)
      val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val authority = getProviderAuthority()
        FileProvider.getUriForFile(this, authority, File(fileLocation))
      } else {
        Uri.fromFile(File(fileLocation))
      }
      intent.setDataAndType(uri, "application/vnd.android.package-archive")
      // Lets the installer read the content URI built above.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      // Asks the package UI to return a result code, which onActivityResult forwards unchanged.
      intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
      startActivityForResult(intent, ACTIVITY_PACKAGE_MANAGER_CODE)
    } else if (!install) {
      val pkgName = intent.getStringExtra("com.obdator.sdk::package")
      if (pkgName == null) {
        sendResult(0)
        return
      }
      val packageURI = Uri.fromParts("package", pkgName, null)
      val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageURI)
      intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
      startActivityForResult(intent, ACTIVITY_PACKAGE_MANAGER_CODE)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == ACTIVITY_PACKAGE_MANAGER_CODE) {
      sendResult(resultCode)
    }
    finish()
  }

  override fun onBackPressed() {
    sendResult(0)
    super.onBackPressed()
  }

  // Authority of the app's content provider that matches the SDK's configured authority
  private fun getProviderAuthority(): String {
    // first throws NoSuchElementException if no declared provider's authority contains the
    // configured authority string.
    val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers!!
    return providers.first {
      it.authority.contains(getString(R.string.webroot_provider_authority))
    }.authority
  }

  private fun sendResult(code: Int) {
    // The what argument is always 8225, and the caller reads the outcome from the code entry. 0,
    // the value of RESULT_CANCELED, is sent for missing input and back presses.
    receiver.send(ACTIVITY_PACKAGE_MANAGER_CODE, Bundle().apply {
      this.putInt("com.obdator.sdk::code", code)
    })
  }

  companion object {
    const val ACTIVITY_PACKAGE_MANAGER_CODE = 8225
  }
}
