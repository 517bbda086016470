/*
 * Shows one person's details from three String extras: "UNAME" becomes the name, "UID" is shown
 * after an "ID: " prefix, and "UMOBILE" becomes the mobile number.
 */
package com.shop.welcome.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.welcome.R;

/**
 * Shows the person a list row names: extras "UNAME", "UID" and "UMOBILE".
 */
public class SearchDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);
        ((TextView) findViewById(R.id.tv_searchDetails_Name)).setText(getIntent().getStringExtra("UNAME"));
        ((TextView) findViewById(R.id.tv_searchDetails_ID)).setText("ID: " + getIntent().getStringExtra("UID"));
        ((TextView) findViewById(R.id.tv_searchDetails_Mobile)).setText(getIntent().getStringExtra("UMOBILE"));
    }
}
