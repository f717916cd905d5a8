/*
 * Base for a home row built around one RecyclerView, which is its first child. Subclasses give the
 * height, attach an adapter and redraw in refresh, which setHomeViewItem calls after storing the
 * new data.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.pm.models.HomeViewItem;

public abstract class PmFeaturedScrollingList extends LinearLayout {

	protected RecyclerView mRecyclerView;
	protected OnFeatureItemClick mCallback;
	protected HomeViewItem mHomeViewItem;

	public PmFeaturedScrollingList(Context context) {
		this(context, null);
	}

	public PmFeaturedScrollingList(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PmFeaturedScrollingList(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mRecyclerView = new RecyclerView(context);
		// getViewHeight is called from this constructor, before a subclass's own fields are
		// initialised, so it must not depend on them.
		addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, getViewHeight()));
	}

	public void setCallback(OnFeatureItemClick callback) {
		mCallback = callback;
	}

	public void setHomeViewItem(HomeViewItem homeViewItem) {
		mHomeViewItem = homeViewItem;
		refresh();
	}

	public abstract int getViewHeight();

	protected abstract void setAdapter();

	public abstract void refresh();
}
