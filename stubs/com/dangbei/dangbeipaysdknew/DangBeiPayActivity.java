// Stand-in for the pay SDK's pay screen, which can't be had here: it prints the request and
// answers unpaid (RESULT_CANCELED). Only a test's own call may set answer to RESULT_OK.
package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.os.Bundle;

public class DangBeiPayActivity extends Activity {
	public static int answer = RESULT_CANCELED;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for (String key : new String[]{"PID", "Pname", "Pprice", "Pdesc", "Pchannel"}) {
			System.out.println("pay " + key + " = " + getIntent().getStringExtra(key));
		}
		setResult(answer);
		finish();
	}
}
