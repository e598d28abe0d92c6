/*
 * Shows parent headings and expandable child entries in a list, where a child's text is HTML that
 * may carry <img> tags. For each child, onBindChildViewHolder sets the text, then addImages first
 * strips views left by an earlier bind of the same recycled row and then walks the text. Text
 * before each tag stays in the current TextView, the tag's address is loaded into a new ImageView
 * by Picasso, and the rest goes into a fresh TextView. Parent rows hide their heading at position
 * 0, and the parent holder flips its collapse icon's selected state on every toggle.
 */
package com.prilalia.corndiseases.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.Utils;
import com.prilalia.corndiseases.beans.local.ChildItem;
import com.prilalia.corndiseases.beans.local.ParentItem;
import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExpandableAdapter extends ExpandableRecyclerAdapter<ExpandableAdapter.ParentViewHolder, ExpandableAdapter.ChildViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater mInflator;
    /**
     * Needed at bind time to create the ImageViews and TextViews added for embedded images and to
     * compute their margins.
     */
    public Context context;

    public ExpandableAdapter(Context context, List<ParentItem> itemList) {
        super(itemList);
        mInflator = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View parentView = mInflator.inflate(R.layout.list_item_parrent, parentViewGroup, false);
        return new ParentViewHolder(parentView);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View childView = mInflator.inflate(R.layout.list_item_child, childViewGroup, false);
        return new ChildViewHolder(childView);
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        ParentItem item = ((ParentItem) parentListItem);
        // Position 0 hides the whole heading block; any other position shows it again, which
        // matters because a recycled holder may arrive still hidden from position 0.
        if (position == 0) {
            parentViewHolder.mParentRelative.setVisibility(View.GONE);
        } else {
            parentViewHolder.mParentRelative.setVisibility(View.VISIBLE);
            parentViewHolder.mParentName.setText(item.getText());
        }
    }


    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int position, Object childListItem) {
        ChildItem item = ((ChildItem) childListItem);
        // Renders the full text first; when it contains <img>, checkImages then replaces this with
        // only the part before the first tag.
        childViewHolder.mChildInfo.setText(Html.fromHtml(item.getText()));
        addImages(item.getText(), childViewHolder.mItemChild, childViewHolder.mChildInfo);
    }


    private void addImages(String info, LinearLayout mItemChild, TextView mChildInfo) {
        // Clearing must run before checkImages, since a recycled row still holds the image and
        // text views added for its previous child, and they would otherwise pile up.
        checkIfViewsAreAdded(mItemChild);
        checkImages(info, mItemChild, mChildInfo);
    }

    /**
     * Recursive: each call handles the first <img> in info and passes the remainder on, so a text
     * with n tags adds n ImageView and TextView pairs. For "A<img x>B", indexImg is 1 and
     * indexImgEND is 7; mChildInfo gets "A", an ImageView is added, and the call on "B" fills the
     * new TextView.
     */
    private void checkImages(String info, LinearLayout mItemChild, TextView mChildInfo) {

        if (info.contains("<img")) {
            int indexImg = info.indexOf("<img");
            int indexImgEND = info.indexOf(">", indexImg);

            mChildInfo.setText(Html.fromHtml(info.substring(0, indexImg)));

            ImageView image = new ImageView(context);
            LinearLayout.LayoutParams imageLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageLayoutParam.gravity = Gravity.CENTER_HORIZONTAL;
            imageLayoutParam.setMargins(0, 0, 0, 0);
            image.setLayoutParams(imageLayoutParam);
            image.setAdjustViewBounds(true);
            // Added before Picasso loads into it, so its place in the layout follows the text it
            // came from, however late the download finishes.
            mItemChild.addView(image);
            // The tag text passed on stops before its closing ">", because substring's end index
            // is exclusive.
            Picasso.get().load(extractImageUrl(info.substring(indexImg, indexImgEND))).into(image);

            TextView mTextView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The values 10, 20, 10 and 0 go through Utils.convertDpToPixel and are cast to int,
            // which drops any fraction; the top margin spaces the text below the image.
            params.setMargins((int) Utils.convertDpToPixel(10, context), (int) Utils.convertDpToPixel(20, context), (int) Utils.convertDpToPixel(10, context), 0);
            mTextView.setLayoutParams(params);
            mItemChild.addView(mTextView);

            // The tail after the tag's ">" goes into the TextView just added. An empty tail leaves
            // that TextView blank.
            checkImages(info.substring(indexImgEND + 1), mItemChild, mTextView);


        } else {
            if (info.length() > 0) {
                mChildInfo.setText(Html.fromHtml(info));
            }
        }
    }

    // Removes every view except the first, added by a previous bind
    private void checkIfViewsAreAdded(LinearLayout mItemChild) {
        if (mItemChild.getChildCount() > 0) {
            // Counting down keeps each index still to visit valid after a removal; with 3 children
            // it removes index 2, then 1.
            for (int i = mItemChild.getChildCount() - 1; i >= 1; i--) {
                mItemChild.removeView(mItemChild.getChildAt(i));
            }
        }
    }

    /**
     * Takes the address from the first "http" in the tag text; since the caller cuts that text
     * before the tag's ">", an unquoted address at the end of the tag is still returned whole.
     */
    private String extractImageUrl(String substring) {
        int indexImgURL = substring.indexOf("http");
        // The address ends at the quote or space after it, whatever type of image it names.
        return substring.substring(indexImgURL).split("[\"'\\s]")[0];
    }


    /**
     * Holder for heading rows; ButterKnife fills the four annotated fields from parentView when
     * the holder is built.
     */
    public class ParentViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder {

        @BindView(R.id.item_parent_name)
        TextView mParentName;
        @BindView(R.id.list_parent_item_collapse_image)
        ImageView mImageCollapse;
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.parent_relative)
        RelativeLayout mParentRelative;

        ParentViewHolder(View parentView) {
            super(parentView);
            ButterKnife.bind(this, parentView);
        }

        @Override
        public void onExpansionToggled(boolean expand) {
            super.onExpansionToggled(expand);
            if (expand) {
                mImageCollapse.setSelected(false);
            } else {
                mImageCollapse.setSelected(true);
            }

        }
    }


    /**
     * Holder for child rows; mItemChild is the container that checkImages adds to and
     * checkIfViewsAreAdded trims.
     */
    class ChildViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder {

        @BindView(R.id.tvInfoChild)
        TextView mChildInfo;
        @BindView(R.id.item_child)
        LinearLayout mItemChild;

        ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
