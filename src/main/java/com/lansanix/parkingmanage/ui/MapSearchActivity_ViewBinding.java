/*
 * Wires MapSearchActivity's annotated fields to views in its layout and routes back-button clicks
 * to onViewClicked. The constructor looks up each view by id and fails if it is missing or of the
 * wrong type. unbind nulls the fields and removes the click listener, and it may run only once.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  private View topBackView;

  @UiThread
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
    topBackView = view;
    // The debouncing listener filters quick repeated taps before calling onViewClicked, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearchTop = Utils.findRequiredViewAsType(source, R.id.et_search_top, "field 'etSearchTop'", EditText.class);
    target.imgRightTop = Utils.findRequiredViewAsType(source, R.id.img_right_top, "field 'imgRightTop'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSearchActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.etSearchTop = null;
    target.imgRightTop = null;
    target.recyclerView = null;

    // Removing the listener drops the button's reference back to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
