/*
 * Lets the member choose a package from a spinner and renew with it. The package list is requested
 * when the view is created and kept in packages, in the same order as the spinner's names. The
 * selected position therefore indexes straight into packages when the button sends the chosen
 * package's id with the user id. The migration layout is reused, with its button relabelled.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.MigratePoductListModel;
import com.shop.welcome.Networks.Model.MigratePoductModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Renew: picks a package and renews the membership with it, paid from the member's balance.
 */
public class MemberRenewFormFragment extends Fragment {

    /**
     * Filled only by the list answer; index i holds the package shown at spinner position i.
     */
    private final List<MigratePoductListModel> packages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_migration_fragments, container, false);
        Map<String, String> user = new AppSessionManager(getActivity()).getUserDetails();
        APIService mApiService = ApiUtils.getApiService(user.get("baseURL"));
        Spinner spinner = view.findViewById(R.id.spnrMigrateProductList);
        Button renew = view.findViewById(R.id.migrateBtn);
        renew.setText("Renew");
        renew.setOnClickListener(v -> {
            // Before the list arrives the spinner has no adapter and reports a negative position,
            // so a click then sends nothing.
            if (spinner.getSelectedItemPosition() >= 0) {
                new FormCallback<JsonObject>(getActivity()) {
                    @Override
                    public void onAnswer(JsonObject body) {
                        // The server's report is shown whether the renewal worked or not.
                        toast(body.get("error_report").getAsString());
                    }
                }.send(mApiService.submitMigration2(user.get("userid"), packages.get(spinner.getSelectedItemPosition()).getId()));
            }
        });
        new FormCallback<MigratePoductModel>(getActivity()) {
            @Override
            public void onAnswer(MigratePoductModel body) {
                if (body.getError() != 0) {
                    toast(body.getErrorReport());
                    return;
                }
                // Cleared first so the list and the spinner names stay in step.
                packages.clear();
                packages.addAll(body.getProducts());
                List<String> names = new ArrayList<>();
                for (MigratePoductListModel pack : packages) {
                    names.add(pack.getProductName());
                }
                spinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
            }
        }.send(mApiService.getMigrateProductList2());
        return view;
    }
}
