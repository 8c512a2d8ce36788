/*
 * Base fragment: it inflates getLayoutId, binds views with ButterKnife, then calls init, and
 * passes loading dialogs through to the host activity. showVideoAd loads a full-screen video and
 * always ends in fragmentAdClose, whether the load fails or the ad closes. showFeedAd fills the
 * given container with the first express ad or leaves it empty. Both use mActivity, so the
 * fragment must be attached.
 */
package tool.osadiw.rule.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.List;

import tool.osadiw.rule.base.BaseActivity;

public abstract class AdFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;

    protected abstract int getLayoutId();

    protected void init() {
    }

    /**
     * Runs when the video ad closes, or at once when none could be shown.
     */
    protected void fragmentAdClose() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host must be an Activity, and a BaseActivity for showLoading and hideLoading.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are bound before init so init can use them.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    protected void showLoading(String msg) {
        ((BaseActivity) mActivity).showLoading(msg);
    }

    protected void hideLoading() {
        ((BaseActivity) mActivity).hideLoading();
    }

    protected void showVideoAd() {
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.videoCodeId).build();
        // Each call makes a new ad loader from the holder's shared manager.
        TTAdManagerHolder.get().createAdNative(mActivity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                fragmentAdClose();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTAdNative.TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(() -> fragmentAdClose());
                ad.showFullScreenVideoAd(mActivity);
            }
        });
    }

    protected void showFeedAd(FrameLayout container) {
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.feedCodeId).build();
        TTAdManagerHolder.get().createAdNative(mActivity).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure the container is left empty.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTAdNative.TTNativeExpressAd> ads) {
                // Cleared before adding, so a reloaded ad replaces the old one instead of
                // stacking.
                container.removeAllViews();
                if (!ads.isEmpty()) {
                    container.addView(ads.get(0).getExpressAdView());
                    // Only the first ad is shown, and render is called after its view is in the
                    // container.
                    ads.get(0).render();
                }
            }
        });
    }
}
