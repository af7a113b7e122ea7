/*
 * An outer vertical list that shares drag gestures with a nested ChildRecyclerView obtained from a
 * ChildProvider. dispatchTouchEvent decides on each move whether the parent, the child, or a
 * NewsFrameLayout tagged on the child gets the event. The layout manager's canScrollVertically and
 * onTouchEvent hand scrolling over to the child once a type-7 item fills the top, and hand it back
 * when that item leaves. touchOwner and expandState record the current side. SlowSmoothScroller
 * adds a title offset and an optional slower speed, each applied to one smooth scroll and then
 * reset.
 */
package cn.garsano.android.weather.common.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.garsano.android.weather.common.util.LogUtil;
import cn.garsano.android.weather.common.widget.recyclerview.RecyclerStates.ExpandState;
import cn.garsano.android.weather.common.widget.recyclerview.TouchStateHolder.TouchOwner;
import cn.garsano.android.weather.news.NewsFrameLayout;

public class ParentRecyclerView extends RecyclerView {

    /**
     * When null, no child is known, and every gesture is handled by this list alone.
     */
    public ChildProvider childProvider = null;

    public float downX = 0;
    public float downY = 0;
    public int touchSlop;

    public boolean pendingFling;
    public boolean dragging;
    public MotionEvent downEvent;

    public void setChangeListener(RecyclerStates listener) {
    }

    public TouchOwner touchOwner = TouchOwner.DEF;
    public ExpandState expandState = ExpandState.IDLE;
    public boolean forceParentScroll = false;
    /**
     * The field initializer runs after the superclass constructor, so getContext is already
     * available here.
     */
    public float scrollSpeed = getContext().getResources().getDisplayMetrics().density * 0.3f;
    public boolean slowScroll = false;
    public boolean titleEnabled = true;


    public interface ChildProvider {

        /**
         * 获取子RecyclerView实例
         * @return ChildRecyclerView
         */
        ChildRecyclerView getChild();

        /**
         * 判断是否拦截当前事件
         * @return true拦截 false不拦截
         */
        boolean shouldInterceptTouch();
    }
    /**
     * The single-argument constructor does not call this, so touchSlop stays 0 for views built
     * that way.
     */
    private void initTouchSlop(Context context) {

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public ParentRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop(context);
    }


