/*
 * Connects MonthlyBillDetailsActivity's annotated fields to its layout views and routes
 * back-button clicks to the activity. Only top_back gets a listener, so it is the only view kept
 * in a field for unbind to clear. The other fourteen fields are each looked up and type-checked in
 * one call. Unbind nulls them all and refuses to run twice.
 */
package com.lansanix.parkingmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.view.SearchScrollView;

public class MonthlyBillDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here makes a second unbind throw.
     */
    private MonthlyBillDetailsActivity target;

    /**
     * The back button view, held only so unbind can remove its click listener.
     */
    private View view2131230997;

    @UiThread
    public MonthlyBillDetailsActivity_ViewBinding(MonthlyBillDetailsActivity target) {
        // Uses the window's decor view as the root under which every id is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonthlyBillDetailsActivity_ViewBinding(final MonthlyBillDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field and method when the layout has no
        // top_back.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
        view2131230997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the clicked view is not forwarded.
                target.onViewClicked();
            }
        });
        // findRequiredViewAsType does the lookup and cast in one step; a missing id or a wrong
        // widget class throws at bind time.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
        target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.linUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.lin_userinfo_layout, "field 'linUserinfoLayout'", LinearLayout.class);
        target.tvSubmitOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_time, "field 'tvSubmitOrderTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
        // Must be the custom SearchScrollView, because the activity installs its scroll listener
        // on it to gate pull-to-refresh.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SearchScrollView.class);
        // The layout must use the support-library SwipeRefreshLayout; any other class fails this
        // cast.
        target.swiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'swiperefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthlyBillDetailsActivity target = this.target;
        // The binding is single use; calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the activity referencing its destroyed views; later access
        // through them throws NullPointerException.
        target.topBack = null;
        target.topTitle = null;
        target.tvOrderNumber = null;
        target.tvParkingName = null;
        target.tvPriceAll = null;
        target.tvCarNumber = null;
        target.tvInTime = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.linUserinfoLayout = null;
        target.tvSubmitOrderTime = null;
        target.tvPayTime = null;
        target.linLayout = null;
        target.scrollView = null;
        target.swiperefreshLayout = null;

        // Removing the listener drops the reference from the back button to target that the
        // anonymous listener captured.
        view2131230997.setOnClickListener(null);
        view2131230997 = null;
    }
}
