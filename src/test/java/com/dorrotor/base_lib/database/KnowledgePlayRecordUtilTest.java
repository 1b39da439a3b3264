/*
 * Checks the play record helper against the local database. A lookup before any write returns an
 * empty string, and a stored play is read back. A later play with the same first id replaces the
 * earlier second id and title, while another first id still reads empty. The router is destroyed
 * after each test.
 */
package com.dorrotor.base_lib.database;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.database.knowledge.KnowledgePlayRecordUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A play record is stored in the local database and read back, and a later play replaces it. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgePlayRecordUtilTest {

    @After
    public void resetRouter() {
        // ARouter keeps a process-wide instance; destroying it stops one test's router state from
        // reaching the next.
        ARouter.getInstance().destroy();
    }

    @Test
    public void playRecordIsStoredAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", KnowledgePlayRecordUtil.getRecntPlayInfo(42L));

        KnowledgePlayRecordUtil.updateSimpleRecord(context, 42L, 301L, "lesson one");
        assertEquals("lesson one", KnowledgePlayRecordUtil.getRecntPlayInfo(42L));
        assertTrue(KnowledgePlayRecordUtil.isRecentPlay(context, 42L, 301L));

        KnowledgePlayRecordUtil.updateSimpleRecord(context, 42L, 302L, "lesson two");
        assertEquals("lesson two", KnowledgePlayRecordUtil.getRecntPlayInfo(42L));
        assertTrue(KnowledgePlayRecordUtil.isRecentPlay(context, 42L, 302L));
        // Only the latest second id counts as recent, so 301 is no longer recent once 302 is
        // stored.
        assertFalse(KnowledgePlayRecordUtil.isRecentPlay(context, 42L, 301L));
        assertEquals("", KnowledgePlayRecordUtil.getRecntPlayInfo(43L));
    }
}
