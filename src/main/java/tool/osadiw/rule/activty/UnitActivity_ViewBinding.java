/*
 * Finds each of UnitActivity's bound views by id in the source view and assigns it to the matching
 * field, throwing if an id is absent or has the wrong type. The start button also gets a click
 * listener that forwards to onViewClick. Its view is kept in startView so that unbind can detach
 * the listener after it nulls the fields. Every id comes from tool.osadiw.rule.R except the
 * topbar, which comes from the com.ncujuahn.huihaeos.zswnhu R class imported here.
 */
package tool.osadiw.rule.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ncujuahn.huihaeos.zswnhu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class UnitActivity_ViewBinding implements Unbinder {
  private UnitActivity target;

  /**
   * Held only so unbind can remove the click listener; the start field on the activity is cleared
   * before that happens.
   */
  private View startView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public UnitActivity_ViewBinding(UnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitActivity_ViewBinding(final UnitActivity target, View source) {
    this.target = target;

    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    View view;
    // Looked up as a plain View first so the same view serves both the cast to ImageView and the
    // click listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, tool.osadiw.rule.R.id.start, "field 'start' and method 'onViewClick'");
    target.start = Utils.castView(view, tool.osadiw.rule.R.id.start, "field 'start'", ImageView.class);
    startView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so rapid repeat taps do not each run onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.input = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.input, "field 'input'", EditText.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.mi = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_mi, "field 'mi'", TextView.class);
    target.fenmi = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_fenmi, "field 'fenmi'", TextView.class);
    target.limi = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_limi, "field 'limi'", TextView.class);
    target.haomi = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_haomi, "field 'haomi'", TextView.class);
    target.li = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_li, "field 'li'", TextView.class);
    target.zhang = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_zhang, "field 'zhang'", TextView.class);
    target.chi = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_chi, "field 'chi'", TextView.class);
    target.cun = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_cun, "field 'cun'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.ll_content, "field 'content'", LinearLayout.class);
    target.danWei1 = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_mi1, "field 'danWei1'", TextView.class);
    target.danWei2 = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_fenmi1, "field 'danWei2'", TextView.class);
    target.danWei3 = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_limi1, "field 'danWei3'", TextView.class);
    target.danWei4 = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_haomi1, "field 'danWei4'", TextView.class);
    target.danWei5 = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_li1, "field 'danWei5'", TextView.class);
    target.danWei6 = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_zhang1, "field 'danWei6'", TextView.class);
    target.danWei7 = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_chi1, "field 'danWei7'", TextView.class);
    target.danWei8 = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.danwei_cun1, "field 'danWei8'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.start = null;
    target.input = null;
    target.tv_danwei = null;
    target.mi = null;
    target.fenmi = null;
    target.limi = null;
    target.haomi = null;
    target.li = null;
    target.zhang = null;
    target.chi = null;
    target.cun = null;
    target.bannerView = null;
    target.content = null;
    target.danWei1 = null;
    target.danWei2 = null;
    target.danWei3 = null;
    target.danWei4 = null;
    target.danWei5 = null;
    target.danWei6 = null;
    target.danWei7 = null;
    target.danWei8 = null;

    // Removing the listener breaks the link from the button to the activity, which the listener
    // holds through the final target parameter.
    startView.setOnClickListener(null);
    startView = null;
  }
}
