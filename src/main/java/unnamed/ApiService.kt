/*
 * A Retrofit interface. The wildcard suppression keeps the Java parameter type a plain Map of
 * Strings, which is the type Retrofit reads for the form map.
 */
package unnamed

import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {
    /** The page header data of the given type. */
    @FormUrlEncoded
    @POST("Index/header")
    fun request(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String?>
    ): Call<QdResponse<Any>>
}
