/*
 * Draws a line chart over a filled background. setxLabel supplies the x labels and setData
 * supplies the values. initSize turns the view size and label counts into the axis origin, the
 * gridline spacing and the point spacing, and onDraw then paints the grid, the curves, the dashed
 * drop lines, the dots, the x axis and the labels in that order. Every drawing method puts point i
 * at the same x, and toY maps a value so that one y label step equals yScale pixels. setxLabel
 * must be given at least two labels before layout or setData, because initSize divides by the
 * label count minus one.
 */
package com.app.lingouu.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.app.lingouu.R
import com.app.lingouu.util.AndroidUtil

class CustomCurveChartView : View {

    private val margin: Int = 40//外边距
    /**
     * Both margins start at 30, and init adds the label text size to each of them.
     */
    private var marginX: Int = 30//轴离上边距和左边距
    private var marginY: Int = 30//轴离上边距和左边距

    /**
     * initSize subtracts this twice, so the last point sits the same distance in from the end of
     * the axis. drawCoordinate also uses it as the blur radius on paintValue.
     */
    private val xMXtoYLen: Int = 80//第一个点离Y轴的距离

    private var paintAxes: Paint? = null//轴线画笔
    private var paintCoordinate: Paint? = null//坐标画笔
    private var paintTable: Paint? = null//表格线画笔
    private var paintCurve: Paint? = null//曲线画笔
    private var paintValue: Paint? = null//点画笔
    private var paintValueShader: Paint? = null//点画笔阴影

    private var paintDotted: Paint? = null//虚线画笔

    private var colorList: MutableList<Int>? = null//颜色集合
    /**
     * onDraw draws one series per array. setData leaves a single array here, and each array needs
     * at least as many values as xLabel has entries.
     */
    private var dataList: MutableList<IntArray>? = ArrayList()//数据集合
    private var xLabel: Array<String>? = null //X轴坐标
    private var yLabel: Array<String>? = null  //Y轴坐标
    private var xPoint: Int = 0         //x轴
    private var yPoint: Int = 0          //y轴
    private var xScale: Int = 0           //X轴平均刻度
    private var yScale: Int = 0            //Y轴平均刻度
    /**
     * setData sets this to max/9. Twice this value is the data step between neighboring y labels,
     * and toY maps that step to yScale pixels.
     */
    private var yInterval: Float = 200f        // 每个刻度之间的间隔

    private var xMainLen: Int = 0  //x轴长度
    private var yMainLen: Int = 0//y轴长度

    private var myXAverage: Int = 0 // X轴上相邻两点之间的平均长度
    private var maxY: String = "1000"

    private var showValue: Boolean = false  //是否显示数值点

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    internal fun setxLabel(label: Array<String>) {
        this.xLabel = label
    }

    /**
     * 更新数据集合
     *
     * @param data 新的数据集合
     */
    internal fun setData(data: IntArray) {
        // Replaces any earlier series instead of adding to them.
        this.dataList!!.clear()
        dataList!!.add(data)
        var max = 0
        for (a in data) {
            if (max < a) {
                max = a
            }
        }

        // The floor of 9 keeps yInterval at least 1, so small or all-zero data still gets the
        // labels 0, 2, 4 up to 16.
        max= if(max<9){
            9
        }else{
            max
        }

        yLabel = Array(9) { "" }
        yInterval = max / 9f
        if(yInterval==0f){
            return
        }
        for (i in yLabel!!.indices) {
            // Labels step by 2*yInterval, so the top label is 16/9 of max. For example, max 90
            // gives yInterval 10 and labels 0, 20 up to 160, which puts the largest point near the
            // middle of the grid.
            yLabel!![i] = (yInterval * i * 2).toInt().toString()
        }
        // The label counts may have changed, so the spacing is recomputed before the redraw is
        // posted.
        initSize()
        postInvalidate()

    }

    /**
     * 初始化配置信息
     */
    fun init() {
        val density = AndroidUtil.getDensity(context)
        //获取资源
        colorList = ArrayList()

        //轴线画笔初始化
        paintAxes = Paint().apply {
            isAntiAlias = true             //防止边缘的锯齿
            isDither = true                //防抖动
            color = ContextCompat.getColor(context, R.color.white)
            strokeWidth = 1*density
        }

        paintCoordinate = Paint().apply {
            isDither = true
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.white)
            textSize = 10 * density
            // These add to the view's marginX and marginY to leave room for label text, so a
            // second call to init would add the text size again.
            marginY += textSize.toInt()
            marginX += textSize.toInt()
        }

