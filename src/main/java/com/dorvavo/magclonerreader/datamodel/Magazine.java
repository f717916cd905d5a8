/*
 * Name and cover URL, filled by Gson from API answers.
 */
package com.dorvavo.magclonerreader.datamodel;

public class Magazine {
	private String name;
	private String coverUrl;

	public String getName() {
		return name;
	}

	public String getCoverUrl() {
		return coverUrl;
	}
}
