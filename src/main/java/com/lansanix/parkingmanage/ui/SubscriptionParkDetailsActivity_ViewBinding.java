/*
 * Binds a SubscriptionParkDetailsActivity's view fields to views looked up by id under a root
 * view, and sends clicks on the back view and the pay/refund button to the activity's
 * onViewClicked. Every lookup is required, so the constructor must run after the activity's layout
 * is in place; ButterKnife's Utils throws when an id is missing or a view is not of the expected
 * class. unbind undoes the work: it nulls each field it set, removes both click listeners, and
 * throws if it is called a second time.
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

/**
 * The only state is the bound activity and the two clickable views. Holding these lets unbind
 * reach them after it has cleared the activity's own fields.
 */
public class SubscriptionParkDetailsActivity_ViewBinding implements Unbinder {
  private SubscriptionParkDetailsActivity target;

  /**
   * The same object as target.topBack. It is kept here because unbind nulls the activity field
   * before it removes this view's click listener.
   */
  private View viewTopBack;

  private View viewBtnPayAndRefund;

  @UiThread
  public SubscriptionParkDetailsActivity_ViewBinding(SubscriptionParkDetailsActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found. The content view has to be set before this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionParkDetailsActivity_ViewBinding(final SubscriptionParkDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
    viewTopBack = view;
    // The debouncing listener drops a quick repeat click, so one double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler, so the activity must tell them apart by the
        // id of the view it is passed.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step. Each of these lookups fails if
    // the id is missing or the view has a different class.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
    target.tvPriceDetails = Utils.findRequiredViewAsType(source, R.id.tv_price_details, "field 'tvPriceDetails'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // Same pattern as the back view: a required lookup, a typed field, a kept reference and a
    // debounced click that goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_pay_and_refund, "field 'btnPayAndRefund' and method 'onViewClicked'");
    target.btnPayAndRefund = Utils.castView(view, R.id.btn_pay_and_refund, "field 'btnPayAndRefund'", Button.class);
    viewBtnPayAndRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubscriptionTime = Utils.findRequiredViewAsType(source, R.id.tv_subscription_time, "field 'tvSubscriptionTime'", TextView.class);
    target.tvSubscriptionState = Utils.findRequiredViewAsType(source, R.id.tv_subscription_state, "field 'tvSubscriptionState'", TextView.class);
    target.tvRefundState = Utils.findRequiredViewAsType(source, R.id.tv_refund_state, "field 'tvRefundState'", TextView.class);
    target.lin_refund_state = Utils.findRequiredViewAsType(source, R.id.lin_refund_state, "field 'lin_refund_state'", LinearLayout.class);
    target.tv_pay_time_text = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_text, "field 'tv_pay_time_text'", TextView.class);
    target.tv_order_count_down = Utils.findRequiredViewAsType(source, R.id.tv_order_count_down, "field 'tv_order_count_down'", TextView.class);
    target.lin_layout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'lin_layout'", LinearLayout.class);
    target.tv_annotation = Utils.findRequiredViewAsType(source, R.id.tv_annotation, "field 'tv_annotation'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    // SearchScrollView is a custom class, so this cast fails if the layout declares a plain scroll
    // view under this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SearchScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionParkDetailsActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the guard above.
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.tvOrderNumber = null;
    target.tvParkingName = null;
    target.tvPriceAll = null;
    target.tvPriceDetails = null;
    target.tvCarNumber = null;
    target.tvUserPhone = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.btnPayAndRefund = null;
    target.tvSubscriptionTime = null;
    target.tvSubscriptionState = null;
    target.tvRefundState = null;
    target.lin_refund_state = null;
    target.tv_pay_time_text = null;
    target.tv_order_count_down = null;
    target.lin_layout = null;
    target.tv_annotation = null;
    target.swiperefreshlayout = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous classes, which capture target. They would
    // otherwise keep the activity reachable from its views.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewBtnPayAndRefund.setOnClickListener(null);
    viewBtnPayAndRefund = null;
  }
}
