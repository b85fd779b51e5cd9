/*
 * Shows the activity_certification layout and nothing else, on a plain AppCompatActivity rather
 * than the app's base screen.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telnelor.wtowner.R;

public class CertificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
    }
}
