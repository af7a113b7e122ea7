/*
 * A RecyclerView nested inside ParentRecyclerView. At construction it reads the system's scroll
 * thresholds, and it receives touch events that the parent forwards through passTouchEvent. Its
 * two edge checks tell the parent whether this list has reached either end.
 */
package cn.garsano.android.weather.common.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ChildRecyclerView extends RecyclerView {

    public boolean scrollEnabled = true;
    public int maxFlingVelocity;//惯性的最大速度
    public int minFlingVelocity;//惯性的最小速度
    public int touchSlop;//最小滑动距离
    public int overscrollDistance;//过度滑动的距离

    public final void initScrollConfig(Context context){
        // 2 is View.OVER_SCROLL_NEVER.
        setOverScrollMode(2); // 关闭scrollview滑动不到 底时的水波纹效果.

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        //获得最小惯性滑动速度
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        //获得系统设置的最大惯性滑动速度
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        //获得最小的滑动距离，也就是说只有滑动距离超过了这个距离，recyclerview才认为开始滑动
        touchSlop = viewConfiguration.getScaledTouchSlop();
        //获得最大过度滑动值
        overscrollDistance = viewConfiguration.getScaledOverscrollDistance();
    }


    public ChildRecyclerView(@NonNull Context context) {
        super(context);
        initScrollConfig(context);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollConfig(context);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollConfig(context);
    }

    /**
     * Returns true when the list cannot move further toward its end.
     */
    public boolean canScrollDown() {
        return !canScrollVertically(1);
    }

    /**
     * Returns true when the list is already at its start. The parent uses this to decide whether
     * to scroll itself instead.
     */
    public boolean canScrollUp() {
        return !canScrollVertically(-1);
    }


    public void passTouchEvent(MotionEvent e) {
        // The forwarded event goes through the normal dispatch path, so this list's own touch and
        // scroll handling processes it.
        dispatchTouchEvent(e);
        canScrollDown();
    }

}
