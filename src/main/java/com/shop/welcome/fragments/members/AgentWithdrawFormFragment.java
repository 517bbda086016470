/*
 * Builds a withdraw request in three steps. loadInfo fills the balance, the system charge and the
 * payment method spinner from one server answer. calculate reads the typed amount, works out both
 * charges and the net amount, and shows them. submit posts the amount and charges from the last
 * calculate together with the typed password. The FRGID argument "07" turns on agent mode: the
 * Send To line is shown, chooseAgent lets the member search for an agent, and submit uses the
 * agent endpoint with the chosen agent added. The methods array and the spinner entries share one
 * order, which selectedMethod relies on.
 */
package com.shop.welcome.fragments.members;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * Withdraw form: "07" (given as the FRGID argument) sends the request to an agent picked under "Send To",
 * "03" sends it as a plain withdraw to the member's payment method.
 */
public class AgentWithdrawFormFragment extends Fragment {
    @BindView(R.id.txt_WithdrawForm_Balance)
    TextView textViewCurrentBalance;
    @BindView(R.id.lnr_PaymentModule)
    LinearLayout linearLayoutPaymentModule;
    @BindView(R.id.lnr_CalculationModule)
    LinearLayout linearLayoutCalculationModule;
    @BindView(R.id.et_WithdrawForm_Amount)
    EditText editTextAmount;
    @BindView(R.id.spnr_WithdrawForm_PaymentMtd)
    Spinner spinnerPaymentOption;
    @BindView(R.id.btn_WithdrawForm_Calculate)
    Button buttonCalculate;
    @BindView(R.id.txt_WithdrawForm_RequestChargeName)
    TextView textViewRequestChargeName;
    @BindView(R.id.txt_WithdrawForm_SystemChargeName)
    TextView textViewSystemChargeName;
    @BindView(R.id.txt_WithdrawForm_RequestMoney)
    TextView textViewRequestMoney;
    @BindView(R.id.txt_WithdrawForm_RequestCharge)
    TextView textViewRequestCharge;
    @BindView(R.id.txt_WithdrawForm_SystemCharge)
    TextView textViewSystemCharge;
    @BindView(R.id.txt_WithdrawForm_NetWithdrawAble)
    TextView textViewNetWithdrawable;
    @BindView(R.id.btn_WithdrawForm_Confirm)
    Button buttonConfirm;
    @BindView(R.id.btn_WithdrawForm_Cancel)
    Button buttonCancel;
    @BindView(R.id.tv_FundTransferOption_SendTo)
    TextView textViewSendTo;
    @BindView(R.id.et_WithdrawForm_Password)
    EditText editTextPassword;

