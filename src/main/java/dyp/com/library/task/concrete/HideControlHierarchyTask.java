/*
 * Posts one Runnable to a main-thread Handler. start and cancel both remove any pending post
 * first, so at most one dismissal is queued and the callback runs on the main thread.
 */
package dyp.com.library.task.concrete;

import android.os.Handler;
import android.os.Looper;

import dyp.com.library.task.IVideoTask;

/**
 * Hides the control layer once, after the delay it is started with. Starting it again restarts
 * the delay.
 */
public class HideControlHierarchyTask implements IVideoTask {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TaskListener taskListener;

    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (taskListener != null) {
                taskListener.dismissControlHierarchy();
            }
        }
    };

    public HideControlHierarchyTask(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    @Override
    public void start(long delayMilliseconds) {
        // Without this removal, a second start would leave the earlier dismissal queued as well.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, delayMilliseconds);
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(dismissRunnable);
    }

    public interface TaskListener {
        void dismissControlHierarchy();
    }
}
