package com.dorvavo.magclonerbase.pm.views;

import android.graphics.Bitmap;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

class CardRegisterPresenter$3 implements ImageLoaderStatic.OnVolleyLoadBitmap {
    final CardRegisterPresenter presenter;
    final Issue issue;

    /**
     * Keeps the issue whose cover is loading, so the bitmap can be matched to it later.
     */
    CardRegisterPresenter$3(CardRegisterPresenter presenter, Issue issue) {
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
