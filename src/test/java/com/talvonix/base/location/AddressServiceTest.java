package com.talvonix.base.location;

import com.talvonix.base.App;
import com.talvonix.base.StubServerTest;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.GoogleSearchResponse;
import com.talvonix.base.source.prefs.PreferencesHelper;

import org.junit.Test;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class AddressServiceTest extends StubServerTest {

    private final PreferencesHelper preferences = App.getComponent().preferencesHelper();

    private AddressService service() {
        return App.getComponent().addressService();
    }

    @Test
    public void loadsAndStoresConfiguration() {
        ConfigurationResponse configuration = service().getConfiguration().blockingFirst();

        assertEquals("delivery", configuration.getSelectedOption());
        assertEquals(Integer.valueOf(45), configuration.getCommonSettings().getMinOrderTime());
        assertEquals("delivery", preferences.getConfiguration().getSelectedOption());
        assertEquals("#C62828", preferences.getConfiguration().getCommonSettings().getColors().getMain().getToolbarColor());
    }

    @Test
    public void geocodesAddress() {
        GoogleSearchResponse answer = service().geocode("arbat", null, null).blockingFirst();

        assertEquals("OK", answer.getStatus());
        assertEquals(1, answer.getResults().size());
        assertEquals("stub-place-arbat-10", answer.getResults().get(0).getPlaceId());
    }

    @Test
    public void findsPlaceDetails() {
        GoogleSearchResponse answer = service().getPlaceDetails("stub-place-bauman-20").blockingFirst();

        assertEquals("OK", answer.getStatus());
        assertEquals("Bauman St, 20, Kazan, Russia", answer.getResult().getFormattedAddress());
        assertEquals(49.1147, answer.getResult().getGeometry().getLocation().getLng(), 1e-9);
    }

    @Test
    public void suggestsAddressesWithStoredToken() {
        // Before the configuration is stored the call carries no valid token and is refused
        assertNull(service().getSuggestions(new ConfigurationResponse.RequestPayload("tverskaya"))
                .blockingFirst().getSuggestions());
        service().getConfiguration().blockingFirst();

        assertEquals("Tverskaya St, 7, Moscow, Russia", service()
                .getSuggestions(new ConfigurationResponse.RequestPayload("tverskaya")).blockingFirst()
                .getSuggestions().get(0).getValue());
    }

    @Test
    public void configurationChoosesOptionAndRefreshesCity() {
        preferences.setSecondaryOptionFlag("TRUE");
        preferences.setCity(new ConfigurationResponse.City(2, "Old name"));
        assertEquals("delivery", service().getConfiguration().blockingFirst().getSelectedOption());
        assertEquals("Kazan", preferences.getCity().getName());

        preferences.setSecondaryOptionFlag("true");
        preferences.setCity(new ConfigurationResponse.City(99, "Gone"));
        assertEquals("pickup", service().getConfiguration().blockingFirst().getSelectedOption());
        assertEquals("Gone", preferences.getCity().getName());
        assertEquals("pickup", preferences.getConfiguration().getSelectedOption());
    }

    @Test
    public void failedFetchStoresNothing() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("talvonix.server", "http://localhost:" + closedPort);
        try {
            assertNotNull(service().getConfiguration().materialize().blockingFirst().getError());
        } finally {
            System.setProperty("talvonix.server", stub.url());
        }
        assertNull(preferences.getConfiguration());
    }
}
