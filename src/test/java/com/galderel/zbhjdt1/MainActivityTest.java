/*
 * Exercises MainActivity under Robolectric, with each test launching it afresh through launch()
 * and then clicking its views. The prefs field opens the preferences file the activity uses, so a
 * test can read what a click stored, or seed values before a launch to check what is restored.
 * Per-cheat keys are pkg followed by the cheat's index. The start button's intent carries a string
 * "code" with one digit per cheat. Robolectric gives each test a fresh application, so stored
 * values do not carry from one test into the next.
 */
package com.galderel.zbhjdt1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Opened from the application with MainActivity.FILE and private mode, the same name the
	 * activity uses, so values the activity writes show up here.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences(MainActivity.FILE, Context.MODE_PRIVATE);
	/**
	 * Prefix of each per-cheat key, so cheat 2 is stored under "com.galderel.zbhjdt12". It is also
	 * the package whose launch intent launch() resolves.
	 */
	private final String pkg = "com.galderel.zbhjdt1";

	/**
	 * Builds the activity from the package's launch intent, as the home screen would start it.
	 * setup() takes it through create, start and resume, so its views and listeners are ready
	 * before a test touches them.
	 */
	private ActivityController<MainActivity> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(pkg);
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	@Test
	public void launchShowsEveryNamedCheatAndKeepsEveryEntry() {
		MainActivity activity = launch().get();
		String[] names = activity.getResources().getStringArray(R.array.zuobi_values);
		LinearLayout layer = activity.findViewById(R.id.zuobilayer);
		// checkBoxs holds one box for every array entry, including the empty names that are never
		// shown.
		assertEquals(names.length, activity.checkBoxs.size());
		int shown = 0;
		for (int i = 0; i < names.length; i++) {
			if (!names[i].isEmpty()) {
				// shown advances only for non-empty names, so the names map to layer children in
				// order with the gaps closed: with names {"a", "", "b"}, "b" must be child 1.
				assertEquals(names[i], ((CheckBox) layer.getChildAt(shown++)).getText().toString());
			}
		}
		assertEquals(shown, layer.getChildCount());
		// Requires at least one empty name, so a hidden cheat is always covered.
		assertTrue(shown < names.length);
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// No assertion follows, so the click passes as long as it throws nothing.
		activity.findViewById(R.id.morebutton).performClick();
	}

	@Test
	public void clickUnlocksOneCheatThenToggles() {
		MainActivity activity = launch().get();
		CheckBox box = activity.checkBoxs.get(2);
		// The first click both checks the box and stores pkg + 2, while other cheats, such as 0,
		// stay unstored.
		box.performClick();
		assertTrue(box.isChecked());
		assertTrue(prefs.getBoolean(pkg + 2, false));
		assertFalse(prefs.getBoolean(pkg + 0, false));
		// Unchecking leaves the stored flag true: the flag records that the cheat is unlocked, and
		// only the check state toggles.
		box.performClick();
		assertFalse(box.isChecked());
		assertTrue(prefs.getBoolean(pkg + 2, false));
	}

	@Test
	public void unlockAllChecksAndStoresEveryCheatThenCopiesItsState() {
		MainActivity activity = launch().get();
		CheckBox quanbu = activity.findViewById(R.id.quanbu);
		// Clicking the unlock-all box stores QUANBU and every per-cheat key, and checks every box,
		// hidden ones included.
		quanbu.performClick();
		assertTrue(quanbu.isChecked());
		assertTrue(prefs.getBoolean(activity.QUANBU, false));
		for (int i = 0; i < activity.checkBoxs.size(); i++) {
			assertTrue(activity.checkBoxs.get(i).isChecked());
			assertTrue(prefs.getBoolean(pkg + i, false));
		}
		// A second click unchecks every box; the stored keys are not asserted after it.
		quanbu.performClick();
		for (CheckBox box : activity.checkBoxs) {
			assertFalse(box.isChecked());
		}
	}

	@Test
	public void relaunchRestoresStoredUnlocks() {
		// commit() writes synchronously, so the value is in place before the activity reads it at
		// launch.
		prefs.edit().putBoolean(pkg + 3, true).commit();
		MainActivity activity = launch().get();
		// With only cheat 3 stored, the code has a 1 in the fourth place only: "0001".
		assertEquals("0001", start(activity).getStringExtra("code"));
		assertFalse(((CheckBox) activity.findViewById(R.id.quanbu)).isChecked());

		// pkg + 3 is still stored here. The bare key "2", without the pkg prefix, turns every
		// digit to 1 and checks the unlock-all box on relaunch.
		prefs.edit().putBoolean("2", true).commit();
		activity = launch().get();
		assertEquals("1111", start(activity).getStringExtra("code"));
		assertTrue(((CheckBox) activity.findViewById(R.id.quanbu)).isChecked());
	}

	/**
	 * Clicks start and returns the next intent Robolectric recorded as started, which is null when
	 * nothing was started.
	 */
	private static Intent start(MainActivity activity) {
		activity.findViewById(R.id.startbutton).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startHandsTheCheatCodeToTheGame() {
		MainActivity activity = launch().get();
		LinearLayout layer = activity.findViewById(R.id.zuobilayer);
		// Layer children are only the shown boxes. Child 2 is the third shown one, and since one
		// of cheats 1 and 2 has an empty name, it is cheat 3. That is why the code is "1001" and
		// not "1010".
		layer.getChildAt(0).performClick();
		layer.getChildAt(2).performClick();
		Intent started = start(activity);
		assertEquals(MAME4all.class.getName(), started.getComponent().getClassName());
		assertEquals("1001", started.getStringExtra("code"));
	}

	@Test
	public void exitAndBackAskBeforeLeaving() {
		ActivityController<MainActivity> controller = launch();
		MainActivity activity = controller.get();
		activity.findViewById(R.id.exitbutton).performClick();
		// Taken from Robolectric's record of the most recently shown dialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the queued main-looper work so the dismissal takes effect before isShowing() is
		// checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// Both halves of a key press are sent, so the test holds whichever of them the activity
		// reacts to.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Read again, since the back key may show a different dialog object.
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
		// Runs the rest of the lifecycle after finishing, so the pause, stop and destroy code also
		// runs and fails the test if it throws.
		controller.pause().stop().destroy();
	}
}
