/*
 * Holds the app's Dagger component and a lazily made Volley queue, and sends GET requests that
 * GsonRequest parses. The base URL is the pm_api_url preference, or the string resource when that
 * is unset.
 */
package com.dorvavo.base.application;

import android.app.Application;
import android.preference.PreferenceManager;

import com.android.volley.*;
import com.android.volley.toolbox.Volley;
import com.dorvavo.base.di.components.*;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.downloaders.GsonRequest;

public class BaseApplication extends Application {
	private final AppComponent mAppComponent = DaggerAppComponent.create();
	private RequestQueue mRequestQueue;

	public AppComponent getAppComponent() {
		return mAppComponent;
	}

	public RequestQueue getRequestQueue() {
		// Made on first call and then reused, so API requests and ImageLoaderStatic's image loads
		// share one queue.
		if (mRequestQueue == null)
			mRequestQueue = Volley.newRequestQueue(this);
		return mRequestQueue;
	}

	public String getApiUrl(String path) {
		// The path is appended with no separator, so a base ending in a slash gives
		// base/latest-issues.json.
		return PreferenceManager.getDefaultSharedPreferences(this).getString("pm_api_url", getString(R.string.pm_api_url)) + path;
	}

	public <T> void request(String path, Class<T> answerClass, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		getRequestQueue().add(new GsonRequest<>(getApiUrl(path), answerClass, listener, errorListener));
	}
}
