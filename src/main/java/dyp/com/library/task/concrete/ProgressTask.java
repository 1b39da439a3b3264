package dyp.com.library.task.concrete;

import android.os.Handler;
import android.os.Looper;

import dyp.com.library.task.IVideoTask;

/**
 * Ticks on the main thread every second, from the delay it is started with until it is
 * cancelled. Each tick lets the view refresh its time and progress.
 */
public class ProgressTask implements IVideoTask {

    private static final long PERIOD_MILLISECONDS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnProgressTaskListener listener;

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.tikTok();
            }
            handler.postDelayed(this, PERIOD_MILLISECONDS);
        }
    };

    public ProgressTask(OnProgressTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(long delayMilliseconds) {
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, delayMilliseconds);
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(tickRunnable);
    }

    public interface OnProgressTaskListener {
        void tikTok();
    }
}
