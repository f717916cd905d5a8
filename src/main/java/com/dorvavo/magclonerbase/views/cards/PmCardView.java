/*
 * Card showing a magazine or issue name and cover. Binding clears the cover at once, then loads
 * the new one asynchronously and sets it on arrival. Issue extends Magazine, so both bind the same
 * way, and null clears the card.
 */
package com.dorvavo.magclonerbase.views.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.*;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.datamodel.*;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

public class PmCardView extends LinearLayout implements ImageLoaderStatic.OnVolleyLoadBitmap {

	public PmCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setStoreIssue(Issue issue) {
		setStoreMagazine(issue);
	}

	public void setStoreMagazine(Magazine magazine) {
		((TextView) findViewById(R.id.card_textview_name)).setText(magazine == null ? null : magazine.getName());
		imageLoaded(null);
		if (magazine != null)
			ImageLoaderStatic.loadBitmap(getContext(), magazine.getCoverUrl(), this);
	}

	@Override
	public void imageLoaded(Bitmap response) {
		((ImageView) findViewById(R.id.card_imageview_cover)).setImageBitmap(response);
	}

	/**
	 * A failed load leaves the cover cleared.
	 */
	@Override
	public void onError() {
	}
}
