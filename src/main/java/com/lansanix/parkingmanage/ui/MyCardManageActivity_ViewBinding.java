/*
 * Binds MyCardManageActivity's annotated view fields to views found in a source view. Clicks on
 * the back view and the add view both go to the single onViewClicked(View) handler, which tells
 * them apart by id. The one-argument constructor uses the window's decor view as the source.
 * unbind nulls the five fields, detaches both listeners, and may be called only once.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;

public class MyCardManageActivity_ViewBinding implements Unbinder {
  private MyCardManageActivity target;

  /**
   * The back view, kept so that unbind can detach its listener.
   */
  private View view2131230997;

  /**
   * The add-car button, kept so that unbind can detach its listener.
   */
  private View view2131230747;

  @UiThread
  public MyCardManageActivity_ViewBinding(MyCardManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardManageActivity_ViewBinding(final MyCardManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so the handler's switch on its id selects finish.
        target.onViewClicked(clickedView);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_card, "field 'addCard' and method 'onViewClicked'");
    target.addCard = Utils.castView(view, R.id.add_card, "field 'addCard'", Button.class);
    view2131230747 = view;
    // Uses the same handler as the back view; the id of the clicked view selects starting
    // AddCarActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'swiperefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardManageActivity target = this.target;
    // Because target is cleared right after this check, a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.recyclerView = null;
    target.addCard = null;
    target.swiperefreshLayout = null;

    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230747.setOnClickListener(null);
    view2131230747 = null;
  }
}
