/*
 * Connects SettingFragment to its layout through required id lookups. It wires four clickable
 * views to target.viewClick through DebouncingOnClickListener and keeps them so unbind can remove
 * the listeners. Because R is imported from com.ncujuahn.huihaeos.zswnhu, the bare R.id.topbar
 * resolves there, while every other id is written out against tool.osadiw.rule.R.
 */
package tool.osadiw.rule.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ncujuahn.huihaeos.zswnhu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws.
   */
  private SettingFragment target;

  private View viewUserNotice;
  private View viewFeedback;
  private View viewPolicy;
  private View viewPrivacy;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // qib_user_notice is both a field and a click target, so one lookup serves both, and castView
    // checks that the view is an ImageView before it is assigned.
    View view = Utils.findRequiredView(source, tool.osadiw.rule.R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(view, tool.osadiw.rule.R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    viewUserNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // fl is only a field and gets no listener.
    target.fl = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.fl, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, tool.osadiw.rule.R.id.feedback, "method 'viewClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, tool.osadiw.rule.R.id.policy, "method 'viewClick'");
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, tool.osadiw.rule.R.id.layoutPrivacy, "method 'viewClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first, then each kept view loses its listener so it no longer refers
    // back to the fragment.
    target.topBar = null;
    target.qib_user_notice = null;
    target.fl = null;

    viewUserNotice.setOnClickListener(null);
    viewUserNotice = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
