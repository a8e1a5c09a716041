/*
 * Obtains persistent storage access covering a target file and reports the outcome through the
 * ResultReceiver from the launching intent. onCreate picks a picker by API level: a volume access
 * intent from Nougat, a document tree chooser on Lollipop and Marshmallow, and a single APK
 * document chooser on KitKat. onActivityResult passes the result to sendResult. When the code is
 * RESULT_OK, sendResult takes a persistable grant on any returned URI, then sends the code
 * together with the target path.
 */
package com.obdator.sdk.internal.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.os.storage.StorageManager
import android.view.Window
import java.io.File

class SafPermissionsActivity : Activity() {

  private var receiver: ResultReceiver = ResultReceiver(null)
  /**
   * Kept as a field so that sendResult can echo it back to the receiver, even when it is null.
   */
  private var targetFile: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.decorView.setBackgroundColor(Color.BLACK)
    if (intent != null) {
      receiver = intent.getParcelableExtra<ResultReceiver>("com.obdator.sdk::receiver")!!
      targetFile = intent.getStringExtra("com.obdator.sdk::target_file")
      if (targetFile.isNullOrEmpty()) {
        // RESULT_FIRST_USER marks this activity's own failures, apart from the picker's RESULT_OK
        // and RESULT_CANCELED.
        sendResult(Activity.RESULT_FIRST_USER, null)
        finish()
        return
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val manager = getSystemService(Context.STORAGE_SERVICE) as StorageManager
        // getStorageVolume returns null when the path lies on no known volume, and that is
        // reported as a failure.
        val volume = manager.getStorageVolume(File(targetFile!!)) ?: run {
          sendResult(Activity.RESULT_FIRST_USER, null)
          finish()
          return
        }
        // A null directory name requests the whole volume. A null intent is reported as a failure.
        val intent = volume.createAccessIntent(null) ?: run {
          sendResult(Activity.RESULT_FIRST_USER, null)
          finish()
          return
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        startActivityForResult(intent, ACTIVITY_SAF_CODE)
        return
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        startActivityForResult(intent, ACTIVITY_SAF_CODE)
        return
      } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.type = "application/vnd.android.package-archive"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        startActivityForResult(intent, ACTIVITY_SAF_CODE)
        return
      } else {
        return
      }
    }
    finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == ACTIVITY_SAF_CODE) {
      sendResult(resultCode, data)
    }
    finish()
  }

  private fun sendResult(code: Int, data: Intent?) {
    if (code == Activity.RESULT_OK) {
      val uri = data?.data
      if (uri != null) {
        // Persisting the grant keeps access after the app restarts. This call accepts only the
        // read and write bits, so the persistable flag is left out here.
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
      }
    }
    // Sent whether or not a grant was taken. The receiver gets the code and the path, not the URI.
    receiver.send(ACTIVITY_SAF_CODE, Bundle().apply {
      this.putInt("com.obdator.sdk::code", code)
      this.putString("com.obdator.sdk::target_file", targetFile)
    })
  }

  companion object {
    const val ACTIVITY_SAF_CODE = 8224
  }
}
