/*
 * Retrofit service for the app's server calls; each method returns a Call that runs only when
 * executed or enqueued, with paths resolved against the Retrofit base URL.
 */
package ir.telvetia.app.interfaces;

import pl.gumyns.retrofit_progress.ProgressListener;
import pl.gumyns.retrofit_progress.annotation.DownloadProgress;

import ir.telvetia.app.models.AdsModel;
import ir.telvetia.app.models.CourseModel;
import ir.telvetia.app.models.CourseSafeResponse;
import ir.telvetia.app.models.NewsModel;
import ir.telvetia.app.models.NotificationResponse;
import ir.telvetia.app.models.SafeResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RetrofitClient {

	@GET("notification/current")
	Call<NotificationResponse> getAllNotification();

	/**
	 * Paging uses the first and rows query parameters; first=0 and rows=10 request
	 * advertisement?first=0&rows=10.
	 */
	@GET("advertisement")
	Call<SafeResponse<List<AdsModel>>> getAllAds(@Query("first") long first, @Query("rows") long rows);

	@GET("news")
	Call<SafeResponse<List<NewsModel>>> getAllNews();

	@GET("course")
	Call<SafeResponse<List<CourseModel>>> getCourses(@Query("first") long first, @Query("rows") long rows);

	/**
	 * Form-encoded; the array field repeats once per element, so courses {3, 5} sends
	 * preregister[courseIds][]=3 and preregister[courseIds][]=5.
	 */
	@POST("preregister")
	@FormUrlEncoded
	Call<CourseSafeResponse> preregisterCourses(
			@Field("preregister[memberCode]") String memberCode,
			@Field("preregister[courseIds][]") Integer[] courses
	);

	@GET
	Call<ResponseBody> downloadFile(@DownloadProgress @Header("X-DProgress") ProgressListener progressListener, @Url String fileUrl);
}
