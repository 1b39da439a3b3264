/*
 * A delayed, cancellable unit of work that VideoTaskManager starts and cancels by tag.
 */
package dyp.com.library.task;

public interface IVideoTask {

    void start(long delayMilliseconds);

    void cancel();
}
