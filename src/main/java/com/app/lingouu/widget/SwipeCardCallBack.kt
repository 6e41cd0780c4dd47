/*
 * Drives a stacked card deck in a RecyclerView. toLeft and toRight fly the top child off screen,
 * then call onSwiped, which moves the first data item and the last drag offset to the fronts of
 * removeList and removeOffset and refreshes the adapter. resetItemToRight undoes the newest
 * removal: it pops both lists together, puts the item back at the front of the data and animates
 * the top child in from the saved offset or a default one. While a swipe draws, onChildDraw tilts
 * the moving card and scales and lifts the cards beneath it in step with the drag.
 */
package com.app.lingouu.widget

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.KnowLedgeCapsuleBean.DataBean.ContentBean
import com.app.lingouu.function.main.find.adapter.KnowPictureAdapter
import com.app.lingouu.util.MToast

/**
 * Drag directions are 0 and swipe directions are all four. After each change, mdatas is assigned
 * to the adapter's lists, so both refer to the same list.
 */
class SwipeCardCallBack(
    activity: BaseActivity,
    recyclerView: RecyclerView,
    var mdatas: MutableList<ContentBean>,
    var baseAdapter: KnowPictureAdapter
) :
    ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) {

    var mListener: OnSwipeListener<ContentBean>? = null
    /**
     * Set to the count left in removeList after each undo.
     */
    var removeSize = 0

    /**
     * Item的滑动角度
     */
    var rotationMove = 0f

    /**
     * Item的滑动距离
     */
    var tranX = 0f
    /**
     * Together with tranX, this holds the dX and dY of the last active swipe frame. addMoveOffset
     * copies and then zeroes these values.
     */
    var tranY = 0f

    /**
     * Removed items, newest at index 0. An undo reads removeOffset at the same front position as
     * this removed item.
     */
    var removeList: MutableList<ContentBean>  = mutableListOf()
    var removeOffset: MutableList<Offset>  = mutableListOf()

    /**
     * Set to false when a fly-out animation starts and back to true in onSwiped, so animTo ignores
     * calls while a card is still leaving.
     */
    var isDelActionOver = true

    var mrecyclerView: RecyclerView = recyclerView

    /**
     * 最大的Item数量
     */
    var maxSize = mdatas.size

    var activity: BaseActivity? = activity

    init {
        // Runs at construction, so CardConfig is set up before onChildDraw or chageView reads its
        // values.
        CardConfig.initConfig(activity)
    }
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        println("jdoe SwipeCardCallBack onMove")
        return true
    }

    /**
     * Called by animTo when its animation ends. The steps are: push the first item onto
     * removeList, push the drag offset, notify the listener with the newest removed item, then
     * report whether one card or more remains.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The leaving card stops reacting to touches.
        viewHolder.itemView.setOnTouchListener(null)
        rmove()
        addMoveOffset()
        mListener?.onSwiped(
            viewHolder,
            removeList.firstOrNull() ?: ContentBean(),
            direction
        )
        isDelActionOver = true

        if (baseAdapter.lists?.size!! <= 1) {
            mListener?.onSwipedClear()
        } else {
            mListener?.onSwipedCourse()
        }
        println("jdoe remove " + removeList.size)
        // removeList can only be empty here when rmove found mdatas already empty and nothing had
        // been removed before.
        if (removeList.size <= 0) {
            mListener?.onSwipedAll()
        }
    }

    /**
     * New offsets go to index 0, matching the front insert in rmove. Zeroing the fields keeps the
     * next removal from inheriting this drag.
     */
    private fun addMoveOffset() {
        val offset = Offset()
        offset.transX = tranX
        offset.transY = tranY
        offset.rotation = rotationMove
        removeOffset.add(0, offset)

        tranX = 0f
        tranY = 0f
        rotationMove = 0f
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // getThreshold is the RecyclerView width times the swipe threshold. With a 1000 px
            // width and the library default of 0.5, the threshold is 500. A dX of 250 gives 0.5,
            // and a dX of 800 gives 1.6, which is clamped to 1.
            var xFraction = dX / getThreshold(
                recyclerView,
                viewHolder
            )
            if (xFraction > 1) {
                xFraction = 1f
            } else if (xFraction < -1) {
                xFraction = -1f
            }
            // Only frames with the finger down are recorded. Frames from the settle animation
            // after release would otherwise overwrite the offset that undo replays.
            if (isCurrentlyActive) {
                //记录滑动移除的角度
                rotationMove = CardConfig.DEFAULT_ROTATE_DEGREE * xFraction
                //记录滑动移除的距离
                tranX = dX
                tranY = dY
            }

            itemView.rotation = CardConfig.DEFAULT_ROTATE_DEGREE * xFraction
            // The fraction's sign is dropped inside chageView, so left and right drags lift the
            // cards beneath equally.
            chageView(xFraction, recyclerView, recyclerView.childCount)
        }
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // The base call restores translation, but without this line the rotation set in
        // onChildDraw would stay on the recycled view.
        viewHolder.itemView.rotation = 0f
    }

    /**
     * 判断Item的返回位置，还是滑出屏幕
     */
    private fun getXThreshold(recyclerView: RecyclerView): Float {
        return recyclerView.width * 0.4f
    }

    private fun getYThreshold(recyclerView: RecyclerView): Float {
        return getXThreshold(recyclerView)
    }

    private fun getThreshold(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Float {
        return recyclerView.width * getSwipeThreshold(viewHolder)
    }

    fun toLeft() {
        animTo(false)
    }

    fun toRight() {
        animTo(true)
    }

    /**
     * 朝左或者右边飞出
     */
    private fun animTo(right: Boolean) {
        /**
         * 当只剩一张的时候，不用滑动
         */
        if (baseAdapter.lists?.size == 1) {
            return
        }
        if (!isDelActionOver) { //正在删除动画时，不再触发新动画
            return
        }
        val mrecyclerView = mrecyclerView
        // The last child is drawn on top, so it is the card that flies out. An empty list returns
        // without animating.
        val topView = mrecyclerView.getChildAt(mrecyclerView.childCount - 1)
            ?: return
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300)
        animator.addUpdateListener { animation: ValueAnimator ->
            val f = animation.animatedValue as Float
            // Rotation grows linearly to 30 degrees, clockwise for right and counterclockwise for
            // left, over the same 300 ms as the translation.
            topView.rotation = f * 30 * if (right) 1 else -1
        }
        animator.start()
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, (if (right) 1 else -1) * 1.2f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        // Keeps the card off screen at 1.2 times its own width until onSwiped removes its item.
        translateAnimation.fillAfter = true
        translateAnimation.duration = 300
        translateAnimation.interpolator = DecelerateInterpolator()
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Set in onAnimationStart rather than before startAnimation, so the guard is
                // active only once the animation actually runs.
                isDelActionOver = false
            }

            override fun onAnimationEnd(animation: Animation) {
                topView.rotation = 0f
                tranX = 0f
                tranY = 0f
                // tranX and tranY are zero at this point, so the stored offset has no translation,
                // and undoing a fly-out uses the default start position.
                onSwiped(
                    this@SwipeCardCallBack.mrecyclerView.getChildViewHolder(topView),
                    if (right) ItemTouchHelper.RIGHT else ItemTouchHelper.LEFT
                )
                // Removes the filled translation so the view, now rebound to other data, is drawn
                // back in place.
                topView.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        topView.startAnimation(translateAnimation)
    }

    /**
     * 将页面滑回屏幕中间
     * 撤销需要回到下一张的点，所以如果没调滑动的方法的话就拿不到上一张的位置信息，为空就用默认的位置
     *
     */
    fun resetItemToRight() {
        // Nothing has been removed, so there is nothing to undo.
        if (removeList.size == 0) {
            return
        }
        //1、从备份中将删除的数据插入到当前数据源，并且更新视图
        val offset = addAndGetOffset()
        val size = baseAdapter.lists?.size
        if (size!! > 1) {
            mListener?.onSwipedCourse()
        }
        val mrecyclerView = mrecyclerView
        val view: View
        view = if (mrecyclerView.childCount < 4) {
            mrecyclerView.getChildAt(mrecyclerView.childCount) ?: return
        } else {
            //2、从视图当中获取到最新加入的view
            mrecyclerView.getChildAt(mrecyclerView.childCount - 1) ?: return
        }

        //如果刚进行过滑动操作，撤销时会优先回到上一张的位置
        var x = offset.transX
        var y = offset.transY
        var r = offset.rotation
        // A fly-out stored zero translation, so the card starts at 1200, 0 rotated 30 degrees. A
        // drag stored as 300, -50 starts at 600, -100.
        if (offset.transX == 0f && offset.transY == 0f) {
            //上一次滑动过界没参照物,用默认的位置，距离屏幕右边
            x = 1200f
            y = 0f
            r = 30f
        } else {
            //正常情况将滑动距离加倍
            x *= 2
            y *= 2
        }

        //3、给View设置初始属性
        view.translationX = x
        view.translationY = y
        //4、属性动画将View从右上角移动到原本的位置，并将旋转角度变为0
        val animator = ValueAnimator.ofFloat(1f, 0f).setDuration(150)

        val endR = r
        animator.addUpdateListener { animation ->
            val f = animation.animatedValue as Float
            view.rotation = endR * f
            view.translationX = x * f
            view.translationY = y * f
        }
        animator.startDelay = 100
        animator.start()
    }

    /**
     * 更新不在顶部的Item的缩放以及位置
     */
    fun chageView(xFraction: Float, recyclerView: RecyclerView, childCount: Int) {
        val realScale = CardConfig.DEFAULT_SCALE
        val realTranslate: Float = CardConfig.DEFAULT_TRANSLATE_Y
        if (childCount > CardConfig.DEFAULT_SHOW_ITEM) {
            // The loop starts at 1, so the bottom-most child keeps its scale and position. It
            // stops before the top child, which the swipe itself moves.
            for (position in 1 until childCount - 1) {
                // index is the depth below the top card. With 4 children, position 1 gives depth
                // 2.
                val index: Int = childCount - position - 1

                //后面的Item逐渐增大
                recyclerView.getChildAt(position).scaleX =
                    1 - index * realScale + Math.abs(xFraction) * realScale
                recyclerView.getChildAt(position).scaleY =
                    1 - index * realScale + Math.abs(xFraction) * realScale

                //后面的Item逐渐向上移动
                recyclerView.getChildAt(position).translationY =
                    (index - Math.abs(xFraction)) * realTranslate
            }
        } else {
            for (position in 0 until childCount - 1) {
                val index: Int = childCount - position - 1

                //后面的Item逐渐增大
                recyclerView.getChildAt(position).scaleX =
                    1 - index * realScale + Math.abs(xFraction) * realScale
                recyclerView.getChildAt(position).scaleY =
                    1 - index * realScale + Math.abs(xFraction) * realScale

                //后面的Item逐渐向上移动
                recyclerView.getChildAt(position).translationY =
                    (index - Math.abs(xFraction)) * realTranslate
            }
        }
    }

    /**
     * 移除第一个Item
     */
    fun rmove() {
        // Always takes data index 0 and pushes it to index 0 of removeList, so removeList works as
        // a stack with the newest item first.
        if (mdatas.size >= 1) {

            //1、将第一个item添加到removeList容器
            removeList.add(0, mdatas[0])

            //2、删除第一条数据
            mdatas.removeAt(0)
            baseAdapter.lists = mdatas
            baseAdapter.notifyDataSetChanged()
        } else {
            val text = "没有了呀！"
            // Shows a toast instead of removing when the data is empty.
            MToast.show(mrecyclerView.context!!, text)
        }
    }

    /**
     * 从复用池添加回一个Item,以及相对的位置
     */
    fun addAndGetOffset(): Offset {
        //当removeList里面没东西的时候认为已经回退到最后或者不允许回退
        val offset: Offset
        if (removeList.size > 0) {
            // Stores the count that will remain in removeList after this pop.
            removeSize = removeList.size - 1

            //数据还原到页面中，还原的是下标为零的位置
            mdatas.add(0, removeList[0])
            removeList.removeAt(0)

            //offset中的数据对应
            offset = removeOffset[0]
            removeOffset.removeAt(0)
            baseAdapter.lists = mdatas
            baseAdapter.notifyDataSetChanged()
            // The last undoable item has been restored, so the listener is told.
            if (removeList.size == 0) {
                mListener?.onSwipedAll()
            }
        } else {
            offset = Offset()
            // isOver marks an offset returned when there was nothing to restore. Its translation
            // and rotation stay 0.
            offset.isOver = true
        }
        return offset
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        // Returning false stops ItemTouchHelper from starting swipes from touches by itself, so
        // cards leave through toLeft and toRight.
        return false
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
    }

    /**
     * Inner class storing the translation and rotation of one removal, read back when that removal
     * is undone.
     */
    inner class Offset {
        var transX = 0f
        var transY = 0f
        var rotation = 0f
        var isOver = false
    }
}
