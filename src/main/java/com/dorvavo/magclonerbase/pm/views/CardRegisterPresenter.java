/*
 * Drives the register card. loadIssues requests free-issues.json, IssuesListener stores the answer
 * in mIssues and sets the heading, and showIssues loads at most one cover per ImageView slot.
 * Cover loads finish in any order, so each bitmap is placed by its issue's index in mIssues, not
 * by request order. Hiding is left to the Callback set by the view's owner.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.graphics.Bitmap;

import com.android.volley.*;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetIssueMagazine;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import java.util.*;

public class CardRegisterPresenter {
	/**
	 * Package-visible so IssuesListener can replace it. It is null until the first answer and is
	 * read only after that.
	 */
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

	/**
	 * Works only when the Application class is BaseApplication or a subclass, because the
	 * application context is cast to it.
	 */
	public void loadIssues() {
		((BaseApplication) mView.getContext().getApplicationContext()).request("free-issues.json", GetIssueMagazine.class,
				new IssuesListener(this), new IssuesErrorListener(this));
	}

	void showIssues() {
		// Two free issues and three cover views give min(2, 3) = 2 loads, so the third slot stays
		// empty.
		for (int i = 0; i < Math.min(mIssues.size(), mView.getCoverCount()); i++)
			ImageLoaderStatic.loadBitmap(mView.getContext(), mIssues.get(i).getCoverUrl(),
					new CoverListener(this, mIssues.get(i)));
	}

	void onCoverLoaded(Bitmap bitmap, Issue issue) {
		// Issue does not override equals, so indexOf matches by identity. A cover from an earlier
		// answer whose list has since been replaced gives -1 and is dropped, as is any index past
		// the last slot.
		int slot = mIssues.indexOf(issue);
		if (slot >= 0 && slot < mView.getCoverCount())
			mView.setCover(slot, bitmap);
	}

	/**
	 * The presenter never changes visibility itself; this hook is its only way to hide the card.
	 */
	public interface Callback {
		void onHide();
	}

	/**
	 * Volley success listener for the issue request. It stores the result on the presenter and then
	 * either hides the card or shows the issues.
	 */
	static class IssuesListener implements Response.Listener<GetIssueMagazine> {
		final CardRegisterPresenter presenter;

		IssuesListener(CardRegisterPresenter presenter) {
			this.presenter = presenter;
		}

		public void onResponse(GetIssueMagazine results) {
			try {
				presenter.mIssues = results.value;
				// An empty result hides the card through the callback. If no callback is set, the card
				// stays as it is.
				if (presenter.mIssues.size() == 0) {
					if (presenter.getCallback() != null) {
						presenter.getCallback().onHide();
					}
				} else {
					// Uses the full list size, so five free issues read five even though only
					// three covers show.
					presenter.getView().setHeading(R.string.pm_register_notification_no_free_issues, results.value.size());
					// This shuffles the shared list in place, so each response is shown in a new
					// order. The count passed to the heading is unaffected.
					Collections.shuffle(presenter.mIssues);
					presenter.showIssues();
				}
			} catch (Exception e) {
				// Any exception while handling the response is printed and dropped.
				e.printStackTrace();
			}
		}
	}

	static class IssuesErrorListener implements Response.ErrorListener {
		final CardRegisterPresenter presenter;

		IssuesErrorListener(CardRegisterPresenter presenter) {
			this.presenter = presenter;
		}

		/**
		 * Any request failure hides the card rather than showing an error. Nothing happens if no
		 * callback is set.
		 */
		public void onErrorResponse(VolleyError error) {
			if (presenter.getCallback() != null) {
				presenter.getCallback().onHide();
			}
		}
	}

	static class CoverListener implements ImageLoaderStatic.OnVolleyLoadBitmap {
		final CardRegisterPresenter presenter;
		final Issue issue;

		/**
		 * Keeps the issue whose cover is loading, so the bitmap can be matched to it later.
		 */
		CoverListener(CardRegisterPresenter presenter, Issue issue) {
			this.presenter = presenter;
			this.issue = issue;
		}

		public void imageLoaded(Bitmap response) {
			presenter.onCoverLoaded(response, issue);
		}

		public void onError() {
			// On failure both the bitmap and the issue are passed as null.
			presenter.onCoverLoaded(null, null);
		}
	}
}
