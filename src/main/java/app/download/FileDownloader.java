/*
 * Base class that downloads a file into the app cache and reports progress. A Retrofit call hands
 * the body to DownloadCallback, which starts the inner SaveFileTask; the task copies the stream
 * off the UI thread and publishes percentages, and onProgressUpdate forwards each one on the UI
 * thread to the subclass's reportProgress. Values run from 0 to 100, with -1 meaning failure.
 */
package app.download;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;

public abstract class FileDownloader {
	public Call<ResponseBody> call;
	public SaveFileTask saveTask;
	public Context context;
	public String fileUrl;
	public String fileName;
	public String folder;

	public abstract void reportProgress(String url, String fileName, int progress);

	public FileDownloader(Context context, String folder) {
		this.context = context;
		this.folder = folder;
	}

	/**
	 * Inner so it can read context, fileUrl, fileName and the outer saveTask field; its single
	 * argument pairs the body with a path relative to the cache directory.
	 */
	public class SaveFileTask extends AsyncTask<Pair<ResponseBody, String>, Integer, String> {

		private void saveFile(ResponseBody body, String fileName) {
			InputStream is = null;
			OutputStream os = null;
			try {
				// written to a temporary file first, renamed when complete
				File tempFile = new File(context.getCacheDir(), fileName + ".download");
				try {
					is = body.byteStream();
					os = new FileOutputStream(tempFile);
					long contentLength = body.contentLength();
					byte[] data = new byte[8192];
					int len;
					double progress = 0;
					while ((len = is.read(data)) != -1) {
						Log.i("print", "saveFile: " + progress / contentLength);
						// The percentage counts bytes written before this chunk, e.g. 8192 of
						// 16384 gives 50; 100 is sent only after the rename.
						saveTask.updateProgress((int) ((progress / contentLength) * 100));
						os.write(data, 0, len);
						progress += len;
					}
					os.flush();
					// The final name is given only after the whole stream has been copied and
					// flushed.
					if (tempFile.renameTo(new File(context.getCacheDir(), fileName))) {
						saveTask.updateProgress(100);
					}
				} catch (IOException e) {
					e.printStackTrace();
					// -1 tells the listeners that the download failed.
					saveTask.updateProgress(-1);
				} finally {
					if (is != null) {
						is.close();
					}
					if (os != null) {
						os.close();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public String doInBackground(Pair<ResponseBody, String>... bodyAndPath) {
			saveFile(bodyAndPath[0].first, bodyAndPath[0].second);
			return null;
		}

		@Override
		public void onProgressUpdate(Integer... values) {
			reportProgress(fileUrl, fileName, values[0]);
		}

		public void updateProgress(int progress) {
			publishProgress(progress);
		}
	}

}
