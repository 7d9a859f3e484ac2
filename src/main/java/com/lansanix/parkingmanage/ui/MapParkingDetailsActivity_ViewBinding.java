/*
 * Connects MapParkingDetailsActivity to its layout. The constructor looks up each view by id under
 * a root view, casts it to the field's type and stores it in the activity, and attaches click
 * listeners that call onViewClicked for the back view and onViewNavigation for the navigation
 * view. unbind reverses this: it clears every field and detaches both listeners, and it may run
 * only once per binding.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.view.SearchScrollView;

public class MapParkingDetailsActivity_ViewBinding implements Unbinder {
  private MapParkingDetailsActivity target;

  /**
   * Holds the back view so that unbind can detach its click listener.
   */
  private View view2131230997;

  /**
   * Holds the navigation view so that unbind can detach its click listener.
   */
  private View view2131231102;

  @UiThread
  public MapParkingDetailsActivity_ViewBinding(MapParkingDetailsActivity target) {
    // With no root given, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapParkingDetailsActivity_ViewBinding(final MapParkingDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is absent; the quoted text names the
    // field and method, which makes that error readable.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
    view2131230997 = view;
    // The debouncing listener drops rapid repeat taps, so finish is not triggered several times by
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvParkingDistance = Utils.findRequiredViewAsType(source, R.id.tv_parking_distance, "field 'tvParkingDistance'", TextView.class);
    target.tvParkingNumber = Utils.findRequiredViewAsType(source, R.id.tv_parking_number, "field 'tvParkingNumber'", TextView.class);
    target.tvParkingAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_parking_all_number, "field 'tvParkingAllNumber'", TextView.class);
    target.tvStandardOne = Utils.findRequiredViewAsType(source, R.id.tv_standard_one, "field 'tvStandardOne'", TextView.class);
    target.recyclerViewOne = Utils.findRequiredViewAsType(source, R.id.recyclerView_one, "field 'recyclerViewOne'", RecyclerView.class);
    target.linRecyclerviewOne = Utils.findRequiredViewAsType(source, R.id.lin_recyclerview_one, "field 'linRecyclerviewOne'", LinearLayout.class);
    target.tvStandardWo = Utils.findRequiredViewAsType(source, R.id.tv_standard_wo, "field 'tvStandardWo'", TextView.class);
    target.recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.recyclerView_two, "field 'recyclerViewTwo'", RecyclerView.class);
    target.linRecyclerviewTwo = Utils.findRequiredViewAsType(source, R.id.lin_recyclerview_two, "field 'linRecyclerviewTwo'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SearchScrollView.class);
    target.swiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'swiperefreshLayout'", SwipeRefreshLayout.class);
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
    // The navigation view is not stored in the activity, only kept here; its click goes to
    // onViewNavigation.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onViewNavigation'");
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewNavigation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapParkingDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.tvParkingName = null;
    target.tvParkingDistance = null;
    target.tvParkingNumber = null;
    target.tvParkingAllNumber = null;
    target.tvStandardOne = null;
    target.recyclerViewOne = null;
    target.linRecyclerviewOne = null;
    target.tvStandardWo = null;
    target.recyclerViewTwo = null;
    target.linRecyclerviewTwo = null;
    target.scrollView = null;
    target.swiperefreshLayout = null;
    target.linLayout = null;

    // Removing the listeners stops the views from holding anonymous classes that still reference
    // the activity after unbinding.
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
  }
}
