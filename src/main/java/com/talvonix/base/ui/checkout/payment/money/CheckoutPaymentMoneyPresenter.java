package com.talvonix.base.ui.checkout.payment.money;

import com.talvonix.base.data.model.remote.request.DeliveryTimeInfo;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.mvp.presenter.base.BasePresenter;

import moxy.InjectViewState;

@InjectViewState
public final class CheckoutPaymentMoneyPresenter extends BasePresenter<Object> {

    /**
     * Kept apart from the order request. applyAmount never updates this field.
     */
    private Integer amount;

    public final Integer getAmount() {
        return amount;
    }

    /**
     * Sets the cash amount and clears any card id, so the order carries one payment method. The
     * request is stored back even when null.
     */
    public final void applyAmount(int amount) {
        OrderRequest request = getRepository().getOrderRequest();
        DeliveryTimeInfo info;
        if (request != null && (info = request.getDeliveryTimeInfo()) != null) {
            info.setCardId(null);
            info.setCashAmount(amount);
        }

        getRepository().setOrderRequest(request);
    }

    public final void setAmount(Integer amount) {
        this.amount = amount;
    }
}
