/*
 * Binds ScanActivity's fields and routes clicks on top_back, top_sure and tv_on_off to the one
 * onViewClicked(View), which tells them apart by view id. Each clickable view is kept in its own
 * field so unbind can detach exactly those listeners. unbind nulls the target first, so a second
 * call throws IllegalStateException.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lansanix.parkingmanage.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View view7f080115;

  private View view7f080116;

  private View view7f08017f;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Searches from the window's decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without zxingview fails here rather than later when the camera
    // starts.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // top_sure gets its own debounced listener, so a quick double tap opens the payment page only
    // once.
    view = Utils.findRequiredView(source, R.id.top_sure, "field 'top_sure' and method 'onViewClicked'");
    target.top_sure = Utils.castView(view, R.id.top_sure, "field 'top_sure'", TextView.class);
    view7f080116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on_off, "field 'tv_on_off' and method 'onViewClicked'");
    target.tv_on_off = Utils.castView(view, R.id.tv_on_off, "field 'tv_on_off'", TextView.class);
    view7f08017f = view;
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
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding cleared before resetting fields.
    this.target = null;

    target.mZXingView = null;
    target.topBack = null;
    target.topTitle = null;
    target.top_sure = null;
    target.tv_on_off = null;

    // Each stored view drops its listener, which had captured the activity, so the views no longer
    // reference it.
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f080116.setOnClickListener(null);
    view7f080116 = null;
    view7f08017f.setOnClickListener(null);
    view7f08017f = null;
  }
}
