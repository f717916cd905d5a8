/*
 * Hands the Context given at construction to the activity subcomponent, so every Context injected
 * there is that same object.
 */
package com.dorvavo.base.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
	private final Context mContext;

	public ActivityModule(Context context) {
		mContext = context;
	}

	@Provides
	Context provideContext() {
		return mContext;
	}
}
