package com.dorvavo.magclonerbase.pm.views;

import com.android.volley.Response;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetIssueMagazine;

import java.util.Collections;

/**
 * Volley success listener for the issue request. It stores the result on the presenter and then
 * either hides the card or shows the issues.
 */
class CardRegisterPresenter$1 implements Response.Listener<com.dorvavo.magclonerreader.datamodel.pocketmags.GetIssueMagazine>{
    final CardRegisterPresenter presenter;

    CardRegisterPresenter$1(CardRegisterPresenter presenter) {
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
