package com.obdator.sdk.internal.network

import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.feature.Feature2
import kotlinx.coroutines.launch

class AuthenticationFeature : Feature2<Any, Any>("Authentication Feature", Any::class) {

    override fun onStart(dataIn: Any) {
        // onStart returns at once; complete or fail is called later from the background scope,
        // when authorize reports back.
        BackgroundExecutor.createScope()
            .launch {
                authorize(
                    {
                        // On success, complete this feature.
                        complete()
                    },
                    { e ->
                        // On failure, fail this feature with the given result.
                        fail(e)
                    }
                )
            }
    }

    companion object

}
