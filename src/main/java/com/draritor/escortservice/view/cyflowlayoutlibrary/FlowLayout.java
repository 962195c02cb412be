/*
 * Places children left to right and wraps them into rows. onMeasure rebuilds the row list on each
 * pass: it fills the current FlowRow until a child no longer fits, marks the row holding the final
 * child as last, and adds row heights plus vertical spacing. onLayout walks the same rows; each
 * row except the last widens its views by an equal share of its leftover width and re-measures
 * them at that exact size. Children come from XML or from setAdapter.
 */
package com.draritor.escortservice.view.cyflowlayoutlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.draritor.escortservice.R;

public class FlowLayout extends ViewGroup {
    private FlowRow currentRow;
    private List<FlowRow> rows = new ArrayList<>();
    private float horizontalSpacing;
    private float verticalSpacing;
    private FlowAdapter adapter;
    private int availableWidth;

    public FlowLayout(Context context) {
        this(context,null);
    }


    /**
     * FlowLayoutScrollView uses this constructor; attrs is null here, so the spacings read as 0
     * and are then replaced by the given values.
     */
    public FlowLayout(Context context, float hSpace, float vSpace) {
        this(context, null);
        this.horizontalSpacing = hSpace;
        this.verticalSpacing = vSpace;
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // Both spacings default to 0 when the attribute is not set in XML.
        horizontalSpacing = typedArray.getDimension(R.styleable.FlowLayout_horizontalSpacing, 0.0F);
        verticalSpacing = typedArray.getDimension(R.styleable.FlowLayout_verticalSpacing, 0.0F);
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        for (int i = 0; i < rows.size(); i++) {
            FlowRow flowRow = rows.get(i);
            flowRow.layoutViews(top,left);
            // The float spacing is added to an int, so fractions are dropped: rows of 40 px with
            // spacing 8.5 put the second row at 48.
            top += flowRow.rowHeight;
            if (i != rows.size() - 1) {
                top += verticalSpacing;
            }
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // onMeasure can run several times, so rows are rebuilt from scratch to avoid laying out
        // the same child twice.
        rows.clear();
        currentRow = null;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        availableWidth = width - getPaddingLeft() - getPaddingRight();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Children are measured against the parent's own specs, so a child can come out wider
            // than availableWidth.
            measureChild(child,widthMeasureSpec,heightMeasureSpec);
            if (currentRow == null) {
                currentRow = new FlowRow(availableWidth,horizontalSpacing);
                // The final child marks whichever row receives it as last, so only that row keeps
                // its natural widths.
                if (i == childCount - 1) {
                    currentRow.setLastRow(true);
                }
                currentRow.addView(child);
                rows.add(currentRow);
            } else {
                boolean canAddView = currentRow.canAddView(child);
                if (canAddView) {
                    currentRow.addView(child);
                    if (i == childCount - 1) {
                        currentRow.setLastRow(true);
                    }
                } else {
                    currentRow = new FlowRow(availableWidth,horizontalSpacing);
                    currentRow.addView(child);
                    if (i == childCount - 1) {
                        currentRow.setLastRow(true);
                    }
                    rows.add(currentRow);
                }
            }
        }
        int selfHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < rows.size(); i++) {
            FlowRow flowRow = rows.get(i);
            selfHeight += flowRow.rowHeight;
        }
        // Spacing falls only between rows; Math.max keeps the sum at zero when there are no
        // children, and 3 rows with spacing 10 add 20.
        selfHeight += Math.max(rows.size() - 1, 0) * verticalSpacing;
        // The width is always the full spec size, whatever the content needs.
        setMeasuredDimension(width,selfHeight);
    }



    public void setAdapter(FlowAdapter adapter) {
        this.adapter = adapter;
        adapter.setDataObserver(new FlowAdapter.DataObserver() {
        });
        // Clears any existing children so that only adapter views remain, one per item in order.
        removeAllViews();
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            View view = adapter.createView(FlowLayout.this, i);
            addView(view);
        }
    }


    /**
     * Tracks one line of children and its width budget; rowHeight is the tallest child's height.
     */
    public class FlowRow {
        private List<View> views = new ArrayList<>();
        private int maxWidth;
        private int usedWidth;
        private int rowHeight;
        private float spacing;
        private boolean lastRow;

        public FlowRow(int maxWidth, float spacing) {
            this.maxWidth = maxWidth;
            this.spacing = spacing;
        }

        public void addView(View view) {
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            if (views.size() == 0) {
                // An oversized first view fills the row's budget, so canAddView rejects every
                // later view and it stays alone.
                if (w > maxWidth) {
                    usedWidth =  maxWidth;
                    rowHeight = h;
                } else {
                    usedWidth = w;
                    rowHeight = h;
                }
            } else {
                // Each view after the first adds the spacing before itself; the float sum is
                // truncated into the int.
                usedWidth += spacing + w;
                rowHeight = h > rowHeight ? h : rowHeight;
            }
            views.add(view);
        }


        public boolean canAddView(View view) {
            if (views.size() == 0) {
                return true;
            }
            int w = view.getMeasuredWidth();
            // With maxWidth 300, usedWidth 200 and spacing 10 there are 90 px left: a 90 px view
            // fits, a 91 px view starts a new row.
            float leftWidth = maxWidth - usedWidth - spacing;
            if (w > leftWidth) {
                return false;
            }
            return true;
        }

        public void layoutViews(int startT, int startL) {
            int left = startL;
            int top = startT;
            int maxCount = views.size();
            // Splits leftover width evenly with integer division, e.g. 300 minus 270 over 3 views
            // gives 10 each. onMeasure never creates an empty row, so maxCount is not zero.
            int extraWidth = (maxWidth - usedWidth) / maxCount;
            for (View view : views) {
                int w = view.getMeasuredWidth();
                int h = view.getMeasuredHeight();
                int measuredWidth = 0;
                // The last row is not stretched, so a part-filled final row keeps its natural
                // widths.
                if (lastRow) {
                    measuredWidth = measureChild(view, w, h);
                } else {
                    measuredWidth = measureChild(view, w + extraWidth, h);
                }
                // Every view's top lines up with the row's top, and each keeps its own measured
                // height.
                view.layout(left, top, left + measuredWidth, top + h);
                left += measuredWidth + spacing;
            }
        }

        private int measureChild(View view,int width,int height) {
            // EXACTLY specs force the view to the width and height given.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            return view.getMeasuredWidth();
        }

        public void setLastRow(boolean lastRow) {
            this.lastRow = lastRow;
        }
    }


}
