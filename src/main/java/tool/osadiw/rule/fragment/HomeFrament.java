/*
 * Home screen showing device storage (free amount, total and free percentage) with clear, send and
 * receive buttons. Each button only records its action in mType and shows a video ad. The action
 * runs in fragmentAdClose once the ad closes, and mType then returns to -1. Send and receive pick
 * their screen from the shared ThisUtils transfer state. Clearing steps through clearType 0, 1 and
 * 2: the first pass waits five seconds, adds 50,000,000 bytes to the free count and offers a
 * deeper pass, and after the deeper pass only a no-further-cleaning dialog appears.
 */
package tool.osadiw.rule.fragment;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;
import java.io.IOException;

import tool.osadiw.rule.R;
import tool.osadiw.rule.activty.SendMiddleActivity;
import tool.osadiw.rule.activty.TransmissionActivity;
import tool.osadiw.rule.activty.WaitingConnectionActivity;
import tool.osadiw.rule.ad.AdFragment;
import tool.osadiw.rule.util.ThisUtils;

public class HomeFrament extends AdFragment {


    @BindView(com.ncujuahn.huihaeos.zswnhu.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.memory_percent)
    TextView memory_percent;
    @BindView(R.id.memory_remaining)
    TextView memory_remaining;
    @BindView(R.id.memory_total)
    TextView memory_total;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Byte counts filled by loadData and read by cal; showClear raises mAvailBytes.
     */
    private long mTotalBytes;
    private long mAvailBytes;
    /**
     * Pending action from the last button press: 1 receive, 2 send, 3 clear, -1 none.
     */
    private int mType = -1;
    /**
     * Clearing stage: 0 not cleaned, 1 first pass done, 2 deep pass done; reset to 0 each time
     * init runs.
     */
    private int clearType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        topbar.setTitle("首页");
        clearType = 0;
        loadData();
        showFeedAd(fl);
    }

    private void loadData() {
        // StorageStatsManager needs API 26 (O); older devices and an IOException both fall back to
        // StatFs on external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StorageStatsManager storageStatsManager = (StorageStatsManager) mActivity.getSystemService(Context.STORAGE_STATS_SERVICE);
            try {
                mTotalBytes = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT);
                mAvailBytes = storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT);
                cal();
            } catch (IOException e) {
                e.printStackTrace();
                getSDCardAvailSize();
            }
        } else {
            //Android 8.0之前的版本
            getSDCardAvailSize();
        }
    }

    private void cal() {
        memory_total.setText("/" + Formatter.formatFileSize(mActivity, mTotalBytes));
        memory_remaining.setText(Formatter.formatFileSize(mActivity, mAvailBytes));

        // Shows the free share, not the used share: 16,000,000,000 free of 64,000,000,000 gives
        // 0.25 and the text "25.0%".
        double ratio = mAvailBytes * 1.0 / mTotalBytes;
        memory_percent.setText(String.format("%.1f", (float)ratio * 100) + "%");
    }

    private void getSDCardAvailSize(){
        // Does nothing unless external storage is mounted, leaving the fields and texts as they
        // were.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File path = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(path.getPath());
            // The getters are stored in long locals, so the block-count times block-size products
            // are computed in long arithmetic.
            long blockSize = statFs.getBlockSize();
            long totalBlocks = statFs.getBlockCount();
            long availableBlocks = statFs.getAvailableBlocks();
            long total = totalBlocks * blockSize;
            long available = availableBlocks * blockSize;
            mTotalBytes = total;
            mAvailBytes = available;
            double ratio = available * 1.0 / total;
            memory_percent.setText(String.format("%.1f", (float)ratio * 100 ) + "%");
            // Integer division gives whole GiB rounded down, e.g. 3,500,000,000 bytes shows "3G",
            // unlike the Formatter text that cal uses.
            memory_remaining.setText(String.format("%d", (available / 1024) / 1024 / 1024) + "G");
            memory_total.setText(String.format("%d", (total / 1024) / 1024 / 1024) + "G");
            Log.d("TAG", "block大小:" + blockSize + ",block数目:" + totalBlocks + ",总大小:" + total / 1024 + "KB");
            Log.d("TAG", "可用的block数目：:" + availableBlocks + ",剩余空间:" + available / 1024 + "KB");
        }
    }

    @OnClick({R.id.qib_clear, R.id.send, R.id.receive})
    public void onClick(View view) {
        // Buttons only choose mType here; navigation waits until the video ad closes.
        switch (view.getId()) {
            case R.id.qib_clear:
                mType = 3;
                showVideoAd();
                break;
            case R.id.receive:
                mType = 1;
                showVideoAd();
                break;
            case R.id.send:
                mType = 2;
                showVideoAd();
                break;
        }
    }


    @Override
    protected void fragmentAdClose() {
        // Posted through memory_percent so the switch runs from the UI thread's message queue.
        memory_percent.post(() -> {
            switch (mType) {
                // Receive: a send in progress (both sendModels and sendAddress non-empty) only
                // shows a toast; otherwise the waiting-for-connection screen opens.
                case 1:
                    if (!ThisUtils.sendModels.isEmpty() && !ThisUtils.sendAddress.isEmpty()) {
                        Toast.makeText(mActivity, "正在发送中，请稍后...", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(mActivity, WaitingConnectionActivity.class));
                    }
                    break;
                // Send: an active send reopens TransmissionActivity; otherwise a receive with
                // receiveStatus 1 blocks with a toast, and anything else opens SendMiddleActivity.
                case 2:
                    if (!ThisUtils.sendModels.isEmpty() && !ThisUtils.sendAddress.isEmpty()) {
                        startActivity(new Intent(mActivity, TransmissionActivity.class));
                    } else {
                        if (ThisUtils.receiveStatus == 1) {
                            Toast.makeText(mActivity, "正在接收中，请稍后...", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(new Intent(mActivity, SendMiddleActivity.class));
                        }
                    }
                    break;
                case 3:
                    // clearType picks the stage, so repeated presses move from the first pass to
                    // the deep pass to the final dialog.
                    switch (clearType) {
                        case 0:
                            showClear();
                            break;
                        case 1:
                            showSecondClear();
                            break;
                        case 2:
                            showSecondClearDialog();
                            break;
                    }
                    break;
            }
            // Cleared after handling, so a later ad close with no new button press matches no
            // case.
            mType = -1;
        });
    }

    private void showSecondClear() {
        // Five-second wait, then stage 2 and the final dialog.
        showLoading("正在深度清理...");
        memory_percent.postDelayed(() -> {
            hideLoading();
            clearType = 2;
            showSecondClearDialog();
        },  5000);
    }

    private void showClear() {
        showLoading("正在清理...");
        memory_percent.postDelayed(() -> {
            hideLoading();
            clearType = 1;
            // Example: 16,000,000,000 free becomes 16,050,000,000, and cal redraws all three texts
            // from the updated fields.
            mAvailBytes += 50000000L;
            cal();
            showFirstClearDialog();
        },  5000);
    }

    private void showSecondClearDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("提示：")
                .setMessage("您的手机很健康，无需继续清理")
                .addAction("确定", (dialog, index) -> dialog.dismiss())
                .show();
    }

    /**
     * Cancel leaves clearType at 1, so the next clear press runs showSecondClear; confirm runs a
     * three-second deep pass and sets stage 2 directly.
     */
    private void showFirstClearDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("提示：")
                .setMessage("清理完成，是否继续深度清理")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    showLoading("深度清理中...");
                    dialog.dismiss();
                    memory_percent.postDelayed(() -> {
                        hideLoading();
                        clearType = 2;
                        showSecondClearDialog();
                    },  3000);
                })
                .show();
    }
}
