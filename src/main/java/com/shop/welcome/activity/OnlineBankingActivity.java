package com.shop.welcome.activity;

/**
 * The banking hub under the name MainActivity gives it.
 */
public class OnlineBankingActivity extends MobileBankingActivity {
}
