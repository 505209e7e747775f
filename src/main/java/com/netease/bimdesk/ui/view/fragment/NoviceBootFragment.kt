/*
 * Shows a five-page swipeable onboarding guide with a dot indicator and skip and enter controls,
 * which both hand off to FirstActivity.navigateNext. initViews builds the dots, then the pages,
 * then attaches GuidePagerAdapter and a page listener. The listener keeps exactly one dot enabled
 * and swaps the skip link for the enter button on the last page. Page views are built once and
 * kept in pageViews, and the adapter adds them to the ViewPager and removes them as pages are
 * shown and dropped.
 */
package com.netease.bimdesk.ui.view.fragment

import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.bimdesk.R
import com.netease.bimdesk.ui.view.activity.FirstActivity
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment

class NoviceBootFragment: BaseFragment() {

    companion object{
        fun create(): NoviceBootFragment {
            return NoviceBootFragment()
        }
    }

    /**
     * Filled by initPages and passed by reference to GuidePagerAdapter. It is cleared before each
     * fill so pages are not duplicated.
     */
    private val pageViews   = arrayListOf<View>()
    /**
     * initDotViews must run before updateIndicator or resetDots touch this list.
     */
    private lateinit var dotViews
    : List<ImageView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_novice_boot, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Dots are set up before the pager gets its adapter, because page changes index into
        // dotViews.
        initDotViews()
        initPages()
        this.view!!.findViewById<ViewPager>(R.id.viewPager)!!.adapter = GuidePagerAdapter(pageViews)
        view!!.findViewById<ViewPager>(R.id.viewPager)!!.addOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }
        })

        view!!.findViewById<LinearLayout>(R.id.llSkipContainer)!!.setOnClickListener {
            enterMain()
        }
        view!!.findViewById<Button>(R.id.btnEnter)!!.setOnClickListener {
            enterMain()
        }
    }



    private fun initDotViews() {
        // Five dots, one per page. updateIndicator indexes this list by page position, so its size
        // must equal the page count.
        dotViews = listOf(
                view!!.findViewById<ImageView>(R.id.ivDots0)!!,
                view!!.findViewById<ImageView>(R.id.ivDots1)!!,
                view!!.findViewById<ImageView>(R.id.ivDots2)!!,
                view!!.findViewById<ImageView>(R.id.ivDots3)!!,
                view!!.findViewById<ImageView>(R.id.ivDots4)!!
        )
        resetDots()
        // The pager starts on page 0, so that dot is lit first.
        dotViews[0].isEnabled = true
    }

    private fun initPages() {
        val imageRes = listOf(
                R.drawable.novice_p1,
                R.drawable.novice_p2,
                R.drawable.novice_p3,
                R.drawable.novice_p4,
                R.drawable.novice_p5
        )

        val boldTitle = listOf(
                "强大的文件存储",
                "随时查看设计文件",
                "实时通知工作内容",
                "文件内容标注",
                "审批及时处理"
        )

        val normalTitle = listOf(
                "共享所有的工作文件和资料，项目成员都能使用",
                "支持查看CAD、Office、revit、pdf等多种格式",
                "实时提醒文件更新、现场问题反馈",
                "文件标注问题，回复交流，简单直观",
                "实时获取审批通知，及时处理审批"
        )

        pageViews.clear()
        // imageRes, boldTitle and normalTitle are read by the same index, so all three lists and
        // dotViews must stay the same length.
        imageRes.forEachIndexed { index, res ->
            val pageView = LayoutInflater.from(context).inflate(R.layout.guide_view, view!!.findViewById<ViewPager>(R.id.viewPager), false)
            val image = pageView.findViewById<ImageView>(R.id.ivGuide)!!
            val bold = pageView.findViewById<TextView>(R.id.tvBold)!!
            val normal = pageView.findViewById<TextView>(R.id.tvNormal)!!
            image.setImageResource(res)
            bold.text = boldTitle[index]
            normal.text = normalTitle[index]
            pageViews.add(pageView)
        }

    }



    private fun updateIndicator(position: Int) {
        // With 5 dots, position 4 is the last page, so skip is hidden and enter is shown.
        // Positions 0–3 show skip and hide enter.
        if (position == dotViews.size -1) {
            view!!.findViewById<LinearLayout>(R.id.llSkipContainer)!!.visibility = View.INVISIBLE
            view!!.findViewById<Button>(R.id.btnEnter)!!.visibility = View.VISIBLE
        } else {
            view!!.findViewById<LinearLayout>(R.id.llSkipContainer)!!.visibility = View.VISIBLE
            view!!.findViewById<Button>(R.id.btnEnter)!!.visibility = View.INVISIBLE
        }
        // Clearing all dots and then enabling one leaves exactly one enabled.
        resetDots()
        dotViews[position].isEnabled = true
    }

    private fun resetDots() {
        dotViews.forEach {
            it.isEnabled = false
        }
    }

    private fun enterMain() {
        // Clicks are dropped once the fragment is detached and activity is null. Otherwise the
        // host must be a FirstActivity, or the cast throws.
        activity?.let {
            (it as FirstActivity).navigateNext()

        }

    }

    /**
     * A nested class, not inner, so it holds no reference to the fragment.
     */
    class GuidePagerAdapter(private val viewList: List<View>) : PagerAdapter() {

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so the view is compared
            // directly with it.
            return view == obj as View
        }

        override fun getCount(): Int {
            return viewList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The cached view is attached and also returned as the key that isViewFromObject
            // matches.
            container.addView(viewList[position], 0)
            return viewList[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Detaches the view but keeps it in viewList, so swiping back re-adds the same
            // instance.
            container.removeView(viewList[position])
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
