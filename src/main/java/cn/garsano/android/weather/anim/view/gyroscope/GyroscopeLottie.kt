package cn.garsano.android.weather.anim.view.gyroscope

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import o.GyroscopeManager

/**
 * The weather animation that shifts a little as the phone turns (gyroscope parallax). setIsSun
 * says what it shows: 0 sun (moves most), 1 clouds/precipitation, 2 night sky (moves least).
 */
class GyroscopeLottie @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs), GyroscopeManager.GyroscopeObserver {

    var isSun = 0
        private set

    fun setIsSun(type: Int) {
        isSun = type
    }

    private val maxShift get() = resources.displayMetrics.density * if (isSun == 0) 24 else if (isSun == 1) 16 else 8

    override fun onRotation(x: Float, y: Float) {
        // Moves against the turn, with the shift kept within maxShift.
        translationX = (translationX - y * 4).coerceIn(-maxShift, maxShift)
        translationY = (translationY - x * 4).coerceIn(-maxShift, maxShift)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        GyroscopeManager.getInstance().addObserver(this)
    }

    override fun onDetachedFromWindow() {
        GyroscopeManager.getInstance().removeObserver(this)
        super.onDetachedFromWindow()
    }
}
