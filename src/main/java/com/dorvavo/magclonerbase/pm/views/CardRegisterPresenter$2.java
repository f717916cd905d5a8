package com.dorvavo.magclonerbase.pm.views;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CardRegisterPresenter$2 implements Response.ErrorListener {
    final CardRegisterPresenter presenter;

    CardRegisterPresenter$2(CardRegisterPresenter presenter) {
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
