/*
 * Edits the member's receiving account for each payment method. loadMethods fetches the methods
 * into the methods array and lists their names in the spinner. Choosing an entry copies its stored
 * name, bank and number into the three fields. Saving sends those fields with the chosen method's
 * id and the session credentials. A successful save reloads the list at the same spinner position,
 * so the fields show what the server now holds.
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

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Payment Method: the member's own account (name, bank, number) for each payment method, where withdraws are paid.
 */
public class PaymentFragment extends Fragment {

    private Map<String, String> user;
    private APIService mApiService;
    /**
     * Starts empty and is replaced on each load. Position i matches the spinner's name i, and both
     * the selection listener and submit rely on that.
     */
    private JsonArray methods = new JsonArray();
    private Spinner spinnerMethod;
    private EditText editTextName, editTextBank, editTextNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        user = new AppSessionManager(getActivity()).getUserDetails();
        mApiService = ApiUtils.getApiService(user.get("baseURL"));
        spinnerMethod = view.findViewById(R.id.spnr_Payment_Method);
        editTextName = view.findViewById(R.id.et_Payment_AccountName);
        editTextBank = view.findViewById(R.id.et_Payment_Bank);
        editTextNumber = view.findViewById(R.id.et_Payment_AccountNumber);
        spinnerMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the entry at the same index as the chosen name, so the fields show that
                // method's saved account.
                JsonObject method = methods.get(position).getAsJsonObject();
                editTextName.setText(method.get("Account_Name").getAsString());
                editTextBank.setText(method.get("Account_Bank").getAsString());
                editTextNumber.setText(method.get("Account_Number").getAsString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view.findViewById(R.id.btn_Payment_Save).setOnClickListener(v -> submit());
        loadMethods();
        return view;
    }

    private void loadMethods() {
        new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                if (body.get("error").getAsInt() != 0) {
                    toast(body.get("error_report").getAsString());
                    return;
                }
                // Read before the adapter is replaced. On the first load no adapter is set and the
                // position is negative, so Math.max turns it into 0. A reload after saving keeps
                // the method the member was editing.
                int selected = Math.max(0, spinnerMethod.getSelectedItemPosition());
                methods = body.getAsJsonArray("payments");
                List<String> names = new ArrayList<>();
                for (int i = 0; i < methods.size(); i++) {
                    names.add(methods.get(i).getAsJsonObject().get("Method").getAsString());
                }
                spinnerMethod.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
                // Restores that index in the new list, for example 2 after saving the third
                // method.
                spinnerMethod.setSelection(selected);
            }
        }.send(mApiService.getPaymentMethod(user.get("userid")));
    }

    private void submit() {
        int position = spinnerMethod.getSelectedItemPosition();
        // No method is chosen before any list has loaded, so there is no id to send.
        if (position < 0) {
            return;
        }
        new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                // The report is shown for success and failure alike, and only error 0 triggers the
                // reload.
                toast(body.get("error_report").getAsString());
                if (body.get("error").getAsInt() == 0) {
                    loadMethods();
                }
            }
        }.send(mApiService.submitOnlinePayment(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"),
                methods.get(position).getAsJsonObject().get("Id").getAsString(), editTextName.getText().toString(),
                editTextBank.getText().toString(), editTextNumber.getText().toString()));
    }
}
