/*
 * Records the card chosen for payment into the repository's shared order request and keeps the
 * list position of the selected card for the view. The position lives only in this presenter,
 * while the card id goes into the order's delivery time info.
 */
package com.talvonix.base.ui.checkout.payment.cards;

import com.talvonix.base.data.model.remote.request.DeliveryTimeInfo;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.mvp.presenter.base.BasePresenter;

import moxy.InjectViewState;

@InjectViewState
public final class CheckoutPaymentCardsPresenter extends BasePresenter<Object> {

    /**
     * Starts at -1, which is below any list position, until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void selectCard(Integer id) {
        OrderRequest request = getRepository().getOrderRequest();
        DeliveryTimeInfo info;
        // A card payment clears the cash amount before the card id is stored
        if (request != null && (info = request.getDeliveryTimeInfo()) != null) {
            info.setCashAmount(null);
        }
        if (request != null && (info = request.getDeliveryTimeInfo()) != null) {
            info.setCardId(id);
        }

        // The request is written back even when it is null or has no delivery time info.
        getRepository().setOrderRequest(request);
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
