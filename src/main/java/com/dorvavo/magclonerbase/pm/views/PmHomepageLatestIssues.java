/*
 * A home-page strip of latest issues built on PmFeaturedScrollingList and shown through a
 * RecyclerView adapter. Each constructor injects LibraryUtils and HiddenItems from the application
 * component. setAdapter builds the adapter from the issues of mHomeViewItem, refresh strips hidden
 * issues and rebuilds it, and updateDownloadStatus updates the progress bar of one visible card.
 * Long presses open a LibraryUtils popup menu for the issue at that position, and this class is
 * the popup's listener.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.PmLatestIssueRecyclerAdapter;
import com.dorvavo.magclonerbase.adapters.interfaces.OnPopupMenuCalled;
import com.dorvavo.magclonerbase.databases.HiddenItems;
import com.dorvavo.magclonerbase.ui.utils.LibraryUtils;
import com.dorvavo.magclonerbase.views.IssuePinProgress;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.utils.MCLog;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PmHomepageLatestIssues extends PmFeaturedScrollingList
        implements OnPopupMenuCalled, LibraryUtils.OnLibraryUtilsListener{

    @Inject
    LibraryUtils mLibraryUtils;
    private PmLatestIssueRecyclerAdapter mAdapter;

    @Inject
    HiddenItems mHiddenItems;

    public PmHomepageLatestIssues(Context context) {
        super(context);
        init(context);
    }

    public PmHomepageLatestIssues(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PmHomepageLatestIssues(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Requires the application context to be a BaseApplication; the cast fails otherwise.
     */
    private void init(Context context) {
        ((BaseApplication) context.getApplicationContext())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(context))
                .inject(this);
    }

    @Override
    public int getViewHeight() {
        return getResources().getDimensionPixelSize(R.dimen.pm_home_latest_issue_height);
    }

    @Override
    protected void setAdapter() {
        // A new adapter is built on every call, which is how refresh shows the reduced list.
        mAdapter = new PmLatestIssueRecyclerAdapter(getContext());
        mAdapter.init(getContext(), this, mCallback);
        mAdapter.setIssues(mHomeViewItem.getArray());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showPopupMenu(View v, Issue issue) {

    }

    @Override
    public void showPopupMenu(View v, Magazine magazine) {

    }

    @Override
    public void showPopupMenu(View v, int position) {
        // Positions outside the current array are ignored rather than indexed.
        if (position >= mHomeViewItem.getArray().size() || position < 0) {
            return;
        }

        Issue passedIssue = mHomeViewItem.getArray().get(position);

        // Passes this as the listener, so popup actions come back through the refresh methods
        // below.
        PopupMenu popupMenu = mLibraryUtils.getPopupMenu(passedIssue, v, this);

        if (popupMenu != null) {
            popupMenu.show();
        }
    }

    @Override
    public void reBindToService() {

    }

    public void updateDownloadStatus(int issueId) {
        // Finds the first issue with this id by a linear scan; -1 means the issue is not in the
        // list.
        int storeIndex = -1;
        for (int i = 0; i < mHomeViewItem.getArray().size(); i++) {
            if (mHomeViewItem.getArray().get(i).getId() == issueId) {
                storeIndex = i;
                break;
            }
        }

        if (storeIndex == -1) {
            return; // means it doesn't exist.
        }

        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(storeIndex);

        MCLog.v("PmHomePageLatestIssue", "fixedPosition = " + storeIndex);

        // the card may not be laid out (e.g. scrolled off screen)
        if (holder == null) {
            return;
        }

        // lets update some parts of the card
        IssuePinProgress downloadProgressBar = holder.itemView.findViewById(R.id.card_issue_progress);

        // The adapter gets both the index and the progress bar, so it can update that bar without
        // a full rebind.
        mAdapter.updateDownloadedAmount(storeIndex, downloadProgressBar);
    }

    @Override
    public void refresh() {
        // Hidden issues are removed from the shared array before the new adapter reads it.
        mHiddenItems.removeHiddenIssues(mHomeViewItem.getArray());
        setAdapter();
    }

    @Override
    public void refreshDownload(int id) {
        // Redraws every row, whatever the id.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDownload(Issue issue) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshFilter() {

    }

    @Override
    public void deleteAllIssues(@NotNull Magazine magazine) {

    }
}
