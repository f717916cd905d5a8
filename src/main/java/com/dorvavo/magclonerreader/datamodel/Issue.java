/*
 * A Magazine with an id, a title id and a download amount. Only the amount can be set after
 * parsing, and the id keys HiddenItems.
 */
package com.dorvavo.magclonerreader.datamodel;

public class Issue extends Magazine {
	private int id;
	private int titleId;
	private int downloadedAmount;

	public int getId() {
		return id;
	}

	public int getTitleId() {
		return titleId;
	}

	public int getDownloadedAmount() {
		return downloadedAmount;
	}

	public void setDownloadedAmount(int downloadedAmount) {
		this.downloadedAmount = downloadedAmount;
	}
}
