/*
 * Runs the message tab's news page and the full news and notice lists under Robolectric against a
 * local backend, with no login. Every screen goes into screens, so tearDown can pause, stop and
 * destroy them newest first. setUp clears the stored news category, so the tab has to ask for a
 * project before it loads news. Navigation is followed by taking the next started intent and
 * launching it with opened, and rows are reached by scrolling a list and idling the main looper.
 */
package com.weldemex.kuozhi.v6.news

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPStaticUtils
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selrivel.testing.AppTesting
import com.selrivel.testing.AppTesting.tap
import com.selrivel.testing.AppTesting.waitUntil
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.v4.examclass.ChooseProjectActivity
import com.weldemex.kuozhi.v6.show.RichTextActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The older message tab (TabFragment: the chats and the news) and the news and notice lists it
 * opens, against the backend stand-in. News need no login.
 */
@RunWith(RobolectricTestRunner::class)
class NewsJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Controllers of every screen launched through launch(), kept for tearDown.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        AppTesting.start(app, withBackend = true)
        // With no stored category, the news page has no project and must ask for one.
        SPStaticUtils.remove("newsCategroy")
    }

    @After
    fun tearDown() {
        // Newest first; runCatching keeps one failing teardown from skipping the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    @Test
    fun theMessageTabHasAProjectChosenThenShowsItsNewsAndNoticesAndOpensThem() {
        val main = launch(FragmentActivity::class.java)
        val tab = TabFragment()
        // commitNow attaches the fragment at once, so requireView works on the next line.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val tabs = tab.requireView().findViewById<TabLayout>(com.weldemex.selrivel.R.id.tabLayout)
        assertEquals(listOf("消息", "资讯"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Moving to the news page and idling lets it see that no project is chosen and start the
        // chooser.
        tab.requireView().findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
        idle()

        // No project yet: the news page has one chosen first, then lists that project's news.
        val chooser = opened(ChooseProjectActivity::class.java)
        // The chooser's second child is its project list.
        val projects = chooser.findViewById<ViewGroup>(R.id.linkage).getChildAt(1) as RecyclerView
        waitUntil("the projects") { projects.adapter?.itemCount == 4 }
        // Choosing a project returns to the tab, which then loads that project's sections.
        row(projects, 1).findViewById<View>(R.id.iv_project_item).tap()
        val sections = tab.requireView().findViewById<RecyclerView>(R.id.tab_news_rv)
        waitUntil("the news") { sections.adapter!!.itemCount == 2 }
        assertEquals("考试资讯", row(sections, 0).text(R.id.tab_news_item_type))
        val articles = row(sections, 0).findViewById<RecyclerView>(R.id.tab_news_item_rv)
        assertEquals(listOf("一建备考：建设工程经济计算题的三个易错点", "一建管理：施工成本控制的四种方法", "二建机电实务：施工技术高频考点汇总"),
            (0..2).map { row(articles, it).text(R.id.news_item_title) })
        assertEquals("通知中心", row(sections, 1).text(R.id.tab_news_item_type))
        val notices = row(sections, 1).findViewById<RecyclerView>(R.id.tab_news_item_rv)
        assertEquals(3, notices.adapter!!.itemCount)

        row(articles, 1).tap()
        val article = opened(RichTextActivity::class.java)
        waitUntil("the article") { article.text(com.weldemex.selrivel.R.id.ib_head) == "一建管理：施工成本控制的四种方法" }
        row(notices, 0).tap()
        val notice = opened(RichTextActivity::class.java)
        waitUntil("the notice") { notice.text(com.weldemex.selrivel.R.id.ib_head) == "关于2024年度一级建造师资格考试报名的通知" }
        row(sections, 0).findViewById<View>(R.id.tab_news_item_more).tap()
        opened(MoreNewsActivity::class.java)
        row(sections, 1).findViewById<View>(R.id.tab_news_item_more).tap()
        opened(MoreNotesActivity::class.java)
    }

    @Test
    fun moreNewsPagesThroughTheProjectsArticlesAndCountsTheirReads() {
        // A stored category means a project is already chosen, so the list loads at once.
        SPStaticUtils.put("newsCategroy", "31")
        val more = launch(MoreNewsActivity::class.java)
        val list = more.findViewById<RecyclerView>(R.id.more_news_rv)
        waitUntil("the first page") { list.adapter!!.itemCount == 10 }
        val refresh = more.findViewById<ViewGroup>(com.weldemex.selrivel.R.id.refreshLayout).getChildAt(0) as com.scwang.smart.refresh.layout.SmartRefreshLayout
        refresh.autoLoadMore()
        // Eleven after the second load means the second page had one article, fewer than a full
        // page of ten.
        waitUntil("the last page") { list.adapter!!.itemCount == 11 }
        assertEquals("一建机电实务：起重吊装的技术要求", row(list, 10).text(R.id.news_item_title))
        // A short page is the last: there is no more to load.
        waitUntil("the load finished") { refresh.state == RefreshState.None }
        // autoLoadMore returns false once the layout is marked as having no more data.
        assertFalse(refresh.autoLoadMore())
        // A refresh starts again from the first page.
        refresh.autoRefresh()
        // A refresh replaces the list with the first page and clears the no-more flag, so loading
        // more is allowed again.
        waitUntil("the first page again") { list.adapter!!.itemCount == 10 && refresh.state == RefreshState.None }
        assertTrue(refresh.autoLoadMore())

        val read = row(list, 0)
        // The read count is taken before opening the article, so the increase can be checked
        // afterwards.
        val hits = read.text(R.id.news_item_num).toInt()
        read.tap()
        val article = opened(RichTextActivity::class.java)
        waitUntil("the article") { article.text(com.weldemex.selrivel.R.id.ib_head) == read.text(R.id.news_item_title) }
        // A new list screen fetches the counts again from the server.
        val again = launch(MoreNewsActivity::class.java).findViewById<RecyclerView>(R.id.more_news_rv)
        waitUntil("the read counted") { again.adapter!!.itemCount > 0 && row(again, 0).text(R.id.news_item_num) == "${hits + 1}" }
    }

    @Test
    fun moreNotesListsEveryNoticeNewestFirst() {
        val more = launch(MoreNotesActivity::class.java)
        val list = more.findViewById<RecyclerView>(R.id.more_notes_rv)
        // All eleven notices come in one load.
        waitUntil("the notices") { list.adapter!!.itemCount == 11 }
        assertEquals("春季班开班通知", row(list, 10).text(R.id.notification_item_title))
        row(list, 10).tap()
        val notice = opened(RichTextActivity::class.java)
        waitUntil("the notice") { notice.text(com.weldemex.selrivel.R.id.ib_head) == "春季班开班通知" }
    }

    // ------------------------------------------------------------ helpers

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every launched screen is recorded so that tearDown can close it.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        AppTesting.launch(type, intent).also { screens += it }.get()

    /** Starts the activity the next started intent names, once it is that one. */
    private fun <T : Activity> opened(type: Class<T>): T {
        // Peeks without consuming, so only the wanted screen's intent is taken.
        waitUntil("${type.simpleName} to open") { shadowOf(app).peekNextStartedActivity()?.component?.className == type.name }
        return launch(type, shadowOf(app).nextStartedActivity)
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // Idling once lays the row out; if it is still missing, the !! fails the test.
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
}
