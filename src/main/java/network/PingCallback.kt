/*
 * An OkHttp Callback that reduces a ping to onResult(ok, body). It is called on OkHttp's worker
 * thread, and use closes the response once the body string is read.
 */
package network

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Hands the ping's outcome to the caller: success with the body, or false with no body.
class PingCallback(val onResult: (Boolean, String?) -> Unit) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        onResult(false, null)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use { onResult(it.isSuccessful, it.body?.string()) }
    }
}
