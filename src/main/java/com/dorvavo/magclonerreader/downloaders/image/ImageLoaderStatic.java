/*
 * Loads an image URL through the app's shared Volley queue and passes the bitmap, or a bare error
 * signal, to the listener.
 */
package com.dorvavo.magclonerreader.downloaders.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.dorvavo.base.application.BaseApplication;

public class ImageLoaderStatic {

	/**
	 * A maximum width and height of zero make Volley decode at full size.
	 */
	public static void loadBitmap(Context context, String url, OnVolleyLoadBitmap listener) {
		((BaseApplication) context.getApplicationContext()).getRequestQueue().add(new ImageRequest(url,
				listener::imageLoaded, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, error -> listener.onError()));
	}

	public interface OnVolleyLoadBitmap {
		void imageLoaded(Bitmap response);

		void onError();
	}
}
