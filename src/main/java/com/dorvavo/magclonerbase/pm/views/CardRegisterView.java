/*
 * The register card's view. The constructor inflates pm_card_register into itself, binds the
 * heading, three cover slots and the dismiss button, then creates the presenter. Owners call
 * setCallback, then load, and the presenter writes back through setHeading and setCover.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.*;

import androidx.annotation.StringRes;

import com.dorvavo.magclonerbase.R;

public class CardRegisterView extends LinearLayout {
	TextView mHeading;
	ImageView[] mCovers;
	final CardRegisterPresenter mPresenter;

	public CardRegisterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		inflate(context, R.layout.pm_card_register, this);
		// Fills mHeading and mCovers, which stay null until this runs.
		new CardRegisterView_ViewBinding(this, this);
		mPresenter = new CardRegisterPresenter(this);
	}

	public void setCallback(CardRegisterPresenter.Callback callback) {
		mPresenter.setCallback(callback);
	}

	public void load() {
		mPresenter.loadIssues();
	}

	public void setHeading(@StringRes int heading, int count) {
		// Formats the resource with count; for example, 2 gives Register now and read 2 issues for
		// free.
		mHeading.setText(getResources().getString(heading, count));
	}

	public void setCover(int slot, Bitmap cover) {
		mCovers[slot].setImageBitmap(cover);
	}

	public int getCoverCount() {
		return mCovers.length;
	}

	public void onClickDismiss() {
		if (mPresenter.getCallback() != null)
			mPresenter.getCallback().onHide();
	}
}
