/*
 * Opens PmHomeActivity under Robolectric. await idles the main looper every 50 ms and gives up
 * after 80 rounds, about four seconds, without failing.
 */
package com.dorvavo.magclonerbase;

import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.dorvavo.magclonerbase.pm.PmHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.function.BooleanSupplier;

/**
 * Device stand-in: under Robolectric, starts the app, lets the store API answer and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {

	@Test
	public void start() throws Exception {
		View screen = home();
		await(() -> false);
		print(screen, "");
	}

	public static ViewGroup home() {
		ViewGroup content = Robolectric.setupActivity(PmHomeActivity.class).findViewById(android.R.id.content);
		return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	public static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
				: view instanceof ImageView ? (((ImageView) view).getDrawable() == null ? " (empty)" : " (image)")
				: view instanceof ProgressBar ? " " + ((ProgressBar) view).getProgress() + "%" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
