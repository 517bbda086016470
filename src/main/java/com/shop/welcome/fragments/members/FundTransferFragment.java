/*
 * Runs a send-money form. The balance type comes from the type field or, when that is null, from a
 * spinner filled by the server, and each chosen type reloads the balance and the charge percent.
 * Typing a receiver name queries matching users and lists them under the field; tapping one writes
 * its name in and clears the list. Send parses the amount, works out the charge from the last
 * loaded percent and posts both with the session credentials.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.SendToSearchDataModel;
import com.shop.welcome.Networks.Model.SendToSearchModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.SendToSearchAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.helpers.TextChange;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Send Money: picks a balance type, finds the receiver by name and sends an amount with the type's charge.
 */
public class FundTransferFragment extends Fragment {

    /** The balance type to send from; null lets the member pick it. */
    String type;
    /**
     * Charge percent from the last successful info answer; it stays 0 until one arrives and is
     * applied to the amount in submit.
     */
    private double charge;
    /**
     * True only while a picked receiver's name is written into the field, so that write does not
     * start another search.
     */
    private boolean picking;
    /**
     * Session details; the keys read here are baseURL, userid, UserName, UserPass and
     * UserCategory.
     */
    private Map<String, String> user;
    private APIService mApiService;
    private Spinner spinnerType;
    private TextView textViewBalance;
    private EditText editTextReceiver, editTextAmount, editTextNote;
    /**
     * Backing list held by the receiver adapter; it is refilled in place so the adapter keeps
     * seeing the same object.
     */
    private final List<SendToSearchDataModel> receivers = new ArrayList<>();
    private RecyclerView recyclerViewReceivers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_transfer, container, false);
        user = new AppSessionManager(getActivity()).getUserDetails();
        mApiService = ApiUtils.getApiService(user.get("baseURL"));
        spinnerType = view.findViewById(R.id.spnr_FundTransfer_Type);
        textViewBalance = view.findViewById(R.id.txt_FundTransfer_Balance);
        editTextReceiver = view.findViewById(R.id.et_FundTransfer_Receiver);
        editTextAmount = view.findViewById(R.id.et_FundTransfer_Amount);
        editTextNote = view.findViewById(R.id.et_FundTransfer_Note);
        recyclerViewReceivers = view.findViewById(R.id.rv_FundTransfer_Receivers);
        recyclerViewReceivers.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewReceivers.setAdapter(new SendToSearchAdapter(receivers, position -> {
            // setText runs the text watcher at once, so picking is raised around it; the empty
            // list then hides the suggestions.
            picking = true;
            editTextReceiver.setText(receivers.get(position).getUser());
            picking = false;
            showReceivers(new ArrayList<>());
        }, getActivity()));
        editTextReceiver.addTextChangedListener((TextChange) text -> {
            // No search runs before a type is known, since the query needs it.
            if (!picking && type != null) {
                searchReceiver(text.toString());
            }
        });
        view.findViewById(R.id.btn_FundTransfer_Send).setOnClickListener(v -> submit());
        // With a fixed type the spinner is hidden and the balance loads at once; otherwise the
        // balance waits for a type to be selected.
        if (type == null) {
            loadTypes();
        } else {
            spinnerType.setVisibility(View.GONE);
            loadInfo();
        }
        return view;
    }

    private void loadTypes() {
        new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                JsonArray methods = body.getAsJsonArray("methods");
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                for (int i = 0; i < methods.size(); i++) {
                    names.add(methods.get(i).getAsJsonObject().get("Name").getAsString());
                    ids.add(methods.get(i).getAsJsonObject().get("Id").getAsString());
                }
                spinnerType.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
                // The spinner reports its first item once laid out, so the first type is taken and
                // its balance loaded without a tap; ids and names share positions.
                spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        type = ids.get(position);
                        loadInfo();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        }.send(mApiService.getFundTransferMethods());
    }

    private void loadInfo() {
        new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                // On a non-zero error the message is shown and the charge keeps its previous
                // value.
                if (body.get("error").getAsInt() != 0) {
                    toast(body.get("error_report").getAsString());
                    return;
                }
                charge = body.get("charge").getAsDouble();
                textViewBalance.setText("Balance: " + body.get("balance").getAsString() + " Tk, Charge: " + body.get("charge").getAsString() + "%");
            }
        }.send(mApiService.getFundTransferInfo(user.get("userid"), type));
    }

    private void searchReceiver(String text) {
        // Each keystroke sends its own request, and each answer replaces the whole suggestion
        // list.
        mApiService.getSendToList(user.get("userid"), type, text).enqueue(new FormCallback<SendToSearchModel>(getActivity()) {
            @Override
            public void onAnswer(SendToSearchModel body) {
                showReceivers(body.getReport());
            }
        });
    }

    private void showReceivers(List<SendToSearchDataModel> found) {
        receivers.clear();
        receivers.addAll(found);
        recyclerViewReceivers.getAdapter().notifyDataSetChanged();
    }

    private void submit() {
        double amount;
        // An empty or non-numeric amount throws here and stops the send with a field error.
        try {
            amount = Double.parseDouble(editTextAmount.getText().toString());
        } catch (NumberFormatException e) {
            editTextAmount.setError("please write the amount!");
            return;
        }
        // Amount and charge go as two-decimal strings in Locale.ROOT so the decimal mark is always
        // a dot; for 500 at 1.5 percent they are 500.00 and 7.50. On success the receiver stays
        // while amount and note clear and the balance reloads.
        new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                toast(body.get("error_report").getAsString());
                if (body.get("error").getAsInt() == 0) {
                    editTextAmount.setText("");
                    editTextNote.setText("");
                    loadInfo();
                }
            }
        }.send(mApiService.submitFundTransfer(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), type,
                editTextReceiver.getText().toString().trim(), String.format(Locale.ROOT, "%.2f", amount),
                String.format(Locale.ROOT, "%.2f", amount * charge / 100), editTextNote.getText().toString()));
    }
}
