/*
 * Makes a RecyclerView measure to the full height of its content, so it can sit inside another
 * scrolling container without scrolling itself, and writes that height into its layout params.
 */
package com.prilalia.corndiseases;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class NonScrollRecyclerView extends RecyclerView {

  public NonScrollRecyclerView(Context context) {
    super(context);
  }

  public NonScrollRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NonScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override protected void onMeasure(int widthSpec, int heightSpec) {

    // Integer.MAX_VALUE >> 2 is 536870911, below the 30-bit size field of a MeasureSpec, so
    // AT_MOST with it sets no practical height limit.
    heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

    super.onMeasure(widthSpec, heightSpec);

    // The measured height is written into the layout params, which must already be set by the
    // parent.
    ViewGroup.LayoutParams params = getLayoutParams();
    params.height = getMeasuredHeight();
  }
}
