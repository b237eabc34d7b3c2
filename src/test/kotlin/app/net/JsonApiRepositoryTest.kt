/*
 * Posts a two-field JsonBuilder through JsonApiRepository to a server that replies with the number
 * of fields it parsed. It then checks the observer's data, the POST to the root path and the JSON
 * content type.
 */
package app.net

import app.common.rx.RxObservers
import app.net.api.JsonApiRepository
import app.ok
import app.startServer
import app.waitUntil
import com.lanlatra.basic.bean.BaseResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonApiRepositoryTest {

    /**
     * JSONObject.length counts top-level keys, so the two-field body yields received 2 fields.
     */
    private val server = startServer { ok("\"received ${JSONObject(it.body.readUtf8()).length()} fields\"") }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theBuilderIsPostedAsJsonAndTheObserverGetsTheAnswer() {
        var answer: BaseResponse<String>? = null
        val body = JsonApiRepository.JsonBuilder().putString("action", "open").putInt("page", 2)
        JsonApiRepository().sendRequest(body, RxObservers.create({ answer = it }, { throw it }))
        waitUntil { answer != null }
        assertEquals("received 2 fields", answer!!.data)
        val request = server.takeRequest()
        assertEquals("POST /", "${request.method} ${request.path}")
        assertEquals("application/json;charset=utf-8", request.getHeader("Content-Type"))
    }
}
