package com.alrebex.rcommonlib.view;

import androidx.annotation.Nullable;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 防抖点击监听器
 * <p>
 * 在间隔时间内只响应第一次点击，其后的点击交给 {@link #onThrottledClick(View)} 处理。
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * 上次点击的时间戳
     */
    private long lastClickTime;

    /**
     * 间隔时间
     */
    private long intervalMillis;

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    // Kotlin default-argument constructor: bit 0 of mask selects the default interval of 1000 ms.
    public DebouncedClickListener(long intervalMillis, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1000L : intervalMillis);
    }

    public DebouncedClickListener() {this(1000);}

    @Override
    public void onClick(@Nullable View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // Strictly greater: a click exactly intervalMillis later is still throttled. Throttled
        // clicks do not extend the window, and wall-clock changes shift it.
        if (currentTimeMillis - lastClickTime > intervalMillis) {
            onDebouncedClick(v);
            // The time taken before onDebouncedClick runs is recorded, so time spent in the
            // handler does not lengthen the window.
            lastClickTime = currentTimeMillis;
        } else {
            onThrottledClick(v);
        }
    }

    /**
     * 通过防抖检查的点击
     *
     * @param v 点击的View
     */
    public abstract void onDebouncedClick(@Nullable View v);

    /**
     * 处于防抖状态
     * @param v 点击的 View
     */
    public void onThrottledClick(@Nullable View v) {}
}
