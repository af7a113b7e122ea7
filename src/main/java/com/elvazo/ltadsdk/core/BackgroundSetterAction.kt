/*
 * Sets the owner task's view background to a drawable made from the bitmap in the shared reference
 * when invoked as a no-argument function, and returns Unit.
 */
package com.elvazo.ltadsdk.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class BackgroundSetterAction(
    private val owner: BlurBackgroundTask,
    private val bitmapRef: Ref.ObjectRef<*>
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Nothing happens when the view is null; element must hold a Bitmap or the cast throws.
        owner.view?.background =
            BitmapDrawable(owner.context.resources, bitmapRef.element as Bitmap)
        return Unit
    }
}
