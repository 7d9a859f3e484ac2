/*
 * Connects MapViewActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by id and casts it into the target's field. It also routes clicks on
 * the back button, the search field and the right-hand icon to onViewClicked. unbind reverses this
 * by clearing the fields and the listeners.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lansanix.parkingmanage.R;

public class MapViewActivity_ViewBinding implements Unbinder {
  private MapViewActivity target;

  private View topBackView;

  private View etSearchTopView;

  private View imgRightTopView;

  @UiThread
  public MapViewActivity_ViewBinding(MapViewActivity target) {
    // With no root given, the search covers the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapViewActivity_ViewBinding(final MapViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method that
    // need the view.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
    // The view is kept so unbind can detach its listener later.
    topBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing a click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_top, "field 'etSearchTop' and method 'onViewClicked'");
    target.etSearchTop = Utils.castView(view, R.id.et_search_top, "field 'etSearchTop'", EditText.class);
    etSearchTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_top, "field 'imgRightTop' and method 'onViewClicked'");
    target.imgRightTop = Utils.castView(view, R.id.img_right_top, "field 'imgRightTop'", ImageView.class);
    imgRightTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.fram_recycleview = Utils.findRequiredViewAsType(source, R.id.fram_recycleview, "field 'fram_recycleview'", FrameLayout.class);
    target.img_location = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'img_location'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapViewActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.etSearchTop = null;
    target.imgRightTop = null;
    target.mMapView = null;
    target.recyclerView = null;
    target.fram_recycleview = null;
    target.img_location = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    topBackView.setOnClickListener(null);
    topBackView = null;
    etSearchTopView.setOnClickListener(null);
    etSearchTopView = null;
    imgRightTopView.setOnClickListener(null);
    imgRightTopView = null;
  }
}
