/*
 * Checks that the card and cash presenters write the payment choice into the stored order request,
 * each clearing the other choice. It also checks that with no stored request they leave storage
 * empty. Each test stores its own starting request, because reads return copies and only values
 * set back are kept.
 */
package com.talvonix.base.ui.checkout.payment;

import com.talvonix.base.App;
import com.talvonix.base.data.model.remote.request.DeliveryTimeInfo;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.source.prefs.PreferencesHelper;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsPresenter;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CheckoutPaymentPresentersTest {

    private final PreferencesHelper repository = App.getComponent().preferencesHelper();

    private void storeRequest(Integer cashAmount, Integer cardId) {
        // Time type 0 and a null date, with one payment field filled, to see the presenter clear
        // it.
        repository.setOrderRequest(new OrderRequest(new DeliveryTimeInfo(null, 0, cashAmount, cardId)));
    }

    @Test
    public void payByCard() {
        storeRequest(500, null);

        // Card 7 replaces the stored cash amount of 500, which must become null.
        new CheckoutPaymentCardsPresenter().selectCard(7);

        DeliveryTimeInfo info = repository.getOrderRequest().getDeliveryTimeInfo();
        assertEquals(Integer.valueOf(7), info.getCardId());
        assertNull(info.getCashAmount());
    }

    @Test
    public void payInCash() {
        storeRequest(null, 3);

        // A cash amount of 1500 replaces card 3, which must become null.
        new CheckoutPaymentMoneyPresenter().applyAmount(1500);

        DeliveryTimeInfo info = repository.getOrderRequest().getDeliveryTimeInfo();
        assertEquals(Integer.valueOf(1500), info.getCashAmount());
        assertNull(info.getCardId());
    }

    @Test
    public void noOrderRequestIsWrittenBackAsNull() {
        // Nothing is stored, so the order request must still read null after both presenters run.
        new CheckoutPaymentCardsPresenter().selectCard(7);
        assertNull(repository.getOrderRequest());

        new CheckoutPaymentMoneyPresenter().applyAmount(1500);
        assertNull(repository.getOrderRequest());
    }
}
