/*
 * Shows either the privacy policy or the user agreement in a WebView, picked by an int extra that
 * showRule puts on the launching intent. init reads that extra, sets the matching title and sends
 * one form POST; a reply with code 200 loads a server page under ApiConfig.baseUrl, while any
 * other code or a request error loads a bundled asset page. After any page finishes loading, the
 * WebViewClient calls two page-side JavaScript functions with the company name and app name
 * strings. The loading indicator shown before the request is hidden from either onError or
 * onComplete.
 */
package tool.osadiw.rule.activty;

import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ncujuahn.huihaeos.zswnhu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

import tool.osadiw.rule.base.BaseActivity;
import tool.osadiw.rule.entity.ApiConfig;
import tool.osadiw.rule.entity.ChannelIdConfig;
import tool.osadiw.rule.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {

    /**
     * Values for the "type" extra; init treats every value other than ShowPolicy as the user
     * agreement, so 5 behaves like ShowUserAgreement.
     */
    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;
    @BindView(tool.osadiw.rule.R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Only puts the type extra and starts the screen; no new-task flag is added, so callers should
     * pass an activity context.
     */
    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // A missing extra falls back to ShowPolicy, so a bare intent opens the privacy policy.
        int type = getIntent().getIntExtra("type", ShowPolicy);

        // JavaScript must stay enabled, or the setCompany and textModify calls made after each
        // page load would have nothing to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                webView.evaluateJavascript("setCompany('"+getString(tool.osadiw.rule.R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('"+getString(tool.osadiw.rule.R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });//--调用js

        // Title and request are chosen together: ShowPolicy gets the 隐私政策 title and getPolicyInfo,
        // any other value the 用户协议 title and getUserRule.
        if(type==ShowPolicy){
            topBar.setTitle("隐私政策");
            getPolicyInfo();
        }else{
            topBar.setTitle("用户协议");
            getUserRule();
        }

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
    /**
     * Posts to the same endpoint as getPolicyInfo; only the umengid form value and the fallback
     * asset user_agreement.html differ.
     */
    private void getUserRule(){
        showLoading("加载中...");
        // RxLife.toMain delivers the callbacks on the main thread, where the WebView must be used,
        // and ties the subscription to this activity.
        RxHttp.postForm(ApiConfig.getPolicyInfo)
                .add("umengid", "com.ncujuahn.huihaeos.zswnhu.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        // On code 200 the page path from getObj() is appended to ApiConfig.baseUrl
                        // unchanged, so one of the two must supply the joining slash.
                        if(policyInfoModel.getCode()==200){
                            webView.loadUrl(ApiConfig.baseUrl+policyInfoModel.getObj().getPageUrl());
                        }else{
                            // Non-200 replies still end with onComplete after onNext, which is
                            // where the loader is hidden on this path.
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the loader must be
                        // hidden here as well.
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }
    /**
     * Same flow as getUserRule, but with the privacy umengid value and privacy_policy.html as the
     * fallback.
     */
    private void getPolicyInfo() {
        showLoading("加载中...");
        RxHttp.postForm(ApiConfig.getPolicyInfo)
                .add("umengid", "com.ncujuahn.huihaeos.zswnhu")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if(policyInfoModel.getCode()==200){
                            webView.loadUrl(ApiConfig.baseUrl+policyInfoModel.getObj().getPageUrl());
                        }else{
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }

    /**
     * The layout must contain the webView and topbar ids, because the binding requires both.
     */
    @Override
    protected int getContentViewId() {
        return tool.osadiw.rule.R.layout.privacy_ui;
    }

}
