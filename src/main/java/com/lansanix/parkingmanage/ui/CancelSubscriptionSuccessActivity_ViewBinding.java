/*
 * Binds the cancel-subscription success activity's views by id and wires its clicks. It looks up a
 * back text, a title, a button and a success layout in a source view and stores each on the
 * activity. Clicks on the back text and on the button both go to the activity's onViewClicked with
 * the clicked view. The one-argument constructor uses the window's decor view as the source.
 * unbind clears every field and listener and may run only once.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;

public class CancelSubscriptionSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private CancelSubscriptionSuccessActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the activity's field has been
   * nulled.
   */
  private View view2131230997;

  private View view2131230759;

  @UiThread
  public CancelSubscriptionSuccessActivity_ViewBinding(CancelSubscriptionSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelSubscriptionSuccessActivity_ViewBinding(final CancelSubscriptionSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the layout lacks this id; the description string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
    view2131230997 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_car_back, "field 'btAddCarBack' and method 'onViewClicked'");
    target.btAddCarBack = Utils.castView(view, R.id.bt_add_car_back, "field 'btAddCarBack'", Button.class);
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linAddCarSuccess = Utils.findRequiredViewAsType(source, R.id.lin_add_car_success, "field 'linAddCarSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelSubscriptionSuccessActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.btAddCarBack = null;
    target.linAddCarSuccess = null;

    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
  }
}
