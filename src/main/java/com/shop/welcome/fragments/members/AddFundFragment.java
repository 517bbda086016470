/*
 * Shows the company's payment accounts, a form for reporting a payment made into one, and a paged
 * list of the member's own fund requests. Tapping an account stores its id in methodId, writes its
 * method and account above the form, and shows the form. submit then posts that id with the
 * amount, sender number and transaction number. The history list grows 10 rows at a time through
 * loadHistory, which the scroll listener calls once the last row is on screen; the loading and
 * lastPage flags guard it and offset moves it along. A successful submit hides the form, resets
 * the history state and loads the first page again.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.AddFundDataListModel;
import com.shop.welcome.Networks.Model.AddFundDataModel;
import com.shop.welcome.Networks.Model.AddFundHistoryDataListModel;
import com.shop.welcome.Networks.Model.AddFundHistoryDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.AddFundAccListAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Add Fund: the company's accounts; after paying into one the member reports the amount, his number and the
 * transaction number, and sees his requests with their status.
 */
public class AddFundFragment extends Fragment {

    private Map<String, String> user;
    private APIService mApiService;
    /**
     * Filled once from the accounts answer; the account adapter and the tap handler both read it.
     */
    private final List<AddFundDataListModel> accounts = new ArrayList<>();
    /**
     * History rows are kept as ready-made display strings, one per request, for the plain
     * ArrayAdapter.
     */
    private final List<String> history = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;
    /**
     * Id of the last tapped account; submit sends whatever this holds.
     */
    private String methodId;
    /**
     * Start index of the next history page; it grows by 10 after each page that comes back with
     * error 0.
     */
    private int offset;
    /**
     * loading blocks a second history request while one is out; lastPage stops paging once the
     * server answers with an error.
     */
    private boolean loading, lastPage;
    private View form;
    private TextView textViewMethod;
    private EditText editTextMoney, editTextNumber, editTextTrans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_fund, container, false);
        user = new AppSessionManager(getActivity()).getUserDetails();
        mApiService = ApiUtils.getApiService(user.get("baseURL"));
        form = view.findViewById(R.id.lnr_AddFund_Form);
        textViewMethod = view.findViewById(R.id.txt_AddFund_Method);
        editTextMoney = view.findViewById(R.id.et_AddFund_Money);
        editTextNumber = view.findViewById(R.id.et_AddFund_YourNumber);
        editTextTrans = view.findViewById(R.id.et_AddFund_TransNumber);
        RecyclerView recyclerView = view.findViewById(R.id.rv_AddFund_Accounts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new AddFundAccListAdapter(accounts, getActivity(), id -> {
            methodId = id;
            // Every account is scanned rather than stopping at the first match, so if ids repeat,
            // the last match's text is the one shown.
            for (AddFundDataListModel account : accounts) {
                if (account.getId().equals(id)) {
                    textViewMethod.setText("Paid to " + account.getMethod() + " A/C " + account.getAcc());
                }
            }
            form.setVisibility(View.VISIBLE);
        }));
        ListView listView = view.findViewById(R.id.lv_AddFund_History);
        historyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, history);
        listView.setAdapter(historyAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires when the last row is visible and the list is not empty; for example, first
                // 5 with visible 5 and total 10 gives 10 >= 10. onScroll runs many times while
                // scrolling, which is why loadHistory checks its flags first.
                if (total > 0 && first + visible >= total) {
                    loadHistory();
                }
            }
        });
        view.findViewById(R.id.btn_AddFund_Submit).setOnClickListener(v -> submit());
        // On an error answer the message is shown and the account list stays as it was.
        new FormCallback<AddFundDataModel>(getActivity()) {
            @Override
            public void onAnswer(AddFundDataModel body) {
                if (body.getError() != 0) {
                    toast(body.getErrorReport());
                    return;
                }
                accounts.addAll(body.getPayments());
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }.send(mApiService.getAddFundAccList());
        // The first history page is requested when the view is built; later pages come from
        // scrolling.
        loadHistory();
        return view;
    }

    private void loadHistory() {
        if (loading || lastPage) {
            return;
        }
        // Set before the call, so scroll events that arrive before the answer return early.
        loading = true;
        // Here the FormCallback goes straight to Retrofit's enqueue, and the page is sent as
        // "offset,10".
        mApiService.getFundHistroy(user.get("userid"), offset + ",10").enqueue(new FormCallback<AddFundHistoryDataModel>(getActivity()) {
            @Override
            public void onAnswer(AddFundHistoryDataModel body) {
                // Cleared first so the next page can be requested whatever the answer held.
                loading = false;
                if (body.getError() != 0) {
                    // Any non-zero error is taken as the end of the history, and no more pages are
                    // requested until submit resets this flag.
                    lastPage = true;
                    return;
                }
                for (AddFundHistoryDataListModel row : body.getReport()) {
                    // Each request becomes one two-line string: serial, date, method and amount on
                    // the first line, then the transaction number and status.
                    history.add(row.getSerial() + ". " + row.getDate() + "  " + row.getMethod() + "  " + row.getAmount()
                            + " Tk\nTrx: " + row.getTransNumber() + "  " + row.getStatus());
                }
                // Moves by the page size, not by the rows received: after a page of 7 rows the
                // next request still starts at 10.
                offset += 10;
                historyAdapter.notifyDataSetChanged();
            }
        });
    }

    private void submit() {
        new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                toast(body.get("error_report").getAsString());
                if (body.get("error").getAsInt() == 0) {
                    // On success the form closes and the money and transaction fields are emptied;
                    // the sender number is kept for the next report.
                    form.setVisibility(View.GONE);
                    editTextMoney.setText("");
                    editTextTrans.setText("");
                    // Resetting the list, offset and lastPage together lets loadHistory start
                    // again from "0,10", so the history is refilled from the first page.
                    history.clear();
                    offset = 0;
                    lastPage = false;
                    loadHistory();
                }
            }
        }.send(mApiService.submitAddFund(user.get("userid"), methodId, editTextMoney.getText().toString(),
                editTextNumber.getText().toString(), editTextTrans.getText().toString()));
    }
}
