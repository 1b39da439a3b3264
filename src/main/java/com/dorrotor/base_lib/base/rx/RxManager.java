/*
 * Tracks RxJava Disposables by String tag so that running work can be cancelled by name, all
 * through one shared instance that newInstance builds on first use. Entries go in with add. remove
 * drops an entry and leaves it running. cancel disposes one tagged entry, cancelAll disposes every
 * entry, and both take what they dispose out of the map.
 */
package com.dorrotor.base_lib.base.rx;

import androidx.collection.ArrayMap;

import java.util.Set;

import io.reactivex.disposables.Disposable;

public class RxManager implements IRxManager<String> {
    private static RxManager rxActionManager;
    private ArrayMap<String, Disposable> maps = new ArrayMap<>();

    private RxManager(){
    }

    public static RxManager newInstance(){
        if (rxActionManager == null){
            synchronized (RxManager.class){
                if (rxActionManager == null){
                    // The second null check inside the lock stops a thread that waited on the lock
                    // from replacing an instance another thread has just built.
                    rxActionManager = new RxManager();
                }
            }
        }
        return rxActionManager;
    }

    @Override
    public void add(String tag, Disposable disposable){
        // A repeated tag replaces the earlier Disposable without disposing it, so the earlier one
        // can no longer be cancelled through this manager.
        maps.put(tag,disposable);
    }

    @Override
    public void remove(String tag){
        if (!maps.isEmpty()){
            // Removing only forgets the tag; the subscription keeps running, so use cancel to stop
            // it.
            maps.remove(tag);
        }
    }

    @Override
    public void cancel(String tag){
        if (!maps.isEmpty()){
            // A tag that was never added, or was already removed, leaves the map unchanged.
            if (maps.containsKey(tag)){
                Disposable disposable = maps.get(tag);
                if (!disposable.isDisposed()){
                    disposable.dispose();
                }
                maps.remove(tag);
            }
        }
    }

    @Override
    public void cancelAll() {
        if (maps == null || maps.isEmpty()) {
            return;
        }

        Set<String> keys = maps.keySet();
        for (String apiKey : keys) {
            Disposable disposable = maps.get(apiKey);
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        // remove after iterating so no entry is skipped
        maps.clear();
    }
}
