/*
 * Retrofit callback for a file download: a successful body goes to a new SaveFileTask, targeting
 * folder/fileName or just fileName when folder is empty; failures and non-2xx responses report
 * progress -1.
 */
package app.download;

import androidx.core.util.Pair;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadCallback implements Callback<ResponseBody> {
	public final FileDownloader downloader;
	@Override
	public void onFailure(Call<ResponseBody> call, Throwable t) {
		downloader.reportProgress(downloader.fileUrl, downloader.fileName, -1);
		t.printStackTrace();
	}
	@Override
	public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		if (response.isSuccessful()) {
			// The task is stored before execute because saveFile publishes through saveTask.
			downloader.saveTask = downloader.new SaveFileTask();
			downloader.saveTask.execute(new Pair<>(response.body(),
					(!downloader.folder.isEmpty() ? downloader.folder + "/" : "") + downloader.fileName));
		} else {
			downloader.reportProgress(downloader.fileUrl, downloader.fileName, -1);
		}
	}

	public DownloadCallback(FileDownloader downloader) {
		this.downloader = downloader;
	}
}
