/*
 * Home-screen fragment that supplies only its layout; initView and loadData do nothing, so the
 * static layout is shown.
 */
package com.lansanix.parkingmanage.fragment;

import android.os.Bundle;

import com.lansanix.parkingmanage.R;

/**
 * App首页
 */

public class IndexFragment extends BaseFragment {
    @Override
    public int getRootViewId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }
}
