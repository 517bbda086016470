package com.shop.welcome.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmergencyContractEntryTest {

    @Test
    public void savedContactIsStoredAndListed() {
        EmergencyContractEntry activity = Robolectric.buildActivity(EmergencyContractEntry.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_UserName)).setText("Karim Ahmed");
        ((EditText) activity.findViewById(R.id.et_UserNumber)).setText("01711000222");
        activity.findViewById(R.id.btn_saveNumber).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv_numberList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.txt_userName);
        assertEquals("Karim Ahmed", name.getText().toString());
    }
}