    @Override
    public boolean dispatchTouchEvent(final MotionEvent e) {

        // When the provider asks to intercept, the event is reported as consumed and reaches no
        // view at all.
        if (childProvider != null && childProvider.shouldInterceptTouch()) {
            return true;
        }

        // getAction includes pointer-index bits, so secondary-pointer events fall through to the
        // default branch.
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE: {



                // Each branch below that takes this copy recycles it before returning.
                MotionEvent downCopy = MotionEvent.obtain(e);
                ChildRecyclerView mChildRecyclerView = getChildRecyclerView();

                if (mChildRecyclerView != null) {
                    setExpandState(ExpandState.COLLAPSED);
                    // When the child cannot scroll back toward its start, the drag belongs to the
                    // parent. Otherwise the move goes to the child's container or to the child
                    // itself.
                    if (!mChildRecyclerView.canScrollVertically(-1)) {  // 竖直方向不可以下滑
                        downCopy.recycle();
                        return super.dispatchTouchEvent(e);  // 交给父 Recyclerview 处理
                    }else{

                        Object tagc = mChildRecyclerView.getTag();
                        NewsFrameLayout mParentLayout = null;

                        if (tagc != null) {
                            if(tagc instanceof NewsFrameLayout) {

                                mParentLayout = (NewsFrameLayout) tagc;
                            }
                        }

                        // A NewsFrameLayout stored as the child's tag takes the move ahead of the
                        // child list.
                        if(mParentLayout != null) {

                            boolean handled = mParentLayout.dispatchTouchEvent(downCopy);
                            downCopy.recycle();
                            return handled;
                        }


                        boolean handled = mChildRecyclerView.dispatchTouchEvent(downCopy);  // 否则交给子级 Recyclerview 处理
                        downCopy.recycle();
                        return handled;


                    }

                } else {
                    boolean handled = super.dispatchTouchEvent(downCopy);
                    downCopy.recycle();
                    return handled;
                }
            }

            case MotionEvent.ACTION_DOWN: {

                // A new gesture clears the drag flags, keeps its own copy of the down event after
                // releasing the previous copy, and stops flings in both lists so an old scroll
                // does not continue under the finger.
                pendingFling = false;
                dragging = false;
                if (downEvent != null) {
                    downEvent.recycle();
                }
                downEvent = MotionEvent.obtain(e);
                touchOwner = TouchOwner.DEF; // 赋予默认值

                this.stopScroll();

                try {
                    RecyclerView vses = getChildRecyclerView();

                    if (vses != null) {
                        vses.stopScroll();
                    }


                } catch (Exception ex) {
                    //noinspection CallToPrintStackTrace
                    ex.printStackTrace();
                }

                return super.dispatchTouchEvent(e);
            }
            case MotionEvent.ACTION_UP: {

                pendingFling = false;
                dragging = false;
                if (downEvent != null) {
                    downEvent.recycle();
                }
                // Set to null after recycling, so the next ACTION_DOWN does not recycle the same
                // event twice.
                downEvent = null;
                return super.dispatchTouchEvent(e);
            }
            default:
                try{
                    return super.dispatchTouchEvent(e);
                }catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
        }
    }

    /**
     * Only the field is updated; no listener is notified.
     */
    public final void setExpandState(ExpandState next) {
        if (expandState != next) {
            expandState = next;
        }
    }

    public ChildRecyclerView getChildRecyclerView() {
        if (childProvider != null) {
            return childProvider.getChild();
        }
        return null;
    }

    public void initLayoutManager(Context context) {
        setupLayoutManager(context,0);
    }


    public void setupLayoutManager(Context context,int TitleHeight) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {

            @Override
            public void addDisappearingView(View child) {
                try {
                    super.addDisappearingView(child);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }



            @Override
            public boolean canScrollVertically() {
                // While forceParentScroll is set, the parent scrolls normally whatever the child's
                // position.
                if(forceParentScroll) {

                    return super.canScrollVertically();
                }
                if (!isChildAtTop()) {
                    return super.canScrollVertically();
                } else {
                    ChildRecyclerView mChildRecyclerView = getChildRecyclerView();
                    // Once the type-7 item fills the top, the parent may scroll only when the
                    // child is back at its start or no child exists. This lets the child scroll
                    // first.
                    if ((mChildRecyclerView == null) || mChildRecyclerView.canScrollUp()) {
                        // 优先滑动child，只有Child不能滚动了，才滚动parent
                        return true;
                    }else{
                        return false;
                    }
                }
            }


            @Override
            public void onLayoutChildren(Recycler recycler, State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    //noinspection CallToPrintStackTrace
                    e.printStackTrace();
                }
            }

            @Override
            public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
                try {
                    return super.scrollVerticallyBy(dy, recycler, state);

                } catch (Exception e) {
                    return 0;
                }
            }


            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView,
                                               RecyclerView.State state,
                                               int position) {
                // The title height given to setupLayoutManager becomes the stop offset of every
                // smooth scroll.
                SlowSmoothScroller slowSmoothScroller = new SlowSmoothScroller(recyclerView.getContext(),TitleHeight);
                slowSmoothScroller.setTargetPosition(position);
                startSmoothScroll(slowSmoothScroller);
            }



            @Override
            public boolean supportsPredictiveItemAnimations() {
                // Predictive item animations are turned off.
                return false;
            }

        };

        LinearLayoutManager manager = linearLayoutManager;
        manager.setOrientation(OrientationHelper.VERTICAL);
        setLayoutManager(manager);

    }

    public boolean isChildAtTop() {
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        if (manager == null) {
            return false;
        }

        int lastVisiblePos =  manager.findLastVisibleItemPosition();
        int firstVisiblePos = manager.findFirstVisibleItemPosition();
        // The fallback applies when no holder is found for the first visible position. The child
        // counts as at the top if a later item is the only one visible.
        boolean bRet =  firstVisiblePos > 0 && lastVisiblePos == firstVisiblePos;


        final ViewHolder firstVisibleHolder = findViewHolderForLayoutPosition(firstVisiblePos);
        if(firstVisibleHolder != null) {
            bRet = false;
            // When a holder is found, the answer depends only on whether it is the view type 7
            // item.
            if(firstVisibleHolder.getItemViewType()== 7){
                bRet = true;
            }
        }

        return bRet;
    }

    public final boolean cannotScrollDown() {
        return !canScrollVertically(1);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isChildAtTop()) {
            forceParentScroll = false;
            // The parent is at its end with the child item at the top, so the gesture is marked as
            // the child's and the same event is forwarded to it.
            if (cannotScrollDown()) {
                ChildRecyclerView mChildRecyclerView = getChildRecyclerView();
                if (mChildRecyclerView != null) {
                    setExpandState(ExpandState.COLLAPSED);
                    touchOwner = TouchOwner.CHILD;

                    mChildRecyclerView.passTouchEvent(e);
                }
            }
        } else if (touchOwner == TouchOwner.CHILD) {
            touchOwner = TouchOwner.PARENT;
            LogUtil.log("recyclerview", "onStateChanged state=EXPANDED");
            setExpandState(ExpandState.EXPANDED);
            dispatchTouchEvent(e);
        }
        try{
            return super.onTouchEvent(e);
        }catch (Exception ex){
            ex.printStackTrace();
            return false;
        }

    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returns false, so flings from nested children are never consumed here first.
        return false;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // Returns false, so no nested-scroll parent is told about this list's flings.
        return false;
    }

    public void setEnableListener(ChildProvider listener) {

        childProvider = listener;
    }

    public void setEnableTitle(boolean enabled) {

        // Sets whether the title offset is used. When turned off, the next smooth scroll skips it
        // once and then turns it back on.
        titleEnabled = enabled;
    }

    public void setSpeedSlow(boolean enabled) {

        slowScroll = enabled;
        // The slow value is set whether enabling or disabling, and slowScroll decides whether it
        // is used.
        scrollSpeed = getContext().getResources().getDisplayMetrics().density * 0.1f;
    }


    public class SlowSmoothScroller extends LinearSmoothScroller {
        private final int offset;
        public SlowSmoothScroller(Context context,int offset) {
            super(context);
            this.offset = offset;
        }


        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart,
                                       int boxEnd, int snapPreference) {
            if(titleEnabled) {

                // The item always snaps to the list's start, whatever snapPreference says, and is
                // then shifted by the offset. For example, an item top at 500 with box start 0 and
                // offset 120 gives dt -380, so the item stops 120 px below the top.
                return (boxStart - viewStart) + offset;
            }else {

                // Turning the flag back on makes the skipped offset apply to this scroll only.
                titleEnabled = true;
                return boxStart - viewStart;
            }
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            //减慢滑动速度
            if(slowScroll){
                slowScroll = false;
                // After setSpeedSlow, scrollSpeed is density × 0.1, so this yields 0.1 ms per
                // pixel on every screen. Clearing the flag limits the slow speed to one scroller.
                return scrollSpeed / displayMetrics.density;
            }else{
                return super.calculateSpeedPerPixel(displayMetrics);
            }

        }

    }
}
