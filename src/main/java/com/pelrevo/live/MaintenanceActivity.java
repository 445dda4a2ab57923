/*
 * Shows the maintenance layout; Back is ignored because onBackPressed is empty and never calls
 * super.
 */
package com.pelrevo.live;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.LayoutIds;

public final class MaintenanceActivity extends AppCompatActivity {
    public void onBackPressed() {
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_maintenance);
    }
}
