/*
 * Two-way outcome listener for a call: a response, or a failure.
 */
package app.network.coroutine;

import retrofit2.Call;
import retrofit2.Response;

public interface Callback<T> {
  void onResponse(Call<T> call, Response<T> response);

  void onFailure(Call<T> call, Throwable t);
}
