package app.download;

/**
 * Download modes; Config is the only constant.
 */
public enum DownloadMode {
	Config
}
