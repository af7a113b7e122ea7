package cn.garsano.android.weather.base.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import cn.garsano.android.weather.base.viewmodel.BaseViewModel
import cn.garsano.android.weather.common.util.LogUtil
import java.lang.reflect.ParameterizedType

/**
 * Activity base: sets the layout of [getLayoutId] (with its data binding when it is a binding
 * layout), creates the view model named by the first type argument, then calls
 * [observeViewModel].
 */
abstract class BaseLifeCycleActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var viewModel: VM
        private set

    var mBinding: DB? = null
        private set

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(getLayoutId(), null)
        setContentView(root)
        mBinding = bindLayout(root)
        viewModel = ViewModelProvider(this)[viewModelClass()]
        mBinding?.lifecycleOwner = this
        observeViewModel()
    }

    open fun observeViewModel() {}

    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> = typeArgument(javaClass, BaseLifeCycleActivity::class.java) as Class<VM>

    companion object {
        /** The first type argument that [klass] (or a superclass) gives to [base]. */
        internal fun typeArgument(klass: Class<*>, base: Class<*>): Class<*> {
            var type: Class<*>? = klass
            while (type != null) {
                val superType = type.genericSuperclass
                if (superType is ParameterizedType) {
                    val arg = superType.actualTypeArguments[0]
                    if (arg is Class<*> && (superType.rawType as Class<*>).let { base.isAssignableFrom(it) }) {
                        return arg
                    }
                }
                type = type.superclass
            }
            throw IllegalStateException("${klass.name} names no view model type")
        }

        /** The binding of a data-binding layout's root; null for a plain layout. */
        internal fun <DB : ViewDataBinding> bindLayout(root: View): DB? = try {
            if (root.tag is String) DataBindingUtil.bind<DB>(root) else null
        } catch (e: RuntimeException) {
            LogUtil.warn("BaseLifeCycle", "no binding for ${root.tag}: $e")
            null
        }
    }
}
