/*
 * Connects MainActivity's home-screen fields to the views in its layout and makes eleven of them
 * clickable, all through one handler, onViewClicked, which must tell them apart by view id. The
 * constructor finds each id under a root view, casts it to the field's type and keeps each
 * clickable view in a numbered field; unbind clears the thirteen activity fields and then the
 * eleven listeners. Construction must come first, and unbind may run only once.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.view.InnerViewPager;
import com.lansanix.parkingmanage.view.SearchScrollView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each numbered View field keeps one view that got a click listener, so unbind can remove it;
   * there are eleven in all, one per listener set below.
   */
  private View view2131230834;

  private View view2131230810;

  private View view2131230868;

  private View view2131230828;

  private View view2131231090;

  private View view2131231089;

  private View view2131231091;

  private View view2131230911;

  private View view2131230835;

  private View view2131230910;

  private View view2131230909;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup plus a cast: a missing id or a view of another type throws
    // IllegalStateException carrying the description string rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_home_mine, "field 'imgHomeMine' and method 'onViewClicked'");
    target.imgHomeMine = Utils.castView(view, R.id.img_home_mine, "field 'imgHomeMine'", ImageView.class);
    view2131230834 = view;
    // Debouncing drops a click that arrives before the previous click's re-enable has run on the
    // main thread; the flag is shared by every such listener, so a quick tap on a second view is
    // dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An EditText with a click listener, so a tap on the search box is reported to onViewClicked
    // like a tap on any button.
    view = Utils.findRequiredView(source, R.id.et_search_top, "field 'etSearchTop' and method 'onViewClicked'");
    target.etSearchTop = Utils.castView(view, R.id.et_search_top, "field 'etSearchTop'", EditText.class);
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search_layout, "field 'linSearchLayout' and method 'onViewClicked'");
    target.linSearchLayout = Utils.castView(view, R.id.lin_search_layout, "field 'linSearchLayout'", LinearLayout.class);
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_viewpager, "field 'homeViewpager' and method 'onViewClicked'");
    target.homeViewpager = Utils.castView(view, R.id.home_viewpager, "field 'homeViewpager'", InnerViewPager.class);
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linearlayout is bound for reading only and gets no listener, so it has no numbered field.
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    // The three tab labels follow the same pattern, and each tap arrives at onViewClicked with its
    // own id.
    view = Utils.findRequiredView(source, R.id.tv_home_parking_manage, "field 'tvHomeParkingManage' and method 'onViewClicked'");
    target.tvHomeParkingManage = Utils.castView(view, R.id.tv_home_parking_manage, "field 'tvHomeParkingManage'", TextView.class);
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_parking_appointment, "field 'tvHomeParkingAppointment' and method 'onViewClicked'");
    target.tvHomeParkingAppointment = Utils.castView(view, R.id.tv_home_parking_appointment, "field 'tvHomeParkingAppointment'", TextView.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_parking_monthly, "field 'tvHomeParkingMonthly' and method 'onViewClicked'");
    target.tvHomeParkingMonthly = Utils.castView(view, R.id.tv_home_parking_monthly, "field 'tvHomeParkingMonthly'", TextView.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scan-to-pay row is a RelativeLayout, so the cast checks for that type rather than
    // TextView.
    view = Utils.findRequiredView(source, R.id.rel_home_scan_pay, "field 'relHomeScanPay' and method 'onViewClicked'");
    target.relHomeScanPay = Utils.castView(view, R.id.rel_home_scan_pay, "field 'relHomeScanPay'", RelativeLayout.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrollView, like linearlayout, is bound without a listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SearchScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_home_slide, "field 'imgHomeSlide' and method 'onViewClicked'");
    target.imgHomeSlide = Utils.castView(view, R.id.img_home_slide, "field 'imgHomeSlide'", ImageView.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relHomeParkingP and relHomeLocationNavigation are RelativeLayouts, like the scan-pay row.
    view = Utils.findRequiredView(source, R.id.rel_home_parking_p, "field 'relHomeParkingP' and method 'onViewClicked'");
    target.relHomeParkingP = Utils.castView(view, R.id.rel_home_parking_p, "field 'relHomeParkingP'", RelativeLayout.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the eleven clickable views; adding another one means a numbered field, a lookup
    // here, and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.rel_home_location_navigation, "field 'relHomeLocationNavigation' and method 'onViewClicked'");
    target.relHomeLocationNavigation = Utils.castView(view, R.id.rel_home_location_navigation, "field 'relHomeLocationNavigation'", RelativeLayout.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first turns a second unbind into an exception instead of a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields go back to null, so the activity no longer holds these views once
    // unbound.
    target.imgHomeMine = null;
    target.etSearchTop = null;
    target.linSearchLayout = null;
    target.homeViewpager = null;
    target.linearlayout = null;
    target.tvHomeParkingManage = null;
    target.tvHomeParkingAppointment = null;
    target.tvHomeParkingMonthly = null;
    target.relHomeScanPay = null;
    target.scrollView = null;
    target.imgHomeSlide = null;
    target.relHomeParkingP = null;
    target.relHomeLocationNavigation = null;

    // The listeners come off after the fields are cleared; without this, a later tap would call
    // onViewClicked with every bound field null.
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
  }
}
