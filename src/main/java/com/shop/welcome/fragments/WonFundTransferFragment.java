/*
 * Lets a member move money from the main balance to the shopping balance. onCreateView reads the
 * session details once into user, builds the APIService from its baseURL, hooks up the submit
 * button, and calls loadInfo. loadInfo shows both balances and the charge percent. submit posts
 * the typed amount with the session's name, password and category, and shows the server's message.
 * On error 0 it clears the amount and calls loadInfo again, so the balances on screen are
 * refreshed from the server.
 */
package com.shop.welcome.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.model.OwnFundInfo;
import com.shop.welcome.store.AppSessionManager;

import java.util.Map;

/**
 * Self-Transfer: moves an amount from the member's main balance to his own shopping balance, less the charge.
 */
public class WonFundTransferFragment extends Fragment {

    /**
     * Session details read once in onCreateView and used for every request made by this view.
     */
    private Map<String, String> user;
    /**
     * Built once from the session's baseURL and shared by loadInfo and submit.
     */
    private APIService mApiService;
    private TextView textViewMain, textViewShopping;
    private EditText editTextAmount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_won_fund_transfer, container, false);
        user = new AppSessionManager(getActivity()).getUserDetails();
        mApiService = ApiUtils.getApiService(user.get("baseURL"));
        textViewMain = view.findViewById(R.id.txt_OwnTransfer_Main);
        textViewShopping = view.findViewById(R.id.txt_OwnTransfer_Shopping);
        editTextAmount = view.findViewById(R.id.et_OwnTransfer_Amount);
        view.findViewById(R.id.btn_OwnTransfer_Submit).setOnClickListener(v -> submit());
        loadInfo();
        return view;
    }

    private void loadInfo() {
        new FormCallback<OwnFundInfo>(getActivity()) {
            @Override
            public void onAnswer(OwnFundInfo body) {
                // On an error only the message is shown, and the balance lines keep their previous
                // text.
                if (body.getError() != 0) {
                    toast(body.getErrorReport());
                    return;
                }
                // Balances and the charge percent are shown as the server sent them; no
                // calculation is done here.
                textViewMain.setText("Main Balance: " + body.getMainBalance() + " Tk (charge " + body.getCharge() + "%)");
                textViewShopping.setText("Shopping Balance: " + body.getShoppingBalance() + " Tk");
            }
        }.send(mApiService.getOwnFundInfo(user.get("userid")));
    }

    private void submit() {
        // The amount goes out as the typed text without being parsed here, so any check on it is
        // left to the server's answer.
        new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                toast(body.get("error_report").getAsString());
                if (body.get("error").getAsInt() == 0) {
                    editTextAmount.setText("");
                    // Reloading after success makes the shown balances follow the transfer just
                    // made.
                    loadInfo();
                }
            }
        }.send(mApiService.submitWonTransfer(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), editTextAmount.getText().toString()));
    }
}
