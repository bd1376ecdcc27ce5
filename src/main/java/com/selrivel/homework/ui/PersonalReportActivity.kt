/*
 * Shows a personal report screen whose content is all set in initView from the logged-in user and
 * from values written in the code. The avatar and nickname are filled only when UserContext holds
 * user info, and the back button is pushed below the status bar. A two-column grid of four report
 * cards is bound by an inline adapter: its convert adds a right-side ImageView to each card and
 * places it by the item's type. A bottom panel gets its own ImageView and five labels, the only
 * click handling closes the screen, and the data hooks are empty.
 */
package com.selrivel.homework.ui

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.ext.loadImage
import com.selrivel.common.ext.toAddColor
import com.selrivel.common.until.EvenItemDecoration
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.homework.R
import com.selrivel.homework.bean.PeopleReportListItem
import com.selrivel.homework.databinding.ActivityPersonalReportBinding
import com.selrivel.homework.viewmodel.HomeworkViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PersonalReportActivity : LifecycleActivity<HomeworkViewModel, ActivityPersonalReportBinding>() {

    companion object{
        /**
         * Starts the screen with no extras, so everything it shows is read inside initView.
         */
        fun newInstance(){
            ActivityUtils.startActivity(PersonalReportActivity::class.java)
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_personal_report

    override fun getReloadView() = mBinding.root

    override fun initView() {
        super.initView()
        if(UserContext.instance.userInfo!=null){
            val userInfoX = UserContext.instance.userInfo!!
            // Loads the middle-size avatar into the header, passing the same drawable for both
            // fallback slots and 74 by 74 as the last two values.
            loadImage(
                mBinding.peopleReportAvatar,
                this@PersonalReportActivity,
                userInfoX.user.avatar.middle,
                R.drawable.ic_mine_avatar,
                R.drawable.ic_mine_avatar,
                74,
                74
            )
            mBinding.peopleReportName.text = userInfoX.user.nickname
        }
        // The back button's parent must be a ConstraintLayout for this cast to succeed; the params
        // must be written back for the new top margin, equal to the status bar height, to take
        // effect.
        val layoutParams = mBinding.peopleReportBack.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
        mBinding.peopleReportBack.layoutParams = layoutParams
        // Each item holds a label, its value as a string, a left and a right drawable, and a type
        // from 1 to 4 that convert uses to place the right drawable.
        val reportItems = mutableListOf(
            PeopleReportListItem("答题量", "356", R.drawable.ic_people_report_item_img1, R.drawable.ic_people_report_item_right_img1,1),
            PeopleReportListItem("全站最高答题量", "33256", R.drawable.ic_people_report_item_img2, R.drawable.ic_people_report_item_right_img2,2),
            PeopleReportListItem("正确率", "25.2%", R.drawable.ic_people_report_item_img3, R.drawable.ic_people_report_item_right_img3,3),
            PeopleReportListItem("答题量排名", "11010/38200", R.drawable.ic_people_report_item_img4, R.drawable.ic_people_report_item_right_img4,4)
        )
        mBinding.peopleReportRecyclerview.layoutManager = GridLayoutManager(this, 2)
        // Spacing is 10dp converted to pixels, and the 2 matches the grid's span count.
        mBinding.peopleReportRecyclerview.addItemDecoration(
            EvenItemDecoration(
                SizeUtils.dp2px(10F),
                2
            )
        )
        mBinding.peopleReportRecyclerview.adapter = object : BaseQuickAdapter<PeopleReportListItem, BaseViewHolder>(R.layout.people_report_item,reportItems){
            override fun convert(holder: BaseViewHolder, item: PeopleReportListItem) {
                holder.setText(R.id.people_report_item_content, item.content)
                holder.setImageResource(R.id.people_report_item_left_img, item.imageLeft)
                holder.setText(R.id.people_report_item_number, item.number)
                // The ImageView is added to the card before its layoutParams are read because
                // addView is what gives it ConstraintLayout.LayoutParams; before that they are
                // null and the cast would fail.
                val rightImg = ImageView(context)
                val constraintLayout = holder.getView<ConstraintLayout>(R.id.people_report_item)
                constraintLayout.addView(rightImg)
                rightImg.setImageResource(item.imageRight)
                val laparams = rightImg.layoutParams as ConstraintLayout.LayoutParams
                // Types 1 and 3 center the image vertically on the card's right edge at its
                // natural size. Type 2 makes it 30dp square in the bottom-right corner, and type 4
                // makes it 30dp square in the top-right corner. Any other type leaves the image
                // added with no constraints.
                when(item.type){
                    1 -> {
                        laparams.rightToRight = constraintLayout.id
                        laparams.topToTop = constraintLayout.id
                        laparams.bottomToBottom = constraintLayout.id
                    }
                    2 -> {
                        laparams.width = SizeUtils.dp2px(30F)
                        laparams.height = SizeUtils.dp2px(30F)
                        laparams.rightToRight = constraintLayout.id
                        laparams.bottomToBottom = constraintLayout.id
                    }
                    3 -> {
                        laparams.rightToRight = constraintLayout.id
                        laparams.topToTop = constraintLayout.id
                        laparams.bottomToBottom = constraintLayout.id
                    }
                    4 -> {
                        laparams.width = SizeUtils.dp2px(30F)
                        laparams.height = SizeUtils.dp2px(30F)
                        laparams.rightToRight = constraintLayout.id
                        laparams.topToTop = constraintLayout.id
                    }
                }
                rightImg.layoutParams = laparams
            }
        }
        // Built the same way as the card images: added to the bottom panel first so its params can
        // be cast, then centered vertically against the panel's right edge with a 20dp right
        // margin.
        val bottomImg = ImageView(this)
        mBinding.peopleReportBottom.addView(bottomImg)
        bottomImg.setImageResource(R.drawable.ic_people_report_bottom_bg)
        val layoutparams = bottomImg.layoutParams as ConstraintLayout.LayoutParams
        layoutparams.topToTop = mBinding.peopleReportBottom.id
        layoutparams.bottomToBottom = mBinding.peopleReportBottom.id
        layoutparams.rightToRight = mBinding.peopleReportBottom.id
        layoutparams.rightMargin = SizeUtils.dp2px(20F)
        bottomImg.layoutParams = layoutparams
        // Each toAddColor call gets the full label, the number inside that label and a color
        // string.
        mBinding.peopleReportBottomExciseDayValue.text = toAddColor("10天","10","#408FFC")
        mBinding.peopleReportBottomAnswerTimeValue.text = toAddColor("15次","15","#408FFC")
        mBinding.peopleReportBottomExerciseTimeValueHours.text = toAddColor("1小时","1","#408FFC")
        mBinding.peopleReportBottomExerciseTimeValueMinute.text = toAddColor("26分钟","26","#408FFC")
        mBinding.peopleReportBottomExerciseTimeValueSecond.text = toAddColor("25秒","25","#408FFC")
    }
    override fun setOnClickEvent() {
        mBinding.peopleReportBack.setOnClickListener { finish() }

    }
    /**
     * Nothing is observed and nothing is loaded here, since all content is already set in
     * initView.
     */
    override fun dataObserver() {

    }

    override fun initData() {

    }

}
