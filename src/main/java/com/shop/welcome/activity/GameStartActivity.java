/*
 * Shows a game's name, banner and time limit from intent extras and starts the question screen
 * when the play image is tapped. onCreate reads the extras into string fields, formats the seconds
 * value as hours, minutes and seconds, and loads the banner through Glide. onClick forwards the
 * game id and time to GameQuestionActivity. The up button and the back key both close the screen
 * with a fade transition.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shop.welcome.R;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import me.grantland.widget.AutofitTextView;

public class GameStartActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.af_gameName)
    AutofitTextView autofitTextViewGameName;
    @BindView(R.id.img_gameBanner)
    ImageView imageViewGameBanner;
    @BindView(R.id.txt_gameTime)
    TextView textViewGameTime;
    @BindView(R.id.img_gamePlay)
    ImageView imageViewPlayGame;

    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;

    /**
     * Filled only from the launching intent; gameID and gameTime are later passed on to the
     * question screen.
     */
    String gameName, gameID, gameTime, gameValidity, gameImageLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_start);
        // Must follow setContentView so the annotated fields can find their views.
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        Intent getIntentData = getIntent();
        if (getIntentData != null) {
            gameName = getIntentData.getStringExtra("GNAME");
            gameID = getIntentData.getStringExtra("GID");
            gameTime = getIntentData.getStringExtra("GTIME");
            gameValidity = getIntentData.getStringExtra("GVALIDATY");
            // The banner path from the intent is appended to the base URL kept in the session
            // store.
            gameImageLink = appSessionManager.getUserDetails().get("baseURL") + getIntentData.getStringExtra("GIMAGE");
        }

        // Set all data to UI field.....

        autofitTextViewGameName.setText(gameName);
        // GTIME must be a decimal count of seconds; Long.parseLong throws on a missing or
        // non-numeric extra.
        textViewGameTime.setText(getSecToFullFormet(Long.parseLong(gameTime)));
        // The same splash drawable shows while loading and on failure, so the banner area is never
        // empty.
        Glide.with(this).load(gameImageLink).apply(new RequestOptions().error(R.drawable.game_splash_home).placeholder(R.drawable.game_splash_home).fitCenter()).into(imageViewGameBanner);

        imageViewPlayGame.setOnClickListener(this);
    }


    /**
     * Splits a count of seconds into fields, for example 3725 gives 1 hour, remainder 125, 2
     * minutes and 5 seconds, so "01 : 02 : 05". The long is cast to int before dividing, and hours
     * are not capped at 24, so 90000 yields "25 : 00 : 00".
     */
    private String getSecToFullFormet(long tillFinish) {

        int hours = (int) tillFinish / 3600;
        int remainder = (int) tillFinish - hours * 3600;
        int mins = remainder / 60;
        remainder = remainder - mins * 60;
        int secs = remainder;

        return "" + String.format("%02d", hours)
                + " : " + String.format("%02d", mins)
                + " : " + String.format("%02d", secs);
    }

    @Override
    public void onClick(View v) {
        // Only the play image reaches this branch because it is the sole view given this listener.
        if (v.getId() == R.id.img_gamePlay) {
            Intent goQuestionActivity = new Intent(GameStartActivity.this, GameQuestionActivity.class);
            goQuestionActivity.putExtra("GID", gameID);
            goQuestionActivity.putExtra("GTIME", gameTime);
            startActivity(goQuestionActivity);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button closes this screen the same way as the back key.
            case android.R.id.home:
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //****** KeyEvent of the mobile
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with a fade; any other key returns false without calling super, so it is
        // reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return false;
    }
}
