/*
 * Hosts the camera screen: on first creation it adds a CameraXFragment, and after recreation it
 * picks up the fragment the system restored. It also hands out timestamped video and picture files
 * inside the directory passed as the "save_dir" intent extra, and routes the volume and camera
 * keys to the fragment.
 */
package com.solmero.camera

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.solmero.camera.databinding.ActivityCameraXBinding
import java.io.File
import java.util.Date

class CameraXActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCameraXBinding
    lateinit var cameraXFragment: CameraXFragment

    /**
     * Every read builds a new File named "VID_" plus the current time as yyyyMMdd_HHmmss plus
     * ".mp4", so two reads within the same second give the same name. The "save_dir" extra must be
     * present, or the !! throws.
     */
    val outputMediaFile: File
        get() {
            val saveDir = intent.getStringExtra("save_dir")!!
            return CameraUtil.makeTempFile(saveDir, "VID_", ".mp4", Date())
        }

    val outputPictureFile: File
        get() {
            val saveDir = intent.getStringExtra("save_dir")!!
            return CameraUtil.makeTempFile(saveDir, "IMG_", ".jpeg", Date())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraXBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState == null) {
            cameraXFragment = CameraXFragment()
            supportFragmentManager
                    .beginTransaction()
                    .replace(binding.fragmentContainer.id, cameraXFragment)
                    .commit()
        } else {
            // The fragment manager has already restored the fragment here, so this takes the last
            // one instead of adding a second. It only works while that last fragment is the
            // CameraXFragment.
            cameraXFragment = supportFragmentManager.fragments.last() as CameraXFragment
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // These keys go to the fragment and return true, which marks them as consumed so the
        // system does not also act on them, for example by changing the volume.
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                keyCode == KeyEvent.KEYCODE_CAMERA) {
            cameraXFragment.handleOnKeyDown()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
