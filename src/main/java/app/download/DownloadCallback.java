package app.download;

import e.f0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadCallback implements Callback<f0> {
	public final FileDownloader downloader;
	@Override
	public void onFailure(Call<f0> call, Throwable t) {
		// Progress -1 tells listeners the download failed.
		downloader.reportProgress(downloader.fileUrl, downloader.fileName, -1);
		t.printStackTrace();
	}
	@Override
	public void onResponse(Call<f0> call, Response<f0> response) {
		if (response.isSuccessful()) {
			// Each successful response starts a fresh save task stored on the downloader. For
			// example, folder "pdf" and fileName "a.pdf" give the path "pdf/a.pdf".
			downloader.saveTask = downloader.new SaveFileTask();
			downloader.saveTask.execute(new b.h.i.b_2<>(response.body(),
					(!downloader.folder.isEmpty() ? downloader.folder + "/" : "") + downloader.fileName));
		} else {
			downloader.reportProgress(downloader.fileUrl, downloader.fileName, -1);
		}
	}

	public DownloadCallback(FileDownloader downloader) {
		this.downloader = downloader;
	}
}
