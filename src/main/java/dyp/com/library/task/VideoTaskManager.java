/*
 * Keeps at most one IVideoTask per non-empty string tag and starts or cancels tasks by tag. Every
 * method that takes a tag ignores an empty or null one.
 */
package dyp.com.library.task;

import android.text.TextUtils;

import java.util.HashMap;

public class VideoTaskManager {

    private HashMap<String , IVideoTask> taskList = new HashMap<>();

    public VideoTaskManager() {
    }

    public void addTask(String taskTag , IVideoTask task) {
        if (TextUtils.isEmpty(taskTag)) {
            return;
        }
        // Cancelling first means a task that is replaced under the same tag cannot keep running.
        cancelTask(taskTag);
        taskList.put(taskTag , task);
    }

    public void startTask(String taskTag , long delayMilliseconds) {
        if (TextUtils.isEmpty(taskTag)) {
            return;
        }
        if (taskList.containsKey(taskTag)) {
            IVideoTask task = taskList.get(taskTag);
            if (task != null)
                task.start(delayMilliseconds);
        }
    }

    /**
     * Cancels the task but keeps its entry, so startTask can run it again.
     */
    public void cancelTask(String taskTag) {
        if (TextUtils.isEmpty(taskTag)) {
            return;
        }
        if (taskList.containsKey(taskTag)) {
            IVideoTask task = taskList.get(taskTag);
            if (task != null)
                task.cancel();
        }
    }

    public void cancelTask() {
        for (String key : taskList.keySet()) {
            IVideoTask task = taskList.get(key);
            if (task != null)
                task.cancel();
        }
    }

    /**
     * Cancels every task before removing all of them from the map.
     */
    public void clearTask() {
        cancelTask();
        taskList.clear();
    }
}
