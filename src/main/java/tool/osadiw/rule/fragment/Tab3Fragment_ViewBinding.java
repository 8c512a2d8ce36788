/*
 * Assigns Tab3Fragment's four view fields from the inflated layout when constructed, and unbind
 * clears them so the fragment no longer holds the views. No click handlers are wired here; the
 * fragment sets up the grids' clicks itself.
 */
package tool.osadiw.rule.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.osadiw.rule.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
  private Tab3Fragment target;

  public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {
    this.target = target;

    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    // topbar's id is taken from a different R class than the other three views, as in the
    // fragment's annotation.
    target.topbar = Utils.findRequiredViewAsType(source, com.ncujuahn.huihaeos.zswnhu.R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    Tab3Fragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.list2 = null;
    target.fl = null;
    target.topbar = null;
  }
}
