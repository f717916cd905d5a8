/*
 * Gson target for answers listing issues under value, which stays null if absent.
 */
package com.dorvavo.magclonerreader.datamodel.pocketmags;

import com.dorvavo.magclonerreader.datamodel.Issue;

import java.util.ArrayList;

public class GetIssueMagazine {
	public ArrayList<Issue> value;
}
