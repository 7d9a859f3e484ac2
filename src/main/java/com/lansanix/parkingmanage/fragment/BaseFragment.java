/*
 * Base for the app's fragments: onCreateView inflates the subclass layout, binds Butter Knife
 * views, caches the host activity, then calls initView and loadData in that order, and
 * onDestroyView releases the bindings. Visibility changes close the soft keyboard and toasts go
 * through the host, so the host must be a BaseActivity.
 */
package com.lansanix.parkingmanage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansanix.parkingmanage.ui.BaseActivity;
import com.lansanix.parkingmanage.utils.Utils;

public abstract class BaseFragment extends Fragment {
    protected View mRootView;
    protected Context mContext;
    protected boolean mIsVisibleToUser;// fragment是否可见

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getRootViewId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        mContext = getActivity();
        initView(savedInstanceState);
        loadData();
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView has set mContext, hence the null check.
        mIsVisibleToUser = isVisibleToUser;
        // fragment可见则关闭软键盘
        if (mIsVisibleToUser && mContext != null) {
            Utils.closeImm((BaseActivity) mContext);
        }
    }

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 获得布局rootViewId
     */
    public abstract int getRootViewId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void loadData();

    public void showToast(String msg) {
        ((BaseActivity) mContext).showToast(msg);
    }
}
