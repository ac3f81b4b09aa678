/*
 * Fetches the app configuration and address data over HTTP through OkHttp. Each call is wrapped in
 * Observable.defer, so the blocking request runs only on subscription, on whatever scheduler the
 * subscriber picks, and any exception becomes onError. getConfiguration also writes to
 * preferences: it refreshes the stored city, picks the selected option from a stored flag, and
 * saves the configuration. getSuggestions reads its authorization token from that saved
 * configuration, so it depends on a successful getConfiguration having run earlier.
 */
package com.talvonix.base.location

import android.content.Context
import com.talvonix.base.AppConfig
import com.talvonix.base.StringResourceIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.GoogleSearchResponse
import com.talvonix.base.data.model.remote.response.SuggestionsResponse
import com.talvonix.base.source.prefs.PreferencesHelper
import com.talvonix.base.source.remote.AppService
import com.talvonix.base.util.RxEventBus
import com.talvonix.base.util.currentLocale
import com.talvonix.base.util.ifNotNull
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import java.net.URL
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

@Singleton
class AddressService @Inject constructor(private val mAppService: AppService,
                                         val mPreferencesHelper: PreferencesHelper,
                                         rxEventBus: RxEventBus,
                                         val httpClient: OkHttpClient,
                                         var context: Context){

    /**
     * The locale is read when this method is called, not when the Observable is subscribed.
     * Lower-casing with Locale.ROOT keeps the country code free of locale-specific case rules.
     */
    fun getConfiguration() : Observable<ConfigurationResponse> {
        val currentLocale = currentLocale()
        val countryCode = currentLocale?.country?.toLowerCase(Locale.ROOT)

        // The response body can be read only once. A failed response consumes it for the error
        // message, and a successful one consumes it for parsing.
        return Observable.defer {
            try {
                val okHttpUrl = HttpUrl.Builder()
                okHttpUrl.scheme("https")
                // Only the host of the base URL is used. Its port and path are not carried over.
                okHttpUrl.host(URL(AppConfig.getBaseUrl()).host)
                okHttpUrl.addPathSegment("mobile_api")
                okHttpUrl.addPathSegment("v2")
                okHttpUrl.addPathSegment("config")
                // Always sent as false.
                okHttpUrl.addQueryParameter("google_pay", false.toString())
                // With no current locale, countryCode is null. OkHttp then writes the "locale"
                // name without a value.
                okHttpUrl.addQueryParameter("locale", countryCode)

                val request = Request.Builder()
                        .url(okHttpUrl.build())
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Accept", "application/json")

                val response = httpClient
                        .newCall(request.build())
                        .execute()
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}: ${response.body?.string()}")

                val gson = Gson()
                // An empty body makes fromJson return null. The next access to data then throws,
                // and the catch turns that into an error emission.
                val data = gson.fromJson(response.body?.string(), ConfigurationResponse::class.java)

                // The stored city is replaced by the fresh entry with the same id, so its details
                // follow the latest configuration. If that id is no longer listed, or no cities
                // come, the stored city stays as it was.
                if(mPreferencesHelper.city != null){
                    val list = data.cities?.filter { it.id == mPreferencesHelper.city?.id }

                    if(list?.isNotEmpty() == true){
                        mPreferencesHelper.city = list.first()
                    }

                }

                // The flag is stored as text, so only the exact value "true" selects the secondary
                // option. Null, "false" or any other text selects the primary option.
                if(mPreferencesHelper.secondaryOptionFlag != null && mPreferencesHelper.secondaryOptionFlag == "true"){
                    data.selectedOption = data.secondaryOption
                }else{
                    data.selectedOption = data.primaryOption
                }

                // The configuration is saved before it is emitted, so subscribers that read
                // preferences in onNext already see the new values.
                mPreferencesHelper.configuration = data
                Observable
                        .just(data)
            }catch (e: Throwable){
                Observable
                        .error(e)
            }
        }
    }

    /**
     * Queries the Google Places Details endpoint for one place id, with results always in Russian.
     * Failures are handled the same way as in getConfiguration.
     */
    fun getPlaceDetails(placeId: String) = Observable.defer {
        try {
            val okHttpUrl = HttpUrl.Builder()
            okHttpUrl.scheme("https")
            okHttpUrl.host(URL("https://maps.googleapis.com/").host)
            okHttpUrl.addPathSegment("maps")
            okHttpUrl.addPathSegment("api")
            okHttpUrl.addPathSegment("place")
            okHttpUrl.addPathSegment("details")
            okHttpUrl.addPathSegment("json")
            okHttpUrl.addQueryParameter("key", context.getString(StringResourceIds.googleApiKey))
            okHttpUrl.addQueryParameter("place_id", placeId)
            okHttpUrl.addQueryParameter("language", "ru")

            val request = Request.Builder()
                .url(okHttpUrl.build())

            val response = httpClient
                .newCall(request.build())
                .execute()
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}: ${response.body?.string()}")

            Observable
                .just(Gson().fromJson(response.body?.string(), GoogleSearchResponse::class.java))
        }catch (e: Throwable){
            Observable
                .error(e)
        }
    }

    /**
     * POSTs the payload as JSON to the address-suggestion service. serializeNulls writes null
     * fields as explicit JSON nulls instead of leaving them out.
     */
    fun getSuggestions(requestPayload: ConfigurationResponse.RequestPayload) = Observable.defer {
        try {
            val okHttpUrl = HttpUrl.Builder()
            okHttpUrl.scheme("https")
            okHttpUrl.host(URL("https://suggestions.dadata.ru/").host)
            okHttpUrl.addPathSegment("suggestions")
            okHttpUrl.addPathSegment("api")
            okHttpUrl.addPathSegment("4_1")
            okHttpUrl.addPathSegment("rs")
            okHttpUrl.addPathSegment("suggest")
            okHttpUrl.addPathSegment("address")

            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val gson = GsonBuilder().serializeNulls().create()
            val jsonRequest = gson.toJson(requestPayload)
            val requestBody = RequestBody.create(mediaType, jsonRequest)

            val request = Request.Builder()
                .url(okHttpUrl.build())
                .post(requestBody)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Token ${mPreferencesHelper.configuration?.commonSettings?.streets?.token}")

            val response = httpClient
                .newCall(request.build())
                .execute()
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}: ${response.body?.string()}")

            // The response is parsed with a default Gson. An empty body gives a null value, which
            // just() rejects, so the caller receives an error.
            Observable.just(Gson().fromJson(response.body?.string(), SuggestionsResponse::class.java))
        }catch (e: Throwable){
            Observable.error(e)
        }
    }

    /**
     * Calls the Google Geocoding endpoint with Russian language and region bias. All three
     * parameters are optional: bounds is always added, even as a bare name when null, while
     * address and components are added only through ifNotNull.
     */
    fun geocode(address: String? = null, components: String? = null, bounds: String? = null) = Observable.defer {
        try {
            val okHttpUrl = HttpUrl.Builder()
            okHttpUrl.scheme("https")
            okHttpUrl.host(URL("https://maps.googleapis.com/").host)
            okHttpUrl.addPathSegment("maps")
            okHttpUrl.addPathSegment("api")
            okHttpUrl.addPathSegment("geocode")
            okHttpUrl.addPathSegment("json")
            okHttpUrl.addQueryParameter("key", context.getString(StringResourceIds.googleApiKey))
            okHttpUrl.addQueryParameter("language", "ru")
            okHttpUrl.addQueryParameter("region", "ru")
            okHttpUrl.addQueryParameter("bounds", bounds)

            address.ifNotNull { okHttpUrl.addQueryParameter("address", it) }
            components.ifNotNull {  okHttpUrl.addQueryParameter("components", it) }

            val request = Request.Builder()
                .url(okHttpUrl.build())

            val response = httpClient
                .newCall(request.build())
                .execute()
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}: ${response.body?.string()}")

            Observable
                .just(Gson().fromJson(response.body?.string(), GoogleSearchResponse::class.java))
        }catch (e: Throwable){
            Observable
                .error(e)
        }
    }

}
