/*
 * On creation, lets the superclass restore state, then shows the TV main layout.
 */
package com.pelrevo.live;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ui.LayoutIds;

public final class TvMainActivity extends FragmentActivity {
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(LayoutIds.activity_tv_main);
	}
}
