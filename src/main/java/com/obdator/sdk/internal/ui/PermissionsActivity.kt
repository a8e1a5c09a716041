/*
 * Shows a blank black screen that asks the system for the runtime permissions listed in the
 * launching intent, then reports which were granted. onCreate requires both the receiver and the
 * permission list and issues the request. onRequestPermissionsResult splits the answers into
 * granted and denied names and sends both arrays in one bundle before finishing.
 */
package com.obdator.sdk.internal.ui

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.ResultReceiver
import android.view.Window
import androidx.core.app.ActivityCompat

class PermissionsActivity : Activity() {

  private var receiver: ResultReceiver = ResultReceiver(null)
  private var permissions = ArrayList<String>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.decorView.setBackgroundColor(Color.BLACK)
    if (intent == null) {
      finish()
      return
    }
    receiver = intent.getParcelableExtra<ResultReceiver>("com.obdator.sdk::receiver")!!
    permissions = intent.getStringArrayListExtra("com.obdator.sdk::permissions")!!
    ActivityCompat.requestPermissions(this, permissions.toTypedArray(), ACTIVITY_PERMISSIONS_CODE)
  }

  override fun onRequestPermissionsResult(requestCode: Int,
                                          permissions: Array<String>,
                                          grantResults: IntArray) {
    if (requestCode == ACTIVITY_PERMISSIONS_CODE) {
      val allowed = ArrayList<String>()
      val denied = ArrayList<String>()
      // permissions and grantResults line up by index. Any result other than PERMISSION_GRANTED
      // counts as denied.
      for (i in permissions.indices) {
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
          allowed.add(permissions[i])
        } else {
          denied.add(permissions[i])
        }
      }
      val result = Bundle().apply {
        this.putStringArray("com.obdator.sdk::allow", allowed.toTypedArray())
        this.putStringArray("com.obdator.sdk::deny", denied.toTypedArray())
      }
      receiver.send(ACTIVITY_PERMISSIONS_CODE, result)
    }
    // Finishes even for another request code, in which case nothing is sent.
    finish()
  }

  companion object {
    const val ACTIVITY_PERMISSIONS_CODE = 8223
  }
}
