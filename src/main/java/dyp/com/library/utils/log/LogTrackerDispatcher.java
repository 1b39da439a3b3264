/*
 * Fans every LogTracker call out to all registered trackers through one dynamic proxy. Trackers
 * are added or removed at any time, and the proxy returned by getLogTracker is created once and
 * then reused. Each call on it is forwarded to the trackers in registration order. A tracker that
 * throws does not stop the others.
 */
package dyp.com.library.utils.log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogTrackerDispatcher {
    /**
     * Created lazily on the first addTracker. Being copy-on-write, each dispatch loop walks a
     * snapshot, so adding or cancelling trackers during a dispatch does not break it.
     */
    private List<LogTracker> trackerList;
    private LogTracker trackerProxy;

    public void addTracker(LogTracker tracker) {
        if (trackerList == null) {
            trackerList = new CopyOnWriteArrayList<>();
        }
        // Duplicates are allowed; a tracker added twice receives each call twice.
        trackerList.add(tracker);
    }

    public void cancelTracker(LogTracker tracker) {
        if (trackerList != null && trackerList.contains(tracker)) {
            // Removes only the first matching entry, so a tracker added twice needs two cancels.
            trackerList.remove(tracker);
        }
    }

    /**
     * Returns the same proxy on every call, so a reference taken before any tracker is registered
     * still reaches trackers added later.
     */
    public LogTracker getLogTracker() {
        if (trackerProxy == null) {
            trackerProxy = (LogTracker) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{LogTracker.class}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            // 没有注册任何tracker时不分发
                            if (trackerList == null) {
                                // Every LogTracker method returns void, so returning null is a
                                // valid result for all of them.
                                return null;
                            }
                            Iterator<LogTracker> it = trackerList.iterator();
                            while (it.hasNext()) {
                                LogTracker tracker = it.next();
                                try {
                                    // A tracker's own exception arrives wrapped in
                                    // InvocationTargetException. It is caught here so the loop
                                    // continues with the next tracker.
                                    method.invoke(tracker, args);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            return null;
                        }
                    });
        }
        return trackerProxy;
    }
}
