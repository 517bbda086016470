/*
 * Lets the user pick one product from a server-supplied list and submit it for migration. When the
 * view is created, loadMigrateProducts fetches the list and fills a spinner whose first entry is a
 * placeholder. Product names and IDs are kept in two parallel lists, so a spinner position maps
 * straight to an ID. The selection listener stores the chosen ID in productID, and the button
 * calls submitMigration, which sends that ID with the session's user ID. Both requests run through
 * Retrofit callbacks and show a progress dialog while they are pending.
 */
package com.shop.welcome.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.MigratePoductListModel;
import com.shop.welcome.Networks.Model.MigratePoductModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MigrationFragments extends Fragment {


    //*** variable Decalration Start ***********
    private List<String> productList = new ArrayList<>();
    /**
     * IDs kept in the same order as productList, so one position indexes both lists; the
     * placeholder's ID is "00".
     */
    private List<String> productIDList = new ArrayList<>();
    private List<MigratePoductListModel> productArr;
    private Spinner spnrMigrateProductList;
    private Button migrateBtn;
    /**
     * ID of the product last selected in the spinner, written by the selection listener and sent
     * by submitMigration; it is emptied after a successful submission.
     */
    String productID = "";

    //helper Class and Store Calss Declaration
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    //*** variable Decalration End ***********

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_migration_fragments, container, false);


        //helper Class init
        appSessionManager =new AppSessionManager(getActivity());
        checkInternetConnection =new CheckInternetConnection();


        //fields View init
        migrateBtn =view.findViewById(R.id.migrateBtn);
        // The views and helpers must be set before loadMigrateProducts runs below, because its
        // request reads the session and its response fills this spinner.
        spnrMigrateProductList =view.findViewById(R.id.spnrMigrateProductList);



        //method Call
        loadMigrateProducts();

        //onCLickListener here
        migrateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the placeholder, so nothing is submitted until a real product is
                // chosen, and the placeholder ID "00" is never sent from here.
                if(spnrMigrateProductList.getSelectedItemPosition() > 0 ) {
                    submitMigration();
                }
            }
        });
        return view;

    }

    //method Body
    private void submitMigration() {
        //hit API for submit Migration..
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog pdLoading = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();

            // The base URL and the user ID are read from the session on each call rather than kept
            // in fields.
            final APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.submitMigration(appSessionManager.getUserDetails().get("userid"), productID).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Returns without touching the UI once the fragment is no longer attached to
                    // its activity.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // The body's "error" field decides the outcome: 0 is success, anything
                        // else is a rejection; in both cases "error_report" becomes the toast
                        // text.
                        int countError = response.body().get("error").getAsInt();
                        if (countError == 0) {
                            Toast.makeText(getContext(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            // Moving the spinner back to the placeholder makes a second tap on the
                            // button do nothing until the user picks again.
                            spnrMigrateProductList.setSelection(0);
                            productID ="";
                        } else {
                            // On a rejection the selection is kept, so the same product can be
                            // submitted again.
                            Log.d("usertt",spnrMigrateProductList.getSelectedItem().toString());
                            Toast.makeText(getContext(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                        pdLoading.dismiss();
                    } else {
                        pdLoading.dismiss();
                        // an unsuccessful response usually carries no body
                        if (response.body() != null) {
                            Toast.makeText(getContext(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                        Log.e("Maintenance_LOG", response.code() + "! Error");
                    }
                    pdLoading.dismiss();
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Transport or parsing failure: the message is logged and the user sees a
                    // generic toast.
                    if (!isAdded()) return;
                    Log.d("SALESREPORT_LOG", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    pdLoading.dismiss();
                }
            });


        } else {
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each successful reply rebuilds the spinner's contents from scratch rather than appending to
     * them.
     */
    public void loadMigrateProducts() {
        //hit API for get Product List for Migration..
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog pdLoading = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();

            final APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getMigrateProductList().enqueue(new Callback<MigratePoductModel>() {
                @Override
                public void onResponse(Call<MigratePoductModel> call, Response<MigratePoductModel> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        int countError = response.body().getError();
                        if (countError == 0) {

                            productArr = new ArrayList<>();
                            // Both lists are cleared and re-seeded with the placeholder before
                            // products are appended, so entry i matches in each; for example,
                            // products A and B give ["Select Product", A, B] and ["00", idA, idB].
                            productList.clear();
                            productIDList.clear();
                            productList.add("Select Product");
                            productIDList.add("00");
                            productArr = response.body().getProducts();
                            // An empty product array leaves only the placeholder, so the button
                            // cannot submit anything.
                            if(productArr.size() > 0){
                                for (int i = 0; i < productArr.size(); i++) {
                                    productList.add(productArr.get(i).getProductName());
                                    productIDList.add(productArr.get(i).getId());

                                }
                            }
                            spnrMigrateProductList.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, productList));
                            // Selecting position p copies productIDList.get(p) into productID;
                            // choosing the placeholder sets it to "00".
                            spnrMigrateProductList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                    productID = productIDList.get(position);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parentView) {
                                }

                            });
                        } else {
                            // On a non-zero error the spinner keeps its earlier adapter, and on
                            // the first load it has none.
                            Toast.makeText(getContext(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                        pdLoading.dismiss();
                    } else {
                        pdLoading.dismiss();
                        Log.e("Maintenance_LOG", response.code() + "! Error");
                    }
                    pdLoading.dismiss();
                }

                @Override
                public void onFailure(Call<MigratePoductModel> call, Throwable t) {
                    if (!isAdded()) return;
                    Log.d("SALESREPORT_LOG", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    pdLoading.dismiss();
                }
            });


        } else {
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
        }
    }


}
