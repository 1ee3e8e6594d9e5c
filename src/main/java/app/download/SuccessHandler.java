/*
 * ResponseHandler calls this with the converted body and the raw Retrofit response.
 */
package app.download;

import retrofit2.Response;

public interface SuccessHandler<O> {

    void  onSuccess(O data, Response response);


}
