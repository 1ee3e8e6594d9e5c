/*
 * Inspects one Retrofit response and routes it to a success or failure callback. A SafeResponse
 * body succeeds when its status is null or SUCCESS; any other non-null body needs HTTP 200; a null
 * body counts as failure. successCallback is called without a null check, so it must be set before
 * dispatch, while failureCallback is optional.
 */
package app.download;

import ir.telvetia.app.models.SafeResponse;

import java.io.IOException;

import retrofit2.Response;

public class ResponseHandler<T,O> {

    public Boolean successful;
    public int statusCode;
    public SuccessHandler<O> successCallback=null;
    public FailureHandler failureCallback=null;
    public Response response=null;

    public void dispatch(boolean withData) {

        if (this.response != null) {

            this.statusCode = this.response.code();
            // Code and success flag are kept on the handler so they can be read after dispatch.
            this.successful = this.response.isSuccessful();

            boolean ok = false;

            if(this.response.body()!=null) {
                if ((this.response.body()) instanceof SafeResponse) {
                    SafeResponse safeResponse = (SafeResponse) this.response.body();
                    if (safeResponse.getStatus() == null) {
                        ok = true;
                    } else if (safeResponse.getStatus() == SafeResponse.Status.SUCCESS) {
                        ok = true;
                    }
                } else if (this.statusCode == 200 && this.successful) {
                    ok = true;
                } else {
                    ok = false;
                }
            }

            if (ok) {
                Object d;
                // withData passes the whole SafeResponse instead of its data
                if (!withData && this.response.body() instanceof SafeResponse){
                    d = ((SafeResponse)this.response.body()).getData();
                } else {
                    d = this.response.body();
                }


                // The cast to O is unchecked, so a mismatched type fails inside the callback.
                this.successCallback.onSuccess((O) d,this.response);
            } else {
                // A failed SafeResponse reports its own message; otherwise the raw error body text
                // is sent, only when one exists, and "error convert" replaces it if reading
                // throws.
                if (this.response.body()!=null && this.response.body() instanceof SafeResponse) {
                    if (this.failureCallback!=null) {

                        this.failureCallback.handleError(((SafeResponse) this.response.body()).getMessage(), this.response);

                    }
                } else {
                    if (this.failureCallback!=null && this.response.errorBody() != null) {
                        try {
                            this.failureCallback.handleError(this.response.errorBody().string(), this.response);
                        } catch (IOException e) {
                            this.failureCallback.handleError("error convert", this.response);
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
          // A missing response still reaches failureCallback, which then gets null as the
          // response.
          if (this.failureCallback!=null){
                this.failureCallback.handleError("Ops Not Found", this.response);
            }

        }
    }

    public ResponseHandler(Response<T> response) {
        this.response=response;
    }

}
