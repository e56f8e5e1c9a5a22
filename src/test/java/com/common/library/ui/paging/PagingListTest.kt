/*
 * Drives real activities on the paging bases against an in-memory PagingSource. The source's pages
 * and failing keys are companion state that each test sets. The source reads those fields on every
 * load, so a test changes them between steps to make the next load fail, succeed or come back
 * empty. Each test then waits on the main looper and checks row texts, the footer's retry line,
 * the error and empty views, and click positions.
 */
package com.common.library.ui.paging

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.common.library.R
import com.drake.statelayout.StateLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import s2.BaseActivityPagingListBinding
import z2.BasePagingAdapter
import java.io.IOException
import testsupport.Steps

/** J39: list screens on the paging bases page their rows from a source, with the load footer and the states. */
@RunWith(RobolectricTestRunner::class)
class PagingListTest {

    /**
     * These fields are shared by every test and every source instance, so each test resets both
     * before it builds an activity.
     */
    companion object {
        /** The source's pages (key = index) and the keys whose loads fail (a server that is down). */
        var pages = listOf<List<String>>()
        val failing = mutableSetOf<Int>()
    }

    class ExampleSource : PagingSource<Int, String>() {
        override fun getRefreshKey(state: PagingState<Int, String>): Int? = null
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> {
            val key = params.key ?: 0
            if (key in failing) return LoadResult.Error(IOException("page $key"))
            // A key past the list yields an empty page. The next key becomes null once key + 1
            // reaches the page count, which ends appends; with two pages, key 0 points to 1 and
            // key 1 points to null.
            return LoadResult.Page(pages.getOrElse(key) { emptyList() }, null, if (key + 1 < pages.size) key + 1 else null)
        }
    }

    class ExampleViewModel(app: Application) : BasePagingViewModel<String>(app) {
        /**
         * Pages hold two rows and prefetchDistance is 1, so showing the first two rows triggers an
         * append for key 1. cachedIn keeps the loaded data for the view model's scope.
         */
        val rows = Pager(PagingConfig(pageSize = 2, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 2)) {
            ExampleSource()
        }.flow.cachedIn(viewModelScope)
    }

    class ExampleAdapter : BasePagingAdapter<String, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {
        // Each row is a bare TextView, which rows() reads back.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = getItem(position)
        }
    }

    /** A screen on the footer/state base. */
    class ExampleListActivity : BasePagingTvdActivity<String, ExampleViewModel, BaseActivityPagingListBinding>() {
        init {
            // Each view is wrapped in lazy, so it is looked up only when first used, after the
            // layout is set. No refresh layout is given.
            recyclerView = lazy { mDataBinding.recyclerView }
            refreshLayout = lazy { null }
            stateLayout = lazy { findViewById<StateLayout>(R.id.stateLayout) }
        }

        override fun createPagingAdapter() = ExampleAdapter()

        override fun lazyLoadData() {
            // collectLatest abandons an unfinished submit when newer PagingData arrives, as after
            // a refresh.
            lifecycleScope.launch { viewModel.rows.collectLatest { mAdapter.submitData(it) } }
        }
    }

    /** A screen on the plain base, whose rows report clicks. */
    class ExampleClickActivity : BasePagingActivity<String, ExampleViewModel>() {
        val adapter = ExampleAdapter()
        val clicked = mutableListOf<Int>()
        override val itemClickListener: ((View, Int) -> Unit) = { _, position -> clicked += position }
        override fun createAdapter() = adapter
        override fun lazyLoadData() {
            lifecycleScope.launch { viewModel.rows.collectLatest { adapter.submitData(it) } }
        }
    }

    /** Runs the main looper until [done] holds (the paging diff runs on a worker thread). */
    private fun await(done: () -> Boolean) {
        // Idles the main looper once before polling, so already posted work runs first.
        shadowOf(Looper.getMainLooper()).idle()
        Steps.await(done, 5_000)
    }

    /**
     * Only attached TextView children count as rows; other views are skipped.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).mapNotNull { (rv.getChildAt(it) as? TextView)?.text?.toString() }

    /** The footer's shown "failed, tap to retry" line, if any. */
    private fun footerFailed(rv: RecyclerView) = (0 until rv.childCount).firstNotNullOfOrNull {
        // Finds the failure line in any child and keeps it only while it is visible, so a footer
        // that shows the spinner gives null.
        rv.getChildAt(it).findViewById<View>(R.id.load_more_load_fail_view)?.takeIf { v -> v.visibility == View.VISIBLE }
    }

    @Test
    fun pagesTwoPagesWithTheFooterRetryingAFailedPage() {
        // Key 1 fails, so the first page loads and the append for "c" errors, which shows the
        // footer's retry line.
        pages = listOf(listOf("a", "b"), listOf("c"))
        failing.clear(); failing += 1
        val screen = Robolectric.buildActivity(ExampleListActivity::class.java).setup().get()
        val rv = screen.recyclerViewValue()
        await { footerFailed(rv) != null }
        assertEquals(listOf("a", "b"), rows(rv))

        failing.clear()
        // Tapping runs the adapter's retry, which reloads key 1 now that it no longer fails.
        footerFailed(rv)!!.performClick()
        await { rows(rv).size == 3 }
        assertEquals(listOf("a", "b", "c"), rows(rv))
        assertNull(footerFailed(rv))
        assertEquals(View.VISIBLE, rv.visibility)
    }

    @Test
    fun showsTheErrorViewThenRetriesAndShowsEmptyForNoRows() {
        pages = listOf(listOf("a"))
        // Key 0 fails, so the refresh itself errors. An error view with error_retry appears and
        // the list is hidden.
        failing.clear(); failing += 0
        val screen = Robolectric.buildActivity(ExampleListActivity::class.java).setup().get()
        val rv = screen.recyclerViewValue()
        await { screen.findViewById<View>(R.id.error_retry) != null }
        assertEquals(View.GONE, rv.visibility)

        failing.clear()
        screen.findViewById<View>(R.id.error_retry)!!.performClick()
        await { rows(rv).isNotEmpty() }
        assertEquals(View.VISIBLE, rv.visibility)
        assertEquals(listOf("a"), rows(rv))

        // A single empty page makes the next refresh succeed with no rows.
        pages = listOf(emptyList())
        screen.onRefresh()
        await { rv.visibility == View.GONE }
        val state = screen.stateLayoutValue()!!
        assertEquals(screen.getString(R.string.paging_empty), (state.getChildAt(state.childCount - 1) as TextView).text.toString())
    }

    @Test
    fun plainBaseShowsTheRowsAndReportsClicks() {
        pages = listOf(listOf("a", "b"))
        failing.clear()
        val screen = Robolectric.buildActivity(ExampleClickActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        await { rows(rv).size == 2 }
        assertEquals(listOf("a", "b"), rows(rv))
        // Clicking the second child reports its position, 1, through the screen's
        // itemClickListener.
        rv.getChildAt(1).performClick()
        assertEquals(listOf(1), screen.clicked)
    }
}
