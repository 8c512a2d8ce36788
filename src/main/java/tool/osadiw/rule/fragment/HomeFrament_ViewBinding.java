/*
 * Connects HomeFrament to its layout: looks up each view field by id, with a lookup failing when
 * its id is absent, and routes clicks on qib_clear, send and receive to target.onClick through
 * DebouncingOnClickListener. unbind reverses this once by clearing the fields and listeners; a
 * second call throws.
 */
package tool.osadiw.rule.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.osadiw.rule.R;

public class HomeFrament_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private HomeFrament target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View viewClear;
  private View viewSend;
  private View viewReceive;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    target.memory_percent = Utils.findRequiredViewAsType(source, R.id.memory_percent, "field 'memory_percent'", TextView.class);
    target.memory_remaining = Utils.findRequiredViewAsType(source, R.id.memory_remaining, "field 'memory_remaining'", TextView.class);
    target.memory_total = Utils.findRequiredViewAsType(source, R.id.memory_total, "field 'memory_total'", TextView.class);
    // The topbar id comes from com.ncujuahn.huihaeos.zswnhu.R, matching the @BindView on the
    // field; the other ids come from tool.osadiw.rule.R.
    target.topbar = Utils.findRequiredViewAsType(source, com.ncujuahn.huihaeos.zswnhu.R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib_clear, "method 'onClick'");
    viewClear = view;
    // The debouncing wrapper ignores further clicks until the main thread has processed the
    // previous one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receive, "method 'onClick'");
    viewReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the fragment from holding the destroyed layout.
    target.memory_percent = null;
    target.memory_remaining = null;
    target.memory_total = null;
    target.topbar = null;
    target.fl = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewReceive.setOnClickListener(null);
    viewReceive = null;
  }
}
