package com.shop.welcome.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Covid-19: a screen with its title alone (the manifest's label); nothing in the app says what it shows.
 */
public class Covid19Activity extends AppCompatActivity {
}
