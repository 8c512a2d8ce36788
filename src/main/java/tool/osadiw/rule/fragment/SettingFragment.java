/*
 * Settings screen with a top bar, feedback, user agreement and privacy links, a feed ad and a
 * switch for personalized ads. The switch icon mirrors TTAdManagerHolder.getNoticeState. A tap
 * flips both the icon and the stored value through updateNotice, which also reconfigures the ad
 * SDK.
 */
package tool.osadiw.rule.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.osadiw.rule.R;
import tool.osadiw.rule.activty.FeedbackActivity;
import tool.osadiw.rule.activty.PrivacyActivity;
import tool.osadiw.rule.ad.AdFragment;
import tool.osadiw.rule.ad.TTAdManagerHolder;

public class SettingFragment extends AdFragment {
    @BindView(com.ncujuahn.huihaeos.zswnhu.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("我的");
        // The saved state defaults to on, so a fresh install shows the open icon.
        if (TTAdManagerHolder.getNoticeState()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The switch is visible only when the channel string is vivo, xiaomi or baidu; every other
        // channel hides it with GONE.
        if ("vivo".equals(getString(R.string.channel)) ||
                "xiaomi".equals(getString(R.string.channel)) ||
                "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
        showFeedAd(fl);
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            // layoutPrivacy opens ShowPolicy and policy opens ShowUserAgreement.
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
                break;
            case R.id.qib_user_notice:
                // Reads the saved state rather than the icon, then writes the opposite value, so
                // the icon and the stored value flip together.
                if (TTAdManagerHolder.getNoticeState()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
