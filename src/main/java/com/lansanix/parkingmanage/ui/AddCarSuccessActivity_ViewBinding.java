/*
 * Butter Knife view binding for AddCarSuccessActivity: it finds the back arrow, title and return
 * button in the given root view, writes them into the activity's fields, and routes clicks on the
 * arrow and button to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners and can run only once.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;

public class AddCarSuccessActivity_ViewBinding implements Unbinder {

    private AddCarSuccessActivity target;

    @UiThread
    public AddCarSuccessActivity_ViewBinding(AddCarSuccessActivity activity) {
        // Uses the window's decor view as the root in which the IDs are searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddCarSuccessActivity_ViewBinding(final AddCarSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks top_back; the description string is used in that error.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
        // Kept so unbind can detach the listener.
        topBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_add_car_back, "field 'btAddCarBack' and method 'onViewClicked'");
        target.btAddCarBack = Utils.castView(view, R.id.bt_add_car_back, "field 'btAddCarBack'", Button.class);
        btAddCarBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCarSuccessActivity target = this.target;
        // target was nulled by the first unbind, so a second call throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBack = null;
        target.topTitle = null;
        target.btAddCarBack = null;

        // Clearing listeners drops the handlers that hold the activity.
        topBackClickView.setOnClickListener(null);
        topBackClickView = null;

        btAddCarBackClickView.setOnClickListener(null);
        btAddCarBackClickView = null;
    }

    private View topBackClickView;
    private View btAddCarBackClickView;
}
