/*
 * Runs at app start as a content provider so that a Context becomes available to the injection
 * registry. The system calls attachInfo before onCreate. attachInfo checks the provider info, and
 * onCreate then registers an anonymous Registry that hands out the captured Context. No data is
 * served: query, getType and insert return null, and delete and update report zero rows.
 */
package com.obdator.voodoo

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import com.obdator.voodoo.structure.Injection
import com.obdator.voodoo.structure.registry.MEMORY_MODEL
import com.obdator.voodoo.structure.registry.Registered
import com.obdator.voodoo.structure.registry.Registry
import kotlin.reflect.KClass

class VoodooProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The provider's context is captured as it is, so if it is null, every Context lookup
        // answered by this registry yields null.
        registerContextInjection(context)
        return true
    }

    private fun registerContextInjection(context: Context?) {
        //creates a context registration so that injected classes can obtain a Context
        Injection.register(object : Registry() {
            init {
                addToRegistry(
                    Registered(inject = Context::class, MEMORY_MODEL.KEEP, override = false)
                )
            }

            // Answers only for Context::class. Any other requested type gets null.
            override fun generate(cast: KClass<*>): Any? {
                return if (cast == Context::class)
                    context
                else
                    null
            }
        })
    }

    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        if (info == null)
            throw IllegalStateException("${TAG} | ${NON_NULL_INFO}")
        // Rejects an authority equal to this class's qualified name, for example
        // "com.obdator.voodoo.VoodooProvider", with a message pointing at applicationId.
        if (this::class.qualifiedName == info.authority) {
            throw IllegalStateException("${TAG} | ${INCORRECT_AUTHORITY}")
        }
        // Runs only after both checks pass. Since the framework's attachInfo is what calls
        // onCreate, a failed check means the Context is never registered.
        super.attachInfo(context, info)
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {

        return null

    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {

        return null

    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {

        return 0

    }


    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {

        return 0

    }

    /**
     * The exceptions join TAG and a message as "TAG | message".
     */
    companion object {
        const val INCORRECT_AUTHORITY = "Incorrect provider authority. Double check applicationId in build.gradle"
        const val NON_NULL_INFO = "Requires non-null providerInfo"
        const val TAG = "VoodooContextProvider"
    }
}
