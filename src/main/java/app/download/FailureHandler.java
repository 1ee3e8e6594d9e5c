package app.download;

import retrofit2.Response;

/**
 * ResponseHandler passes an error message and the response, which can be null.
 */
public interface FailureHandler {
  void  handleError(String message, Response response);
}
