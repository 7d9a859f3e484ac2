/*
 * Connects an UpdateDialog's four fields to the views in its window and routes clicks on both
 * buttons to its onViewClicked. Each click goes through a DebouncingOnClickListener, which ignores
 * a rapid repeat before the first click is handled. The two button views are kept so that unbind
 * can remove their listeners as well as clear the dialog's fields.
 */
package com.lansanix.parkingmanage.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View btnUpdateClickView;

  private View btnCancelClickView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Searches from the dialog's decor view, so the dialog must set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    View view;
    // findRequiredView throws if the ID is missing from the layout; its message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_update_click, "field 'btnUpdateClick' and method 'onViewClicked'");
    target.btnUpdateClick = Utils.castView(view, R.id.btn_update_click, "field 'btnUpdateClick'", Button.class);
    // Kept only so that unbind can detach this listener later.
    btnUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_click, "field 'btn_cancel_click' and method 'onViewClicked'");
    target.btn_cancel_click = Utils.castView(view, R.id.btn_cancel_click, "field 'btn_cancel_click'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionInfo = null;
    target.btnUpdateClick = null;
    target.tv_version_name = null;
    target.btn_cancel_click = null;

    // Removing the listeners keeps clicks from reaching a dialog whose fields have been cleared.
    btnUpdateClickView.setOnClickListener(null);
    btnUpdateClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
  }
}
