/*
 * Wraps an issue list for a home row and returns the very list it was given, not a copy.
 */
package com.dorvavo.magclonerbase.pm.models;

import com.dorvavo.magclonerreader.datamodel.Issue;

import java.util.ArrayList;

public class HomeViewItem {
	private final ArrayList<Issue> mArray;

	public HomeViewItem(ArrayList<Issue> array) {
		mArray = array;
	}

	public ArrayList<Issue> getArray() {
		return mArray;
	}
}
