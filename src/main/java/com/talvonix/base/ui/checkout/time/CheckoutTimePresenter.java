/*
 * Saves a delivery date and time type into the repository's order request. Both are written only
 * when the request and its delivery time info exist, and the request is stored back in every case.
 */
package com.talvonix.base.ui.checkout.time;

import com.talvonix.base.data.model.remote.request.Date;
import com.talvonix.base.data.model.remote.request.DeliveryTimeInfo;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.mvp.presenter.base.BasePresenter;

import moxy.InjectViewState;

@InjectViewState
public final class CheckoutTimePresenter extends BasePresenter<Object> {

    public final void saveDeliveryTime(Date date, int mode) {
        OrderRequest request = getRepository().getOrderRequest();
        DeliveryTimeInfo info;
        if (request != null && (info = request.getDeliveryTimeInfo()) != null) {
            info.setDate(date);
        }

        if (request != null && (info = request.getDeliveryTimeInfo()) != null) {
            // The time type is 1 for a chosen time and 0 for the nearest time.
            info.setTimeType(mode);
        }

        getRepository().setOrderRequest(request);
    }
}
