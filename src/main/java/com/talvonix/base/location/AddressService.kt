package com.talvonix.base.location

import android.content.Context
import com.talvonix.base.ConfigureModule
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
import java.net.URL
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Builds HTTP requests by hand on the shared OkHttpClient. Each call runs synchronously inside
 * Observable.defer, so the request runs on the subscribing thread, once per subscription.
 */
@Singleton
class AddressService @Inject constructor(private val mAppService: AppService,
                                         val mPreferencesHelper: PreferencesHelper,
                                         rxEventBus: RxEventBus,
                                         val httpClient: OkHttpClient,
                                         var context: Context){

    fun getConfiguration() : Observable<ConfigurationResponse> {
        // The locale is read when getConfiguration is called, not at subscription. Lower-casing
        // with Locale.ROOT keeps the result independent of the default locale, e.g. "RU" becomes
        // "ru".
        val currentLocale = currentLocale()
        val countryCode = currentLocale?.country?.toLowerCase(Locale.ROOT)

        return Observable.defer {
            try {
                val okHttpUrl = HttpUrl.Builder()
                okHttpUrl.r("https")
                // Only the host of SERVER_URL is used. Its port and path are not carried over.
                okHttpUrl.h(URL(ConfigureModule.SERVER_URL).host)
                okHttpUrl.b("mobile_api")
                okHttpUrl.b("v2")
                okHttpUrl.b("config")
                okHttpUrl.c("google_pay", false.toString())
                okHttpUrl.c("locale", countryCode)

                val request = Request.Builder()
                        .url(okHttpUrl.build())
                        .a("Content-Type", "application/json")
                        .a("Accept", "application/json")

                val response = httpClient
                        .newCall(request.build())
                        .execute()

                val gson = Gson()
                // A null body makes Gson return null. The dereference that follows then throws,
                // and the catch branch is taken.
                val data = gson.fromJson(response.body?.string(), ConfigurationResponse::class.java)

                // The stored city is replaced by the fresh entry with the same id, so its details
                // follow the latest configuration. If that id is no longer listed, the stored city
                // stays as it was.
                if(mPreferencesHelper.city != null){
                    val list = data.cities?.filter { it.id == mPreferencesHelper.city?.id }

                    if(list?.isNotEmpty()!!){
                        mPreferencesHelper.city = list.first()
                    }

                }

                // Only the exact string "true" selects the secondary option. Null or any other
                // value selects the primary one.
                if(mPreferencesHelper.secondaryOptionFlag != null && mPreferencesHelper.secondaryOptionFlag == "true"){
                    data.selectedOption = data.secondaryOption
                }else{
                    data.selectedOption = data.primaryOption
                }

                // The configuration is persisted before it is emitted. getSuggestions reads its
                // authorization token from this stored value.
                mPreferencesHelper.configuration = data
                Observable
                        .just(data)
            }catch (e: Throwable){
                Observable
                        .just(null)
            }
        }
    }

    fun getPlaceDetails(placeId: String) = Observable.defer {
        try {
            val okHttpUrl = HttpUrl.Builder()
            okHttpUrl.r("https")
            okHttpUrl.h(URL("https://maps.googleapis.com/").host)
            okHttpUrl.b("maps")
            okHttpUrl.b("api")
            okHttpUrl.b("place")
            okHttpUrl.b("details")
            okHttpUrl.b("json")
            // The key comes from a string resource. Results are requested in Russian.
            okHttpUrl.c("key", context.getString(StringResourceIds.googleApiKey))
            okHttpUrl.c("place_id", placeId)
            okHttpUrl.c("language", "ru")

            val request = Request.Builder()
                .url(okHttpUrl.build())

            val response = httpClient
                .newCall(request.build())
                .execute()

            Observable
                .just(Gson().fromJson(response.body?.string(), GoogleSearchResponse::class.java))
        }catch (e: Throwable){
            Observable
                .just(null)
        }
    }

    fun getSuggestions(requestPayload: ConfigurationResponse.RequestPayload) = Observable.defer {
        try {
            val okHttpUrl = HttpUrl.Builder()
            okHttpUrl.r("https")
            okHttpUrl.h(URL("https://suggestions.dadata.ru/").host)
            okHttpUrl.b("suggestions")
            okHttpUrl.b("api")
            okHttpUrl.b("4_1")
            okHttpUrl.b("rs")
            okHttpUrl.b("suggest")
            okHttpUrl.b("address")

            val mediaType = MediaType.b("application/json; charset=utf-8")
            val gson = GsonBuilder().c().create()
            val jsonRequest = gson.toJson(requestPayload)
            val requestBody = RequestBody.create(mediaType, jsonRequest)

            val request = Request.Builder()
                .url(okHttpUrl.build())
                .post(requestBody)
                .a("Content-Type", "application/json")
                .a("Accept", "application/json")
                .a("Authorization", "Token ${mPreferencesHelper.configuration?.commonSettings?.streets?.token}")

            val response = httpClient
                .newCall(request.build())
                .execute()

            Observable.just(Gson().fromJson(response.body?.string(), SuggestionsResponse::class.java))
        }catch (e: Throwable){
            Observable.just(null)
        }
    }

    /**
     * All parameters are optional. Address and components are added only when non-null, while
     * bounds is always passed through.
     */
    fun geocode(address: String? = null, components: String? = null, bounds: String? = null) = Observable.defer {
        try {
            val okHttpUrl = HttpUrl.Builder()
            okHttpUrl.r("https")
            okHttpUrl.h(URL("https://maps.googleapis.com/").host)
            okHttpUrl.b("maps")
            okHttpUrl.b("api")
            okHttpUrl.b("geocode")
            okHttpUrl.b("json")
            okHttpUrl.c("key", context.getString(StringResourceIds.googleApiKey))
            okHttpUrl.c("language", "ru")
            okHttpUrl.c("region", "ru")
            okHttpUrl.c("bounds", bounds)

            address.ifNotNull { okHttpUrl.c("address", it) }
            components.ifNotNull {  okHttpUrl.c("components", it) }

            val request = Request.Builder()
                .url(okHttpUrl.build())

            val response = httpClient
                .newCall(request.build())
                .execute()

            Observable
                .just(Gson().fromJson(response.body?.string(), GoogleSearchResponse::class.java))
        }catch (e: Throwable){
            Observable
                .just(null)
        }
    }

}
