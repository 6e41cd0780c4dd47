/*
 * Inflates every layout file through DataBindingUtil in a blank activity and collects each failure
 * instead of stopping at the first. Layouts tagged for data binding must also get a binding class
 * named after their file. A second test binds a bean to one item layout and reads its text back.
 */
package com.app.lingouu

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.lingouu.data.DailyEnglishAppListResponse
import com.app.lingouu.databinding.ItemEngLearnBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

/** Every layout of the app inflates through data binding, as BaseActivity, BaseFragment and BaseAdapter inflate them. */
class ResourcesTest : AppTest() {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun everyLayoutInflatesAndBindingLayoutsGetTheirImpl() {
        val failures = mutableListOf<String>()
        // The file list is read from disk relative to the working directory, so the test must run
        // from the module directory.
        for (name in File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }) {
            try {
                // The id is found by reflection; a file with no matching R field throws and is
                // recorded.
                val id = R.layout::class.java.getField(name).getInt(null)
                val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, id, FrameLayout(activity), false)
                val tag = binding.root.tag
                // Layouts without the data-binding root tag are plain views and skip the name
                // check.
                if (tag == "layout/${name}_0") {
                    // Example: item_eng_learn gives ItemEngLearnBindingImpl, but only the prefix
                    // ItemEngLearn is compared.
                    val expected = name.split('_').filter { it.isNotEmpty() }.joinToString("") { it.capitalize() } + "BindingImpl"
                    if (!binding.javaClass.simpleName.startsWith(expected.removeSuffix("BindingImpl"))) failures += "$name -> ${binding.javaClass.simpleName}"
                }
            } catch (e: Exception) {
                failures += "$name: $e"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun boundVariableShowsInTheViews() {
        val binding = ItemEngLearnBinding.inflate(inflater, FrameLayout(activity), false)
        binding.setBean(DailyEnglishAppListResponse.Data.Content().apply { title = "Daily words" })
        // Applies the bean now instead of on the next frame, so the text can be read at once.
        binding.executePendingBindings()
        assertEquals("Daily words", binding.tvNewest.text.toString())
    }
}
