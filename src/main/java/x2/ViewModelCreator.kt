package x2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Creates an activity's view model of the class that its generic base classes name: the first type argument,
 * nearest the activity, that is a [ViewModel] class.
 */
object ViewModelCreator {

    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> create(activity: ComponentActivity): VM {
        var type: Type? = activity.javaClass.genericSuperclass
        while (type != null) {
            val vm = (type as? ParameterizedType)?.actualTypeArguments
                ?.firstOrNull { it is Class<*> && ViewModel::class.java.isAssignableFrom(it) }
            if (vm != null) {
                return ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(activity.application))[vm as Class<VM>]
            }
            val raw = if (type is ParameterizedType) type.rawType else type
            type = (raw as? Class<*>)?.genericSuperclass
        }
        throw IllegalStateException("${activity.javaClass.name} names no view model class")
    }
}
