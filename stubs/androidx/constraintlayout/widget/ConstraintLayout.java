// Stand-in for androidx.constraintlayout ConstraintLayout: a small layout that places each child by its
// left/right/top/bottom constraints to the parent or to a sibling placed before it (0 width = fill between
// the anchors; two anchors and a fixed size = centred between them).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {

    public ConstraintLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean exactHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentBottom = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = anchor(lp.leftToLeft, 0, true, false, i);
            int right = lp.rightToRight != LayoutParams.UNSET
                    ? anchor(lp.rightToRight, width, true, true, i) : anchor(lp.rightToLeft, 0, true, false, i);
            int top = lp.topToTop != LayoutParams.UNSET
                    ? anchor(lp.topToTop, 0, false, false, i) : anchor(lp.topToBottom, height, false, true, i);
            int bottom = anchor(lp.bottomToBottom, exactHeight ? height : Integer.MIN_VALUE, false, true, i);
            if (bottom == Integer.MIN_VALUE) {
                bottom = Integer.MAX_VALUE;
            }

            int childWidthSpec;
            if (lp.width == 0 && left != Integer.MAX_VALUE && right != Integer.MAX_VALUE) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, right - left - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY);
            } else {
                childWidthSpec = getChildMeasureSpec(widthMeasureSpec, lp.leftMargin + lp.rightMargin, lp.width);
            }
            int childHeightSpec;
            if (lp.height == 0 && top != Integer.MAX_VALUE && bottom != Integer.MAX_VALUE) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, bottom - top - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = getChildMeasureSpec(heightMeasureSpec, lp.topMargin + lp.bottomMargin, lp.height);
            }
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();

            lp.x = place(left, right, lp.leftMargin, lp.rightMargin, w);
            lp.y = place(top, bottom, lp.topMargin, lp.bottomMargin, h);
            contentBottom = Math.max(contentBottom, lp.y + h + lp.bottomMargin);
        }
        setMeasuredDimension(width, exactHeight ? height : resolveSize(contentBottom, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
        }
    }

    // Position of a constraint target: the parent's edge, or the matching edge of a sibling placed before index.
    private int anchor(int target, int parentEdge, boolean horizontal, boolean far, int index) {
        if (target == LayoutParams.UNSET) {
            return Integer.MAX_VALUE;
        }
        if (target == LayoutParams.PARENT_ID) {
            return parentEdge;
        }
        for (int i = 0; i < index; i++) {
            View sibling = getChildAt(i);
            if (sibling.getId() == target) {
                LayoutParams slp = (LayoutParams) sibling.getLayoutParams();
                int start = horizontal ? slp.x : slp.y;
                int size = horizontal ? sibling.getMeasuredWidth() : sibling.getMeasuredHeight();
                return far ? start + size : start;
            }
        }
        return Integer.MAX_VALUE;
    }

    private static int place(int start, int end, int startMargin, int endMargin, int size) {
        boolean hasStart = start != Integer.MAX_VALUE;
        boolean hasEnd = end != Integer.MAX_VALUE;
        if (hasStart && hasEnd) {
            return start + startMargin + ((end - endMargin) - (start + startMargin) - size) / 2;
        } else if (hasStart) {
            return start + startMargin;
        } else if (hasEnd) {
            return end - endMargin - size;
        }
        return 0;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;

        public int leftToLeft = UNSET;
        public int rightToRight = UNSET;
        public int rightToLeft = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToBottom = UNSET;

        int x;
        int y;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
