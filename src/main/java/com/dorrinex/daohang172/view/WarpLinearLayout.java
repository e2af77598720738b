/*
 * A flow layout: onMeasure and onLayout walk the visible children in the same order with the same
 * wrap rule, so layout positions match the measured size. The gap is 4 dp, converted once in the
 * constructor.
 */
package com.dorrinex.daohang172.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.util.DisplayUtils;

/**
 * Lays its children out left to right and starts a new line when the next child no longer fits,
 * with a small gap between children and between lines.
 */
public class WarpLinearLayout extends ViewGroup {

    private final int gap;

    public WarpLinearLayout(Context context) {
        this(context, null);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = DisplayUtils.dpToPx(4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The room for content inside the horizontal padding, which matters only when the width is
        // bounded.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width nothing wraps, and all children share one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The first child on a line never wraps. Example with an 8 px gap and 200 px of room:
            // widths 100 and 90 fit in 198, while a third child of 50 would need 256 and starts a
            // new line.
            if (lineWidth > 0 && bounded && lineWidth + gap + w > maxWidth) {
                height += lineHeight + gap;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? gap : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last line; with no visible children the size is only the padding.
        height += lineHeight;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // This is the same test as in onMeasure, since x already includes the gap after the
            // previous child.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
