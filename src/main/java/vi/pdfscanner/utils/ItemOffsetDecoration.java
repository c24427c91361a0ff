/*
 * RecyclerView decoration that pads every item by the same pixel offset on all four sides.
 */
package vi.pdfscanner.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    /**
     * Resolves a dimension resource id to whole pixels before delegating.
     */
    public ItemOffsetDecoration(Context context, int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the superclass set, so neighbouring items end up separated by twice
        // the offset.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
