// Hand-written replacement for Kotlin Android Extensions' synthetic properties of activity_invite_member.
package kotlinx.android.synthetic.main.activity_invite_member

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.netease.bimdesk.R

val Activity.tv_project_name: TextView get() = findViewById<TextView>(R.id.tv_project_name)!!
val Activity.iv_project_code: ImageView get() = findViewById<ImageView>(R.id.iv_project_code)!!
