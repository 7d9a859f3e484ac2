/*
 * Connects CarMonthlyDetailsActivity's view fields to the views in its layout, routes two clicks
 * to its onViewClicked, and undoes all of it in unbind. The constructor looks up each id under a
 * root view, casts it and writes the activity's field, keeping the back arrow and the
 * pay-and-refund button so their listeners can be removed later. unbind must follow construction
 * and may run only once.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.view.SearchScrollView;

public class CarMonthlyDetailsActivity_ViewBinding implements Unbinder {
  private CarMonthlyDetailsActivity target;

  /**
   * The two clickable views, held only so that unbind can detach their listeners.
   */
  private View viewTopBack;

  private View viewBtnPayAndRefund;

  @UiThread
  public CarMonthlyDetailsActivity_ViewBinding(CarMonthlyDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarMonthlyDetailsActivity_ViewBinding(final CarMonthlyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description when the id is
    // absent, and castView throws when the view is not a TextView, so a field is never silently
    // left null.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
    viewTopBack = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SearchScrollView.class);
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_and_refund, "field 'btnPayAndRefund' and method 'onViewClicked'");
    target.btnPayAndRefund = Utils.castView(view, R.id.btn_pay_and_refund, "field 'btnPayAndRefund'", Button.class);
    viewBtnPayAndRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'swiperefreshLayout'", SwipeRefreshLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvSubscriptionTime = Utils.findRequiredViewAsType(source, R.id.tv_subscription_time, "field 'tvSubscriptionTime'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarMonthlyDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.scrollView = null;
    target.linLayout = null;
    target.btnPayAndRefund = null;
    target.swiperefreshLayout = null;
    target.tvOrderNumber = null;
    target.tvParkingName = null;
    target.tvPriceAll = null;
    target.tvCarNumber = null;
    target.tvSubscriptionTime = null;
    target.tv_user_phone = null;
    target.tv_user_name = null;

    // Removing the listeners stops a later tap from calling onViewClicked on an activity whose
    // bound fields are now null.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewBtnPayAndRefund.setOnClickListener(null);
    viewBtnPayAndRefund = null;
  }
}
