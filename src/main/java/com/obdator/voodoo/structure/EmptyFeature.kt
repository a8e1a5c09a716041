/*
 * A feature that does no work: onStart hands its input, success or failure alike, straight to
 * Status.complete.
 */
package com.obdator.voodoo.structure

import com.obdator.voodoo.standard.Either
import com.obdator.voodoo.standard.Fail
import com.obdator.voodoo.structure.workflow.Feature
import com.obdator.voodoo.structure.workflow.Status

internal class EmptyFeature: Feature<Any, Any, Fail>() {
    override suspend fun onStart(dataIn: Either<Any, Fail>): Either<Status.Comply<Any>, Status.Deny<Fail>> {
        return Status.complete(dataIn)
    }
}
