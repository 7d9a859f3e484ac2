/*
 * Wires ParkingBillListActivity's annotated fields to views in its layout and sends back-view
 * clicks to onViewClicked. unbind clears the fields and the listener, and a second call throws.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;

public class ParkingBillListActivity_ViewBinding implements Unbinder {
  private ParkingBillListActivity target;

  private View topBackView;

  @UiThread
  public ParkingBillListActivity_ViewBinding(ParkingBillListActivity target) {
    // The activity's window decor view serves as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingBillListActivity_ViewBinding(final ParkingBillListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no top_back view, so a broken layout is caught
    // when binding rather than at first use.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
    // Stored so unbind can detach the click listener after the field on the activity is cleared.
    topBackView = view;
    // Repeated taps in quick succession are debounced, so finish runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'swiperefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingBillListActivity target = this.target;
    // Guards against unbinding twice by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.recyclerView = null;
    target.swiperefreshLayout = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
