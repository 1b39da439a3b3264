/*
 * Holds one pending success task and one pending fail task in each of two shared instances, one
 * from forUser and one from forBaby. Callers set the tasks first and later call doSuccess or
 * doFail, which runs the matching task once.
 */
package com.dorrotor.base_lib.base.tourist;

public class GuestFollowup {

    private Runnable successTask;
    private Runnable failTask;

    private GuestFollowup() {
    }

    /**
     * Replaces any task set earlier, because only one success task is held at a time.
     */
    public void addSuccessTask(Runnable task) {
        this.successTask = task;
    }

    public void addFailTask(Runnable task) {
        this.failTask = task;
    }

    public void doSuccess() {
        if (null != successTask) {
            successTask.run();
        }
        // Clearing after the run makes a repeated call do nothing. The fail task stays set.
        successTask = null;
    }

    public void doFail() {
        if (null != failTask) {
            failTask.run();
        }
        failTask = null;
    }

    private static GuestFollowup userFollowup = null;

    private static GuestFollowup babyFollowup = null;

    public static GuestFollowup forUser() {
        if (null == userFollowup) {
            synchronized (GuestFollowup.class) {
                if (null == userFollowup) {
                    userFollowup = new GuestFollowup();
                }
            }
        }
        return userFollowup;
    }

    public static GuestFollowup forBaby() {
        if (null == babyFollowup) {
            synchronized (GuestFollowup.class) {
                if (null == babyFollowup) {
                    babyFollowup = new GuestFollowup();
                }
            }
        }
        return babyFollowup;
    }
}
