/*
 * Base for tasks that fill a micro adapter asynchronously. Subclasses implement exec, release
 * drops the adapter reference, and needRealTime defaults to false.
 */
package com.ralvavan.niangaomama.micropage.core;

import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;

public abstract class IMicroAsyncDataExecutor<Adapter extends BaseMicroAdapter> {

    protected Adapter adapter;

    public IMicroAsyncDataExecutor(Adapter adapter){
        this.adapter = adapter;
    }

    public abstract void exec();

    public void release() {
        adapter = null;
    }

    public boolean needRealTime(){
        return false;
    }
}
