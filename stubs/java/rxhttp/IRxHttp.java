// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp;

import okhttp3.Call;

/**
 * A request that can be turned into an okhttp Call. The Kotlin extensions in this package
 * (toParser, toDownload) work on it.
 */
public interface IRxHttp {

    /** A new Call for this request, built after the plugins' param assembly. */
    Call newCall();

    /** Bytes already on disk when a download resumes (see RxHttp.setRangeHeader), else 0. */
    long getBreakDownloadOffSize();
}
