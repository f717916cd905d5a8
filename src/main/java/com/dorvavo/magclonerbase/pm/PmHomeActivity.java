/*
 * Builds the store home screen in code: a scrolling column holding the register card, featured
 * issues, featured magazines and latest issues rows, in that child order, which the tests index
 * into. Two store API calls then fill the rows. latest-issues.json feeds both issue rows, and
 * featured-magazines.json feeds the magazine row. The activity handles every row's clicks by
 * showing a toast.
 */
package com.dorvavo.magclonerbase.pm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.android.volley.Response;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.pm.models.HomeViewItem;
import com.dorvavo.magclonerbase.pm.views.*;
import com.dorvavo.magclonerreader.datamodel.*;
import com.dorvavo.magclonerreader.datamodel.pocketmags.*;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.ArrayList;

public class PmHomeActivity extends Activity implements OnFeatureItemClick {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout rows = new LinearLayout(this);
		rows.setOrientation(LinearLayout.VERTICAL);
		// ScrollView accepts a single direct child, so the rows go into one LinearLayout inside
		// it.
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(rows);
		setContentView(scrollView);

		CardRegisterView register = new CardRegisterView(this, null);
		rows.addView(register);
		// The card's only callback hides it with GONE. It fires for an empty or failed free-issues
		// answer and for the dismiss button.
		register.setCallback(() -> register.setVisibility(View.GONE));
		register.load();
		PMFeaturedList featuredIssues = addFeaturedList(rows, R.string.pm_featured_issues);
		PMFeaturedList featuredMagazines = addFeaturedList(rows, R.string.pm_featured_magazines);
		PmHomepageLatestIssues latestIssues = new PmHomepageLatestIssues(this);
		rows.addView(latestIssues);
		latestIssues.setCallback(this);
		BaseApplication application = (BaseApplication) getApplication();
		// Shared by both requests and only logs, so a failed call leaves its rows unfilled.
		Response.ErrorListener onError = error -> MCLog.e("PmHomeActivity", "store API: " + error);
		application.request("latest-issues.json", GetIssueMagazine.class, answer -> {
			// The featured row gets its own ArrayList holding the same Issue objects, while
			// HomeViewItem keeps the fetched list itself.
			featuredIssues.setIssues(new ArrayList<>(answer.value), 0, true);
			latestIssues.setHomeViewItem(new HomeViewItem(answer.value));
		}, onError);
		application.request("featured-magazines.json", GetMagazines.class,
				answer -> featuredMagazines.setMagazineArray(answer.value, 0), onError);
	}

	private PMFeaturedList addFeaturedList(LinearLayout rows, int title) {
		PMFeaturedList list = new PMFeaturedList(this, this);
		list.setTitle(title);
		list.setViewWidth(getResources().getDisplayMetrics().widthPixels);
		rows.addView(list);
		return list;
	}

	private void toast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onIssueClick(Issue issue, ImageView cover, String source) {
		toast(issue.getName());
	}

	@Override
	public void onMagazineClick(Magazine magazine, ImageView cover, boolean fromLibrary, String source) {
		toast(magazine.getName());
	}

	@Override
	public void onSeeMoreIssues(int type, ArrayList<Issue> issues, String title) {
		// Shows the title and the item count, such as Featured issues: 4.
		toast(title + ": " + issues.size());
	}

	@Override
	public void onSeeMoreMagazines(int type, ArrayList<Magazine> magazines, String title) {
		toast(title + ": " + magazines.size());
	}
}
