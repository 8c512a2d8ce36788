/*
 * Finds ShouDianTongActivity's topbar, torch image and banner container by id in the source view
 * and assigns them, throwing if any is absent or of the wrong type. unbind nulls all three. The
 * topbar id comes from the com.ncujuahn.huihaeos.zswnhu R class and the other two from
 * tool.osadiw.rule.R, so the layout needs ids from both.
 */
package tool.osadiw.rule.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ncujuahn.huihaeos.zswnhu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShouDianTongActivity_ViewBinding implements Unbinder {
  private ShouDianTongActivity target;

  public ShouDianTongActivity_ViewBinding(ShouDianTongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouDianTongActivity_ViewBinding(ShouDianTongActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.torchButton = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.common, "field 'torchButton'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ShouDianTongActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.torchButton = null;
    target.bannerView = null;
  }
}
