/*
 * Base of every screen: onCreate sets the layout from getContentViewId, binds views, then calls
 * init, where subclasses build their screen. It also offers a titled top bar with a back button, a
 * single loading dialog and a short failure tip.
 */
package tool.osadiw.rule.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import tool.osadiw.rule.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Refers to this instance; set in onCreate before init runs.
     */
    protected BaseActivity activity;
    private QMUITipDialog loading;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first, because ButterKnife.bind and findViewById in init need its
        // views.
        setContentView(getContentViewId());
        activity = this;
        ButterKnife.bind(this);
        init();
    }

    /**
     * Sets the title of the screen's top bar (id topbar) and gives it a back button.
     */
    protected QMUITopBarLayout initTopBar(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        return topBar;
    }

    public void showLoading(String msg) {
        // Dismisses any earlier dialog first, so at most one loading dialog is on screen.
        hideLoading();
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    protected void showErrorTip(View view, String msg) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(msg)
                .create();
        dialog.show();
        // The tip closes itself after 1.5 seconds; the view only supplies the queue for the
        // delayed dismiss.
        view.postDelayed(dialog::dismiss, 1500);
    }
}
