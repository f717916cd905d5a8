/*
 * Keeps hidden flags in the private hidden_issues preferences file, keyed by the issue id as text,
 * and strips flagged issues from lists.
 */
package com.dorvavo.magclonerbase.databases;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvavo.magclonerreader.datamodel.Issue;

import java.util.ArrayList;

import javax.inject.Inject;

public class HiddenItems {
	private final SharedPreferences mPreferences;

	@Inject
	public HiddenItems(Context context) {
		mPreferences = context.getSharedPreferences("hidden_issues", Context.MODE_PRIVATE);
	}

	public void hideIssue(Issue issue) {
		mPreferences.edit().putBoolean(String.valueOf(issue.getId()), true).apply();
	}

	public void removeHiddenIssues(ArrayList<Issue> issues) {
		// Edits the list in place; issues without a stored flag read false and stay.
		issues.removeIf(issue -> mPreferences.getBoolean(String.valueOf(issue.getId()), false));
	}
}
