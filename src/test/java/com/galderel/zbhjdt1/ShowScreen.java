/*
 * Resolves the launcher activity from the package's launch intent instead of naming a class, and
 * sets it up. It then walks the window's decor view depth-first, so widgets print in layout order,
 * one line each.
 */
package com.galderel.zbhjdt1;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: launches the app's launcher activity under Robolectric and prints what
 * its screen shows. Run it with: mvn -q test -Dtest=ShowScreen
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
	@Test
	public void show() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.galderel.zbhjdt1");
		// asSubclass throws ClassCastException if the launch component is not an Activity, before
		// anything is built.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		System.out.println("Screen of " + launcher.getSimpleName() + ":");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden or gone view is skipped along with its whole subtree, so only what a user could
		// see is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// CompoundButton is tested before TextView because it is a TextView subclass; in the other
		// order, check boxes would print as plain text without their state.
		if (view instanceof CompoundButton) {
			System.out.println((((CompoundButton) view).isChecked() ? "[x] " : "[ ] ")
					+ ((TextView) view).getText());
		} else if (view instanceof TextView) {
			// Four spaces line plain text up with the four-character "[x] " and "[ ] " markers.
			System.out.println("    " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			// Children print in index order, which is their layout order. Views that are neither
			// text nor groups, such as images, print nothing.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
