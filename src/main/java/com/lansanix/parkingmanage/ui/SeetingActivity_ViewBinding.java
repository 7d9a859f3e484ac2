/*
 * Binds the settings screen: it finds the back text, the title and three rows under a root view,
 * stores them in the activity's fields, and sends clicks on the back text and the three rows to
 * the activity's single onViewClicked. The constructor must run before the activity reads those
 * fields. unbind undoes it by nulling the fields and detaching each listener, and it can run only
 * once.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;

public class SeetingActivity_ViewBinding implements Unbinder {
  private SeetingActivity target;

  /**
   * Keeps the back view so unbind can detach its listener later; the next three view fields do the
   * same for the agreement, update and exit rows.
   */
  private View view2131230997;

  private View view2131230918;

  private View view2131230917;

  private View view2131230908;

  @UiThread
  public SeetingActivity_ViewBinding(SeetingActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeetingActivity_ViewBinding(final SeetingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the description string goes into that
    // error message; castView then checks the view against the field's type.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
    view2131230997 = view;
    // The debouncing listener drops extra clicks that arrive right after one is handled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title gets no listener, so unlike the clickable views it needs no view field of its own.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_user_agreement, "field 'relUserAgreement' and method 'onViewClicked'");
    target.relUserAgreement = Utils.castView(view, R.id.rel_user_agreement, "field 'relUserAgreement'", RelativeLayout.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_updata_versions, "field 'relUpdataVersions' and method 'onViewClicked'");
    target.relUpdataVersions = Utils.castView(view, R.id.rel_updata_versions, "field 'relUpdataVersions'", RelativeLayout.class);
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_exit_login, "field 'relExitLogin' and method 'onViewClicked'");
    target.relExitLogin = Utils.castView(view, R.id.rel_exit_login, "field 'relExitLogin'", RelativeLayout.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeetingActivity target = this.target;
    // A second call fails here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.relUserAgreement = null;
    target.relUpdataVersions = null;
    target.relExitLogin = null;

    // Each anonymous listener holds the activity, so it is removed here to drop that reference
    // along with the view.
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