        paintTable = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true             //防止边缘的锯齿
            isDither = true                //防抖动
            color = ContextCompat.getColor(context, R.color.color_66ffffff)
            strokeWidth = 1*density
        }

        paintCurve = Paint().apply {
            style = Paint.Style.STROKE
            isDither = true                //防抖动
            isAntiAlias = true             //防止边缘的锯齿
            strokeWidth= 1*density
            color = ContextCompat.getColor(context, R.color.white)
        }

        paintValue = Paint().apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            isDither = true                //防抖动
            color = ContextCompat.getColor(context, R.color.white)
            textAlign = Paint.Align.CENTER       //把文本的中心点放到指定的位置
            strokeWidth= 8*density
        }
        // This is drawn under paintValue with a wider stroke, so each axis dot shows a ring of
        // this color around the white dot.
        paintValueShader = Paint().apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            isDither = true                //防抖动
            color = ContextCompat.getColor(context, R.color.text_FFEA6101)
            textAlign = Paint.Align.CENTER       //把文本的中心点放到指定的位置
            strokeWidth = 10 * density
        }

        paintDotted = Paint().apply {
            // Draws dashes 5 px long with 5 px gaps, starting at phase 0.
            pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            color = ContextCompat.getColor(context, R.color.color_66ffffff)
            isDither = true                //防抖动
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true             //防止边缘的锯齿
            strokeWidth = 1*density
        }

        initData()
        // Lets onDraw call drawValue for each series.
        showValue = true

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The axis origin and the spacing depend on width and height, so they are recomputed on
        // every resize.
        initSize()
    }

    /**
     * 初始化尺寸 这里计算轴线位置 轴线长度 X轴Y轴的平均刻度
     */


    private fun initSize() {
        // For example, with density 3 the text size is 30, so marginX is 60 and xPoint is 100. In
        // a 1000 px wide view xMainLen is then 1000 - 40 - 100 = 860.
        xPoint = margin + marginX
        yPoint = height - margin - marginY
        xScale = (width - margin * 2 - marginX) / (xLabel!!.size - 1)
        yScale = (height - margin * 2 - marginX) / (yLabel!!.size - 1)
        xMainLen = width - margin - xPoint  //X轴长度
        yMainLen = height - margin  //Y轴长度

        // Continuing that example with 7 labels gives (860 - 160) / 6 = 116 in integer division.
        // The points then fall at x = 180, 296 … 876, and the axis ends at 960.
        myXAverage = (xMainLen - xMXtoYLen * 2) / (xLabel!!.size - 1)

    }

    /**
     * 初始化数据
     */
    internal fun initData() {
        // Leaves xLabel empty, so initSize cannot run until setxLabel supplies at least two
        // labels.
        xLabel = arrayOf()
        yLabel = arrayOf(
            "0",
            "200",
            "400",
            "600",
            "800",
            "1000",
            "1200",
            "1400",
            "1600"
        )

    }


    override fun onDraw(canvas: Canvas) {
        // The background is cleared first and everything else draws over it in sequence.
        canvas.drawColor(ContextCompat.getColor(context, R.color.text_FFEA6101))
        drawTable(canvas)//表格线
        for (i in dataList!!.indices) {

            drawCurve(canvas, dataList!![i])//曲线图
            drawDotted(canvas, dataList!![i])//虚线

            if (showValue) {
                drawValue(canvas, dataList!![i])//标注的点

            }

        }
        // The axis and the labels come after the series, so they sit on top of the curves and the
        // drop lines.
        drawAxesLine(canvas)//坐标轴
        drawCoordinate(canvas)//坐标
    }

    /**
     * 画坐标轴
     *
     * @param canvas canvas
     */
    private fun drawAxesLine(canvas: Canvas) {
        // Only the horizontal axis is drawn, at yPoint across xMainLen, using the curve paint.
        var xLine = xPoint
        var yLine = yPoint

        //X轴的线
        canvas.drawLine(
            xLine.toFloat(), yLine.toFloat(), (xMainLen + xLine).toFloat(),
            yLine.toFloat(),
            paintCurve!!
        )


    }

    private fun drawTable(canvas: Canvas) {


        // Starts at 1 because the bottom row is the x axis itself. Lines step up by yScale until
        // the next one would rise above the top margin.
        var i = 1
        while (true) {
            if (yPoint - i * yScale < margin) {
                return
            }
            canvas.drawLine(
                xPoint.toFloat(), (yPoint - i * yScale).toFloat(),
                (xMainLen + xPoint).toFloat(), (yPoint - i * yScale).toFloat(),
                paintTable!!
            )
            i++
        }


    }

    /**
     * 画虚线
     */
    private fun drawDotted(canvas: Canvas, value: IntArray) {
        val xy = IntArray(xLabel!!.size)
        for (i in xy.indices) {
            // Uses the same x formula as drawCurve, drawValue and drawCoordinate, so each drop
            // line lines up with its point and label.
            xy[i] = xPoint + myXAverage * i + xMXtoYLen
        }



        for (i in xy.indices) {

            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // Each dashed line runs from the data point down past the axis to yPoint + (height -
            // yPoint)/2 - marginY.
            canvas.drawLine(
                xy[i].toFloat(), toY(value[i]),
                xy[i].toFloat(), (yPoint+(height - yPoint)/2-marginY).toFloat(), paintDotted!!
            )
        }

    }


    private fun drawCoordinate(canvas: Canvas) {
        //X轴坐标文字
        for (i in xLabel!!.indices) {
            paintCoordinate!!.textAlign = Paint.Align.CENTER
            val x=xPoint + myXAverage * i + xMXtoYLen
            val fontMetrics1 = Paint.FontMetrics()
            paintCoordinate!!.getFontMetrics(fontMetrics1)
            // This is the offset from the text's vertical center to its baseline. Adding it to a y
            // centers the label on that y, and here the x labels are centered midway between the
            // axis and the bottom of the view.
            val baseline1 =
                (fontMetrics1.bottom - fontMetrics1.top)/2-fontMetrics1.bottom
            canvas.drawText(
                xLabel!![i],x.toFloat(),
                baseline1+(yPoint+(height - yPoint)/2), paintCoordinate!!
            )
            // The paint is shared, so this filter stays on paintValue and also affects the data
            // dots that drawValue draws on later frames.
            paintValue!!.maskFilter = BlurMaskFilter(xMXtoYLen.toFloat(), BlurMaskFilter.Blur.SOLID)
            // The wider shader dot goes first so the white dot on top leaves a colored rim.
            canvas.drawPoint(x.toFloat(),yPoint.toFloat(), paintValueShader!!)
            canvas.drawPoint(x.toFloat(), yPoint.toFloat(), paintValue!!)
        }

        // The y labels are centered horizontally on half of xPoint, with half their measured width
        // subtracted, and each is centered vertically on its gridline.
        val marginLeft=(xPoint/2)
        //Y轴坐标文字
        for (i in yLabel!!.indices) {
            paintCoordinate!!.textAlign = Paint.Align.LEFT

            val y=(yPoint - i * yScale)
            val fontMetrics = Paint.FontMetrics()
            paintCoordinate!!.getFontMetrics(fontMetrics)
            val baseline =
                (fontMetrics.bottom - fontMetrics.top)/2-fontMetrics.bottom
            canvas.drawText(
                yLabel!![i],marginLeft-(paintCoordinate!!.measureText(yLabel!![i])/2), baseline+y,paintCoordinate!!
            )
        }

    }


    /**
     * 画曲线图
     *
     * @param canvas 画布
     * @param value  数值
     */
    private fun drawCurve(canvas: Canvas, value: IntArray) {

        // The array is sized by the values but filled by xLabel indices, so value and xLabel need
        // the same length.
        val points = arrayOfNulls<Point>(value.size)
        for (i in xLabel!!.indices) {
            val point = Point()
            point.x = (xPoint + myXAverage * i + xMXtoYLen)
            point.y = (toY(value[i])).toInt()
            points[i] = point
        }

        for (i in 0 until points.size - 1) {
            val point = points[i]
            val point2 = points[i + 1]

            // Both control points sit at the x midpoint: the first at the start y and the second
            // at the end y. This gives each segment a flat tangent at both data points.
            val dis = (point!!.x + point2!!.x) / 2   //两个坐标点x的中点

            val p = Point()  //两个坐标点之间的控制点
            val pi = Point()

            // For example, (180,500) to (296,300) gets the controls (238,500) and (238,300).
            p.y = point.y

            p.x = dis
            pi.y = point2.y
            pi.x = dis


            val path = Path()
            path.moveTo(point.x.toFloat(), point.y.toFloat())

            path.cubicTo(
                p.x.toFloat(), p.y.toFloat(), pi.x.toFloat(), pi.y.toFloat(),
                point2.x.toFloat(), point2.y.toFloat()
            )
            canvas.drawPath(path, paintCurve!!)
        }
    }

    /**
     * Joins the points with straight segments using the same x positions and toY mapping as
     * drawCurve.
     */
    private fun drawBroken(canvas: Canvas, value: IntArray) {
        val path = Path()
        for (i in xLabel!!.indices) {
            path.lineTo((xPoint + myXAverage * i + xMXtoYLen).toFloat(), toY(value[i]))
        }
        canvas.drawPath(path, paintCurve!!)

    }


    /**
     * 画数值
     *
     * @param canvas 画布
     * @param value  数值
     */
    private fun drawValue(canvas: Canvas, value: IntArray) {
        for (i in xLabel!!.indices) {
            // Draws round dots of 8*density on top of the curve at each data point.
            canvas.drawPoint((xPoint + myXAverage * i + xMXtoYLen).toFloat(), toY(value[i]), paintValue!!)
        }
    }

    /**
     * 将数值 转化成Y点 这里可以看出是float
     * 这样做是因为我们设定数值和Y点是线性比例关系
     * float 运算避免丢失精度
     *
     * @param value
     * @return
     */
    private fun toY(value: Int): Float {
        try {
            // One label step of data, 2*yInterval, maps to one yScale. For example, with yInterval
            // 10 a value of 40 gives 40/20 = 2, which lands on the second gridline above the axis,
            // labeled "40".
            return yPoint - value / (yInterval * 2f) * yScale
        } catch (e: Exception) {
            return 0f
        }

    }


}
