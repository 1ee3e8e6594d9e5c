// Stand-in for the download-progress helper's shared state (the listeners by X-DProgress key), used because
// no registry here serves that helper.
package g.b.a;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class d_2 {
    final Map<String, c_2> listeners = new ConcurrentHashMap<>();

    String add(c_2 listener) {
        String key = UUID.randomUUID().toString();
        listeners.put(key, listener);
        return key;
    }
}
