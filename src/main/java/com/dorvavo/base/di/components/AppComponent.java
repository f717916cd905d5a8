/*
 * Dagger root component. Its activity subcomponent gets a Context from ActivityModule, builds
 * @Inject types such as HiddenItems from it, and injects PmHomepageLatestIssues.
 */
package com.dorvavo.base.di.components;

import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.pm.views.PmHomepageLatestIssues;

import dagger.*;

@Component
public interface AppComponent {
	ActivityComponent plusActivityComponent(ActivityModule activityModule);

	@Subcomponent(modules = ActivityModule.class)
	interface ActivityComponent {
		void inject(PmHomepageLatestIssues view);
	}
}
