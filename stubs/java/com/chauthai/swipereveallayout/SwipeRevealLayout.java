// Stand-in for chauthai's SwipeRevealLayout (not served here): a row whose main view (the second
// child) can be dragged left to reveal the view behind it (the first child, pinned to the right edge).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * The library reads dragEdge and mode from the layout's attributes. This stub ignores attrs, so
 * the row always drags left to show a view pinned at the right.
 */
public class SwipeRevealLayout extends ViewGroup {
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        /** slideOffset runs from 0 (closed) to 1 (open). */
        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    /** Lets ViewBinderHelper follow the state beside the app's own listener. */
    interface StateListener {
        void onStateChanged(SwipeRevealLayout view, boolean open);
    }

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private final int flingVelocity;
    private SwipeListener swipeListener;
    private StateListener stateListener;
    private boolean lockDrag;
    private boolean open;
    private boolean reportedOpen;
    private float downX, downY;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        flingVelocity = config.getScaledMinimumFlingVelocity() * 4;
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    /** While locked the row cannot be dragged. */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    /** Opens or closes; without animation the listeners are not told (the state is being restored). */
    void setOpen(boolean open, boolean animate) {
        this.open = open;
        View main = mainView();
        if (animate && main != null && isLaidOut()
                && dragHelper.smoothSlideViewTo(main, open ? -behindWidth() : 0, main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        dragHelper.abort();
        if (animate) {
            report();
        } else {
            reportedOpen = open;
        }
        requestLayout();
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View behindView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int behindWidth() {
        View behind = behindView();
        return behind != null ? behind.getMeasuredWidth() : 0;
    }

    private void report() {
        if (open == reportedOpen) {
            return;
        }
        reportedOpen = open;
        if (stateListener != null) {
            stateListener.onStateChanged(this, open);
        }
        if (swipeListener != null) {
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = mainView();
        if (main == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);
        View behind = behindView();
        if (behind != null) {
            // The view behind is as tall as the row, unless it asks for a fixed height.
            LayoutParams lp = behind.getLayoutParams();
            behind.measure(
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0, lp.width),
                    lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = mainView();
        if (main == null) {
            return;
        }
        View behind = behindView();
        int width = r - l;
        if (behind != null) {
            behind.layout(width - behind.getMeasuredWidth(), 0, width, behind.getMeasuredHeight());
        }
        int left = dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE
                ? (open ? -behindWidth() : 0) : main.getLeft();
        main.layout(left, 0, left + main.getMeasuredWidth(), main.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && dragHelper.getViewDragState() != ViewDragHelper.STATE_DRAGGING) {
            // A mostly vertical move belongs to the list, not to this row.
            float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
            if (dy > touchSlop && dy > dx) {
                dragHelper.cancel();
                return false;
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lockDrag) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !lockDrag && child == mainView() && behindView() != null;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return behindWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(-behindWidth(), Math.min(0, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int range = behindWidth();
            if (swipeListener != null && range > 0) {
                swipeListener.onSlide(SwipeRevealLayout.this, -left / (float) range);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (xvel < -flingVelocity) {
                open = true;
            } else if (xvel > flingVelocity) {
                open = false;
            } else {
                open = -releasedChild.getLeft() > behindWidth() / 2;
            }
            dragHelper.settleCapturedViewAt(open ? -behindWidth() : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (state == ViewDragHelper.STATE_IDLE) {
                report();
            }
        }
    }
}
