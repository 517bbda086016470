/*
 * Shows a notice screen whose message becomes a red blocked notice when the intent extra
 * "userBlock" is "1"; its home button closes the task's activities and ends the process.
 */
package com.shop.welcome.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.welcome.R;

public class UnderDevelopmentActivity extends AppCompatActivity {

    private  String userBlock;
    private TextView blockMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_development);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        blockMsg = findViewById(R.id.blockMsg);

        userBlock= getIntent().getStringExtra("userBlock");

        // Calling equals on the literal keeps a missing extra from failing; any other value leaves
        // the layout's text.
        if("1".equals(userBlock)){
            blockMsg.setText("You are temporarily blocked by the authority.");
            blockMsg.setTextColor(Color.parseColor("#ff0000"));
        }
    }

    /**
     * Called from the layout.
     */
    public void backToHome(View view) {
        finishAffinity();
        // Exiting after finishAffinity also stops the process, so nothing of the app keeps
        // running.
        System.exit(0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
