/*
 * Loads the company's about text from the server and shows it, rendered from HTML, in a single
 * text view. onCreateView builds the connectivity helper and session store, finds the view, then
 * calls companyBasicInfo. If there is no connection, companyBasicInfo shows a snackbar. Otherwise
 * it shows a blocking progress dialog and queues the request with the stored user name, password
 * and category. The callback fills the text only when the fragment is still attached and the
 * body's error field is 0.
 */
package com.shop.welcome.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutCompanyFragment extends Fragment {

    private TextView aboutCompany;

    CheckInternetConnection internetConnection;
    AppSessionManager appSessionManager;
    /**
     * The last about text received. It is written only on a successful response with error 0.
     */
    private String companyText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_about_company, container, false);

        internetConnection = new CheckInternetConnection();
        // Supplies the base URL and the credentials sent with the request.
        appSessionManager = new AppSessionManager(getActivity());

        aboutCompany = view.findViewById(R.id.aboutCompany);

        // Called after aboutCompany is found, because both the snackbar and the success callback
        // use that view.
        companyBasicInfo();

        return view;
    }

    /*---------- Fetch company information ----------*/
    void companyBasicInfo() {
        if (internetConnection.isInternetAvailable(getActivity())) {

            // The dialog cannot be cancelled and blocks input until a callback dismisses it, so
            // every response and failure path that finds the screen still shown must call dismiss.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The service is built on each call from the base URL stored in the session.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getConpanyInfo(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // After the fragment is detached, getActivity and the views can no
                            // longer be used, so the callback returns without touching them.
                            if (!isAdded()) return;
                            if (response.isSuccessful()) {

                                // Getting response from JSON
                                JsonObject object = response.body();
                                // Expects a body with an integer error field. Any value other than
                                // 0 is reported as wrong login information and leaves the text
                                // unchanged.
                                int err = object.get("error").getAsInt();
                                if (err == 0) {
                                    companyText = object.get("about_us").getAsString();

                                    // FROM_HTML_MODE_COMPACT exists from API 24. Older devices use
                                    // the one-argument form instead.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        aboutCompany.setText(Html.fromHtml(companyText, Html.FROM_HTML_MODE_COMPACT));
                                    } else {
                                        aboutCompany.setText(Html.fromHtml(companyText));
                                    }
                                } else {
                                    Log.e("HOME", "Wrong Login Information");
                                    Toast.makeText(getActivity(), "Wrong Login Information!", Toast.LENGTH_SHORT).show();
                                }

                                // Reached after both the error-0 branch and the nonzero branch. An
                                // unsuccessful HTTP status dismisses the dialog below without any
                                // message.
                                dialog.dismiss();

                            } else {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            if (!isAdded()) return;
                            // Retrofit calls this for network errors and for bodies that cannot be
                            // converted. The message is only logged.
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            Log.d("HOME", "onFailure: " + t.getMessage());
                        }
                    });
        } else {
            // getView() is still null while onCreateView runs
            Snackbar.make(aboutCompany, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
    // ------ FetchBasicInfo  ------ //

}// Main Class
