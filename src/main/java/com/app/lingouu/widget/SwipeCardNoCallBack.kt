/*
 * Drives a stack of cards in a RecyclerView: the top card (the last child) is flown off left or
 * right, its data moves from the adapter list into a removal queue, and it can later be pulled
 * back with an animation. onChildDraw tilts the top card and scales and lifts the cards beneath it
 * as it moves, and chageView applies the same layout from a given progress. toLeft/toRight run the
 * fly-out and then call onSwiped, which pairs each removed item with an Offset snapshot.
 * resetItemToRight uses addAndGetOffset to pop the newest entry back to the front of the adapter
 * list. isDelActionOver blocks a second fly-out until onSwiped has finished.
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
import com.app.lingouu.data.KnowLedgeCapsuleBean
import com.app.lingouu.function.main.find.adapter.KnowPictureNoRefreshAdapter
import com.app.lingouu.util.MToast

/**
 * 卡片滑动类
 */
class SwipeCardNoCallBack(activity: BaseActivity, recyclerView: RecyclerView, mdatas :  List<KnowLedgeCapsuleBean.DataBean.ContentBean>, baseAdapter: KnowPictureNoRefreshAdapter
) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN) {
    var activity: BaseActivity? = null

    //列表
    lateinit var mrecyclerView: RecyclerView

    //所有数据
    lateinit var mdatas :  List<KnowLedgeCapsuleBean.DataBean.ContentBean>
    var maxSize = 0

    lateinit var baseAdapter: KnowPictureNoRefreshAdapter

    //卡片滑动事件接口
    var mListener: OnSwipeListener<KnowLedgeCapsuleBean.DataBean.ContentBean>? =
        null

    var removeSize = 0
    //堆叠移除
    var removeList: MutableList<KnowLedgeCapsuleBean.DataBean.ContentBean> = ArrayList()
    /**
     * Offsets are inserted at index 0, so addAndGetOffset always reads the most recently recorded
     * one first.
     */
    var removeOffset: MutableList<Offset> = ArrayList()

    /**
     * rotationMove, tranX and tranY are copied into an Offset by addMoveOffset and reset to zero
     * right after.
     */
    var rotationMove = 0f
    var tranX = 0f
    var tranY = 0f

    /**
     * Set false when a fly-out animation starts and true again at the end of onSwiped; animTo does
     * nothing while it is false.
     */
    var isDelActionOver = true

    init {
        this.mrecyclerView = recyclerView
        this.mdatas = mdatas
        maxSize = mdatas.size
        this.baseAdapter = baseAdapter
        this.activity = activity
        // CardConfig is initialised with the activity here, ahead of any drawing pass that reads
        // its constants.
        CardConfig.initConfig(activity)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        System.out.println("dev SwipeCardCallBack onMove")
        return true
    }
    /**
     * Returning false turns off ItemTouchHelper's own swipe-on-touch, so cards are removed through
     * animTo or by calling onSwiped directly.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }
    /**
     * Clears the card's touch listener, moves its item into removeList, records the movement
     * Offset and then notifies the listener. The item is looked up by layoutPosition and falls
     * back to an empty ContentBean when that index is outside removeList.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        viewHolder.itemView.setOnTouchListener(null)
        rmove(viewHolder.layoutPosition)
        System.out.println("dev 我上了几次呀 onSwiped${viewHolder.layoutPosition}")

        addMoveOffset()
        System.out.println("dev SwipeCardCallBack onSwiped"+baseAdapter.getLists().size)
        //滑动监听
        if (mListener != null) {
            mListener?.onSwiped(
                viewHolder,
                removeList.getOrElse(viewHolder.layoutPosition) { KnowLedgeCapsuleBean.DataBean.ContentBean() },
                direction
            )
        }
        // Re-enables animTo; animTo's onAnimationEnd relies on this to allow the next fly-out.
        isDelActionOver = true
        //移除之后剩最后一个，回弹至居中
        if (baseAdapter.getLists().size <= 1) {
            mListener?.onSwipedClear()
        }else {
            mListener?.onSwipedCourse()
        }



        System.out.println("dev remove "+removeList.size)
        // onSwipedAll fires here only if the removal queue is still empty after this removal.
        if(removeList.size<=0) {
            mListener?.onSwipedAll()
        }
    }

    /**
     * Together with the removal at index 0 in addAndGetOffset, this makes offsets last-in,
     * first-out.
     */
    private fun addMoveOffset() {
        var offset = Offset()
        offset.transX = tranX
        offset.transY = tranY
        offset.rotation = rotationMove
        removeOffset.add(0, offset)
        tranX = 0f
        tranY = 0f
        rotationMove = 0f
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
        System.out.println("dev SwipeCardCallBack onMoved")
    }


    /**
     * Runs the default translation in super first, then sets the tilt and the lower cards' layout
     * from the drag fraction.
     */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView
        System.out.println("dev  wo move le 几次 onChildDraw")
        //处理卡片旋转角度
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            //以RecyclerView宽度为基准,确定一个参考阈值
            var baseD = dX / getThreshold(recyclerView, viewHolder)
            if (baseD > 1) {
                baseD = 1f
            } else if (baseD < -1) {
                baseD = -1f
            }
            //根据dx的变化、旋转角度也随之变化，并且有正负的差异
            itemView.setRotation(CardConfig.DEFAULT_ROTATE_DEGREE * baseD)
            val childCount = recyclerView.childCount
            //处理加载卡片缩放比，在手指滑动中更新卡片布局
            if (childCount > CardConfig.DEFAULT_SHOW_ITEM) {
                // The top card (index childCount-1) is skipped. When there are more children than
                // DEFAULT_SHOW_ITEM, the bottom one (index 0) is also left as is, since it stays
                // hidden behind the stack.
                for (i in 1 until childCount - 1) {
                    val view = recyclerView.getChildAt(i)
                    // Depth is childCount-i-1. Example: childCount 3, i=1 gives depth 1 and scale
                    // 1-S; at |baseD|=1 it becomes 1, which is the size of the card above.
                    val scale = 1 - CardConfig.DEFAULT_SCALE * (childCount - i - 1) + Math.abs(baseD) * CardConfig.DEFAULT_SCALE
                    view.scaleX = scale
                    view.scaleY = scale

                    // Each card sits depth steps of height/DEFAULT_TRANSLATE_Y lower and rises by
                    // one step as |baseD| reaches 1; depth 1 at full progress gives 0.
                    view.translationY = (((childCount - i - 1) - Math.abs(baseD))
                            * itemView.measuredHeight / CardConfig.DEFAULT_TRANSLATE_Y)
                }

            } else {
                for (i in 0 until childCount - 1) {
                    val view = recyclerView.getChildAt(i)
                    val scale = 1 - CardConfig.DEFAULT_SCALE * (childCount - i - 1) + Math.abs(baseD) * CardConfig.DEFAULT_SCALE
                    view.scaleX = scale
                    view.scaleY = scale

                    view.translationY = (((childCount - i - 1) - Math.abs(baseD))
                            * itemView.measuredHeight / CardConfig.DEFAULT_TRANSLATE_Y)
                }
            }
        }
    }

    /**
     * 根据滑动进度调整下层卡片的缩放和位移
     *
     * @param progress
     * @param recyclerView
     * @param childCount
     */
    fun chageView(progress : Float, recyclerView: RecyclerView, childCount: Int) {
        if ( childCount > CardConfig.DEFAULT_SHOW_ITEM) {
            for (i in 1 until childCount - 1) {
                val index: Int =  i
                val view = recyclerView.getChildAt(index)
                val scale = 1 - CardConfig.DEFAULT_SCALE * ( childCount  - index - 1) + Math.abs(progress) * CardConfig.DEFAULT_SCALE
                view.scaleX = scale
                view.scaleY = scale

                view.translationY =  (((childCount -index -1) - Math.abs(progress))
                            * CardConfig.DEFAULT_TRANSLATE_Y)

            }
        }else {

            for (i in 0 until childCount - 1) {
                val index: Int =  i
                val view = recyclerView.getChildAt(index)
                val scale = 1 - CardConfig.DEFAULT_SCALE * (childCount  - index - 1) + Math.abs(progress) * CardConfig.DEFAULT_SCALE
                view.scaleX = scale
                view.scaleY = scale

                view.translationY =  (((childCount -index -1) - Math.abs(progress))
                            * CardConfig.DEFAULT_TRANSLATE_Y)


            }
        }
    }

    /**
     * Resets the rotation that onChildDraw set; super handles the translation.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.setRotation(0f)
    }

    private fun getXThreshold(view: RecyclerView): Float {
        return view.width * 0.4f
    }

    private fun getYThreshold(view: RecyclerView): Float {
        return getXThreshold(view)
    }

    /**
     * This is the drag distance at which onChildDraw's tilt reaches its full angle.
     */
    private fun getThreshold(view: RecyclerView, holder: RecyclerView.ViewHolder): Float {
        return view.width * getSwipeThreshold(holder)
    }

    /**
     * 开启移动动画至左侧消失
     */
    fun toLeft() {
        animTo(false)
    }

    /**
     * 开启移动动画至右侧消失
     */
    fun toRight() {
        animTo(true)
    }

    /**
     * Rotates the top card from 0 to ±30 degrees while moving it 1.2 of its own width sideways,
     * both over 300 ms.
     */
    private fun animTo(right: Boolean) {
        if (!isDelActionOver) {
            return
        }
        // Returns without animating when the list has no children.
        val view = mrecyclerView.getChildAt(mrecyclerView.childCount - 1) ?: return
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            val rotate: Float = (if (right) 1 else -1) * 30 * fraction
            view.rotation = rotate
        }
        animator.start()
        val anim: TranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, (if (right) 1 else -1) * 1.2f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )

        // fillAfter keeps the card off-screen until onAnimationEnd removes it, so it does not snap
        // back first.
        anim.fillAfter = true
        anim.duration = 300
        anim.interpolator = DecelerateInterpolator()
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isDelActionOver = false
            }

            override fun onAnimationEnd(animation: Animation) {
                view.rotation = 0f
                tranX = 0f
                tranY = 0f
                val viewHolder = mrecyclerView.getChildViewHolder(view)
                // onSwiped runs before clearAnimation, so the item has already left the adapter
                // when the fill is dropped.
                onSwiped(viewHolder, if (right) ItemTouchHelper.RIGHT else ItemTouchHelper.LEFT)
                view.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(anim)
    }

    /**
     * 撤回上一张移除的卡片，从移除时的位置动画回到原位
     */
    fun resetItemToRight() {
        // Does nothing when no card has been removed.
        if (removeList.size == 0) {
            return
        }
        var datasize = baseAdapter.getLists().size
        if (datasize > 1) {
            mListener?.onSwipedCourse()
        }
        // This puts the item back at the front of the adapter list and returns its saved Offset.
        var offset = addAndGetOffset()

        val view: View
        if (mrecyclerView.childCount < 4) {
            view = mrecyclerView.getChildAt(mrecyclerView.childCount) ?: return
        } else {
            view = mrecyclerView.getChildAt(mrecyclerView.childCount - 1) ?: return
        }

        var transX = offset.transX
        var transY = offset.transY
        var rotation = offset.rotation
        // A zero offset (as recorded after toLeft/toRight, which zero tranX/tranY) starts the card
        // 1200 px to the right at 30 degrees. Otherwise the saved offset is doubled, for example
        // (100, 20) becomes (200, 40).
        if (offset.transX == 0f && offset.transY == 0f) {
            //兜底
            transX = 1200f
            rotation = 30f
        } else {
            transX *= 2
            transY *= 2
        }
        view.setTranslationX(transX)
        view.setTranslationY(transY)
        // The value falls from 1 to 0, so rotation and both translations shrink together back to
        // rest after a 100 ms delay.
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 150
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view.rotation = rotation * value
            view.translationX = transX * value
            view.translationY = transY * value
        }
        animator.startDelay = 100
        animator.start()
    }


    /**
     * Holds the movement recorded when a card was removed; isOver marks the default instance
     * returned when the queue is empty.
     */
    inner class Offset {
        var transX : Float = 0f
        var transY : Float = 0f
        var rotation : Float = 0f
        var isOver = false
    }

    /**
     * 从已移除队列中有的话拿出来第一个，没有就丢动画默认的狗带死法
     */
    fun addAndGetOffset() : Offset{
        //加上removeList
        var offset = Offset()
        if (removeList.size <= 0) {
            //队列中无元素添加默认
            offset.isOver = true
            return offset
        } else {
            removeSize = (removeList.size - 1)
            baseAdapter.getLists().let {
                it.add(0, removeList.get(0))
            }
            removeList.removeAt(0)
            offset = removeOffset.get(0)
            removeOffset.removeAt(0)
            baseAdapter?.notifyDataSetChanged()
            // Tells the listener the queue has been emptied by this restore.
            if(removeList.size == 0) {
                mListener?.onSwipedAll()
            }
            return offset
        }
    }

    fun getData() {

    }
    /**
     * 移除指定位置的卡片并放入已移除队列
     */
    fun rmove(int: Int) {
        if (baseAdapter.getLists().size > 0) {
            removeList.add(int, baseAdapter.getLists().get(int))
            baseAdapter.removeListAt(int)
            baseAdapter.notifyDataSetChanged()
        }else {
            MToast.show(mrecyclerView.context, "没有了呀！")
        }
    }
}
