/*
 * Builds popup menus for issue cards whose single Hide item records the issue in HiddenItems and
 * then asks the listener to refresh. The returned menu is not shown; callers must call show.
 */
package com.dorvavo.magclonerbase.ui.utils;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.databases.HiddenItems;
import com.dorvavo.magclonerreader.datamodel.*;

import javax.inject.Inject;

public class LibraryUtils {
	private final Context mContext;
	private final HiddenItems mHiddenItems;

	@Inject
	public LibraryUtils(Context context, HiddenItems hiddenItems) {
		mContext = context;
		mHiddenItems = hiddenItems;
	}

	public PopupMenu getPopupMenu(Issue issue, View anchor, OnLibraryUtilsListener listener) {
		PopupMenu menu = new PopupMenu(mContext, anchor);
		menu.getMenu().add(R.string.pm_hide);
		// The handler does not check which item was clicked; any click hides the issue.
		menu.setOnMenuItemClickListener(item -> {
			mHiddenItems.hideIssue(issue);
			// Runs after the flag is applied, so a reload that filters with removeHiddenIssues
			// already drops this issue.
			listener.refresh();
			return true;
		});
		return menu;
	}

	public interface OnLibraryUtilsListener {
		void reBindToService();

		void refresh();

		void refreshDownload(int id);

		void refreshDownload(Issue issue);

		void refreshFilter();

		void deleteAllIssues(Magazine magazine);
	}
}
