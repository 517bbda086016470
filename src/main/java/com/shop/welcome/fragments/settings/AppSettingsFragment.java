/*
 * Settings screen handling three actions. The SMS switch stores its state in the session and
 * either starts AutoMessagingService as a foreground service or stops it. Backup sends each
 * locally stored emergency contact to the server in its own request and counts the answers to show
 * one summary toast. Restore fetches the saved list and inserts the numbers missing from the local
 * emergency table, keeping that table at most ten rows. The session manager and dbAdapter are
 * created once per view and shared by all these handlers.
 */
package com.shop.welcome.fragments.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.ContactRestoreDataListModel;
import com.shop.welcome.Networks.Model.ContactRestoreDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.activity.EmergencyContractEntry;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;
import com.shop.welcome.model.EmergencyNumberModel;
import com.shop.welcome.services.AutoMessagingService;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings: the auto-SMS switch (stored, and starting or stopping AutoMessagingService), the emergency numbers, and
 * the backup of those numbers to the server and their restore.
 */
public class AppSettingsFragment extends Fragment {
    Switch switchSMSSystem, switchSpeakingSystem;
    LinearLayout linearLayoutPrivacy, linearLayoutNotification, linearLayoutEmergencyNumberl, linearLayoutBackupAllContacts, linearLayoutRestoreNumber;
    AppSessionManager appSessionManager;
    BridgeDatabaseAdapter dbAdapter;
    /**
     * Counters for one backup run: backedUp counts accepted contacts, and answered counts every
     * finished request, whether it succeeded or failed.
     */
    int backedUp, answered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_settings, container, false);
        ButterKnife.bind(this, view);
        appSessionManager = new AppSessionManager(getActivity());
        dbAdapter = new BridgeDatabaseAdapter(getActivity());

        // The switch starts from the stored flag so it matches the state recorded in the session.
        switchSMSSystem.setChecked(appSessionManager.isBackgroundSMSSystemEnable());
        switchSMSSystem.setOnCheckedChangeListener((button, enable) -> {
            appSessionManager.smsEnableDisable(enable);
            Intent service = new Intent(getActivity(), AutoMessagingService.class);
            if (enable) {
                // ContextCompat calls startForegroundService or startService depending on the
                // Android version.
                ContextCompat.startForegroundService(getActivity(), service);
            } else {
                getActivity().stopService(service);
            }
        });
        linearLayoutEmergencyNumberl.setOnClickListener(v -> startActivity(new Intent(getActivity(), EmergencyContractEntry.class)));
        linearLayoutBackupAllContacts.setOnClickListener(v -> backupContacts());
        linearLayoutRestoreNumber.setOnClickListener(v -> restoreContacts());
        return view;
    }

    private APIService service() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    /**
     * Reads all emergency contacts from the local database and stops with a toast when there are
     * none. Otherwise each contact goes out in a separate request with an empty fourth field, and
     * the answers may arrive in any order.
     */
    private void backupContacts() {
        dbAdapter.open();
        final List<EmergencyNumberModel> contacts = dbAdapter.getEmergencyContactData();
        if (contacts.isEmpty()) {
            Toast.makeText(getActivity(), "No contact number exist.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reset before any request is enqueued so that counts from an earlier run do not carry
        // over.
        backedUp = 0;
        answered = 0;
        for (EmergencyNumberModel contact : contacts) {
            service().backupContacts(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserCategory"), contact.gettUserName(),
                    contact.gettUserPhoneNumber(), "", appSessionManager.getUserDetails().get("baseURL"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // A contact counts as backed up only on HTTP success with error 0;
                            // HTTP errors and failures still count as answered.
                            if (response.isSuccessful() && response.body().get("error").getAsInt() == 0) {
                                backedUp++;
                            }
                            done();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            done();
                        }

                        private void done() {
                            // The summary shows once, when the last request answers. For example,
                            // with 3 contacts of which one fails, the toast after the third answer
                            // reads 2 of 3 contacts backed up. No toast appears if the fragment
                            // has been detached by then.
                            if (++answered == contacts.size() && getActivity() != null) {
                                Toast.makeText(getActivity(), backedUp + " of " + contacts.size() + " contacts backed up.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /** Adds the backed-up numbers that are not on the phone, up to the ten the emergency list allows. */
    private void restoreContacts() {
        service().restoreContactList(appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory"), "0", appSessionManager.getUserDetails().get("baseURL"))
                .enqueue(new Callback<ContactRestoreDataModel>() {
                    @Override
                    public void onResponse(Call<ContactRestoreDataModel> call, Response<ContactRestoreDataModel> response) {
                        // An HTTP error or a detached fragment ends the handler without any
                        // message.
                        if (!response.isSuccessful() || getActivity() == null) {
                            return;
                        }
                        if (response.body().getError() != 0) {
                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dbAdapter.open();
                        // Phone numbers already stored, used to skip duplicates. Numbers inserted
                        // during the loop below are added here too, so a number the server lists
                        // twice is inserted only once.
                        List<String> numbers = new ArrayList<>();
                        for (EmergencyNumberModel contact : dbAdapter.getEmergencyContactData()) {
                            numbers.add(contact.gettUserPhoneNumber());
                        }
                        int restored = 0;
                        for (ContactRestoreDataListModel contact : response.body().getReport()) {
                            // Three checks in order: the number is not already present, the table
                            // holds fewer than ten rows, and the insert succeeds. For example,
                            // with 8 local rows and 5 new server numbers, only 2 are inserted and
                            // the toast reads 2 contacts restored.
                            if (!numbers.contains(contact.getMobile()) && dbAdapter.emergencyNumberRowCount() < 10
                                    && dbAdapter.insertEmergencyContactData(contact.getName(), contact.getMobile())) {
                                numbers.add(contact.getMobile());
                                restored++;
                            }
                        }
                        // The count includes only rows actually inserted; skipped duplicates and
                        // rows over the limit are left out.
                        Toast.makeText(getActivity(), restored + " contacts restored.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<ContactRestoreDataModel> call, Throwable t) {
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
