/*
 * Binds ParkingDetailsActivity's annotated fields to views found under a root view and routes the
 * back button's clicks to onViewClicked; unbind later undoes both. The one-argument constructor
 * uses the activity window's decor view as that root, and the two-argument constructor does the
 * lookups. A required id that is absent makes the Utils lookup fail, and its description string
 * names the field in the message. Only top_back has a listener, so it is the only view kept in a
 * field for unbind to detach.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.view.SearchScrollView;

public class ParkingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which also marks this binding as
   * cleared.
   */
  private ParkingDetailsActivity target;

  private View view7f080115;

  @UiThread
  public ParkingDetailsActivity_ViewBinding(ParkingDetailsActivity target) {
    // Lookups start from the decor view, so the activity's layout must already be set on its
    // window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingDetailsActivity_ViewBinding(final ParkingDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
    // Kept so unbind can remove the click listener from this exact view.
    view7f080115 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // rapid double tap calls onViewClicked, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    target.tvParkingTime = Utils.findRequiredViewAsType(source, R.id.tv_parking_time, "field 'tvParkingTime'", TextView.class);
    target.tvTimeoutTime = Utils.findRequiredViewAsType(source, R.id.tv_timeout_time, "field 'tvTimeoutTime'", TextView.class);
    target.tvTimeoutLength = Utils.findRequiredViewAsType(source, R.id.tv_timeout_length, "field 'tvTimeoutLength'", TextView.class);
    target.linOvertimeLayout = Utils.findRequiredViewAsType(source, R.id.lin_overtime_layout, "field 'linOvertimeLayout'", LinearLayout.class);
    target.tvSubmitOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_time, "field 'tvSubmitOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SearchScrollView.class);
    target.swiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'swiperefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingDetailsActivity target = this.target;
    // A second unbind call finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the null check above stops any repeated unbind.
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.tvOrderNumber = null;
    target.tvParkingName = null;
    target.tvPriceAll = null;
    target.tvCarNumber = null;
    target.tvInTime = null;
    target.tvParkingTime = null;
    target.tvTimeoutTime = null;
    target.tvTimeoutLength = null;
    target.linOvertimeLayout = null;
    target.tvSubmitOrderTime = null;
    target.tvPayTime = null;
    target.linLayout = null;
    target.scrollView = null;
    target.swiperefreshLayout = null;

    // The anonymous listener captured target, so detaching it drops the view's reference to the
    // activity.
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
  }
}
