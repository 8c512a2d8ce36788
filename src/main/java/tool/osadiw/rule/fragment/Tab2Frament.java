/*
 * Shows a toolbox tab: a two-column grid of tools plus a separate menu1 button, where each tap
 * first plays a video ad and only then opens the chosen screen. A tap records its choice in shared
 * state (mPos for a grid item, mView for the button) and calls showVideoAd. fragmentAdClose later
 * reads that state, launches the matching activity and resets both fields. Tab2Adapter supplies
 * the grid items, and Tab2Frament_ViewBinding fills the view fields and wires the button.
 */
package tool.osadiw.rule.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import tool.osadiw.rule.R;
import tool.osadiw.rule.activty.AngleActivity;
import tool.osadiw.rule.activty.CompassActivity;
import tool.osadiw.rule.activty.GradienterActivity;
import tool.osadiw.rule.activty.PmjcActivity;
import tool.osadiw.rule.activty.RulerActivity;
import tool.osadiw.rule.activty.ShouDianTongActivity;
import tool.osadiw.rule.activty.TempActivity;
import tool.osadiw.rule.activty.UnitActivity;
import tool.osadiw.rule.activty.VolumeActivity;
import tool.osadiw.rule.ad.AdFragment;
import tool.osadiw.rule.adapter.Tab2Adapter;
import tool.osadiw.rule.decoration.GridSpaceItemDecoration;

public class Tab2Frament extends AdFragment {

    @BindView(com.ncujuahn.huihaeos.zswnhu.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Grid position waiting for the ad to close; -1 means no grid item is pending.
     */
    private int mPos = -1;
    /**
     * Non-null only between a menu1 tap and the next ad close; only its presence is used, as a
     * flag that the compass was asked for.
     */
    private View mView;

    @Override
    protected void init() {
        // Runs after the base setup; topbar and list must already be bound, since both are used
        // right away.
        super.init();
        topbar.setTitle("工具箱");
        initList();
    }

    @OnClick(R.id.menu1)
    public void onClick(View view) {
        mView = view;
        showVideoAd();
    }

    private void initList() {
        list.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Two columns with both spacing values at 18 dp, converted to pixels for the current
        // screen density.
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 18), QMUIDisplayHelper.dp2px(mContext, 18)));
        Tab2Adapter adapter = new Tab2Adapter();
        list.setAdapter(adapter);
        // Only records the position; the activity starts after the ad, in fragmentAdClose.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            mPos = position;
            showVideoAd();
        });
    }

    @Override
    protected void fragmentAdClose() {
        super.fragmentAdClose();
        // Posting to the top bar's queue defers the launch to the main thread until after the
        // current callback returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // The button wins if both were set: tapping menu1 and then grid item 2 before the
                // ad closes opens CompassActivity, not AngleActivity.
                if (mView != null) {
                    startActivity(new Intent(mContext, CompassActivity.class));
                } else if (mPos != -1) {
                    // Positions 0 to 5 map to fixed screens; any other position launches nothing
                    // but still resets the state below.
                    switch (mPos) {
                        case 0:
                            startActivity(new Intent(mContext, GradienterActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(mContext, RulerActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(mContext, AngleActivity.class));
                            break;
                        case 3:
                            startActivity(new Intent(mContext, PmjcActivity.class));
                            break;
                        case 4:
                            startActivity(new Intent(mContext, ShouDianTongActivity.class));
                            break;
                        case 5:
                            // Position 5 does not launch a screen directly; it offers five
                            // conversion choices in a menu dialog.
                            String[] items = new String[]{"长度单位换算", "面积单位换算", "体积单位换算", "温度换算", "质量换算"};
                            new QMUIDialog.MenuDialogBuilder(getActivity())
                                    .addItems(items, (dialog, which) -> {
                                        // Choices 0, 1 and 4 all open UnitActivity, 2 opens
                                        // VolumeActivity and 3 opens TempActivity; the dialog is
                                        // dismissed after any choice.
                                        switch (which) {
                                            case 0:
                                                startActivity(new Intent(mContext, UnitActivity.class));
                                                break;
                                            case 1:
                                                startActivity(new Intent(mContext, UnitActivity.class));
                                                break;
                                            case 2:
                                                startActivity(new Intent(mContext, VolumeActivity.class));
                                                break;
                                            case 3:
                                                startActivity(new Intent(mContext, TempActivity.class));
                                                break;
                                            case 4:
                                                startActivity(new Intent(mContext, UnitActivity.class));
                                                break;
                                        }
                                        dialog.dismiss();
                                    })
                                    .show();
                            break;
                    }
                }
                // Resetting both fields means each ad close acts on at most one tap, so a later
                // close with no new tap opens nothing.
                mPos = -1;
                mView = null;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }
}
