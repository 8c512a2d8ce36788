/*
 * QR scanner: after the camera permission, the surface callbacks open the camera, show its preview
 * and try to decode every preview frame. The first decoded text goes back to the caller as the
 * ipAddress extra with RESULT_OK, and the screen closes. The camera is held only between
 * surfaceCreated and surfaceDestroyed, which releases it.
 */
package tool.osadiw.rule.activty;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;
import tool.osadiw.rule.util.MyPermissionsUtils;

public class ScanActivity extends AdActivity implements SurfaceHolder.Callback {

    /**
     * Set in surfaceCreated and null again after surfaceDestroyed.
     */
    private Camera camera;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void init() {
        initTopBar("扫一扫");
        SurfaceView surface = findViewById(R.id.surface);
        // Surface callbacks are added only inside the helper's callback, so the camera opens only
        // if that callback runs.
        MyPermissionsUtils.requestPermissionsTurn(activity, () -> surface.getHolder().addCallback(this),
                Manifest.permission.CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A grant rebuilds the screen, so init runs again with the permission in place.
            recreate();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // Rotates only the preview shown on screen; the frame bytes handed to the callback are
            // not turned.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            // Releases a camera that opened but then failed to set up, so the device is not left
            // held.
            surfaceDestroyed(holder);
            showErrorTip(findViewById(R.id.surface), "无法打开相机");
            return;
        }
        // Read once; every frame is decoded as a luminance image of this size, with the whole
        // frame as the crop.
        Camera.Size size = camera.getParameters().getPreviewSize();
        QRCodeReader reader = new QRCodeReader();
        camera.setPreviewCallback((data, cam) -> {
            try {
                // The luminance source reads only the luminance plane at the start of the preview
                // bytes.
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                        data, size.width, size.height, 0, 0, size.width, size.height, false))));
                // Cleared first, so no later frame can produce a second result.
                cam.setPreviewCallback(null);
                setResult(RESULT_OK, new Intent().putExtra("ipAddress", result.getText()));
                finish();
            } catch (ReaderException ignored) {
                // no QR code in this frame
            }
        });
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }
}
