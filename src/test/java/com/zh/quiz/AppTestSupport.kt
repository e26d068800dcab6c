/*
 * Shared helpers for the Robolectric tests. A MusicApiStub that serves stubs/catalogue.json is
 * created once, and its URL reaches the app through the music.api.url system property. Tests then
 * launch MainActivity, take the navigation host's current fragment as the screen, and drive it
 * with clicks, search queries and main-looper idling. Network replies arrive on other threads, so
 * the helpers that read lists or quiz states poll with waitUntil instead of idling once.
 */
package com.zh.quiz

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.api.Amplitude
import com.zh.quiz.stub.MusicApiStub
import com.zh.quiz.ui.quiz.QuizState
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path
import java.time.Duration

/** Starts the app as Android does, with the music API answered by the stand-in in stubs/. */
abstract class AppTestSupport {
    companion object {
        private var stub: MusicApiStub? = null

        @BeforeClass
        @JvmStatic
        fun startStub() {
            // The stub is created only on the first call and reused by every later test class.
            if (stub == null) stub = MusicApiStub(Path.of("stubs/catalogue.json"), 0)
            // The property is set on every call, not only when the stub is created. A test that
            // points the app at another address can therefore restore the stub by calling
            // startStub again.
            System.setProperty("music.api.url", stub!!.baseUrl)
        }
    }

    @Before
    fun keepAnalyticsOffline() {
        // Amplitude's offline mode keeps analytics events from being uploaded during tests.
        Amplitude.getInstance().setOffline(true)
    }

    /**
     * Robolectric's setup() runs create, start, postCreate, resume and visible, so the first
     * destination fragment is attached when this returns.
     */
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun MainActivity.screen(): Fragment {
        // Idling first lets pending navigation and fragment transactions commit before the host is
        // read.
        idle()
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The host's primary navigation fragment is the destination currently shown. The !! fails
        // the test when no destination is shown.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until the condition holds, while IO work finishes on other threads. */
    fun waitUntil(condition: () -> Boolean) {
        // The limit is ten seconds of wall-clock time, because the awaited work runs on real
        // threads that the looper shadow does not control.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            // A short sleep gives background threads time to post results before the next idle.
            Thread.sleep(20)
        }
    }

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    /** The TextViews shown under this view, in layout order. */
    fun View.shownTexts(): List<TextView> = when {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree adds
        // nothing.
        !isShown -> emptyList()
        this is TextView -> listOf(this)
        // Recursion is depth first over the children in index order, which gives the layout order
        // of the texts.
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    /** The titles of list rows or licence entries. */
    fun List<View>.titles() = map { it.findViewById<TextView>(R.id.titleTextView).text.toString() }

    fun MainActivity.click(id: Int): Fragment {
        // The screen is looked up again after the click, because the click may have navigated to
        // another destination.
        screen().view<View>(id).performClick()
        return screen()
    }

    /** The rows a RecyclerView shows once laid out, after it holds at least count items. */
    fun Fragment.rows(listId: Int, count: Int = 1): List<View> {
        val list = view<RecyclerView>(listId)
        // itemCount is read from the adapter, so this waits until the data has arrived even though
        // no rows are bound yet.
        waitUntil { (list.adapter?.itemCount ?: 0) >= count }
        // Robolectric does not lay views out by itself, so the list is measured and given a 2000
        // by 4000 box by hand to create view holders.
        list.measure(0, 0)
        list.layout(0, 0, 2000, 4000)
        // Positions that got no view holder return null and are dropped, so the result can be
        // shorter than itemCount.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    fun Fragment.search(query: String) {
        // With false the query changes without being submitted, so the screen reacts as it does to
        // typing.
        view<SearchView>(R.id.searchView).setQuery(query, false)
        // Advances the main looper's clock 400 ms so that delayed work posted by the query change
        // runs.
        advance(400)
    }

    /**
     * ViewModelProvider returns the instance already in the fragment's ViewModelStore when there
     * is one. Tests therefore see the same model the screen uses.
     */
    inline fun <reified T : ViewModel> Fragment.viewModel(): T = ViewModelProvider(this).get(T::class.java)

    /** Waits for the next question of a quiz screen, or null when its load failed. */
    fun Fragment.question(events: () -> QuizState?): QuizState.QuestionShown? {
        // Stopping on either outcome keeps a failed load from waiting out the full ten seconds.
        waitUntil { events() is QuizState.QuestionShown || view<View>(R.id.errorTextView).visibility == View.VISIBLE }
        // as? yields null when the state reached is not QuestionShown, which is the error case.
        return events() as? QuizState.QuestionShown
    }

    /**
     * Gives -1 when no choice is marked correct.
     */
    fun QuizState.QuestionShown.correctIndex() = question.choices.indexOfFirst { it.correct }
}
