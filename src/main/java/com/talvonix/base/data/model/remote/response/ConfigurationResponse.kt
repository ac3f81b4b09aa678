/*
 * Holds the shop configuration as nested classes whose fields are all nullable, so any part
 * missing from the JSON reads as null. It carries colours, minimum order time, the pickup switch,
 * the address token, cities and delivery-time texts. The whole object is stored through
 * PreferencesHelper, and screens get it back through BaseActivity.applyConfiguration after their
 * views are built.
 */
package com.talvonix.base.data.model.remote.response

/**
 * The shop's configuration from the backend's config call, read by Gson. selectedOption is not
 * sent: AddressService sets it from the primary or secondary option.
 */
class ConfigurationResponse(
    var commonSettings: CommonSettings? = null,
    var cities: List<City>? = null,
    var primaryOption: String? = null,
    var secondaryOption: String? = null,
    var selectedOption: String? = null,
    var settings: Settings? = null
) {
    /**
     * minOrderTime is the number of minutes from now to the earliest time that can be picked. With
     * 45, the checkout picker's first hour and minute are now plus 45 minutes.
     */
    class CommonSettings(
        var colorsAndroid: ColorsAndroid? = null,
        var colors: Colors? = null,
        var minOrderTime: Int? = null,
        var pickupEnabled: Boolean = false,
        var streets: Streets? = null
    )

    class ColorsAndroid(var alert: Alert? = null)

    class Alert(
        var textColor: String? = null,
        var backgroundColor: String? = null,
        var buttonTextColor: String? = null
    )

    /**
     * Colours are kept as strings such as #C62828, which the screens turn into colour ints.
     */
    class Colors(var main: Main? = null, var order: Order? = null)

    class Main(
        var toolbarColor: String? = null,
        var toolbarTextColor: String? = null,
        var backgroundColor: String? = null,
        var textColor: String? = null
    )

    class Order(var iconColor: String? = null)

    /**
     * The token of the address suggestions service.
     */
    class Streets(var token: String? = null)

    /**
     * The id is matched against the list of cities when the stored city is refreshed by name.
     */
    class City(var id: Int? = null, var name: String? = null)

    class Settings(var deliveryTime: DeliveryTime? = null)

    class DeliveryTime(var title: String? = null, var options: List<TimeOption>? = null)

    class TimeOption(var nearText: String? = null, var setTimeText: String? = null)

    /**
     * The body of an address suggestions request: the text typed so far.
     */
    class RequestPayload(var query: String? = null)
}
