package cn.garsano.android.ad.custom

/**
 * Error codes the custom adapters report to the mediation layer through callLoadFail.
 */
object Const {
    /** The network answered a load with an error or no ad. */
    const val LOAD_ERROR = 10001

    /** The network's ad failed to render. */
    const val RENDER_FAIL = 10002
}
