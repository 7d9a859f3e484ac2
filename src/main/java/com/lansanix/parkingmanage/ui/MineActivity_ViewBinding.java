/*
 * Connects MineActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each id under a root view and casts it into the matching field. For the
 * eleven clickable ids it also installs a debouncing listener that forwards the clicked view to
 * onViewClicked. Those eleven views are kept in private fields so unbind can remove their
 * listeners and clear every field. The binding is single use: a second unbind throws.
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
import com.lansanix.parkingmanage.view.CircleImageView;

public class MineActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private MineActivity target;

    /**
     * One field per clickable view, kept only so unbind can detach the listener installed on it.
     */
    private View view2131230997;
    private View view2131230833;
    private View view2131231101;
    private View view2131231095;
    private View view2131231096;
    private View view2131231097;
    private View view2131230914;
    private View view2131230916;
    private View view2131230912;
    private View view2131230913;
    private View view2131230915;

    @UiThread
    public MineActivity_ViewBinding(MineActivity target) {
        // With only the activity given, the window's decor view is the search root, so views
        // anywhere in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineActivity_ViewBinding(final MineActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this field and method when the
        // layout lacks the id, so a renamed or removed id fails at bind time instead of as a later
        // null pointer.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        // Checks the found view really is a TextView and throws otherwise.
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", TextView.class);
        view2131230997 = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has run
        // the re-enable it posts after the previous click. This debounce is shared across all such
        // listeners, so a quick double tap on any bound views runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        // Title and confirm text have no click handler, so they are bound by type alone and not
        // stored for unbind.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topSure = Utils.findRequiredViewAsType(source, R.id.top_sure, "field 'topSure'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
        // img_head must be a CircleImageView in the layout; any other view class fails this cast.
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        view2131230833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        view2131231101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_parking_appointment, "field 'tvMineParkingAppointment' and method 'onViewClicked'");
        target.tvMineParkingAppointment = Utils.castView(view, R.id.tv_mine_parking_appointment, "field 'tvMineParkingAppointment'", TextView.class);
        view2131231095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_parking_manage, "field 'tvMineParkingManage' and method 'onViewClicked'");
        target.tvMineParkingManage = Utils.castView(view, R.id.tv_mine_parking_manage, "field 'tvMineParkingManage'", TextView.class);
        view2131231096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_parking_monthly, "field 'tvMineParkingMonthly' and method 'onViewClicked'");
        target.tvMineParkingMonthly = Utils.castView(view, R.id.tv_mine_parking_monthly, "field 'tvMineParkingMonthly'", TextView.class);
        view2131231097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_mine_month_bill, "field 'relMineMonthBill' and method 'onViewClicked'");
        target.relMineMonthBill = Utils.castView(view, R.id.rel_mine_month_bill, "field 'relMineMonthBill'", RelativeLayout.class);
        view2131230914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_mine_parking_bill, "field 'relMineParkingBill' and method 'onViewClicked'");
        target.relMineParkingBill = Utils.castView(view, R.id.rel_mine_parking_bill, "field 'relMineParkingBill'", RelativeLayout.class);
        view2131230916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The call-center row follows the same pattern; onViewClicked opens the dialer for it
        // without any login check.
        view = Utils.findRequiredView(source, R.id.rel_mine_call_center, "field 'relMineCallCenter' and method 'onViewClicked'");
        target.relMineCallCenter = Utils.castView(view, R.id.rel_mine_call_center, "field 'relMineCallCenter'", RelativeLayout.class);
        view2131230912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_mine_feedback, "field 'relMineFeedback' and method 'onViewClicked'");
        target.relMineFeedback = Utils.castView(view, R.id.rel_mine_feedback, "field 'relMineFeedback'", RelativeLayout.class);
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_mine_more, "field 'relMineMore' and method 'onViewClicked'");
        target.relMineMore = Utils.castView(view, R.id.rel_mine_more, "field 'relMineMore'", RelativeLayout.class);
        view2131230915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineActivity target = this.target;
        // A second unbind fails fast here instead of touching fields already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the resets so the binding itself no longer references the activity.
        this.target = null;

        // Nulling the fields drops the activity's references to its view tree; code touching these
        // fields after unbind gets a NullPointerException.
        target.topBack = null;
        target.topTitle = null;
        target.topSure = null;
        target.imgHead = null;
        target.tvName = null;
        target.tvMineParkingAppointment = null;
        target.tvMineParkingManage = null;
        target.tvMineParkingMonthly = null;
        target.relMineMonthBill = null;
        target.relMineParkingBill = null;
        target.relMineCallCenter = null;
        target.relMineFeedback = null;
        target.relMineMore = null;

        // Each anonymous listener captures target, so removing it breaks the
        // view-to-listener-to-activity reference chain.
        view2131230997.setOnClickListener(null);
        view2131230997 = null;
        view2131230833.setOnClickListener(null);
        view2131230833 = null;
        view2131231101.setOnClickListener(null);
        view2131231101 = null;
        view2131231095.setOnClickListener(null);
        view2131231095 = null;
        view2131231096.setOnClickListener(null);
        view2131231096 = null;
        view2131231097.setOnClickListener(null);
        view2131231097 = null;
        view2131230914.setOnClickListener(null);
        view2131230914 = null;
        view2131230916.setOnClickListener(null);
        view2131230916 = null;
        view2131230912.setOnClickListener(null);
        view2131230912 = null;
        view2131230913.setOnClickListener(null);
        view2131230913 = null;
        view2131230915.setOnClickListener(null);
        view2131230915 = null;
    }
}
