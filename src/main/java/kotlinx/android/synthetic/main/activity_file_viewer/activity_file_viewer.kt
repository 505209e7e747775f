// Hand-written replacement for Kotlin Android Extensions' synthetic properties of activity_file_viewer.
package kotlinx.android.synthetic.main.activity_file_viewer

import android.app.Activity
import com.netease.bimdesk.R
import com.netease.bimdesk.ui.view.widget.BimLoadStateView
import com.netease.bimdesk.ui.view.widget.SuperFileView

/**
 * Each access runs findViewById afresh with no caching, so it works only after setContentView has
 * put the view in place; !! turns a missing id into a NullPointerException.
 */
val Activity.super_fileView: SuperFileView get() = findViewById<SuperFileView>(R.id.super_fileView)!!
/**
 * Same uncached lookup as super_fileView, for the load state view.
 */
val Activity.bim_load_state_view: BimLoadStateView get() = findViewById<BimLoadStateView>(R.id.bim_load_state_view)!!
