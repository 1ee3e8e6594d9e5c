/*
 * Feeds ResponseHandler.dispatch with retrofit responses built in the test and records what its
 * success and failure callbacks receive. The cases are a SafeResponse envelope with each status, a
 * body of another type, an HTTP error body and a null response.
 */
package ir.telvetia.app.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.download.ResponseHandler;

import ir.telvetia.app.models.SafeResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

/** ResponseHandler.dispatch: which replies count as success, and what the error side is told. */
public class ResponseHandlerTest {

    /** Dispatches the reply and returns what the callbacks received: the data, or "error:" and the message. */
    private static List<Object> dispatch(Response<?> response, boolean withData) {
        List<Object> got = new ArrayList<>();
        // The unchecked cast lets one helper take responses of any body type.
        ResponseHandler<Object, Object> handler = new ResponseHandler<>((Response<Object>) response);
        handler.successCallback = (data, r) -> got.add(data);
        handler.failureCallback = (message, r) -> got.add("error:" + message);
        // withData true passes the whole body to the success side; false passes only the
        // envelope's data field.
        handler.dispatch(withData);
        return got;
    }

    @Test
    public void successfulRepliesPassTheirDataOrTheWholeBody() {
        SafeResponse<String> ok = new SafeResponse<>("ok", 1, "ads", 1);
        assertEquals("ads", dispatch(Response.success(ok), false).get(0));
        assertSame(ok, dispatch(Response.success(ok), true).get(0));
        // A null status still counts as success and passes the data.
        assertEquals("ads", dispatch(Response.success(new SafeResponse<>("ok", null, "ads", 1)), false).get(0));
        // A body that is not a SafeResponse goes to the success side unchanged.
        assertEquals("plain", dispatch(Response.success("plain"), false).get(0));
    }

    @Test
    public void failuresReportTheMessageTheErrorBodyOrNoResponse() {
        // Status -1 goes to the failure side with the envelope's message, even though the HTTP
        // reply succeeded.
        assertEquals("error:no course was chosen", dispatch(Response.success(new SafeResponse<>("no course was chosen", -1, null, 0)), false).get(0));
        ResponseBody body = ResponseBody.create(MediaType.get("text/plain"), "not found: /x");
        // For an HTTP error, the failure message is the error body's text.
        assertEquals("error:not found: /x", dispatch(Response.error(404, body), false).get(0));
        // A null response reports a fixed message instead of failing.
        assertEquals("error:Ops Not Found", dispatch(null, false).get(0));
    }
}
