/*
 * Sets up a full-screen launcher screen with ad and analytics SDK calls, builds one CheckBox per
 * entry of a string array resource, and starts MAME4all with a digit string saying which boxes are
 * checked. Each box's unlocked state is kept in private SharedPreferences under the package name
 * plus its index, with one more key for the box that toggles all of them. initDatas must run after
 * sharedPreferences is assigned in onCreate, because its startup checks and listeners read it.
 * Clicking a box whose key is not yet stored goes through showPay, which stores the key and checks
 * the box.
 */
package com.galderel.zbhjdt1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.bfvum.lmymr40897.AdListener;
import com.bfvum.lmymr40897.MA;
import com.mobclick.android.MobclickAgent;
import com.tapcontext.TapContextSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends Activity {
	private Context context;
	String[] zuobiNameStrings;
	List<CheckBox> checkBoxs;
	Random random;

	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	/**
	 * Name of the private SharedPreferences file holding the unlock flags.
	 */
	public static final String FILE = "com.galderel.zbhjdt1";
	private MA ma;
	int money;
	DisplayMetrics metrics;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_activity);
		MobclickAgent.setUpdateOnlyWifi(false);
		MobclickAgent.updateOnlineConfig(this);
		TapContextSDK sdk = new TapContextSDK(getApplicationContext());
		sdk.initialize();
		new TapContextSDK(getApplicationContext()).showAd();
		if (ma == null) {
			ma = new MA(this, adCallbackListener, true);
		}

		context = this;
		// Must come before initDatas, which reads these preferences to set the initial checked
		// states.
		sharedPreferences = getSharedPreferences(FILE, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();

		// Makes the hardware volume keys adjust the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		Button startButton = findViewById(R.id.startbutton);
		startButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startGame();
			}
		});

		Button exitButton = findViewById(R.id.exitbutton);
		exitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		Button moreButton = findViewById(R.id.morebutton);
		moreButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ma.displayRichMediaInterstitialAd();
			}
		});
		initDatas();
	}


	/**
	 * Counts high down from half the screen height in steps of 10 every 300 ms while it is at
	 * least 15% of the height, posting each value as a what=1 message. For an 800-pixel screen,
	 * high starts at 400 and 29 messages carry 390 down to 110, since 110 is below the 120 limit.
	 */
	class MyThread extends Thread {
		int high = metrics.heightPixels / 2;

		public void run() {
			while (high >= metrics.heightPixels * 0.15f) {
				high -= 10;
				try {
					sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Message message = new Message();
				message.what = 1;
				message.arg1 = high;
				handler.sendMessage(message);
			}
		}

	}

	private void startGame() {
		// one digit per cheat: 1 when checked, 0 otherwise
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < checkBoxs.size(); i++) {
			if (checkBoxs.get(i).isChecked()) {
				stringBuffer.append(1);
			} else {
				stringBuffer.append(0);
			}
		}
		Log.d("code", stringBuffer.toString());


		// For three boxes where only the first and third are checked, the extra is "101"; boxes
		// hidden for empty names still add a digit, so positions match the array indices.
		Intent intent = new Intent(this, MAME4all.class);
		intent.putExtra("code", stringBuffer.toString());
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// The ad calls run before the exit dialog, so they happen even when the user cancels.
		ma.callSmartWallAd();
		ma.callOverlayAd();
		new AlertDialog.Builder(this)
				.setIcon(getResources().getDrawable(R.drawable.icon))
				.setTitle(getString(R.string.leavetitle))
				.setMessage(getString(R.string.leavemes))
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								MainActivity.this.finish();
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();

	}

	public final String JIHUO = "0";
	public final String QUGUANGGAO = "1";
	/**
	 * Used as a preference key; the per-box keys are the package name plus an index, so they do
	 * not clash with it.
	 */
	public final String QUANBU = "2";

	AdListener adCallbackListener = new AdListener() {

		@Override
		public void onSmartWallAdShowing() {

		}

		@Override
		public void onSmartWallAdClosed() {

		}

		@Override
		public void onSDKIntegrationError(String message) {

		}

		@Override
		public void onAdError(String message) {

		}

		@Override
		public void noAdAvailableListener() {

		}

		@Override
		public void onAdCached(AdListener.AdType type) {

		}
	};
	CheckBox quanbuCheckBox;
	String msg;
	boolean isLeft;

	private void initDatas() {
		LinearLayout shop = findViewById(R.id.shoplayer);
		quanbuCheckBox = findViewById(R.id.quanbu);
		checkBoxs = new ArrayList<CheckBox>();
		zuobiNameStrings = context.getResources().getStringArray(R.array.zuobi_values);
		LinearLayout zuobiLayout = findViewById(R.id.zuobilayer);
		for (int i = 0; i < zuobiNameStrings.length; i++) {
			final CheckBox checkBox = new CheckBox(this);
			checkBox.setText(zuobiNameStrings[i]);
			checkBox.setTextColor(Color.WHITE);
			// The key depends only on the index, so reordering the string array moves stored
			// unlocks to other entries.
			final String name = getPackageName() + i;
			checkBox.setTextSize(15);

			if (sharedPreferences.getBoolean(name, false)) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
			checkBox.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Before the key is stored, the box is forced unchecked and showPay then
					// stores the key and checks it; once stored, the click toggles the box
					// normally.
					if (!sharedPreferences.getBoolean(name, false)) {
						checkBox.setChecked(false);
						showPay(checkBox, name);
					}
				}
			});

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(20, 0, 0, 0);

			// Empty names are not displayed, but the box is still added to checkBoxs so list
			// indices, preference keys and digits stay aligned.
			if (!zuobiNameStrings[i].equals("")) {
				zuobiLayout.addView(checkBox, layoutParams);
			}
			checkBoxs.add(checkBox);
		}
		quanbuCheckBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Until the all-key is stored, the first click stores it through showPay, which
				// checks every box; afterwards the box's new state is copied to every entry.
				if (!sharedPreferences.getBoolean(QUANBU, false)) {
					quanbuCheckBox.setChecked(false);
					showPay(quanbuCheckBox, QUANBU);
				} else {
					for (int i = 0; i < checkBoxs.size(); i++) {
						if (quanbuCheckBox.isChecked()) {
							checkBoxs.get(i).setChecked(true);
						} else {
							checkBoxs.get(i).setChecked(false);
						}

					}
				}
			}
		});
		// A stored all-key checks every box at startup, overriding the per-index states read
		// above.
		if (sharedPreferences.getBoolean(QUANBU, false)) {
			quanbuCheckBox.setChecked(true);
			for (int i = 0; i < checkBoxs.size(); i++) {
				checkBoxs.get(i).setChecked(true);
			}
		} else {
			quanbuCheckBox.setChecked(false);
		}
	}

	public void showPay(final CheckBox checkBox, final String type) {

		// Storing the all-key also stores every per-index key, so individual boxes stay unlocked
		// even if the all-box is unchecked later.
		if (type.equals(QUANBU)) {
			for (int i = 0; i < checkBoxs.size(); i++) {
				checkBoxs.get(i).setChecked(true);
				editor.putBoolean(getPackageName() + i, true);
			}
		}
		editor.putBoolean(type, true);
		checkBox.setChecked(true);
		// commit writes synchronously, so the flags are on disk before the next click reads them.
		editor.commit();
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			// Messages from MyThread arrive here, and nothing is done with them.
			case 1:
				break;
			}
		}
	};

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	String payString;

	private String getUrl() {
		payString = MobclickAgent.getConfigParams(this, "gp");
		Log.d("payString", payString);
		// Returns the online config value for "gp", or an empty string when it is null or empty.
		if (payString == null || payString.equals("")) {
			return "";
		}
		return payString;
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}

	public void onDestroy() {
		super.onDestroy();
		// A new SDK instance is created just to show an ad as the activity is destroyed.
		TapContextSDK sdk = new TapContextSDK(getApplicationContext());
		sdk.showAd();
	}

}
