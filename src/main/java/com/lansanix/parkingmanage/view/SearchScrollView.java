/*
 * A ScrollView that reports each change of its vertical scroll offset, in pixels, to at most one
 * listener.
 */
package com.lansanix.parkingmanage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SearchScrollView extends ScrollView {

    public interface OnScrollListener{
        void onScroll(int scrollY);
    }

    private OnScrollListener listener;

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public SearchScrollView(Context context) {
        super(context);
    }

    public SearchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling behaves like a plain ScrollView; calling
        // setOnScrollListener again replaces the previous listener.
        if (listener != null){
            listener.onScroll(y);
        }
    }
}
