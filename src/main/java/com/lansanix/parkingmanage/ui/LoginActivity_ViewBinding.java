/*
 * Wires the login screen's views to the fields of a LoginActivity and sends clicks on the back,
 * code, login and agreement views to its onViewClicked. The constructor looks up each required
 * view by id, casts it and assigns it. It keeps a reference to each clickable view so that unbind
 * can later detach the listeners and clear the fields.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and unbind uses that null to detect a
   * second call.
   */
  private LoginActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their click listeners.
   */
  private View view2131230840;

  private View view2131231086;

  private View view2131230877;

  private View view2131231007;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the activity's whole window decor view, so ids are looked up anywhere in its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // layout changes must keep every bound id.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    view2131230840 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap sends at most one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler are found and cast in one step, and no view reference is kept
    // for them.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_btn, "field 'tvCodeBtn' and method 'onViewClicked'");
    target.tvCodeBtn = Utils.castView(view, R.id.tv_code_btn, "field 'tvCodeBtn'", TextView.class);
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onViewClicked'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", CheckBox.class);
    target.linLoginLayout = Utils.findRequiredViewAsType(source, R.id.lin_login_layout, "field 'linLoginLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so the fields can still be cleared after this.target is
    // set to null.
    LoginActivity target = this.target;
    // A second call to unbind throws instead of failing on already-null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.userName = null;
    target.pwd = null;
    target.tvCodeBtn = null;
    target.loginBtn = null;
    target.tv_agreement = null;
    target.checkBox1 = null;
    target.linLoginLayout = null;

    // Removes each listener before dropping its view, so the views no longer forward clicks to the
    // activity.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
  }
}
