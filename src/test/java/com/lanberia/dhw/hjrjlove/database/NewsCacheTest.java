package com.lanberia.dhw.hjrjlove.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;

import com.lanberia.dhw.hjrjlove.database.base.Newsinfo;
import com.lanberia.dhw.hjrjlove.database.dao.LsjuDao;
import com.lanberia.dhw.hjrjlove.database.dao.NewsDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news cache that search reads (J9, J13) and the browsing history (J10, J14). */
@RunWith(RobolectricTestRunner.class)
public class NewsCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Newsinfo news(String title, String url) {
        Newsinfo n = new Newsinfo();
        n.title = title;
        n.url = url;
        n.time = "2026-12-01";
        n.image = "";
        return n;
    }

    @Test
    public void cachedNewsIsFoundByPartOfItsTitle() {
        NewsDao dao = new NewsDao(context);
        assertFalse(dao.existsByTitle("黄金价格上涨"));
        assertTrue(dao.insert(news("黄金价格上涨", "a1")));
        assertTrue(dao.insert(news("白银走势", "a2")));
        assertTrue(dao.existsByTitle("黄金价格上涨"));
        assertFalse(dao.existsByTitle("黄金"));

        List<Newsinfo> found = dao.searchByTitle("黄金");
        assertEquals(1, found.size());
        assertEquals("a1", found.get(0).url);
        assertNull(dao.searchByTitle("原油"));
    }

    @Test
    public void historyListsWhatWasOpened() {
        LsjuDao dao = new LsjuDao(context);
        assertNull(dao.queryAll());
        dao.insert(news("第一篇", "u1"));
        dao.insert(news("第二篇", "u2"));
        assertTrue(dao.existsByTitle("第二篇"));
        List<Newsinfo> all = dao.queryAll();
        assertEquals(2, all.size());
        assertEquals("第一篇", all.get(0).title);
    }
}
