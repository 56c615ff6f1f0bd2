// Stand-in for the game screen, an emulator that is not rebuilt here: it only shows the cheat
// code that it was handed in the extra "code".
package com.galderel.zbhjdt1;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MAME4all extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getIntent().getStringExtra("code"));
		setContentView(text);
	}
}
