/*
 * Connects Tab2Frament to its inflated layout: the constructor looks up topbar, list and the menu1
 * view in source, assigns them to the fragment's fields, and routes menu1 clicks to the fragment's
 * onClick. unbind reverses this once, clearing the fields and the click listener so the views are
 * no longer held.
 */
package tool.osadiw.rule.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ncujuahn.huihaeos.zswnhu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  private View menu1View;

  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    this.target = target;

    // topbar's id comes from a different R class than list and menu1, matching the annotation on
    // the fragment's field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, tool.osadiw.rule.R.id.list, "field 'list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, tool.osadiw.rule.R.id.menu1, "method 'onClick'");
    menu1View = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab2Frament target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.list = null;

    menu1View.setOnClickListener(null);
    menu1View = null;
  }
}
