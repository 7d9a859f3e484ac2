/*
 * Butter Knife view binding for AddCarActivity: given the activity and a root view, it looks up
 * each required view by ID, casts it to its field type, stores it in the activity's field, and
 * attaches click handlers that forward to the activity's onViewClicked. Every clickable view is
 * also kept in a private field so unbind can detach its listener. unbind runs once; it clears the
 * activity's view fields and listeners and marks the binding as used by nulling target.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;

public class AddCarActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and unbind; unbind relies on that to detect a second
     * call.
     */
    private AddCarActivity target;

    @UiThread
    public AddCarActivity_ViewBinding(AddCarActivity activity) {
        // Binds against the window's decor view, so the activity's content must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
        // Kept so unbind can remove the listener added below.
        topBackClickView = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick, which hands
        // the view to the activity's single handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The title is bound without a click handler, so no view reference is kept for it.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        // All eight plate-character fields share onViewClicked, so the activity has to tell them
        // apart by view ID.
        view = Utils.findRequiredView(source, R.id.et_car_num_1, "field 'etCarNum1' and method 'onViewClicked'");
        target.etCarNum1 = Utils.castView(view, R.id.et_car_num_1, "field 'etCarNum1'", EditText.class);
        carNum1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_car_num_2, "field 'etCarNum2' and method 'onViewClicked'");
        target.etCarNum2 = Utils.castView(view, R.id.et_car_num_2, "field 'etCarNum2'", EditText.class);
        carNum2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_car_num_3, "field 'etCarNum3' and method 'onViewClicked'");
        target.etCarNum3 = Utils.castView(view, R.id.et_car_num_3, "field 'etCarNum3'", EditText.class);
        carNum3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_car_num_4, "field 'etCarNum4' and method 'onViewClicked'");
        target.etCarNum4 = Utils.castView(view, R.id.et_car_num_4, "field 'etCarNum4'", EditText.class);
        carNum4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_car_num_5, "field 'etCarNum5' and method 'onViewClicked'");
        target.etCarNum5 = Utils.castView(view, R.id.et_car_num_5, "field 'etCarNum5'", EditText.class);
        carNum5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_car_num_6, "field 'etCarNum6' and method 'onViewClicked'");
        target.etCarNum6 = Utils.castView(view, R.id.et_car_num_6, "field 'etCarNum6'", EditText.class);
        carNum6ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_car_num_7, "field 'etCarNum7' and method 'onViewClicked'");
        target.etCarNum7 = Utils.castView(view, R.id.et_car_num_7, "field 'etCarNum7'", EditText.class);
        carNum7ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_car_num_8, "field 'etCarNum8' and method 'onViewClicked'");
        target.etCarNum8 = Utils.castView(view, R.id.et_car_num_8, "field 'etCarNum8'", EditText.class);
        carNum8ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The add button goes to the same onViewClicked handler as the back arrow and the text
        // fields.
        view = Utils.findRequiredView(source, R.id.bt_add_car, "field 'btAddCar' and method 'onViewClicked'");
        target.btAddCar = Utils.castView(view, R.id.bt_add_car, "field 'btAddCar'", Button.class);
        addCarClickView = view;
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
        AddCarActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.topBack = null;
        target.topTitle = null;
        target.etCarNum1 = null;
        target.etCarNum2 = null;
        target.etCarNum3 = null;
        target.etCarNum4 = null;
        target.etCarNum5 = null;
        target.etCarNum6 = null;
        target.etCarNum7 = null;
        target.etCarNum8 = null;
        target.btAddCar = null;

        // Removing each listener releases the anonymous handler, which holds the activity as
        // target.
        topBackClickView.setOnClickListener(null);
        topBackClickView = null;

        carNum1ClickView.setOnClickListener(null);
        carNum1ClickView = null;

        carNum2ClickView.setOnClickListener(null);
        carNum2ClickView = null;

        carNum3ClickView.setOnClickListener(null);
        carNum3ClickView = null;

        carNum4ClickView.setOnClickListener(null);
        carNum4ClickView = null;

        carNum5ClickView.setOnClickListener(null);
        carNum5ClickView = null;

        carNum6ClickView.setOnClickListener(null);
        carNum6ClickView = null;

        carNum7ClickView.setOnClickListener(null);
        carNum7ClickView = null;

        carNum8ClickView.setOnClickListener(null);
        carNum8ClickView = null;

        addCarClickView.setOnClickListener(null);
        addCarClickView = null;
    }

    /**
     * The views that got click listeners, set by the binding constructor and cleared in unbind.
     */
    private View topBackClickView;
    private View carNum1ClickView;
    private View carNum2ClickView;
    private View carNum3ClickView;
    private View carNum4ClickView;
    private View carNum5ClickView;
    private View carNum6ClickView;
    private View carNum7ClickView;
    private View carNum8ClickView;
    private View addCarClickView;
}
