package com.shop.welcome.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dollar buy and sell: a screen with its title alone (the manifest's label); nothing in the app says what it shows.
 */
public class DollarBuySellActivity extends AppCompatActivity {
}
