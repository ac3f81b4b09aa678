/*
 * Exercises AddressService against the class's server and against one-off servers. It covers
 * configuration loading and storage, geocoding, place details, suggestions with the stored token,
 * and failures. answerEveryCall swaps in an HttpServer that gives one fixed answer, and backToStub
 * stops it and points the property back after each test. error reduces a call to its first signal,
 * so a failure can be asserted without an exception being thrown.
 */
package com.talvonix.base.location;

import com.talvonix.base.App;
import com.talvonix.base.StubServerTest;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.GoogleSearchResponse;
import com.talvonix.base.source.prefs.PreferencesHelper;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.core.Observable;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AddressServiceTest extends StubServerTest {

    private final PreferencesHelper preferences = App.getComponent().preferencesHelper();

    private HttpServer backend;

    /**
     * Taken when needed rather than held in a field, so a test can set the server property first,
     * as answerEveryCall requires.
     */
    private AddressService service() {
        return App.getComponent().addressService();
    }

    private static Throwable error(Observable<?> call) {
        // materialize turns onNext, onError or onComplete into a Notification. blockingFirst takes
        // the first one, whose getError is the failure, or null if an item came first.
        return call.materialize().blockingFirst().getError();
    }

    /** Points the app, before its first call in a test, at a backend that gives every call one answer. */
    private void answerEveryCall(int code, String body) throws IOException {
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // URL.
        backend = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backend.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        backend.start();
        System.setProperty("talvonix.server", "http://localhost:" + backend.getAddress().getPort());
    }

    @After
    public void backToStub() {
        // backend stays null in tests that never call answerEveryCall.
        if (backend != null) {
            backend.stop(0);
        }
        System.setProperty("talvonix.server", stub.url());
    }

    @Test
    public void loadsAndStoresConfiguration() {
        // blockingFirst runs the request on this thread. The answer has minOrderTime 45 and
        // toolbar colour #C62828, and with no flag stored the selected option comes out as
        // delivery.
        ConfigurationResponse configuration = service().getConfiguration().blockingFirst();

        assertEquals("delivery", configuration.getSelectedOption());
        assertEquals(Integer.valueOf(45), configuration.getCommonSettings().getMinOrderTime());
        assertEquals("delivery", preferences.getConfiguration().getSelectedOption());
        assertEquals("#C62828", preferences.getConfiguration().getCommonSettings().getColors().getMain().getToolbarColor());
    }

    @Test
    public void geocodesAddress() {
        // The second and third arguments are null; the server matches the text arbat to exactly
        // one place.
        GoogleSearchResponse answer = service().geocode("arbat", null, null).blockingFirst();

        assertEquals("OK", answer.getStatus());
        assertEquals(1, answer.getResults().size());
        assertEquals("stub-place-arbat-10", answer.getResults().get(0).getPlaceId());
    }

    @Test
    public void findsPlaceDetails() {
        // A place id returns a single result with its address and coordinates; lng must be 49.1147
        // to within 1e-9.
        GoogleSearchResponse answer = service().getPlaceDetails("stub-place-bauman-20").blockingFirst();

        assertEquals("OK", answer.getStatus());
        assertEquals("Bauman St, 20, Kazan, Russia", answer.getResult().getFormattedAddress());
        assertEquals(49.1147, answer.getResult().getGeometry().getLocation().getLng(), 1e-9);
    }

    @Test
    public void suggestsAddressesWithStoredToken() {
        // Before the configuration is stored the call carries no valid token and is refused
        assertTrue(error(service().getSuggestions(new ConfigurationResponse.RequestPayload("tverskaya")))
                instanceof IOException);
        // Loading the configuration stores the suggestions token, which the next call then reads
        // from storage.
        service().getConfiguration().blockingFirst();

        assertEquals("Tverskaya St, 7, Moscow, Russia", service()
                .getSuggestions(new ConfigurationResponse.RequestPayload("tverskaya")).blockingFirst()
                .getSuggestions().get(0).getValue());
    }

    @Test
    public void configurationChoosesOptionAndRefreshesCity() {
        // With the flag set to TRUE and stored city 2, the option is delivery and the city is
        // renamed from the new list, here to Kazan. Only lowercase true selects pickup, as the
        // next case shows.
        preferences.setSecondaryOptionFlag("TRUE");
        preferences.setCity(new ConfigurationResponse.City(2, "Old name"));
        assertEquals("delivery", service().getConfiguration().blockingFirst().getSelectedOption());
        assertEquals("Kazan", preferences.getCity().getName());

        preferences.setSecondaryOptionFlag("true");
        // City 99 is not in the new list, so the stored city keeps its name, Gone.
        preferences.setCity(new ConfigurationResponse.City(99, "Gone"));
        assertEquals("pickup", service().getConfiguration().blockingFirst().getSelectedOption());
        assertEquals("Gone", preferences.getCity().getName());
        assertEquals("pickup", preferences.getConfiguration().getSelectedOption());
    }

    @Test
    public void configurationWithoutCitiesKeepsStoredCity() throws Exception {
        // An answer with no cities list must leave the stored city untouched, while primaryOption
        // still becomes the selected option.
        preferences.setCity(new ConfigurationResponse.City(2, "Kazan"));
        answerEveryCall(200, "{\"primaryOption\":\"delivery\"}");

        assertEquals("delivery", service().getConfiguration().blockingFirst().getSelectedOption());
        assertEquals("delivery", preferences.getConfiguration().getSelectedOption());
        assertEquals("Kazan", preferences.getCity().getName());
    }

    @Test
    public void errorAnswerKeepsStoredConfiguration() throws Exception {
        // A configuration is stored first to show that a 503 answer, which surfaces as an
        // IOException, does not overwrite it.
        ConfigurationResponse stored = new ConfigurationResponse();
        stored.setPrimaryOption("delivery");
        preferences.setConfiguration(stored);
        answerEveryCall(503, "{\"error\":\"maintenance\"}");

        assertTrue(error(service().getConfiguration()) instanceof IOException);
        assertEquals("delivery", preferences.getConfiguration().getPrimaryOption());
    }

    @Test
    public void failedRequestsPassOnTheirErrorAndStoreNothing() throws Exception {
        // Binding port 0 and then closing the socket leaves a port number with nothing listening,
        // so every connection is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("talvonix.server", "http://localhost:" + closedPort);

        assertTrue(error(service().getConfiguration()) instanceof IOException);
        assertTrue(error(service().geocode("arbat", null, null)) instanceof IOException);
        assertTrue(error(service().getPlaceDetails("stub-place-bauman-20")) instanceof IOException);
        assertTrue(error(service().getSuggestions(new ConfigurationResponse.RequestPayload("tverskaya")))
                instanceof IOException);
        // Every call failed, so nothing was stored and the configuration reads back as null.
        assertNull(preferences.getConfiguration());
    }
}
