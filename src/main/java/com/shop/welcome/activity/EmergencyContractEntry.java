/*
 * Lets the user keep up to ten emergency contacts in the local database, listed under an entry
 * form. The form serves for both new and edited entries: rId is 0 for a new entry or holds the row
 * id picked from the list, and saveContacts inserts or updates to match. After saving it clears
 * the form and reloads the list. The list adapter calls onItemClick with an action label: "update"
 * fills the form and "delete" asks for confirmation first. Cancel, a successful update, and
 * deleting the row being edited all set rId back to 0.
 */
package com.shop.welcome.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.welcome.CallBack.RecyclerViewItemClickListenerForTracking;
import com.shop.welcome.R;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;
import com.shop.welcome.adapter.EmergencyNumberAdapter;
import com.shop.welcome.model.EmergencyNumberModel;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContractEntry extends AppCompatActivity implements RecyclerViewItemClickListenerForTracking, View.OnClickListener {
    private BridgeDatabaseAdapter dbAdapter;
    /**
     * Each reload replaces this reference with the rows the database adapter returns, rather than
     * filling the list in place.
     */
    private List<EmergencyNumberModel> sEmergencyNumberList = new ArrayList<>();
    @BindView(R.id.rv_numberList)
    RecyclerView recyclerViewShowContactNumber;
    private EmergencyNumberAdapter emnAdapter;
    @BindView(R.id.btn_saveNumber)
    Button btnSave;
    @BindView(R.id.btn_Cancel)
    Button btnCancel;
    @BindView(R.id.et_UserName)
    EditText editTextUserName;
    @BindView(R.id.et_UserNumber)
    EditText editTextUserPhoneNumber;
    // use for identify Database row
    private int rId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contract_entry);
        // Binding must run right after setContentView, so the annotated form and list fields are
        // set before listeners are attached below.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar myToolbar = findViewById(R.id.settings_toolbarEmergencyNumber);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Set Emergency Number");
        dbAdapter = new BridgeDatabaseAdapter(this);
        // set click actions on form buttons
        btnSave.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Get emergency contacts from database and set into RecyclerView
        setStudentTrackRecyclerview();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_saveNumber:
                saveContacts();
                break;
            case R.id.btn_Cancel:
                // Call cancel form method.
                cancelForm();
                break;
        }
    }

    private void saveContacts() {
        // Get user entry information
        String uName = editTextUserName.getText().toString().trim();
        // Both values are trimmed before checking, so a valid name has at least 4 characters and a
        // valid number at least 10; for example, "Ann" is rejected and "0123456789" passes.
        String uPhoneNumber = editTextUserPhoneNumber.getText().toString().trim();
        // use for identify update or insert operation
        // this id come through RecyclerViewContact call back
        // if rId=0 then Database Table operation perform is INSERT otherwise UPDATE
        if (uName.length() > 3 && uPhoneNumber.length() > 9) {
            if (rId == 0) {
                long rowCount = dbAdapter.emergencyNumberRowCount();
                // A count of 10 or more means the table is full, which caps inserts at ten
                // contacts; updates are not counted because they add no row.
                if (rowCount > 9) {
                    Toast.makeText(this, "Maximum 10 entry allow.", Toast.LENGTH_SHORT).show();
                } else {
                    dbAdapter.insertEmergencyContactData(uName, uPhoneNumber);
                    // set set form to initial state
                    editTextUserName.setText("");
                    editTextUserPhoneNumber.setText("");
                    // refresh the itemList and RecycleView items.
                    setStudentTrackRecyclerview();
                }
            } else {
                // The arguments go in this order: row id, then phone number, then name.
                dbAdapter.updateEmergencyContact(rId, uPhoneNumber, uName);
                // Initialize the Update Row id to 0
                rId = 0;
                // set set form to initial state
                editTextUserName.setText("");
                editTextUserPhoneNumber.setText("");
                // This restores the button label that onItemClick changed to "Update".
                btnSave.setText("Save");
                // refresh the itemList and RecycleView items.
                setStudentTrackRecyclerview();
            }
        } else {
            Toast.makeText(this, "Please enter valid information.", Toast.LENGTH_SHORT).show();
        }
    }

    private void cancelForm() {
        // Initialize the Update Row id to 0
        rId = 0;
        // Initialized form filed to initial state.
        editTextUserName.setText("");
        editTextUserPhoneNumber.setText("");
        btnSave.setText("Save");
    }

    private void setStudentTrackRecyclerview() {
        // Clean the list
        sEmergencyNumberList.clear();
        // The database is opened only around this read and closed right after it.
        dbAdapter.open();
        sEmergencyNumberList = dbAdapter.getEmergencyContactData();
        dbAdapter.close();

        if (!sEmergencyNumberList.isEmpty()) {
            recyclerViewShowContactNumber.setVisibility(View.VISIBLE);
            // A new adapter is built and attached on each reload rather than refreshing the old
            // one, so the list shows exactly the rows just read.
            emnAdapter = new EmergencyNumberAdapter(sEmergencyNumberList, this, this);
            emnAdapter.notifyDataSetChanged();
            // Reverse layout stacks items from the bottom, so the first row returned sits lowest;
            // setReverseLayout repeats what the constructor already set.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
            layoutManager.setReverseLayout(true);
            recyclerViewShowContactNumber.setLayoutManager(layoutManager);
            recyclerViewShowContactNumber.setAdapter(emnAdapter);
        } else {
            Toast.makeText(this, "No contact number exist.", Toast.LENGTH_SHORT).show();
            // Hiding the list when it is empty stops the old adapter's rows from showing after the
            // last contact is deleted.
            recyclerViewShowContactNumber.setVisibility(View.GONE);
        }
    }

    // Recycler view call back.
    // UID is the database row id, studentName is contact name and studentTrackNumber is phone number.
    // studentSpinStationName is image click name for distinguish update and delete.
    @Override
    public void onItemClick(final int UID, String studentName, String studentTrackNumber, String studentSpinStationName) {
        // Only the labels "update" and "delete" act, and any other label is ignored. Choosing
        // update stores the row id, so the next Save updates that row instead of inserting.
        if (studentSpinStationName.equals("update")) {
            // Set Datatable rId for update operation
            rId = UID;
            editTextUserName.setText(studentName);
            editTextUserPhoneNumber.setText(studentTrackNumber);
            btnSave.setText("Update");
        } else if (studentSpinStationName.equals("delete")) {
            AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(this);
            deleteBuilder.setMessage("Plese select your action.");
            deleteBuilder.setTitle("Delete an entry?");
            // The dialog cannot be cancelled, so it closes only through CONFIRM or CANCEL.
            deleteBuilder.setCancelable(false);
            deleteBuilder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The list is reloaded only when deleteRow reports success; on failure the
                    // list and the form stay as they were.
                    if (dbAdapter.deleteRow(UID)) {
                        Toast.makeText(EmergencyContractEntry.this, "One entry delete successfully.", Toast.LENGTH_SHORT).show();
                        // The row in the form is gone, so Save adds the form's contact anew.
                        if (rId == UID) {
                            rId = 0;
                            btnSave.setText("Save");
                        }
                        setStudentTrackRecyclerview();
                    } else {
                        Toast.makeText(EmergencyContractEntry.this, "ERROR to delete.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            deleteBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertConfirm = deleteBuilder.create();
            alertConfirm.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow, enabled in onCreate, arrives here as the home item and closes
        // the screen.
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen at once; any other key returns false, so it is reported as
            // not handled.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return false;
    }
}
