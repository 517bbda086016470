/*
 * Lets a member write a mail to an admin and send it. Tapping the admin-list button fetches the
 * admins for the member's user id and category and shows them in a dialog. Picking one stores the
 * receiver's id and category, shows the name and picture, and closes the dialog. The send item in
 * the action bar posts the member's credentials, the receiver, the subject and the body, and
 * closes the screen when the server answers error 0. A pick can only follow a finished list load,
 * because the list and the dialog fields are filled there and read by the pick callback.
 */
package com.shop.welcome.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.MemberAdminDataListModel;
import com.shop.welcome.Networks.Model.MemberAdminDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.MemberAdminListAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes a mail to one of the admins, picked from the admin list, and sends it from the action bar.
 */
public class ComposeMailActivity extends AppCompatActivity implements MemberAdminListAdapter.onClickEventListner {
    /**
     * ButterKnife fills these views in onCreate; they stay null until the bind call runs.
     */
    @BindView(R.id.txt_composeMail_SendTo)
    TextView textViewSendTo;
    @BindView(R.id.btn_composeMail_AdminList)
    Button buttonAdminList;
    @BindView(R.id.img_composeMail_SendTo)
    ImageView imageViewSendTo;
    @BindView(R.id.et_composeMail_Subject)
    EditText editTextMailSubject;
    @BindView(R.id.et_composeMail_body)
    EditText editTextMailBody;

    /**
     * Session map read once in onCreate; its baseURL, userid, UserName, UserPass and UserCategory
     * entries feed every request made here.
     */
    private HashMap<String, String> userDetails;
    private CheckInternetConnection checkInternetConnection = new CheckInternetConnection();
    private List<MemberAdminDataListModel> adminList;
    private AlertDialog adminListDialog;
    /**
     * Set only when an admin is picked; until then both stay null.
     */
    private String receiverID, receiverCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_mail);
        // Binding has to follow setContentView, so that the annotated ids can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Compose");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        userDetails = new AppSessionManager(this).getUserDetails();
        buttonAdminList.setOnClickListener(v -> loadAdminList());
    }

    /**
     * Builds the service for the base URL stored in the session, so requests go to the server that
     * the login reply named.
     */
    private APIService apiService() {
        return ApiUtils.getApiService(userDetails.get("baseURL"));
    }

    private void loadAdminList() {
        // Checked before every request; with no connection only a toast appears and nothing is
        // sent.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        apiService().getAdminList(userDetails.get("userid"), userDetails.get("UserCategory")).enqueue(new Callback<MemberAdminDataModel>() {
            @Override
            public void onResponse(@NonNull Call<MemberAdminDataModel> call, @NonNull Response<MemberAdminDataModel> response) {
                if (!response.isSuccessful()) {
                    Toast.makeText(ComposeMailActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                } else if (response.body().getError() != 0) {
                    Toast.makeText(ComposeMailActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                } else {
                    // Kept in a field so that onClickItemEvent can find the picked admin's image
                    // by id.
                    adminList = response.body().getReport();
                    // The dialog is built in code. A RecyclerView with this activity as its click
                    // listener becomes the view of an AlertDialog, and the dialog is kept so the
                    // pick can dismiss it.
                    RecyclerView recyclerView = new RecyclerView(ComposeMailActivity.this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ComposeMailActivity.this));
                    recyclerView.setAdapter(new MemberAdminListAdapter(adminList, ComposeMailActivity.this, ComposeMailActivity.this));
                    adminListDialog = new AlertDialog.Builder(ComposeMailActivity.this).setTitle("Send To").setView(recyclerView).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<MemberAdminDataModel> call, @NonNull Throwable t) {
                Toast.makeText(ComposeMailActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClickItemEvent(String userID, String userName, String userType) {
        receiverID = userID;
        receiverCategory = userType;
        textViewSendTo.setText(userName);
        // Looks up the picked admin by id to load the picture. The image path is appended to the
        // base URL, and the app logo serves as both placeholder and error image.
        for (MemberAdminDataListModel admin : adminList) {
            if (admin.getId().equals(userID)) {
                Glide.with(this).load(userDetails.get("baseURL") + admin.getImage())
                        .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                        .into(imageViewSendTo);
            }
        }
        adminListDialog.dismiss();
    }

    private void sendMail() {
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the session's user name and password rather than a token, along with the receiver
        // chosen earlier and the raw subject and body text.
        apiService().getMailSendData(userDetails.get("UserName"), userDetails.get("UserPass"), userDetails.get("UserCategory"),
                receiverID, receiverCategory, editTextMailSubject.getText().toString(), editTextMailBody.getText().toString())
                .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (!response.isSuccessful()) {
                    Toast.makeText(ComposeMailActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's error_report is shown on success as well as on error, so it also
                // serves as the confirmation text.
                Toast.makeText(ComposeMailActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                // Only error 0 closes the screen; any other code leaves the draft in place for
                // another try.
                if (response.body().get("error").getAsInt() == 0) {
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(ComposeMailActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_compose_mail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The send item calls sendMail; the home arrow closes the screen without sending.
        if (item.getItemId() == R.id.action_sendMail) {
            sendMail();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
