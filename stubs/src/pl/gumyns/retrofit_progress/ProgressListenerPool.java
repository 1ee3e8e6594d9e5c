// Stand-in for the retrofit_progress library's listener pool (the listeners by X-DProgress key), used because
// no registry here serves that library.
package pl.gumyns.retrofit_progress;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ProgressListenerPool {
    final Map<String, ProgressListener> listeners = new ConcurrentHashMap<>();

    String add(ProgressListener listener) {
        String key = UUID.randomUUID().toString();
        listeners.put(key, listener);
        return key;
    }
}