    private Map<String, String> user;
    private APIService mApiService;
    /**
     * Payment method objects from the last loadInfo, in the same order as the spinner's names; it
     * starts empty, so selectedMethod returns null before the first answer.
     */
    private JsonArray methods = new JsonArray();
    /**
     * amount and requestCharge hold the figures of the last calculate and are what submit sends;
     * systemCharge is the percent taken from loadInfo.
     */
    private double systemCharge, requestCharge, amount;
    /**
     * User id of the agent chosen in the Send To dialog; only chooseAgent sets it, and it is only
     * sent in agent mode.
     */
    private String agent = "";
    private boolean agentWithdraw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agent_withdraw_form, container, false);
        ButterKnife.bind(this, view);
        user = new AppSessionManager(getActivity()).getUserDetails();
        mApiService = ApiUtils.getApiService(user.get("baseURL"));
        // Agent mode is on only when arguments exist and FRGID is exactly "07"; a missing bundle
        // or any other code gives the plain withdraw.
        agentWithdraw = getArguments() != null && "07".equals(getArguments().getString("FRGID"));
        textViewSendTo.setVisibility(agentWithdraw ? View.VISIBLE : View.GONE);
        textViewSendTo.setOnClickListener(v -> chooseAgent());
        buttonCalculate.setOnClickListener(v -> calculate());
        // Cancel only hides the calculation; the stored figures stay until the next calculate.
        buttonCancel.setOnClickListener(v -> linearLayoutCalculationModule.setVisibility(View.GONE));
        buttonConfirm.setOnClickListener(v -> submit());
        loadInfo();
        return view;
    }

    private void loadInfo() {
        new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                // On an error only the message is shown, and the previous spinner entries and
                // charge stay in place.
                if (body.get("error").getAsInt() != 0) {
                    toast(body.get("error_report").getAsString());
                    return;
                }
                textViewCurrentBalance.setText("Current Balance: " + body.get("balance").getAsString() + " Tk");
                textViewSystemChargeName.setText(body.get("system_charge_name").getAsString() + " (" + body.get("system_charge").getAsString() + "%)");
                // Kept as a number for the charge math, while the line above shows the server's
                // text form.
                systemCharge = body.get("system_charge").getAsDouble();
                methods = body.getAsJsonArray("payments");
                List<String> names = new ArrayList<>();
                // Names are added in array order, so spinner position i maps back to
                // methods.get(i).
                for (int i = 0; i < methods.size(); i++) {
                    names.add(methods.get(i).getAsJsonObject().get("Name").getAsString());
                }
                spinnerPaymentOption.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
            }
        }.send(mApiService.getWithdrawInfo(user.get("userid")));
    }

    private void calculate() {
        JsonObject method = selectedMethod();
        try {
            // The amount is stored before the method check, so a newly parsed amount replaces the
            // old one even when no method is selected.
            amount = Double.parseDouble(editTextAmount.getText().toString());
        } catch (NumberFormatException e) {
            editTextAmount.setError("please write the amount!");
            return;
        }
        if (method == null) {
            return;
        }
        // Example: amount 1000 with a method Charge of 2 and a systemCharge of 1.5 gives a
        // requestCharge of 20, a system charge of 15 and a net of 965.00.
        requestCharge = amount * method.get("Charge").getAsDouble() / 100;
        // The system charge is not kept in a field; submit works it out again from amount and
        // systemCharge.
        double system = amount * systemCharge / 100;
        textViewRequestMoney.setText("Request Money: " + tk(amount) + " Tk");
        textViewRequestChargeName.setText(method.get("Charge_Name").getAsString() + " (" + method.get("Charge").getAsString() + "%)");
        textViewRequestCharge.setText(tk(requestCharge) + " Tk");
        textViewSystemCharge.setText(tk(system) + " Tk");
        // Net is the amount less both charges, and tk rounds the figures only as they are turned
        // into text.
        textViewNetWithdrawable.setText("Net Withdrawable: " + tk(amount - requestCharge - system) + " Tk");
        linearLayoutCalculationModule.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the figures of the last calculate, not what the amount field holds now, so an edit
     * after Calculate has no effect until Calculate is pressed again.
     */
    private void submit() {
        JsonObject method = selectedMethod();
        String paymentId = method.get("Id").getAsString();
        // Each figure is sent as a two-decimal string; for example, 1000 becomes "1000.00".
        String system = tk(amount * systemCharge / 100), charge = tk(requestCharge), money = tk(amount);
        String password = editTextPassword.getText().toString();
        FormCallback<JsonObject> answer = new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                toast(body.get("error_report").getAsString());
                if (body.get("error").getAsInt() == 0) {
                    editTextAmount.setText("");
                    editTextPassword.setText("");
                    linearLayoutCalculationModule.setVisibility(View.GONE);
                    loadInfo();
                }
            }
        };
        // Agent mode posts the same fields plus the chosen agent's id.
        if (agentWithdraw) {
            answer.send(mApiService.submitAgentWithdraw(user.get("UserName"), password, user.get("UserCategory"), paymentId, system, money, charge, agent));
        } else {
            answer.send(mApiService.submitWithdraw(user.get("UserName"), password, user.get("UserCategory"), paymentId, system, money, charge));
        }
    }

    /**
     * Opens a search dialog for agents; results are fetched from the server on each text change
     * and shown in the dialog's list.
     */
    private void chooseAgent() {
        View view = getLayoutInflater().inflate(R.layout.dialog_send_to_search, null);
        EditText search = view.findViewById(R.id.et_SendTo_Search);
        RecyclerView list = view.findViewById(R.id.rv_SendTo_List);
        List<SendToSearchDataModel> found = new ArrayList<>();
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("Send To").setView(view).show();
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new SendToSearchAdapter(found, position -> {
            // The tapped position indexes the found list as last filled; that row's user becomes
            // the agent, and its name is shown beside it.
            agent = found.get(position).getUser();
            textViewSendTo.setText("Send To: " + agent + " (" + found.get(position).getName() + ")");
            dialog.dismiss();
        }, getActivity()));
        // TextChange lets a single lambda serve as the watcher; each change sends the full search
        // text with the "agent" kind and the session userid.
        search.addTextChangedListener((TextChange) text -> mApiService.getSendToList(user.get("userid"), "agent", text.toString())
                .enqueue(new FormCallback<SendToSearchModel>(getActivity()) {
                    @Override
                    public void onAnswer(SendToSearchModel body) {
                        // Each answer replaces the shown results rather than adding to them.
                        found.clear();
                        found.addAll(body.getReport());
                        list.getAdapter().notifyDataSetChanged();
                    }
                }));
    }

    private JsonObject selectedMethod() {
        int position = spinnerPaymentOption.getSelectedItemPosition();
        // A position of -1 when nothing is selected, or one past the loaded methods, gives null.
        return position < 0 || position >= methods.size() ? null : methods.get(position).getAsJsonObject();
    }

    /**
     * Locale.ROOT keeps a dot as the decimal mark whatever the device locale, so 20 becomes
     * "20.00" both on screen and in the request.
     */
    private static String tk(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
