/*
 * Places an order by passing twelve order fields to InvokeEcoOrderApi and routing its outcome to a
 * view. The view is told loading has started. Success delivers the response as a HashMap, and
 * failure delivers an error message.
 */
package com.shop.welcome.presenters;

import com.shop.welcome.interfaces.OnEcoOrderRequestComplete;
import com.shop.welcome.interfaces.OnEcoOrderView;
import com.shop.welcome.serviceapis.InvokeEcoOrderApi;

import java.util.HashMap;

public class EcoOrderPresenter {
    private OnEcoOrderView onEcoOrderView;

    public EcoOrderPresenter(OnEcoOrderView onEcoOrderView) {
        this.onEcoOrderView = onEcoOrderView;
    }

    /**
     * Every value, including quantity, price, money and shipping cost, travels as a string in this
     * exact order to the API constructor; nothing is parsed or checked here.
     */
    public void ecoOrderDataResponse(String unique_id, String product_id, String quantity, String point, String size,
                                     String color, String special_price, String money, String device_id,
                                     String user_id, String ship_cost, String trans_id) {
        onEcoOrderView.onEcoOrderStartLoading();

        new InvokeEcoOrderApi(unique_id, product_id, quantity, point, size, color, special_price,
                money, device_id, user_id, ship_cost, trans_id, new OnEcoOrderRequestComplete() {
            @Override
            public void onEcoOrderRequestSuccess(Object model) {
                // The HashMap is delivered before loading stops, the reverse of the error path. A
                // non-HashMap payload throws ClassCastException.
                onEcoOrderView.onEcoOrderData((HashMap) model);
                onEcoOrderView.onEcoOrderStopLoading();
            }

            @Override
            public void onEcoOrderRequestError(String ErrMsg) {
                onEcoOrderView.onEcoOrderStopLoading();
                onEcoOrderView.onEcoOrderShowMessage(ErrMsg);
            }
        });
    }
}
