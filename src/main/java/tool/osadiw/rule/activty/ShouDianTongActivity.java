/*
 * Flashlight screen: each tap on the torch image turns the torch of camera id "0" on or off
 * through CameraManager, with the current state kept in isOpen.
 */
package tool.osadiw.rule.activty;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.osadiw.rule.ad.AdActivity;

public class ShouDianTongActivity extends AdActivity {
    @BindView(com.ncujuahn.huihaeos.zswnhu.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(tool.osadiw.rule.R.id.common)
    ImageView torchButton;
    @BindView(tool.osadiw.rule.R.id.bannerView)
    ViewGroup bannerView;

    /**
     * Starts false, so the first tap always requests the torch on, whatever its actual state.
     */
    protected boolean isOpen = false;
    private CameraManager manager;

    private boolean openFlag = false;


    @Override
    protected int getContentViewId() {
        return tool.osadiw.rule.R.layout.activity_shoudiantong;
    }

    @Override
    protected void init() {
        topbar.setTitle("手电筒");
        topbar.addLeftImageButton(tool.osadiw.rule.R.mipmap.back_white_icon, tool.osadiw.rule.R.id.topbar_right_btn).setOnClickListener(v1 -> finish()
        );
        // Fetched before the listener is attached, since every click uses it.
        manager = (CameraManager) this.getSystemService(Context.CAMERA_SERVICE);
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOpen changes only after setTorchMode returns, so a CameraAccessException
                // leaves it as it was and the next tap asks for the same change again.
                if (!isOpen) {
                    try {
                        manager.setTorchMode("0", true);
                        isOpen = true;
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        manager.setTorchMode("0", false);
                        isOpen = false;
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
