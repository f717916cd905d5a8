package com.dorvavo.magclonerbase.pm.views;

import android.graphics.Bitmap;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetIssueMagazine;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import java.util.ArrayList;

public class CardRegisterPresenter {
	ArrayList<Issue> mIssues;
	private final CardRegisterView mView;
	private Callback mCallback;

	public CardRegisterPresenter(CardRegisterView view) {
		mView = view;
	}

	public CardRegisterView getView() {
		return mView;
	}

	public Callback getCallback() {
		return mCallback;
	}

	public void setCallback(Callback callback) {
		mCallback = callback;
	}

	public void loadIssues() {
		((BaseApplication) mView.getContext().getApplicationContext()).request("free-issues.json", GetIssueMagazine.class,
				new CardRegisterPresenter$1(this), new CardRegisterPresenter$2(this));
	}

	void showIssues() {
		for (int i = 0; i < Math.min(mIssues.size(), mView.getCoverCount()); i++)
			ImageLoaderStatic.loadBitmap(mView.getContext(), mIssues.get(i).getCoverUrl(),
					new CardRegisterPresenter$3(this, mIssues.get(i)));
	}

	void onCoverLoaded(Bitmap bitmap, Issue issue) {
		int slot = mIssues.indexOf(issue);
		if (slot >= 0 && slot < mView.getCoverCount())
			mView.setCover(slot, bitmap);
	}

	public interface Callback {
		void onHide();
	}
}
