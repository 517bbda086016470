/*
 * Runs one free game as a series of multiple-choice questions fetched from the server for the game
 * id in the "GID" extra. onCreate binds the views and calls getInitialData, which builds the API
 * service from the base URL stored in the session and sends the request asynchronously. A
 * non-empty result fills gqList and questionQty and shows the first question. The Next control
 * then steps questionTrack forward and calls loadQusitonUIElement, which fills in the question,
 * the four options and a video, an image or neither. Cancel simply closes the screen.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.GameQuestDataListModel;
import com.shop.welcome.Networks.Model.GameQuestDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameQuestionActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.lnr_videoSection)
    LinearLayout linearLayoutVideoSection;
    @BindView(R.id.lnr_imageSection)
    LinearLayout linearLayoutImageSection;
    @BindView(R.id.viewView_QuestionVideo)
    VideoView videoViewVideo;
    @BindView(R.id.img_GameQuestion_QuestionImg)
    ImageView imageViewQuestionImage;
    @BindView(R.id.rdoGrp_GameQuestions)
    RadioGroup radioGroupQuestions;
    @BindView(R.id.txt_GameQuestion_Question)
    TextView textViewMainQuestion;
    @BindView(R.id.rdo_GameQuestion_OptionOne)
    RadioButton radioButtonAnswerOne;
    @BindView(R.id.rdo_GameQuestion_OptionTwo)
    RadioButton radioButtonAnswerTwo;
    @BindView(R.id.rdo_GameQuestion_OptionThree)
    RadioButton radioButtonAnswerThree;
    @BindView(R.id.rdo_GameQuestion_OptionFour)
    RadioButton radioButtonAnswerFour;
    @BindView(R.id.txt_GameQuestion_CancelGame)
    TextView textViewTestCancel;
    @BindView(R.id.txt_GameQuestion_NextQuestion)
    TextView textViewTestNextQuestion;
    String gameID;
    String gameTime;
    /**
     * Holds the questions from the last successful response; loadQusitonUIElement looks them up by
     * position.
     */
    private List<GameQuestDataListModel> gqList = new ArrayList<>();
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    /**
     * Index of the question on screen; it only grows, one step per Next tap.
     */
    int questionTrack = 0;
    /**
     * Number of questions received; it stays 0 until a response arrives, so tapping Next before
     * then only shows "Done".
     */
    int questionQty = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_question);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // Initialize
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        Intent getIntentData = getIntent();
        if (getIntentData != null) {
            gameID = getIntentData.getStringExtra("GID");
            gameTime = getIntentData.getStringExtra("GTIME");
        }
        //***************** OnClick
        textViewTestCancel.setOnClickListener(this);
        textViewTestNextQuestion.setOnClickListener(this);
        // ********* Get Information
        getInitialData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.txt_GameQuestion_CancelGame:
                finish();
                break;
            case R.id.txt_GameQuestion_NextQuestion:
                // For example, with 3 questions the first two taps show questions 1 and 2, the
                // third tap makes the index 3 and shows "Done", and later taps keep raising the
                // index.
                questionTrack = questionTrack + 1;
                if (questionTrack < questionQty) {
                    loadQusitonUIElement(questionTrack);
                } else if (questionTrack >= questionQty) {
                    // Past the last question the list is not read, so no out-of-range index is
                    // used; only the label changes.
                    textViewTestNextQuestion.setText("Done");
                }
                break;
        }
    }

    // ************************** Communicate with server for GAME INFORMATION

    private void getInitialData() {
        // Without a connection no request is made and only a snackbar appears, so no question is
        // loaded.
        if (checkInternetConnection.isInternetAvailable(this)) {
            HashMap<String, String> userDetails = appSessionManager.getUserDetails();
            String mainURL = userDetails.get("baseURL");
            APIService mApiService = ApiUtils.getApiService(mainURL);

            // enqueue runs the request in the background and, on Android, calls onResponse or
            // onFailure back on the main thread, so those callbacks can update the UI directly.
            mApiService.getFreeGameQuestions(gameID).enqueue(new Callback<GameQuestDataModel>() {
                @Override
                public void onResponse(Call<GameQuestDataModel> call, Response<GameQuestDataModel> response) {
                    if (response.isSuccessful()) {
                        // questionQty is set before the empty check, so it stays 0 when the game
                        // has no questions.
                        questionQty = response.body().getGamesList().size();
                        if (response.body().getGamesList().size() > 0) {
                            gqList = response.body().getGamesList();
                            loadQusitonUIElement(0);
                        } else {
                            Toast.makeText(GameQuestionActivity.this, "Game not ready", Toast.LENGTH_SHORT).show();
                            // A game with no questions closes the screen after the toast.
                            finish();
                        }
                    } else {
                        // A non-success status keeps the screen open with nothing loaded and logs
                        // the HTTP code.
                        Log.e("GAMEQUE", "Error :" + response.code());
                        Toast.makeText(GameQuestionActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GameQuestDataModel> call, Throwable t) {
                    // Connection and response-conversion failures end up here and show a generic
                    // toast.
                    Log.d("GAMEQUE", "onFailure: " + t.getMessage());
                    Toast.makeText(GameQuestionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(this.getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    // ************** Load Question From Array and show into UI with specific question track
    private void loadQusitonUIElement(int questionNum) {
        // Clear all selected radio button
        radioGroupQuestions.clearCheck();
        // *********** Set Question and Answer into UI
        textViewMainQuestion.setText(gqList.get(questionNum).getTitle());
        // The four options take the selected question's answer strings; the group was cleared just
        // above, so no earlier choice stays checked.
        radioButtonAnswerOne.setText(gqList.get(questionNum).getQuestionOne());
        radioButtonAnswerTwo.setText(gqList.get(questionNum).getQuestionTwo());
        radioButtonAnswerThree.setText(gqList.get(questionNum).getQuestionThree());
        radioButtonAnswerFour.setText(gqList.get(questionNum).getQuestionFour());

        // Conditional -::- IF And ELse for checking video, image and non of them
        String tempVideoLink = gqList.get(questionNum).getVideo();
        // Video takes priority: the image is shown only when the video link is empty, and both
        // sections are hidden when both links are empty.
        String tempImageLink = gqList.get(questionNum).getImage();

        // File hasType is video
        if (tempVideoLink.length() > 0) {
            linearLayoutImageSection.setVisibility(View.GONE);
            linearLayoutVideoSection.setVisibility(View.VISIBLE);
            videoLoadFrame(tempVideoLink);
        } else if (tempImageLink.length() > 0) {  // File hasType is image
            linearLayoutImageSection.setVisibility(View.VISIBLE);
            linearLayoutVideoSection.setVisibility(View.GONE);

            HashMap<String, String> userDetails = appSessionManager.getUserDetails();
            String hostName = userDetails.get("baseURL");
            // The image value is appended to the stored base URL, while the video link is handed
            // to the player unchanged.
            String imageFullLink = hostName + gqList.get(questionNum).getImage();

            // The app logo shows while the image loads, and it also takes the image's place if
            // loading fails.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.bridge_app_main_logo)
                    .placeholder(R.drawable.bridge_app_main_logo)
                    .fitCenter();

            Glide.with(this)
                    .load(imageFullLink)
                    .apply(options)
                    .into(imageViewQuestionImage);
        } else {
            linearLayoutImageSection.setVisibility(View.GONE);
            linearLayoutVideoSection.setVisibility(View.GONE);
        }

    }


    /**
     * Attaches playback controls anchored to the video view, sets the URI and starts playback at
     * once. Any exception during setup shows a toast instead of ending the screen.
     */
    private void videoLoadFrame(String videoLink) {
        try {
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoViewVideo);
            //specify the location of media file
            Uri video = Uri.parse(videoLink);

            //Setting MediaController and URI, then starting the videoView
            videoViewVideo.setMediaController(mediaController);
            videoViewVideo.setVideoURI(video);
            videoViewVideo.start();
        } catch (Exception e) {
            Toast.makeText(this, "Error connecting to video!", Toast.LENGTH_SHORT).show();
        }
    }

}
