package app.common3

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.base.appContext
import com.hd.rectificationlib.R

/**
 * 震动动画工具类
 * 用于播放 View 的抖动、缩放与旋转动画效果
 *
 * Shake animation utility class
 * Play shake, scale and rotation animations on a view
 */
object ShakeAnimator {

  /**
   * 创建位移抖动动画并开始播放
   * 动画参数：
   * - 位移：以 R.dimen.q75 的像素值为基准，依次叠加 0, -100, 50, -50, 20, -20, 5, -5, 0 ... 作为 Y 轴位移
   * - 动画时长：3000ms
   * - 重复次数：无限
   * - 插值器：减速插值器（DecelerateInterpolator）
   *
   * Create and start shake animation
   * Animation parameters:
   * - Translation: pixel size of R.dimen.q75 plus offsets 0, -100, 50, -50, 20, -20, 5, -5, 0 ... on the Y axis
   * - Animation duration: 3000ms
   * - Repeat count: infinite
   * - Interpolator: Decelerate interpolator (DecelerateInterpolator)
   *
   * @param view 需要播放动画的控件
   * @return ObjectAnimator 动画对象，可用于后续控制或取消动画
   */
  fun createShakeAnimator(view: View): ObjectAnimator {
    // The base is in device pixels, but the offsets are raw pixels, so the shake size does not
    // scale with density. For a 150 px base the values are 150, 50, 200, 100, 170, 130, 155, 145,
    // then 150 five times.
    val shakeScale = appContext.resources.getDimensionPixelSize(R.dimen.q75)
    // The 13 values are spread evenly over 12 intervals, so the last 4 intervals hold still. That
    // is 1000 ms of each 3000 ms cycle.
    val values: ArrayList<Float> = ArrayList()

    // 将每个偏移量加上基准尺寸，得到动画数值列表
    // Add the base dimension to each offset to build the animation value list
    for (v in arrayOf<Float>(0f, -100f, 50f, -50f, 20f, -20f, 5f, -5f, 0f, -0f, 0f, -0f,
      0f)) {
      // Int plus Float already gives a Float, and -0f adds like 0f, so all trailing entries equal
      // the base.
      values.add((shakeScale + v).toFloat())
    }

    // 创建属性值持有者，定义 Y 轴位移动画
    // Create property value holder, define Y-axis translation animation
    val holder: PropertyValuesHolder =
      PropertyValuesHolder.ofFloat("translationY", *values.toFloatArray())

    // 创建并配置 ObjectAnimator
    // Create and configure ObjectAnimator
    val mObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, holder).apply {
      // 设置动画持续时间为 3000 毫秒（3 秒）
      // Set animation duration to 3000 milliseconds (3 seconds)
      setDuration(3000)
      // 设置重复次数为无限次（INFINITE）
      // Set repeat count to infinite (INFINITE)
      repeatCount = ObjectAnimator.INFINITE
      // 设置减速插值器，使动画开始快、结束慢
      // Set deceleration interpolator to make animation start fast and end slow
      setInterpolator(DecelerateInterpolator())
      // translationY is set to absolute values, so the view rests shifted by the base rather than
      // at zero. The animator is already running when returned, and with infinite repeat it only
      // stops when the caller cancels it.
      start()
    }
    return mObjectAnimator
  }

  /**
   * 播放缩放与旋转动画
   * 动画参数：
   * - 缩放：0-25% 放大到 scaleStart，25-50% 缩小到 scaleMid，50-75% 保持 scaleMid，75-100% 恢复原始大小
   * - 旋转：0-20% 逆时针旋转到 -rotateAngle，20-40% 顺时针旋转到 rotateAngle，
   *         40-60% 逆时针旋转到 -rotateAngle，60-80% 顺时针旋转到 rotateAngle，80-100% 恢复初始角度
   * - 总动画时长：由 duration 参数决定
   * - 应用对象：同时应用到 SCALE_X、SCALE_Y 和 ROTATION 三个属性
   *
   * Play scale and rotation animation
   * Animation parameters:
   * - Scale: 0-25% zoom to scaleStart, 25-50% shrink to scaleMid, 50-75% keep scaleMid, 75-100% restore to original size
   * - Rotation: 0-20% counter-clockwise to -rotateAngle, 20-40% clockwise to rotateAngle,
   *            40-60% counter-clockwise to -rotateAngle, 60-80% clockwise to rotateAngle, 80-100% restore to initial angle
   * - Total animation duration: Determined by duration parameter
   * - Applies to: SCALE_X, SCALE_Y, and ROTATION properties simultaneously
   *
   * @param zoomInBtn 需要播放动画的视图
   * @param scaleStart 起始放大比例（例如：1.2f 表示放大到 1.2 倍）
   * @param scaleMid 中间缩小比例（例如：0.8f 表示缩小到 0.8 倍）
   * @param rotateAngle 旋转角度（例如：20f 表示最大旋转 20 度，单位：度）
   * @param duration 动画持续时间（毫秒）
   */
  fun playScaleRotateAnimation(
    zoomInBtn: View?,
    scaleStart: Float,
    scaleMid: Float,
    rotateAngle: Float,
    duration: Long,
  ) {
    // A null view is ignored without creating an animator.
    if (zoomInBtn == null) return


    // 构建 SCALE_X 关键帧动画：0(1f) -> 25%(scaleStart) -> 50%(scaleMid) -> 75%(scaleMid) -> 100%(1f)
    // Build SCALE_X keyframe animation: 0(1f) -> 25%(scaleStart) -> 50%(scaleMid) -> 75%(scaleMid) -> 100%(1f)
    val scaleX: PropertyValuesHolder =
      PropertyValuesHolder.ofKeyframe(
        View.SCALE_X, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleStart),
        Keyframe.ofFloat(0.5f, scaleMid),
        Keyframe.ofFloat(0.75f, scaleMid), Keyframe.ofFloat(1f, 1f))

    // 构建 SCALE_Y 关键帧动画：0(1f) -> 25%(scaleStart) -> 50%(scaleMid) -> 75%(scaleMid) -> 100%(1f)
    // Build SCALE_Y keyframe animation: 0(1f) -> 25%(scaleStart) -> 50%(scaleMid) -> 75%(scaleMid) -> 100%(1f)
    val scaleY: PropertyValuesHolder =
      PropertyValuesHolder.ofKeyframe(
        View.SCALE_Y, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleStart),
        Keyframe.ofFloat(0.5f, scaleMid),
        Keyframe.ofFloat(0.75f, scaleMid), Keyframe.ofFloat(1f, 1f))

    // 构建 ROTATION 关键帧动画：
    // 0(0f) -> 20%(-rotateAngle) -> 40%(rotateAngle) -> 60%(-rotateAngle) -> 80%(rotateAngle) -> 100%(0f)
    // Build ROTATION keyframe animation:
    // 0(0f) -> 20%(-rotateAngle) -> 40%(rotateAngle) -> 60%(-rotateAngle) -> 80%(rotateAngle) -> 100%(0f)
    val rotation: PropertyValuesHolder =
      PropertyValuesHolder.ofKeyframe(
        View.ROTATION, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.2f, -rotateAngle),
        Keyframe.ofFloat(0.4f, rotateAngle),
        Keyframe.ofFloat(0.6f, -rotateAngle), Keyframe.ofFloat(0.8f, rotateAngle),
        Keyframe.ofFloat(1f, 0f))

    // 将三个属性值持有者合并为一个动画器，并设置动画时长
    // Merge three property value holders into one animator and set animation duration
    ObjectAnimator.ofPropertyValuesHolder(zoomInBtn, scaleX, scaleY, rotation).apply {
      // Keyframes are absolute, so any earlier scale or rotation jumps to 1f and 0 at the start.
      // With 1000 ms, scaleStart peaks at 250 ms and rotation turns at 200, 400, 600 and 800 ms.
      setDuration(duration)
      // No reference or listener is kept, so this run cannot be cancelled from here and always
      // ends at scale 1f, rotation 0.
      start()
    }
  }
}
