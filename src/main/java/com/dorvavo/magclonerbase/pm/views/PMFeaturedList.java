/*
 * A horizontal row of store cards, filled either with issues or with magazines, sized to as many
 * cards as fit the width given to setViewWidth. Callers set that width first, then pass a list to
 * setIssues or setMagazineArray, which stores it, clears the other list, wires the see-more button
 * and redraws the row. Card views are created on first use and then reused by index, each carrying
 * a ViewHolder in its tag. Taps on cards and on see-more go to the OnFeatureItemClick callback.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.material.button.MaterialButton;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.views.cards.PmCardView;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.ArrayList;

public class PMFeaturedList extends LinearLayout {

    private static final String TAG = "PMFeaturedList";
    private ArrayList<Magazine> mMagazines;
    private ArrayList<Issue> mIssues;
    /**
     * Card slots that fit the width; zero until setViewWidth runs, and while zero both redraw
     * methods return without drawing.
     */
    private int mNoCards = 0;
    private boolean mFilterSingleTitles;

    private MaterialButton mButtonSeeMore;
    private TextView mTextViewTitle;
    private LinearLayout mCardRoot;
    private OnFeatureItemClick mCallback;
    /**
     * Zero width with weight 1 shares the row equally among the card slots.
     */
    private LayoutParams mLayoutParams;
    private int mCardWidth;

    private LayoutInflater inflater;


    public PMFeaturedList(Context context, OnFeatureItemClick callback) {
        super(context);

        mCallback = callback;
        // initUi inflates the header, the card container and the button that the later set methods
        // rely on.
        initUi();
        mCardWidth = context.getResources().getDimensionPixelSize(R.dimen.card_column_width);
        inflater = LayoutInflater.from(context);
        mLibraryPadding = context.getResources().getDimensionPixelSize(R.dimen.pm_feature_card_side_padding);
        mLayoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * Redraws exactly mNoCards slots from mIssues, reusing existing children by index and
     * inflating only the missing ones.
     */
    private void addIssueMagazineCards() {

        if (mNoCards == 0) {
            return;
        }

        if (mIssues == null) {
            return;
        }

        // Keeps the first issue seen for each title id; every later issue with an already seen id
        // goes into duplicates. This edits the list handed to setIssues in place, so the see-more
        // callback also gets the filtered list.
        if (mFilterSingleTitles) {
            // iterate over the issues list and take them out if one of the ids is the same.
            ArrayList<Issue> duplicates = new ArrayList<>();
            ArrayList<Integer> titleIds = new ArrayList<>();

            for (Issue item : mIssues) {
                if (titleIds.contains(item.getTitleId())) {
                    duplicates.add(item);
                }
                titleIds.add(item.getTitleId());
            }


            mIssues.removeAll(duplicates);
        }

        // Also decides whether see-more is shown, so it must run on the filtered list.
        int cardsToAdd = getCardsToAdd(mIssues);

        for (int i = 0; i < mNoCards; i++) {

            View view;
            ViewHolder holder;

            Issue issue = null;

            try {
                // Slots beyond the list end keep a null issue; they are hidden below rather than
                // skipped.
                issue = mIssues.get(i);
            } catch (IndexOutOfBoundsException e) {
            }

            view = mCardRoot.getChildAt(i);

            if (view == null) {
                MCLog.v(TAG, "inflating new view");
                view = getCardView();
                holder = getViewHolder(view);
                view.setTag(holder);
                mCardRoot.addView(view, mLayoutParams);
            } else {
                MCLog.v(TAG, "Recycling view");
                holder = (ViewHolder) view.getTag();
            }

            // The lambda needs an effectively final copy of this slot's issue.
            final Issue finalIssue = issue;
            holder.mPmCardView.setStoreIssue(issue);
            view.setOnClickListener(v ->
                    mCallback.onIssueClick(finalIssue, v.findViewById(R.id.card_imageview_cover),
                            "featured_list"));

            // For example, with 4 slots and 2 issues cardsToAdd is 2, so slots 2 and 3 turn
            // INVISIBLE; they still take space, keeping the visible cards the same width.
            if (i > cardsToAdd - 1) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Same slot filling as addIssueMagazineCards but for mMagazines, with no title filtering and a
     * magazine click callback.
     */
    private void addMagazineCards() {

        if (mNoCards == 0) {
            return;
        }

        if (mMagazines == null) {
            return;
        }

        int cardsToAdd = getCardsToAdd(mMagazines);


        for (int i = 0; i < mNoCards; i++) {

            View view;
            ViewHolder holder;

            Magazine magazine = null;

            try {
                magazine = mMagazines.get(i);
            } catch (IndexOutOfBoundsException e) {
                MCLog.e(TAG, "magazine is null");
            }

            view = mCardRoot.getChildAt(i);


            if (view == null) {
                MCLog.v(TAG, "inflating new view");
                view = getCardView();
                holder = getViewHolder(view);
                view.setTag(holder);
                mCardRoot.addView(view, mLayoutParams);
            } else {
                MCLog.v(TAG, "Recycling view");
                holder = (ViewHolder) view.getTag();
            }

            final Magazine finalMagazine = magazine;
            holder.mPmCardView.setStoreMagazine(magazine);
            view.setOnClickListener(v ->
                    mCallback.onMagazineClick(finalMagazine, v.findViewById(R.id.card_imageview_cover), false,
                            "featured_list"));

            if (i > cardsToAdd - 1) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Side padding of one card, counted on both sides in setViewWidth.
     */
    int mLibraryPadding;

    private View getCardView() {
        return inflater.inflate(R.layout.pocketmags_home_feature_card, mCardRoot, false);
    }


    /**
     * Returns the number of slots that get an item and shows see-more only when the list has more
     * items than slots; an empty list yields 0 and hides the button.
     */
    private int getCardsToAdd(ArrayList<?> items) {
        int cardsToAdd = Math.min(mNoCards, items.size());

        if (items.size() > cardsToAdd) {
            mButtonSeeMore.setVisibility(View.VISIBLE);
        } else {
            mButtonSeeMore.setVisibility(View.GONE);
        }

        return cardsToAdd;
    }


    public void setViewWidth(int width) {
        // Integer division drops partial cards: for example, a width of 1000 with cards of 300 and
        // padding 20 gives 1000 / 340 = 2 slots.
        mNoCards = width / (mCardWidth + (mLibraryPadding * 2));
        MCLog.v(TAG, "Measured cards : " + mNoCards);
    }

    private void initUi() {
        LayoutInflater.from(getContext()).inflate(R.layout.pocketmags_home_feature, this, true);
        mCardRoot = findViewById(R.id.linearLayoutPocketmagsFeatureItems);
        mTextViewTitle = findViewById(R.id.pm_featured_textview_heading);
        mButtonSeeMore = findViewById(R.id.pm_featured_button_seemore);
    }

    public void setCallback(OnFeatureItemClick mCallback) {
        this.mCallback = mCallback;
    }

    private ViewHolder getViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.mPmCardView = view.findViewById(R.id.pm_feature_card);
        return viewHolder;
    }

    public void setIssues(final ArrayList<Issue> issues, final int type, final boolean filterSingleTitles) {
        // Passing the same list instance again does nothing, so a list changed in place is not
        // redrawn by this call.
        if (issues == mIssues)
            return;

        mIssues = issues;
        mMagazines = null;

        mFilterSingleTitles = filterSingleTitles;
        // The title is read when the button is tapped, so a later setTitle is reflected.
        mButtonSeeMore.setOnClickListener(v -> mCallback.onSeeMoreIssues(type, issues,
                mTextViewTitle.getText().toString()));
        addIssueMagazineCards();
    }

    public void setMagazineArray(final ArrayList<Magazine> magazines,
                                 final int type) {
        // Same identity check as setIssues: only a different list instance triggers a redraw.
        if (mMagazines == magazines)
            return;

        mMagazines = magazines;
        mIssues = null;

        mButtonSeeMore.setOnClickListener(v -> mCallback.onSeeMoreMagazines(type, magazines,
                mTextViewTitle.getText().toString()));
        addMagazineCards();
    }

    public void setTitle(String title) {
        mTextViewTitle.setText(title);
    }

    public void setTitle(@StringRes int title) {
        mTextViewTitle.setText(title);
    }

    public class ViewHolder {
        public PmCardView mPmCardView;
    }

}
