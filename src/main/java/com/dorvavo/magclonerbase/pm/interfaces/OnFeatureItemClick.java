/*
 * Home row callbacks: a tapped issue or magazine with its cover view and source tag, or a see-more
 * request with a type, the items and a title.
 */
package com.dorvavo.magclonerbase.pm.interfaces;

import android.widget.ImageView;

import com.dorvavo.magclonerreader.datamodel.*;

import java.util.ArrayList;

public interface OnFeatureItemClick {
	void onIssueClick(Issue issue, ImageView cover, String source);

	void onMagazineClick(Magazine magazine, ImageView cover, boolean fromLibrary, String source);

	void onSeeMoreIssues(int type, ArrayList<Issue> issues, String title);

	void onSeeMoreMagazines(int type, ArrayList<Magazine> magazines, String title);
}
