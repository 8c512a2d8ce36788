/*
 * Lets the user pick up to 50 pictures, videos or audio files, then opens ScanActivity to get the
 * receiver's IP address and passes the selection on to TransmissionActivity. A send button asks
 * MyPermissionsUtils for storage permission, then starts the media picker with request code 1, 2
 * or 3. The picker callback stores the kind of media in type and the picked items in models, then
 * starts the scan through scanLauncher. When the scan result carries a non-empty "ipAddress"
 * extra, the stored type, models and IP go to TransmissionActivity.show. The two callbacks
 * communicate only through type and models, so the scan always uses the most recent pick.
 */
package tool.osadiw.rule.activty

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.wifi.WifiManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.MediaModel
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.quexin.pickmedialib.PickerMediaResutl

import java.lang.reflect.Method

import tool.osadiw.rule.R
import tool.osadiw.rule.ad.AdActivity
import tool.osadiw.rule.util.MyPermissionsUtils

class SendMiddleActivity : AdActivity() {

    /**
     * Registered in init and started by the picture, video and audio buttons, each with its own
     * request code.
     */
    var pickerMedia:ActivityResultLauncher<PickerMediaParameter> ?=null

    /**
     * Started only from the picker callback, so a new scan always follows a new pick.
     */
    private var scanLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Kind of media in the latest pick, equal to its request code: 1 pictures, 2 videos, 3 audio.
     */
    private var type =1

    /**
     * Cleared before each refill, so a second pick replaces the first instead of adding to it.
     */
    private val models = ArrayList<MediaModel>()

    /**
     * Assigned near the end of init, just before isApOpen reads it; reading it any earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var wifiManager : WifiManager
    override fun getContentViewId(): Int {
        return R.layout.activity_send_middle
    }

    /**
     * Both launchers are registered here, before any click handler can start them.
     */
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("数据选择")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }

        pickerMedia = registerForActivityResult(PickerMediaContract()) { result: PickerMediaResutl ->
            if (result.isPicker){
                // The request code tells which button started the pick, and any other code is
                // ignored. For example, the video button sends 2, so type becomes 2 and the scan
                // starts with the picked videos.
                when(result.requestCode){
                    1->{
                        type=1
                        models.clear()
                        models.addAll(result.resultData)
                        // scanLauncher is assigned further down in init, but this callback only
                        // runs after a pick, so it is set by then.
                        scanLauncher?.launch(Intent(this@SendMiddleActivity, ScanActivity::class.java))
                    }
                    2->{
                        type=2
                        models.clear()
                        models.addAll(result.resultData)
                        scanLauncher?.launch(Intent(this@SendMiddleActivity, ScanActivity::class.java))
                    }
                    3->{
                        type=3
                        models.clear()
                        models.addAll(result.resultData)
                        scanLauncher?.launch(Intent(this@SendMiddleActivity, ScanActivity::class.java))
                    }
                }
            }
        }

        // A cancelled scan, a result without data, or an empty IP leaves this screen open with
        // models kept, but the scan can only start again after a new pick.
        scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result->
            if (result.resultCode== Activity.RESULT_OK){
                if (result.data!=null){
                    val ip = result.data!!.getStringExtra("ipAddress")
                    if (!ip.isNullOrEmpty()){
                        TransmissionActivity.show(this@SendMiddleActivity, type, models, ip)
                        // Removing this screen once the transfer starts means Back from
                        // TransmissionActivity does not return here.
                        finish()
                    }
                }
            }
        }

        findViewById<QMUIAlphaImageButton>(R.id.ib_send_pic).setOnClickListener {
            MyPermissionsUtils.requestPermissionsTurn(activity, object : MyPermissionsUtils.HavePermissionListener {
                override fun havePermission() {
                    // Runs only once permission is reported as granted, and max(50) limits the
                    // selection to 50 items.
                    pickerMedia?.launch(PickerMediaParameter().picture().max(50).requestCode(1))
                }
            },Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }

        findViewById<QMUIAlphaImageButton>(R.id.ib_send_vid).setOnClickListener {
            MyPermissionsUtils.requestPermissionsTurn(activity, object : MyPermissionsUtils.HavePermissionListener {
                override fun havePermission() {
                    pickerMedia?.launch(PickerMediaParameter().video().max(50).requestCode(2))
                }
            },Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }

        findViewById<QMUIAlphaImageButton>(R.id.ib_send_audio).setOnClickListener {
            MyPermissionsUtils.requestPermissionsTurn(activity, object : MyPermissionsUtils.HavePermissionListener {
                override fun havePermission() {
                    pickerMedia?.launch(PickerMediaParameter().audio().max(50).requestCode(3))
                }
            },Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }

        findViewById<QMUIAlphaImageButton>(R.id.ib_send_contacts).setOnClickListener { }

        // Must come before isApOpen, which reads wifiManager.
        wifiManager = getSystemService(WifiManager::class.java)

        isApOpen()
    }

    // Checks through reflection whether the Wi-Fi hotspot is enabled
    private fun isApOpen() {
        // isWifiApEnabled is not in the public WifiManager API, so it is found by name. The cast
        // expects a Boolean. Where the platform blocks the lookup, the hotspot counts as off.
        val isOpen: Boolean = try {
            val method: Method = wifiManager.javaClass.getDeclaredMethod("isWifiApEnabled")
            method.isAccessible = true
            method.invoke(wifiManager) as Boolean
        } catch (e: ReflectiveOperationException) {
            false
        }
        // When the hotspot is on, the result is only logged. When it is off, the dialog asks the
        // user to transfer over the same network.
        if (isOpen) {
            println("isApOpen")
        } else {
            println("isApClose")

            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("请在同一网络下传输数据")
                .addAction("确认", QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() })
                .show()
        }
    }

    private fun turnTransmission(transmissionType:Int, transmissionModels: ArrayList<MediaModel>){
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

            if (it.resultCode== Activity.RESULT_OK){
                if (it.data!=null){
                    val ip = it.data!!.getStringExtra("ipAddress")
                    if (!ip.isNullOrEmpty()){
                        TransmissionActivity.show(this@SendMiddleActivity, transmissionType, transmissionModels, ip)
                        finish()
                    }
                }
            }
        }.launch(Intent(this@SendMiddleActivity, ScanActivity::class.java))
    }

}
