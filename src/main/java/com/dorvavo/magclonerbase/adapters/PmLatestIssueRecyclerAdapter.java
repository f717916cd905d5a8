/*
 * Binds the latest-issues row. Each position inflates a feature card, shows its Issue through
 * PmCardView with its download progress, and sends taps to OnFeatureItemClick and long presses to
 * OnPopupMenuCalled. setIssues must run before the list is attached, since getItemCount reads the
 * list directly. The callbacks from init are read only when a click happens.
 */
package com.dorvavo.magclonerbase.adapters;

import android.content.Context;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.interfaces.OnPopupMenuCalled;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.views.IssuePinProgress;
import com.dorvavo.magclonerbase.views.cards.PmCardView;
import com.dorvavo.magclonerreader.datamodel.Issue;

import java.util.ArrayList;

public class PmLatestIssueRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context mContext;
	private OnPopupMenuCalled mPopupMenuCalled;
	private OnFeatureItemClick mCallback;
	/**
	 * Held by reference, so changes to the caller's list or its Issues show on the next bind.
	 */
	private ArrayList<Issue> mIssues;

	public PmLatestIssueRecyclerAdapter(Context context) {
		mContext = context;
	}

	public void init(Context context, OnPopupMenuCalled popupMenuCalled, OnFeatureItemClick callback) {
		mPopupMenuCalled = popupMenuCalled;
		mCallback = callback;
	}

	public void setIssues(ArrayList<Issue> issues) {
		mIssues = issues;
	}

	public void updateDownloadedAmount(int position, IssuePinProgress progress) {
		// IssuePinProgress has a maximum of 100, so an amount of 30 fills 30 of 100 steps.
		progress.setProgress(mIssues.get(position).getDownloadedAmount());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// ViewHolder is abstract, hence the empty subclass. The layout root must be a PmCardView,
		// because binding casts it.
		return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.pocketmags_home_feature_card, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		View view = holder.itemView;
		Issue issue = mIssues.get(position);
		IssuePinProgress progress = view.findViewById(R.id.card_issue_progress);
		((PmCardView) view).setStoreIssue(issue);
		progress.setVisibility(View.VISIBLE);
		updateDownloadedAmount(position, progress);
		view.setOnClickListener(v -> mCallback.onIssueClick(issue, v.findViewById(R.id.card_imageview_cover), "latest_issues"));
		view.setOnLongClickListener(v -> {
			// Sends the position fixed at bind time, not the Issue, so the receiver must resolve
			// it against the same list.
			mPopupMenuCalled.showPopupMenu(v, position);
			return true;
		});
	}

	@Override
	public int getItemCount() {
		return mIssues.size();
	}
}
