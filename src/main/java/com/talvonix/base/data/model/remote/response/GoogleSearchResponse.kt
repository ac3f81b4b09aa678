/*
 * One shape serves two Google answers: geocoding fills the results list, and place details fill
 * the single result. SerializedName maps the snake_case JSON fields onto the camelCase properties.
 */
package com.talvonix.base.data.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Google's geocoding answer (results) and place details answer (result).
 */
class GoogleSearchResponse(
    var status: String? = null,
    var results: List<Place>? = null,
    var result: Place? = null
) {
    class Place(
        @SerializedName("formatted_address") var formattedAddress: String? = null,
        @SerializedName("place_id") var placeId: String? = null,
        var geometry: Geometry? = null
    )

    class Geometry(var location: Location? = null)

    class Location(var lat: Double? = null, var lng: Double? = null)
}
